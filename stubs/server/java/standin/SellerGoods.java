// Part of the stand-in for the app's outside servers: the seller host's goods (list on sale / in the warehouse /
// sold out, detail, SKUs, add and edit, stock, up, under, recycle), goods categories and their specs (the mall's,
// and those a seller adds), the shop's goods groups, freight templates, and regions.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

/**
 * Serves the seller host's goods, goods-group, freight-template, spec and region routes, keeping
 * its records as JSON objects in tables of the shared State. Most routes first look up the
 * seller's shop from the call's session and refuse without one. Adding and editing goods both pass
 * through save, which checks the body, rebuilds the SKUs and sums their stock into the goods; an
 * edit works on a deep copy and merges it back only when save accepts it. Up, under and recycle
 * run their change on copies of every listed goods first, so one refusal leaves all of them
 * unchanged. Categories, mall specs and regions come from Mall's lists, and freight prices a SKU
 * by the first template row whose area names the province.
 */
public final class SellerGoods {

    private SellerGoods() {
    }

    /** Order states whose goods count as sold. */
    private static final Set<String> SOLD = new HashSet<>(Arrays.asList("PAID_OFF", "SHIPPED", "ROG", "COMPLETE"));

    /**
     * Tables: "seller_goods" (AddProduck fields plus goods_id, shop_id, disabled = 0 when recycled, enable_quantity,
     * thumbnail, skus [{sku_id, sn, price, quantity, enable_quantity, weight, spec_list (absent without specs)}]),
     * "shop_cats", "ship_templates" (items keep the area JSON text the app sends), "seller_specs" and
     * "seller_spec_values" (what sellers add to the mall's specs).
     */
    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.SELLER, "GET", "/seller/goods", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            String enable = c.param("market_enable");
            boolean empty = "1".equals(c.param("quantity_empty"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : st.table("seller_goods")) {
                if (g.get("shop_id").getAsInt() == shop.shopId && g.get("disabled").getAsInt() == 1
                        && (enable == null || enable.equals(Mall.text(g, "market_enable")))
                        && (!empty || g.get("enable_quantity").getAsInt() == 0)) {
                    found.add(0, g);
                }
            }
            int page = Math.max(1, Mall.integer(c.param("page_no"), 1));
            int size = Math.max(1, Mall.integer(c.param("page_size"), 10));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                JsonObject g = found.get(i);
                JsonObject item = new JsonObject();
                for (String key : new String[]{"goods_id", "goods_name", "sn", "thumbnail", "price", "quantity",
                        "enable_quantity", "market_enable", "category_id", "shop_cat_id", "create_time"}) {
                    item.add(key, g.get(key));
                }
                item.addProperty("goods_statistic", sold(st, g.get("goods_id").getAsInt()));
                data.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("page_no", page);
            o.addProperty("page_size", size);
            o.addProperty("data_total", found.size());
            o.add("data", data);
            return Call.json(o);
        });
        s.on(StandIn.SELLER, "POST", "/seller/goods", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            try {
                return Call.json(detail(addGoods(st, shop, c.bodyJson().getAsJsonObject())));
            } catch (IllegalArgumentException e) {
                return Mall.refuse(e.getMessage());
            }
        });
        s.on(StandIn.SELLER, "PUT", "/seller/goods/{goods_ids}/up", c -> shelf(st, c, g -> {
            g.addProperty("market_enable", 1);
            return null;
        }));
        s.on(StandIn.SELLER, "PUT", "/seller/goods/{goods_ids}/under", c -> shelf(st, c, g -> {
            g.addProperty("market_enable", 0);
            return null;
        }));
        s.on(StandIn.SELLER, "PUT", "/seller/goods/{goods_ids}/recycle", c -> shelf(st, c, g -> {
            if (g.get("market_enable").getAsInt() == 1) {
                return "上架中的商品不能放入回收站";
            }
            g.addProperty("disabled", 0);
            return null;
        }));
        s.on(StandIn.SELLER, "PUT", "/seller/goods/{id}/quantity", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject g = goods(st, shop, c.pathParam("id"));
            if (g == null) {
                return Mall.missing("商品不存在");
            }
            JsonArray changes = c.bodyJson().getAsJsonArray();
            for (JsonElement e : changes) {
                JsonObject sku = Mall.find(skus(g), "sku_id", Mall.text(e.getAsJsonObject(), "sku_id"));
                if (sku == null || e.getAsJsonObject().get("quantity_count").getAsInt() < 0) {
                    return Mall.refuse(sku == null ? "商品规格不存在" : "库存不能为负数");
                }
            }
            for (JsonElement e : changes) {
                JsonObject sku = Mall.find(skus(g), "sku_id", Mall.text(e.getAsJsonObject(), "sku_id"));
                stock(g, sku, e.getAsJsonObject().get("quantity_count").getAsInt() - sku.get("quantity").getAsInt());
            }
            return Mall.done();
        });
        s.on(StandIn.SELLER, "GET", "/seller/goods/{id}/skus", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject g = goods(st, shop, c.pathParam("id"));
            if (g == null) {
                return Mall.missing("商品不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject sku : skus(g)) {
                JsonObject o = sku.deepCopy();
                o.add("goods_id", g.get("goods_id"));
                list.add(o);
            }
            return Call.json(list);
        });
        s.on(StandIn.SELLER, "GET", "/seller/goods/category/seller/children", c -> st.session(c) == null
                ? SellerShop.refused() : Call.json(array(Mall.list("categories"))));
        s.on(StandIn.SELLER, "GET", "/seller/goods/categories/{id}/specs", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            if (path(c.pathParam("id")) == null) {
                return Mall.missing("分类不存在");
            }
            return Call.json(array(specs(st, shop, Mall.integer(c.pathParam("id"), 0))));
        });
        s.on(StandIn.SELLER, "POST", "/seller/goods/categories/{category_id}/specs", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            int category = Mall.integer(c.pathParam("category_id"), 0);
            String name = c.param("spec_name");
            if (path(c.pathParam("category_id")) == null || name == null || name.trim().isEmpty()) {
                return Mall.refuse(name == null || name.trim().isEmpty() ? "请输入规格名称" : "分类不存在");
            }
            if (Mall.find(specs(st, shop, category), "spec_name", name.trim()) != null) {
                return Mall.refuse("规格名称已存在");
            }
            JsonObject spec = new JsonObject();
            spec.addProperty("spec_id", st.nextId());
            spec.addProperty("spec_name", name.trim());
            spec.addProperty("category_id", category);
            spec.addProperty("seller_id", shop.shopId);
            st.table("seller_specs").add(spec);
            return Call.json(spec);
        });
        s.on(StandIn.SELLER, "POST", "/seller/goods/specs/{spec_id}/values", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject spec = spec(st, shop, c.pathParam("spec_id"));
            String name = c.param("value_name");
            if (spec == null || name == null || name.trim().isEmpty()) {
                return Mall.refuse(spec == null ? "规格不存在" : "请输入规格值");
            }
            if (Mall.find(values(st, shop, spec), "spec_value", name.trim()) != null) {
                return Mall.refuse("规格值已存在");
            }
            JsonObject value = new JsonObject();
            value.addProperty("spec_value_id", st.nextId());
            value.add("spec_id", spec.get("spec_id"));
            value.add("spec_name", spec.get("spec_name"));
            value.addProperty("spec_value", name.trim());
            value.addProperty("seller_id", shop.shopId);
            st.table("seller_spec_values").add(value);
            return Call.json(value);
        });
        s.on(StandIn.SELLER, "GET", "/seller/goods/{id}", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject g = goods(st, shop, c.pathParam("id"));
            return g == null ? Mall.missing("商品不存在") : Call.json(detail(g));
        });
        s.on(StandIn.SELLER, "POST", "/seller/goods/{id}", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject g = goods(st, shop, c.pathParam("id"));
            if (g == null) {
                return Mall.missing("商品不存在");
            }
            JsonObject edited = g.deepCopy();
            String refused = save(st, shop, edited, c.bodyJson().getAsJsonObject());
            if (refused != null) {
                return Mall.refuse(refused);
            }
            for (Map.Entry<String, JsonElement> e : edited.entrySet()) {
                g.add(e.getKey(), e.getValue());
            }
            g.addProperty("last_modify", Mall.now());
            return Call.json(detail(g));
        });
        s.on(StandIn.SELLER, "GET", "/seller/shops/cats", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            List<JsonObject> cats = new ArrayList<>();
            for (JsonObject cat : st.table("shop_cats")) {
                if (cat.get("shop_id").getAsInt() == shop.shopId) {
                    cats.add(cat);
                }
            }
            cats.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
            return Call.json(array(cats));
        });
        s.on(StandIn.SELLER, "POST", "/seller/shops/cats", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            try {
                return Call.json(addGroup(st, shop, c.param("shop_cat_name"), Mall.integer(c.param("disable"), 1),
                        Mall.integer(c.param("sort"), 0)));
            } catch (IllegalArgumentException e) {
                return Mall.refuse(e.getMessage());
            }
        });
        s.on(StandIn.SELLER, "DELETE", "/seller/shops/cats/{id}", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject cat = Mall.owned(st.table("shop_cats"), "shop_cat_id", c.pathParam("id"), shop);
            if (cat == null) {
                return Mall.missing("分组不存在");
            }
            st.table("shop_cats").remove(cat);
            for (JsonObject g : st.table("seller_goods")) {
                if (g.get("shop_cat_id").equals(cat.get("shop_cat_id"))) {
                    g.addProperty("shop_cat_id", 0);
                }
            }
            return Mall.done();
        });
        s.on(StandIn.SELLER, "GET", "/seller/shops/ship-templates", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonArray list = new JsonArray();
            for (JsonObject t : st.table("ship_templates")) {
                if (t.get("shop_id").getAsInt() == shop.shopId) {
                    list.add(template(t));
                }
            }
            return Call.json(list);
        });
        s.on(StandIn.SELLER, "GET", "/seller/shops/ship-templates/{id}", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject t = Mall.owned(st.table("ship_templates"), "id", c.pathParam("id"), shop);
            return t == null ? Mall.missing("运费模板不存在") : Call.json(template(t));
        });
        s.on(StandIn.SELLER, "POST", "/seller/shops/ship-templates", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            try {
                return Call.json(template(addTemplate(st, shop, c.bodyJson().getAsJsonObject())));
            } catch (IllegalArgumentException e) {
                return Mall.refuse(e.getMessage());
            }
        });
        s.on(StandIn.SELLER, "PUT", "/seller/shops/ship-templates/{template_id}", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject t = Mall.owned(st.table("ship_templates"), "id", c.pathParam("template_id"), shop);
            if (t == null) {
                return Mall.missing("运费模板不存在");
            }
            JsonObject edited = t.deepCopy();
            String refused = template(edited, c.bodyJson().getAsJsonObject());
            if (refused != null) {
                return Mall.refuse(refused);
            }
            st.table("ship_templates").set(st.table("ship_templates").indexOf(t), edited);
            return Call.json(template(edited));
        });
        s.on(StandIn.SELLER, "DELETE", "/seller/shops/ship-templates/{template_id}", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject t = Mall.owned(st.table("ship_templates"), "id", c.pathParam("template_id"), shop);
            if (t == null) {
                return Mall.missing("运费模板不存在");
            }
            for (JsonObject g : st.table("seller_goods")) {
                if (g.get("disabled").getAsInt() == 1 && g.get("template_id").equals(t.get("id"))) {
                    return Mall.refuse("该运费模板正被商品使用，不能删除");
                }
            }
            st.table("ship_templates").remove(t);
            return Call.json(new JsonObject());
        });
        s.on(StandIn.SELLER, "GET", "/regions/depth/{depth}", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : Mall.list("regions")) {
                list.add(region(r, 0, 1, Mall.integer(c.pathParam("depth"), 3)));
            }
            return Call.json(list);
        });
    }

    /**
     * The seller adds a goods to a shop, as the app or the shop's web console does, from an AddProduck body as the
     * app sends it (goods_name, category_id, goods_gallery_list, price, quantity, weight or sku_list, market_enable).
     */
    public static JsonObject addGoods(State st, State.Shop shop, JsonObject body) {
        JsonObject g = new JsonObject();
        g.addProperty("goods_id", st.nextId());
        g.addProperty("shop_id", shop.shopId);
        g.addProperty("seller_id", shop.shopId);
        g.addProperty("seller_name", shop.name);
        g.addProperty("disabled", 1);
        g.addProperty("market_enable", 0);
        g.addProperty("shop_cat_id", 0);
        g.addProperty("template_id", 0);
        g.addProperty("ynyp", "0");
        g.addProperty("create_time", Mall.now());
        g.add("skus", new JsonArray());
        String refused = save(st, shop, g, body);
        if (refused != null) {
            throw new IllegalArgumentException(refused);
        }
        st.table("seller_goods").add(g);
        return g;
    }

    /** The seller adds a goods group to a shop (disable 1 = shown), as the app or the shop's web console does. */
    public static JsonObject addGroup(State st, State.Shop shop, String name, int disable, int sort) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("请输入分组名称");
        }
        for (JsonObject cat : st.table("shop_cats")) {
            if (cat.get("shop_id").getAsInt() == shop.shopId && name.trim().equals(Mall.text(cat, "shop_cat_name"))) {
                throw new IllegalArgumentException("分组名称已存在");
            }
        }
        JsonObject cat = new JsonObject();
        int id = st.nextId();
        cat.addProperty("shop_cat_id", id);
        cat.addProperty("shop_cat_pid", 0);
        cat.addProperty("shop_id", shop.shopId);
        cat.addProperty("shop_cat_name", name.trim());
        cat.addProperty("disable", disable);
        cat.addProperty("sort", sort);
        cat.addProperty("cat_path", "0|" + id + "|");
        st.table("shop_cats").add(cat);
        return cat;
    }

    /**
     * The seller adds a freight template to a shop, as the app or the shop's web console does, from a shipTemplate
     * body (name, type 1 by weight / 2 by piece, items with prices and the area JSON text).
     */
    public static JsonObject addTemplate(State st, State.Shop shop, JsonObject body) {
        JsonObject t = new JsonObject();
        t.addProperty("id", st.nextId());
        t.addProperty("shop_id", shop.shopId);
        t.addProperty("seller_id", shop.shopId);
        String refused = template(t, body);
        if (refused != null) {
            throw new IllegalArgumentException(refused);
        }
        st.table("ship_templates").add(t);
        return t;
    }

    private interface Change {
        /** Changes one goods; a refusal message, or null. */
        String apply(JsonObject goods);
    }

    /** up / under / recycle of comma-separated goods ids of the shop: all or none. */
    private static MockResponse shelf(State st, Call c, Change change) {
        State.Shop shop = st.session(c);
        if (shop == null) {
            return SellerShop.refused();
        }
        List<JsonObject> all = new ArrayList<>();
        for (String id : c.pathParam("goods_ids").split(",")) {
            JsonObject g = id.trim().isEmpty() ? null : goods(st, shop, id.trim());
            if (g == null && !id.trim().isEmpty()) {
                return Mall.missing("商品不存在");
            }
            if (g != null) {
                all.add(g.deepCopy());
            }
        }
        if (all.isEmpty()) {
            return Mall.refuse("请选择商品");
        }
        for (JsonObject copy : all) {
            String refused = change.apply(copy);
            if (refused != null) {
                return Mall.refuse(refused);
            }
        }
        for (JsonObject copy : all) {
            JsonObject g = goods(st, shop, copy.get("goods_id").getAsString());
            change.apply(g);
            g.addProperty("last_modify", Mall.now());
        }
        return Mall.done();
    }

    /** A goods of the shop not in the recycle bin, or null. */
    private static JsonObject goods(State st, State.Shop shop, String id) {
        JsonObject g = Mall.owned(st.table("seller_goods"), "goods_id", id, shop);
        return g != null && g.get("disabled").getAsInt() == 1 ? g : null;
    }

    private static List<JsonObject> skus(JsonObject goods) {
        List<JsonObject> out = new ArrayList<>();
        goods.getAsJsonArray("skus").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** The goods as GET seller/goods/{id} answers it (AddProduck). */
    private static JsonObject detail(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.remove("skus");
        return o;
    }

    /**
     * Takes an AddProduck body into a goods record (new or a copy): its fields, category path, gallery, and the SKUs:
     * one a sku_list row, or a single SKU of the goods' price, stock and weight when sku_list is empty.
     */
    private static String save(State st, State.Shop shop, JsonObject g, JsonObject body) {
        String name = Mall.text(body, "goods_name");
        String category = path(Mall.text(body, "category_id"));
        JsonArray gallery = body.has("goods_gallery_list") && body.get("goods_gallery_list").isJsonArray()
                ? body.getAsJsonArray("goods_gallery_list") : new JsonArray();
        int shopCat = Mall.integer(Mall.text(body, "shop_cat_id"), 0);
        int template = Mall.integer(Mall.text(body, "template_id"), 0);
        JsonArray rows = body.has("sku_list") && body.get("sku_list").isJsonArray() ? body.getAsJsonArray("sku_list") : new JsonArray();
        if (name == null || name.trim().isEmpty()) {
            return "请输入商品名称";
        } else if (category == null) {
            return "请选择商品分类";
        } else if (gallery.size() == 0) {
            return "请上传商品图片";
        } else if (shopCat != 0 && Mall.owned(st.table("shop_cats"), "shop_cat_id", String.valueOf(shopCat), shop) == null) {
            return "商品分组不存在";
        } else if (template != 0 && Mall.owned(st.table("ship_templates"), "id", String.valueOf(template), shop) == null) {
            return "运费模板不存在";
        }
        List<JsonObject> old = skus(g);
        JsonArray skus = new JsonArray();
        if (rows.size() == 0) {
            if (Mall.number(Mall.text(body, "price"), 0) <= 0 || Mall.integer(Mall.text(body, "quantity"), -1) < 0) {
                return "请输入正确的价格和库存";
            }
            JsonObject plain = null;
            for (JsonObject sku : old) {
                plain = sku.has("spec_list") ? plain : sku;
            }
            skus.add(sku(st, plain, Mall.text(body, "sn"), Mall.text(body, "price"), Mall.text(body, "quantity"), Mall.text(body, "weight"), null));
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonArray specs = row.has("spec_list") && row.get("spec_list").isJsonArray() ? row.getAsJsonArray("spec_list") : new JsonArray();
            if (Mall.number(Mall.text(row, "price"), 0) <= 0 || Mall.integer(Mall.text(row, "quantity"), -1) < 0 || specs.size() == 0) {
                return "请输入规格的价格和库存";
            }
            JsonObject same = Mall.find(old, "spec_value_id", Mall.text(row, "spec_value_id"));
            JsonObject sku = sku(st, same, Mall.text(row, "sn"), Mall.text(row, "price"), Mall.text(row, "quantity"), Mall.text(row, "weight"), specs);
            sku.add("spec_value_id", row.get("spec_value_id"));
            skus.add(sku);
        }
        for (String key : new String[]{"goods_name", "category_id", "intro", "shop_cat_id", "template_id", "goods_transfee_charge",
                "market_enable", "price", "mktprice", "weight", "sn", "ynyp", "traceability_code", "traceability_code_end"}) {
            if (body.has(key)) {
                g.add(key, body.get(key));
            }
        }
        g.addProperty("goods_name", name.trim());
        g.addProperty("category_name", category);
        g.add("goods_gallery_list", gallery);
        g.add("thumbnail", gallery.get(0).getAsJsonObject().get("original"));
        g.add("skus", skus);
        int quantity = 0;
        int enable = 0;
        for (JsonElement e : skus) {
            quantity += e.getAsJsonObject().get("quantity").getAsInt();
            enable += e.getAsJsonObject().get("enable_quantity").getAsInt();
        }
        g.addProperty("quantity", quantity);
        g.addProperty("enable_quantity", enable);
        return null;
    }

    /** A SKU, keeping the id (and the stock held by unpaid orders) of the one it replaces, if any. */
    private static JsonObject sku(State st, JsonObject old, String sn, String price, String quantity, String weight, JsonArray specs) {
        JsonObject sku = new JsonObject();
        int count = Mall.integer(quantity, 0);
        sku.addProperty("sku_id", old != null ? old.get("sku_id").getAsInt() : st.nextId());
        sku.addProperty("sn", sn == null ? "" : sn);
        sku.addProperty("price", Mall.money(Mall.number(price, 0)));
        sku.addProperty("quantity", count);
        sku.addProperty("enable_quantity", old == null ? count
                : Math.max(0, count - old.get("quantity").getAsInt() + old.get("enable_quantity").getAsInt()));
        sku.addProperty("weight", Mall.number(weight, 0));
        if (specs != null) {
            sku.add("spec_list", specs);
        }
        return sku;
    }

    /** Changes a SKU's stock (and its goods' totals) by delta. */
    static void stock(JsonObject goods, JsonObject sku, int delta) {
        for (JsonObject o : new JsonObject[]{sku, goods}) {
            o.addProperty("quantity", o.get("quantity").getAsInt() + delta);
            o.addProperty("enable_quantity", o.get("enable_quantity").getAsInt() + delta);
        }
    }

    /** How many of a goods buyers have paid for. */
    private static int sold(State st, int goodsId) {
        int n = 0;
        for (JsonObject o : st.table("seller_orders")) {
            if (SOLD.contains(Mall.text(o, "order_status"))) {
                for (JsonElement e : o.getAsJsonArray("order_sku_list")) {
                    n += e.getAsJsonObject().get("goods_id").getAsInt() == goodsId ? e.getAsJsonObject().get("num").getAsInt() : 0;
                }
            }
        }
        return n;
    }

    /**
     * The freight of num of a SKU to a province: free without a template (goods_transfee_charge 1) or when no row
     * of it covers the province; else the row's first price for the first unit (kg by weight, items by count)
     * and its continued price for each further unit started.
     */
    static double freight(State st, JsonObject goods, JsonObject sku, int num, String province) {
        JsonObject t = Mall.find(st.table("ship_templates"), "id", Mall.text(goods, "template_id"));
        if (t == null || province == null) {
            return 0;
        }
        double amount = t.get("type").getAsInt() == 1 ? sku.get("weight").getAsDouble() * num : num;
        for (JsonElement e : t.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            for (JsonElement r : regions(item)) {
                if (province.equals(Mall.text(r.getAsJsonObject(), "name"))) {
                    double first = item.get("first_company").getAsDouble();
                    double more = Math.max(0, Math.ceil((amount - first) / item.get("continued_company").getAsDouble()));
                    return Mall.money(item.get("first_price").getAsDouble() + more * item.get("continued_price").getAsDouble());
                }
            }
        }
        return 0;
    }

    /** Takes a shipTemplate body into a template record. */
    private static String template(JsonObject t, JsonObject body) {
        String name = Mall.text(body, "name");
        int type = Mall.integer(Mall.text(body, "type"), 0);
        if (name == null || name.trim().isEmpty()) {
            return "请输入模板名称";
        } else if (type != 1 && type != 2) {
            return "请选择计费方式";
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : body.has("items") ? body.getAsJsonArray("items") : new JsonArray()) {
            JsonObject row = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"first_company", "first_price", "continued_company", "continued_price"}) {
                double value = Mall.number(Mall.text(row, key), -1);
                if (value < 0 || (key.endsWith("company") && value <= 0)) {
                    return "请填写正确的运费";
                }
                item.addProperty(key, value);
            }
            String area = Mall.text(row, "area");
            if (area == null || !JsonParser.parseString(area).isJsonObject() || JsonParser.parseString(area).getAsJsonObject().size() == 0) {
                return "请选择配送区域";
            }
            item.addProperty("area", area);
            items.add(item);
        }
        t.addProperty("name", name.trim());
        t.addProperty("type", type);
        t.add("items", items);
        return null;
    }

    /** A template as the app reads it (FreightTemplate, TemplateDetail): each row with the regions of its area. */
    private static JsonObject template(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("shop_id");
        for (JsonElement e : o.getAsJsonArray("items")) {
            e.getAsJsonObject().add("regions", regions(e.getAsJsonObject()));
        }
        return o;
    }

    /** The regions named in a row's area (a JSON object id -> region, or id -> region as JSON text), in order. */
    private static JsonArray regions(JsonObject item) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(Mall.text(item, "area")).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            JsonObject region = v.isJsonObject() ? v.getAsJsonObject() : JsonParser.parseString(v.getAsString()).getAsJsonObject();
            String name = Mall.text(region, "local_name");
            JsonObject r = new JsonObject();
            r.addProperty("name", name != null ? name : regionName(Mall.list("regions"), e.getKey()));
            out.add(r);
        }
        return out;
    }

    private static String regionName(List<JsonObject> regions, String id) {
        for (JsonObject r : regions) {
            if (id.equals(Mall.text(r, "id"))) {
                return Mall.text(r, "local_name");
            }
            List<JsonObject> children = new ArrayList<>();
            if (r.has("children")) {
                r.getAsJsonArray("children").forEach(c -> children.add(c.getAsJsonObject()));
            }
            String name = regionName(children, id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /** A region of mall.json with parent_id and level, and its children down to depth. */
    private static JsonObject region(JsonObject r, int parent, int level, int depth) {
        JsonObject o = new JsonObject();
        o.add("id", r.get("id"));
        o.addProperty("parent_id", parent);
        o.addProperty("level", level);
        o.add("local_name", r.get("local_name"));
        if (level < depth && r.has("children")) {
            JsonArray children = new JsonArray();
            for (JsonElement c : r.getAsJsonArray("children")) {
                children.add(region(c.getAsJsonObject(), r.get("id").getAsInt(), level + 1, depth));
            }
            o.add("children", children);
        }
        return o;
    }

    /** The names from the top category down to this one, joined by "&gt;" as the mall writes them; null if unknown. */
    private static String path(String categoryId) {
        return path(Mall.list("categories"), categoryId, "");
    }

    private static String path(List<JsonObject> level, String id, String above) {
        for (JsonObject cat : level) {
            String here = above + Mall.text(cat, "name");
            if (Mall.text(cat, "category_id").equals(id)) {
                return here;
            }
            if (cat.has("children")) {
                List<JsonObject> children = new ArrayList<>();
                cat.getAsJsonArray("children").forEach(c -> children.add(c.getAsJsonObject()));
                String found = path(children, id, here + "&gt;");
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The specs a shop sees for a category: the mall's and its own, each with the mall's values and its own. */
    private static List<JsonObject> specs(State st, State.Shop shop, int category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject spec : Mall.list("specs")) {
            for (JsonElement c : spec.getAsJsonArray("categories")) {
                if (c.getAsInt() == category) {
                    out.add(spec);
                }
            }
        }
        for (JsonObject spec : st.table("seller_specs")) {
            if (spec.get("seller_id").getAsInt() == shop.shopId && spec.get("category_id").getAsInt() == category) {
                out.add(spec);
            }
        }
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject spec : out) {
            JsonObject o = new JsonObject();
            o.add("spec_id", spec.get("spec_id"));
            o.add("spec_name", spec.get("spec_name"));
            o.add("value_list", array(values(st, shop, spec)));
            answer.add(o);
        }
        return answer;
    }

    /** A spec the shop may use (the mall's or its own), or null. */
    private static JsonObject spec(State st, State.Shop shop, String id) {
        JsonObject spec = Mall.find(Mall.list("specs"), "spec_id", id);
        if (spec == null) {
            spec = Mall.find(st.table("seller_specs"), "spec_id", id);
            spec = spec != null && spec.get("seller_id").getAsInt() == shop.shopId ? spec : null;
        }
        return spec;
    }

    private static List<JsonObject> values(State st, State.Shop shop, JsonObject spec) {
        List<JsonObject> out = new ArrayList<>();
        if (spec.has("values")) {
            for (JsonElement e : spec.getAsJsonArray("values")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.add("spec_id", spec.get("spec_id"));
                v.add("spec_name", spec.get("spec_name"));
                v.addProperty("seller_id", 0);
                out.add(v);
            }
        }
        for (JsonObject v : st.table("seller_spec_values")) {
            if (v.get("spec_id").equals(spec.get("spec_id")) && v.get("seller_id").getAsInt() == shop.shopId) {
                out.add(v);
            }
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
