// Part of the stand-in for the app's outside servers: the seller host's orders and after-sales: the order list by
// status tag, keywords and buyer; details; the seller's remark; order settings; delivery with a logistics company
// and number; express tracking of what was shipped; refund details and the seller's audit; logistics companies.
// Buyers order in the web mall, which the app never calls: placeOrder, pay, receive and applyRefund do what it would.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Handles a shop's orders and after-sales on the seller host, and gives buyer-side helpers that
 * create and advance the stored records the seller routes read. Each route first resolves the
 * seller session and then finds records by sn through Mall.owned with the session's shop. The
 * order list filters by status tag, keywords and buyer, puts the newest first, and pages with
 * page_no and page_size. Delivery moves a PAID_OFF order to SHIPPED. The audit moves an APPLY
 * refund to COMPLETED or REFUSE and copies the outcome onto its order. placeOrder, pay, receive
 * and applyRefund modify the same table rows in place, so calls must follow the order's life:
 * place, pay, then ship or refund, then receive.
 */
public final class SellerTrade {

    private SellerTrade() {
    }

    private static final Map<String, String> TEXT = new HashMap<>();

    static {
        String[] pairs = {"NEW", "新订单", "CONFIRM", "待付款", "PAID_OFF", "待发货", "SHIPPED", "已发货", "ROG", "已收货",
                "COMPLETE", "已完成", "CANCELLED", "已取消", "PAY_NO", "未付款", "PAY_YES", "已付款", "SHIP_NO", "未发货",
                "SHIP_YES", "已发货", "SHIP_ROG", "已收货", "NOT_APPLY", "未申请", "APPLY", "申请中", "PASS", "审核通过",
                "REFUSE", "审核未通过", "REFUNDING", "退款中", "COMPLETED", "已完成"};
        for (int i = 0; i < pairs.length; i += 2) {
            TEXT.put(pairs[i], pairs[i + 1]);
        }
    }

