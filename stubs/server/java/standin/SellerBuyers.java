// Part of the stand-in for the app's outside servers: the seller host's buyers (a buyer's summary and coupons in
// the shop, the customer-service view of a user), distribution (a distributor's code and the orders it brought),
// and shops (the shop page of a user, the shop's settings, a shop's public summary).
package standin;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SellerBuyers {

    private SellerBuyers() {
    }

    /** Tables: "seller_coupons" (GetBuyerCouponResponse rows plus shop_id), "shop_info" {shop_id, remark, face_url, username}. */
    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.SELLER, "GET", "/seller/trade/app/buyers/{buyer_id}/summary", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            String buyer = c.pathParam("buyer_id");
            int orders = 0;
            int paid = 0;
            double payment = 0;
            for (JsonObject o : st.table("seller_orders")) {
                if (o.get("shop_id").getAsInt() == shop.shopId && buyer.equals(Mall.text(o, "member_id"))) {
                    orders++;
                    if ("PAY_YES".equals(Mall.text(o, "pay_status"))) {
                        paid++;
                        payment += o.get("pay_money").getAsDouble();
                    }
                }
            }
            int refunds = 0;
            for (JsonObject r : st.table("seller_refunds")) {
                refunds += r.get("shop_id").getAsInt() == shop.shopId && buyer.equals(Mall.text(r, "member_id")) ? 1 : 0;
            }
            int usable = 0;
            for (JsonObject coupon : coupons(st, shop, buyer)) {
                usable += coupon.get("used_status").getAsInt() == 0 && coupon.get("end_time").getAsLong() >= Mall.now() ? 1 : 0;
            }
            JsonObject d = new JsonObject();
            d.addProperty("total_orders", orders);
            d.addProperty("total_payment", Mall.money(payment));
            d.addProperty("per_customer_transaction", paid == 0 ? 0 : Mall.money(payment / paid));
            d.addProperty("refund_count", refunds);
            d.addProperty("usable_coupon_num", usable);
            JsonObject o = new JsonObject();
            o.addProperty("code", "0");
            o.addProperty("message", "查询成功");
            o.add("data", d);
            return Call.json(o);
        });
        s.on(StandIn.SELLER, "GET", "/seller/members/coupon/{buyer_id}", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            List<JsonObject> all = coupons(st, shop, c.pathParam("buyer_id"));
            int page = Math.max(1, Mall.integer(c.param("page_no"), 1));
            int size = Math.max(1, Mall.integer(c.param("page_size"), 10));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonObject coupon = all.get(i).deepCopy();
                coupon.remove("shop_id");
                boolean used = coupon.get("used_status").getAsInt() == 1;
                coupon.addProperty("used_status_text", used ? "已使用" : coupon.get("end_time").getAsLong() < Mall.now() ? "已过期" : "未使用");
                list.add(coupon);
            }
            JsonObject d = new JsonObject();
            d.addProperty("page_no", page);
            d.addProperty("page_size", size);
            d.addProperty("data_total", all.size());
            d.add("data", list);
            return Call.json(coded(200, d));
        });
        s.on(StandIn.SELLER, "GET", "/customer-service/user/{uid}", c -> {
            State.User u = st.userById(c.pathParam("uid"));
            if (u == null) {
                return Call.json(Call.error(404, "用户不存在"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("userName", u.username);
            o.addProperty("nickname", profile(u, "realName"));
            o.addProperty("userPortrait", profile(u, "head_portrait_url"));
            return Call.json(o);
        });
        s.on(StandIn.SELLER, "GET", "/providers/providers", c -> {
            JsonArray list = new JsonArray();
            String phone = c.param("phone");
            List<JsonObject> orders = st.table("seller_orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                if (phone != null && phone.equals(Mall.text(o, "provider"))) {
                    list.add(distributed(st, o));
                }
            }
            JsonObject o = coded(200, null);
            o.add("data", list);
            return Call.json(o);
        });
        s.on(StandIn.SELLER, "GET", "/providers/{phone}", c -> {
            State.User u = st.user(c.pathParam("phone"));
            State.Shop shop = u == null ? null : st.shopOf(u);
            if (shop == null) {
                return Call.json(Call.error(404, "该用户未开通店铺"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("find_code", shopPage(shop) + "?provider=" + u.phone);
            d.addProperty("goods_name", shop.name);
            return Call.json(coded(200, d));
        });
        s.on(StandIn.SELLER, "GET", "/yns/{userid}/shop-page", c -> {
            State.User u = st.userById(c.pathParam("userid"));
            if (u == null) {
                return Call.json(Call.error(404, "用户不存在"));
            }
            State.Shop shop = st.shopOf(u);
            JsonObject d = new JsonObject();
            d.addProperty("wapUrl", shop == null || !shop.open ? "" : shopPage(shop));
            return Call.json(coded(200, d));
        });
        s.on(StandIn.SELLER, "GET", "/seller/shops/app/info", c -> {
            State.Shop shop = st.session(c);
            return shop == null ? SellerShop.refused() : Call.json(coded(200, info(st, shop)));
        });
        s.on(StandIn.SELLER, "PUT", "/seller/shops/app/info", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            String name = c.param("shop_name");
            if (name != null && name.trim().isEmpty()) {
                return Mall.refuse("请输入店铺名称");
            }
            JsonObject info = info(st, shop);
            for (String key : new String[]{"remark", "face_url", "username"}) {
                if (c.param(key) != null) {
                    info.addProperty(key, c.param(key));
                }
            }
            shop.name = name == null ? shop.name : name.trim();
            info.remove("uid");
            info.remove("shop_name");
            st.table("shop_info").removeIf(i -> i.get("shop_id").getAsInt() == shop.shopId);
            st.table("shop_info").add(info);
            return Call.json(coded(200, info(st, shop)));
        });
        s.on(StandIn.SELLER, "GET", "/shops/{shop_id}", c -> {
            for (State.Shop shop : st.shops) {
                if (String.valueOf(shop.shopId).equals(c.pathParam("shop_id"))) {
                    JsonObject info = info(st, shop);
                    JsonObject o = new JsonObject();
                    o.addProperty("shop_id", shop.shopId);
                    o.addProperty("shop_name", shop.name);
                    o.add("shop_logo", info.get("face_url"));
                    o.add("shop_desc", info.get("remark"));
                    o.addProperty("shop_banner", "");
                    return Call.json(o);
                }
            }
            return Mall.missing("店铺不存在");
        });
    }

    /** The shop's settings (UserDataBean data), with their defaults from the owner. */
    private static JsonObject info(State st, State.Shop shop) {
        JsonObject stored = Mall.find(st.table("shop_info"), "shop_id", shop.shopId);
        JsonObject o = new JsonObject();
        o.addProperty("shop_id", shop.shopId);
        o.addProperty("uid", Integer.parseInt(shop.owner.userid));
        o.addProperty("shop_name", shop.name);
        o.addProperty("username", stored != null ? Mall.text(stored, "username") : shop.owner.username);
        o.addProperty("face_url", stored != null ? Mall.text(stored, "face_url") : profile(shop.owner, "head_portrait_url"));
        o.addProperty("remark", stored != null ? Mall.text(stored, "remark") : "");
        return o;
    }

    static String shopPage(State.Shop shop) {
        return "http://m.buyer.example/farmers/shop/" + shop.shopId;
    }

    /** An order as a distributor's list shows it (DistributionListBean.DataBean). */
    private static JsonObject distributed(State st, JsonObject order) {
        State.User buyer = st.userById(Mall.text(order, "member_id"));
        JsonObject o = new JsonObject();
        o.addProperty("face", buyer == null ? "" : profile(buyer, "head_portrait_url"));
        o.add("nike_name", order.get("member_name"));
        o.add("create_time", order.get("create_time"));
        o.addProperty("order_status_text", SellerTrade.text(Mall.text(order, "order_status")));
        o.add("goods_num", order.get("goods_num"));
        o.add("original_price", order.get("goods_price"));
        o.add("order_price", order.get("order_price"));
        o.add("ship_name", order.get("ship_name"));
        o.add("order_sku_list", order.get("order_sku_list"));
        return o;
    }

    private static List<JsonObject> coupons(State st, State.Shop shop, String buyer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject coupon : st.table("seller_coupons")) {
            if (coupon.get("shop_id").getAsInt() == shop.shopId && buyer.equals(Mall.text(coupon, "member_id"))) {
                out.add(coupon);
            }
        }
        return out;
    }

    private static String profile(State.User u, String key) {
        String value = Mall.text(u.profile, key);
        return value == null ? "" : value;
    }

    private static JsonObject coded(int code, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", "查询成功");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** The shop gives a buyer a coupon: price off an order of at least threshold, valid for days from today. */
    public static JsonObject coupon(State st, State.Shop shop, State.User buyer, String title, int price, int threshold, int days) {
        JsonObject o = new JsonObject();
        long now = Mall.now();
        o.addProperty("mc_id", st.nextId());
        o.addProperty("coupon_id", st.nextId());
        o.addProperty("shop_id", shop.shopId);
        o.addProperty("seller_id", shop.shopId);
        o.addProperty("seller_name", shop.name);
        o.addProperty("member_id", Integer.parseInt(buyer.userid));
        o.addProperty("member_name", buyer.username);
        o.addProperty("title", title);
        o.addProperty("coupon_price", price);
        o.addProperty("coupon_threshold_price", threshold);
        o.addProperty("create_time", now);
        o.addProperty("start_time", now);
        o.addProperty("end_time", now + days * 86400L);
        o.addProperty("used_status", 0);
        st.table("seller_coupons").add(o);
        return o;
    }
}