    /**
     * Tables: "seller_orders" (one record an order, OrderDetailsBean fields plus shop_id, seller_remark, provider =
     * the distributor's phone, order_sku_list) and "seller_refunds" (RefundBean fields plus shop_id, refund_goods).
     */
    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.SELLER, "GET", "/seller/trade/orders", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            String tag = c.param("order_status");
            String keywords = c.param("keywords");
            String buyer = c.param("buyer_id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : st.table("seller_orders")) {
                if (o.get("shop_id").getAsInt() == shop.shopId && tagged(o, tag) && matches(o, keywords)
                        && (buyer == null || buyer.isEmpty() || buyer.equals(Mall.text(o, "member_id")))) {
                    found.add(0, o);
                }
            }
            int page = Math.max(1, Mall.integer(c.param("page_no"), 1));
            int size = Math.max(1, Mall.integer(c.param("page_size"), 10));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                data.add(listed(found.get(i)));
            }
            JsonObject o = new JsonObject();
            o.addProperty("page_no", page);
            o.addProperty("page_size", size);
            o.addProperty("data_total", found.size());
            o.add("data", data);
            return Call.json(o);
        });
        s.on(StandIn.SELLER, "GET", "/seller/trade/orders/setting", c -> st.session(c) == null ? SellerShop.refused()
                : Call.json(coded(Mall.object("orderSettings"))));
        s.on(StandIn.SELLER, "GET", "/seller/trade/orders/remark", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject order = Mall.owned(st.table("seller_orders"), "sn", c.param("order_sn"), shop);
            if (order == null) {
                return Mall.missing("订单不存在");
            }
            JsonObject o = coded(null);
            o.addProperty("data", Mall.text(order, "seller_remark") == null ? "" : Mall.text(order, "seller_remark"));
            return Call.json(o);
        });
        s.on(StandIn.SELLER, "POST", "/seller/trade/orders/remark", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject order = Mall.owned(st.table("seller_orders"), "sn", c.param("order_sn"), shop);
            String remark = c.param("remark");
            if (order == null || remark == null || remark.trim().isEmpty()) {
                return order == null ? Mall.missing("订单不存在") : Mall.refuse("请输入备注");
            }
            order.addProperty("seller_remark", remark.trim());
            return Mall.done();
        });
        s.on(StandIn.SELLER, "GET", "/seller/trade/orders/{order_sn}", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject order = Mall.owned(st.table("seller_orders"), "sn", c.pathParam("order_sn"), shop);
            return order == null ? Mall.missing("订单不存在") : Call.json(withTexts(order.deepCopy()));
        });
        s.on(StandIn.SELLER, "POST", "/seller/trade/orders/{order_sn}/delivery", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject order = Mall.owned(st.table("seller_orders"), "sn", c.pathParam("order_sn"), shop);
            JsonObject company = Mall.find(Mall.list("logiCompanies"), "logi_id", c.param("logi_id"));
            String shipNo = c.param("ship_no");
            if (order == null) {
                return Mall.missing("订单不存在");
            } else if (!"PAID_OFF".equals(Mall.text(order, "order_status"))) {
                return Mall.refuse("订单当前状态不能发货");
            } else if ("APPLY".equals(Mall.text(order, "service_status")) || "PASS".equals(Mall.text(order, "service_status"))) {
                return Mall.refuse("订单正在申请售后，不能发货");
            } else if (company == null) {
                return Mall.refuse("请选择物流公司");
            } else if (shipNo == null || shipNo.trim().isEmpty()) {
                return Mall.refuse("请填写物流单号");
            }
            order.addProperty("order_status", "SHIPPED");
            order.addProperty("ship_status", "SHIP_YES");
            order.addProperty("ship_time", Mall.now());
            order.add("logi_id", company.get("logi_id"));
            order.add("logi_name", company.get("name"));
            order.addProperty("ship_no", shipNo.trim());
            return Mall.done();
        });
        s.on(StandIn.SELLER, "GET", "/seller/express", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject company = Mall.find(Mall.list("logiCompanies"), "logi_id", c.param("id"));
            String num = c.param("num");
            if (company == null || num == null) {
                return Mall.refuse("物流公司或单号不正确");
            }
            return Call.json(tracking(st, shop, company, num));
        });
        s.on(StandIn.SELLER, "GET", "/seller/shops/logi-companies", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonArray list = new JsonArray();
            for (JsonObject company : Mall.list("logiCompanies")) {
                company.addProperty("shop_id", shop.shopId);
                company.addProperty("is_waybill", 0);
                company.addProperty("customer_name", "");
                company.addProperty("customer_pwd", "");
                list.add(company);
            }
            return Call.json(list);
        });
        s.on(StandIn.SELLER, "GET", "/seller/after-sales/refunds/{refund_sn}", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject refund = Mall.owned(st.table("seller_refunds"), "sn", c.pathParam("refund_sn"), shop);
            if (refund == null) {
                return Mall.missing("退款单不存在");
            }
            JsonObject r = refund.deepCopy();
            JsonElement goods = r.remove("refund_goods");
            r.addProperty("refund_status_text", TEXT.get(Mall.text(r, "refund_status")));
            JsonObject o = new JsonObject();
            o.add("refund", r);
            o.add("refund_goods", goods);
            return Call.json(o);
        });
        s.on(StandIn.SELLER, "POST", "/seller/after-sales/audits/{sn}", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return SellerShop.refused();
            }
            JsonObject refund = Mall.owned(st.table("seller_refunds"), "sn", c.pathParam("sn"), shop);
            if (refund == null) {
                return Mall.missing("退款单不存在");
            } else if (!"APPLY".equals(Mall.text(refund, "refund_status"))) {
                return Mall.refuse("退款处理只能对申请中的订单进行操作");
            }
            JsonObject order = Mall.find(st.table("seller_orders"), "sn", Mall.text(refund, "order_sn"));
            String remark = c.param("remark") == null ? "" : c.param("remark");
            String status;
            if ("1".equals(c.param("agree"))) {
                double price = Mall.number(c.param("refund_price"), -1);
                if (price <= 0 || price > order.get("pay_money").getAsDouble()) {
                    return Mall.refuse("退款金额不正确");
                }
                status = "COMPLETED";
                refund.addProperty("refund_price", Mall.money(price));
                refund.addProperty("refund_time", Mall.now());
                order.addProperty("service_status", "COMPLETE");
                if ("PAID_OFF".equals(Mall.text(order, "order_status"))) {
                    // paid back before anything was sent: the order is closed
                    order.addProperty("order_status", "CANCELLED");
                }
            } else {
                if (remark.trim().isEmpty()) {
                    return Mall.refuse("请输入拒绝理由");
                }
                status = "REFUSE";
                refund.addProperty("refuse_reason", remark);
                order.addProperty("service_status", "REFUSE");
            }
            refund.addProperty("refund_status", status);
            refund.addProperty("seller_remark", remark);
            order.addProperty("refund_status", status);
            return Mall.done();
        });
    }

    /** The words for an order, pay, ship, service or refund state. */
    static String text(String state) {
        return TEXT.get(state);
    }

    /** Whether an order carries the list's status tag (null, "" or ALL: every order). */
    private static boolean tagged(JsonObject o, String tag) {
        String status = Mall.text(o, "order_status");
        String refund = Mall.text(o, "refund_status");
        if (tag == null || tag.isEmpty() || "ALL".equals(tag)) {
            return true;
        }
        switch (tag) {
            case "WAIT_PAY":
                return "NEW".equals(status) || "CONFIRM".equals(status);
            case "WAIT_SHIP":
                return "PAID_OFF".equals(status);
            case "WAIT_ROG":
                return "SHIPPED".equals(status);
            case "COMPLETE":
                return "ROG".equals(status) || "COMPLETE".equals(status);
            case "CLOSED":
                return "CANCELLED".equals(status);
            case "REFUNDING":
                return "APPLY".equals(refund) || "PASS".equals(refund) || "REFUNDING".equals(refund);
            case "REFUND":
                return refund != null;
            default:
                return false;
        }
    }

    private static boolean matches(JsonObject o, String keywords) {
        if (keywords == null || keywords.trim().isEmpty()) {
            return true;
        }
        String k = keywords.trim();
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"sn", "member_name", "ship_name", "ship_mobile"}) {
            text.append(Mall.text(o, key)).append('\n');
        }
        for (JsonElement sku : o.getAsJsonArray("order_sku_list")) {
            text.append(Mall.text(sku.getAsJsonObject(), "name")).append('\n');
        }
        return text.toString().contains(k);
    }

    /** An order as the list shows it (OrderListBean.DataBean). */
    private static JsonObject listed(JsonObject order) {
        JsonObject o = withTexts(order.deepCopy());
        o.add("sku_list", o.remove("order_sku_list"));
        return o;
    }

    private static JsonObject withTexts(JsonObject o) {
        for (String key : new String[]{"order_status", "pay_status", "ship_status", "service_status", "refund_status"}) {
            String value = Mall.text(o, key);
            if (value != null) {
                o.addProperty(key + "_text", TEXT.get(value));
            }
        }
        return o;
    }

    /** {code: 200, message, data}. */
    private static JsonObject coded(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "查询成功");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** LogisticsBean: what the courier has recorded for a number the shop shipped with, newest first. */
    private static JsonObject tracking(State st, State.Shop shop, JsonObject company, String num) {
        JsonObject o = new JsonObject();
        o.addProperty("name", Mall.text(company, "name"));
        o.addProperty("courier_num", num);
        JsonArray data = new JsonArray();
        for (JsonObject order : st.table("seller_orders")) {
            if (order.get("shop_id").getAsInt() == shop.shopId && num.equals(Mall.text(order, "ship_no"))
                    && Mall.text(company, "logi_id").equals(Mall.text(order, "logi_id"))) {
                String status = Mall.text(order, "order_status");
                if (("ROG".equals(status) || "COMPLETE".equals(status)) && order.has("receive_time")) {
                    data.add(event(order.get("receive_time").getAsLong(), "快件已签收，签收人：" + Mall.text(order, "ship_name")));
                }
                data.add(event(order.get("ship_time").getAsLong(), "【" + Mall.text(company, "name") + "】快件已揽收，运单号 " + num));
                o.addProperty("state", data.size() > 1 ? "ACCEPTED" : "PUCKED_UP");
            }
        }
        o.addProperty("message", data.size() == 0 ? "暂无物流信息" : "ok");
        o.add("data", data);
        return o;
    }

    private static JsonObject event(long seconds, String context) {
        JsonObject e = new JsonObject();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
        e.addProperty("time", time);
        e.addProperty("ftime", time);
        e.addProperty("context", context);
        return e;
    }

    /**
     * A buyer orders num of a SKU of a shop's goods in the web mall (status CONFIRM, to pay): the stock goes down,
     * the freight comes from the goods' template and the buyer's province (profile "province"), the address from
     * the buyer's profile (province, city, district, address).
     */
    public static JsonObject placeOrder(State st, State.User buyer, int skuId, int num) {
        JsonObject goods = null;
        JsonObject sku = null;
        for (JsonObject g : st.table("seller_goods")) {
            for (JsonElement e : g.getAsJsonArray("skus")) {
                if (e.getAsJsonObject().get("sku_id").getAsInt() == skuId) {
                    goods = g;
                    sku = e.getAsJsonObject();
                }
            }
        }
        if (sku == null || num < 1 || sku.get("enable_quantity").getAsInt() < num || goods.get("market_enable").getAsInt() != 1) {
            throw new IllegalArgumentException("no such SKU on sale, or not enough in stock: " + skuId);
        }
        State.Shop shop = null;
        for (State.Shop each : st.shops) {
            shop = each.shopId == goods.get("shop_id").getAsInt() ? each : shop;
        }
        SellerGoods.stock(goods, sku, -num);
        double price = sku.get("price").getAsDouble();
        String province = text(buyer.profile, "province");
        double freight = SellerGoods.freight(st, goods, sku, num, province);
        JsonObject item = new JsonObject();
        item.add("goods_id", goods.get("goods_id"));
        item.add("sku_id", sku.get("sku_id"));
        item.add("sku_sn", sku.get("sn"));
        item.add("name", goods.get("goods_name"));
        item.add("goods_image", goods.get("thumbnail"));
        item.add("goods_weight", sku.get("weight"));
        item.add("cat_id", goods.get("category_id"));
        item.addProperty("seller_id", shop.shopId);
        item.addProperty("seller_name", shop.name);
        item.addProperty("original_price", price);
        item.addProperty("purchase_price", price);
        item.addProperty("num", num);
        item.addProperty("purchase_num", num);
        item.addProperty("subtotal", Mall.money(price * num));
        item.addProperty("service_status", "NOT_APPLY");
        item.add("spec_list", sku.has("spec_list") ? sku.get("spec_list") : new JsonArray());
        JsonArray items = new JsonArray();
        items.add(item);
        int id = st.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("sn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
        o.addProperty("trade_sn", "T" + o.get("sn").getAsString());
        o.addProperty("shop_id", shop.shopId);
        o.addProperty("seller_id", shop.shopId);
        o.addProperty("seller_name", shop.name);
        o.addProperty("member_id", Integer.parseInt(buyer.userid));
        o.addProperty("member_name", buyer.username);
        o.addProperty("ship_name", text(buyer.profile, "realName").isEmpty() ? buyer.username : text(buyer.profile, "realName"));
        o.addProperty("ship_mobile", buyer.phone);
        o.addProperty("ship_tel", buyer.phone);
        o.addProperty("ship_province", province);
        o.addProperty("ship_city", text(buyer.profile, "city"));
        o.addProperty("ship_county", text(buyer.profile, "district"));
        o.addProperty("ship_town", "");
        o.addProperty("ship_addr", text(buyer.profile, "address"));
        o.addProperty("remark", "");
        o.addProperty("create_time", Mall.now());
        o.addProperty("order_status", "CONFIRM");
        o.addProperty("pay_status", "PAY_NO");
        o.addProperty("ship_status", "SHIP_NO");
        o.addProperty("service_status", "NOT_APPLY");
        o.addProperty("goods_num", num);
        o.addProperty("goods_price", Mall.money(price * num));
        o.addProperty("shipping_price", freight);
        o.addProperty("discount_price", 0);
        o.addProperty("order_price", Mall.money(price * num + freight));
        o.add("order_amount", o.get("order_price"));
        o.add("shipping_amount", o.get("shipping_price"));
        o.add("need_pay_money", o.get("order_price"));
        o.addProperty("pay_money", 0);
        o.addProperty("weight", Mall.money(Mall.number(Mall.text(sku, "weight"), 0) * num));
        o.addProperty("order_type", "NORMAL");
        o.addProperty("payment_type", "ONLINE");
        o.addProperty("payment_name", "在线支付");
        o.addProperty("shipping_type", "EXPRESS");
        o.addProperty("client_type", "WAP");
        o.add("order_sku_list", items);
        st.table("seller_orders").add(o);
        return o;
    }

    /** The buyer pays an order placed with placeOrder: it waits to be shipped. */
    public static void pay(JsonObject order) {
        order.addProperty("order_status", "PAID_OFF");
        order.addProperty("pay_status", "PAY_YES");
        order.addProperty("payment_time", Mall.now());
        order.add("pay_money", order.get("order_price"));
        order.addProperty("need_pay_money", 0);
    }

    /** The buyer confirms he has received a shipped order. */
    public static void receive(JsonObject order) {
        order.addProperty("order_status", "ROG");
        order.addProperty("ship_status", "SHIP_ROG");
        order.addProperty("receive_time", Mall.now());
    }

    /** The buyer asks for his money back for a paid order (refund only, every item): the refund waits for the seller. */
    public static JsonObject applyRefund(State st, JsonObject order, String reason) {
        JsonObject r = new JsonObject();
        r.addProperty("id", st.nextId());
        r.addProperty("sn", "R" + order.get("sn").getAsString());
        r.add("order_sn", order.get("sn"));
        r.add("trade_sn", order.get("trade_sn"));
        r.add("shop_id", order.get("shop_id"));
        r.add("seller_id", order.get("seller_id"));
        r.add("seller_name", order.get("seller_name"));
        r.add("member_id", order.get("member_id"));
        r.add("member_name", order.get("member_name"));
        r.add("refund_price", order.get("pay_money"));
        r.addProperty("refund_type", "MONEY");
        r.addProperty("refund_way", "ORIGINAL");
        r.addProperty("refund_reason", reason);
        r.addProperty("customer_remark", reason);
        r.addProperty("refund_status", "APPLY");
        r.addProperty("create_time", Mall.now());
        JsonArray goods = new JsonArray();
        int total = 0;
        for (JsonElement e : order.getAsJsonArray("order_sku_list")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("id", st.nextId());
            g.add("goods_id", item.get("goods_id"));
            g.add("sku_id", item.get("sku_id"));
            g.add("goods_name", item.get("name"));
            g.add("goods_image", item.get("goods_image"));
            g.add("goods_sn", item.get("sku_sn"));
            g.add("price", item.get("purchase_price"));
            g.add("return_num", item.get("num"));
            g.add("ship_num", item.get("num"));
            g.add("refund_sn", r.get("sn"));
            g.addProperty("spec_json", item.get("spec_list").toString());
            total += item.get("num").getAsInt();
            goods.add(g);
        }
        r.addProperty("refund_total_num", total);
        r.add("refund_goods", goods);
        st.table("seller_refunds").add(r);
        order.add("refund_sn", r.get("sn"));
        order.addProperty("refund_status", "APPLY");
        order.addProperty("service_status", "APPLY");
        return r;
    }

    private static String text(JsonObject o, String key) {
        String t = Mall.text(o, key);
        return t == null ? "" : t;
    }
}
