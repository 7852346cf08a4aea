// Part of the stand-in for the app's outside servers: the main host's label and reagent orders (price lists, orders,
// records, refunds and returns) and the WeChat payment parameters for them. The app's WeChat reports not installed,
// so nothing is paid through it; paid() and shipped() are what WeChat's notice and the back office would do.
package standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

import static standin.Dicts.empty;
import static standin.Dicts.fen;
import static standin.Dicts.number;
import static standin.Dicts.record;
import static standin.Dicts.str;

public final class Supplies {

    private Supplies() {
    }

    static final String LABELS = "label_orders";
    static final String REAGENTS = "reagent_orders";
    static final String PREPAYS = "wx_prepays";
    private static final long RETURN_DAYS_MS = 7L * 24 * 3600 * 1000;
    private static final String[] TYPES = {"", "粤农优品", "益农认证", "二合一溯源"};

    /** Label sizes of a label or order type: 1 检测 (大中小), 2 认证 (中小), 3 二合一 (大). */
    static List<String> sizes(String type) {
        if ("1".equals(type)) {
            return Arrays.asList("1", "2", "3");
        } else if ("2".equals(type)) {
            return Arrays.asList("2", "3");
        } else if ("3".equals(type)) {
            return Collections.singletonList("1");
        }
        return Collections.emptyList();
    }

    /** Price of one label of a size, in fen. */
    static long labelFen(String size) {
        return fen(Dicts.find("labelSizes", "size", size).get("bz").getAsString());
    }

    static String sizeName(String size) {
        JsonObject o = Dicts.find("labelSizes", "size", size);
        return o == null ? "" : o.get("name").getAsString();
    }

    private static String stateText(int state) {
        switch (state) {
            case 0: return "待付款";
            case 1: return "待发货";
            case 2: return "已发货";
            case 3: return "退款中";
            case 4: return "已退款";
            case 5: return "退货退款中";
            default: return "拒绝退款";
        }
    }

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.MAIN, "POST", "/ynsApp/getBqfList", c -> {
            JsonObject o = Call.a(true, "查询成功");
            o.add("resultList", Call.GSON.toJsonTree(Dicts.list("labelSizes")));
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getReagentList", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : Dicts.list("reagents")) {
                // the default order line: one pack of 25 bags
                r.addProperty("num", "1");
                r.addProperty("specification", 25);
                r.addProperty("ggTxt", "25袋/包");
                list.add(r);
            }
            JsonObject o = Call.a(true, "查询成功");
            o.add("resultList", list);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/saveOFbiaoqian", c -> {
            JsonObject in = c.result();
            String type = str(in, "bq_type");
            String size = str(in, "bq_size");
            if (!sizes(type).contains(size)) {
                return fail("标签类型或规格错误");
            }
            int num = number(str(in, "num"), 0);
            if (num <= 0 || num > 20000) {
                return fail("标签数量须在1到20000张之间");
            }
            // labels plus freight: 10 yuan up to 1000 labels, 2 yuan more per further 500 started
            long fee = labelFen(size) * num + 1000 + (num <= 1000 ? 0 : (num - 1000 + 499) / 500 * 200);
            MockResponse refused = checkOrder(st, in, LABELS, "order_form_biaoqian_id", fee);
            if (refused != null) {
                return refused;
            }
            JsonObject o = order(in, "order_form_biaoqian_id", fee);
            o.addProperty("num", String.valueOf(num));
            o.addProperty("bq_type", TYPES[Integer.parseInt(type)]);
            o.addProperty("bq_type_code", type);
            o.addProperty("bq_size", sizeName(size));
            o.addProperty("bq_size_code", size);
            st.table(LABELS).add(o);
            return Call.json(Call.a(true, "下单成功"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/saveOFReagent", c -> {
            JsonObject in = c.result();
            JsonArray lines = new JsonArray();
            long fee = 0;
            int packs = 0;
            try {
                for (JsonElement e : JsonParser.parseString(str(in, "list")).getAsJsonArray()) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject reagent = Dicts.find("reagents", "dictionaries_id", str(line, "dictionaries_id"));
                    int spec = number(str(line, "specification"), 0);
                    int num = number(str(line, "num"), 0);
                    if (reagent == null || (spec != 25 && spec != 50) || num <= 0) {
                        return fail("试剂信息有误");
                    }
                    fee += spec * fen(reagent.get("bz").getAsString()) * num;
                    packs += num;
                    JsonObject l = new JsonObject();
                    l.add("dictionaries_id", reagent.get("dictionaries_id"));
                    l.add("name", reagent.get("name"));
                    l.addProperty("num", String.valueOf(num));
                    l.addProperty("specification", spec + "袋/包");
                    lines.add(l);
                }
            } catch (RuntimeException e) {
                return fail("请添加试剂");
            }
            if (lines.size() == 0) {
                return fail("请添加试剂");
            }
            // express: 12 yuan up to 4 packs, 2 yuan more per further 2 packs started
            fee += 1200 + (packs <= 4 ? 0 : (packs - 4 + 1) / 2 * 200);
            MockResponse refused = checkOrder(st, in, REAGENTS, "order_form_reagent_id", fee);
            if (refused != null) {
                return refused;
            }
            JsonObject o = order(in, "order_form_reagent_id", fee);
            o.add("reagent", lines);
            st.table(REAGENTS).add(o);
            return Call.json(Call.a(true, "下单成功"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getOFbiaoqianlistPage", c -> records(st, c, LABELS));
        s.on(StandIn.MAIN, "POST", "/ynsApp/getOFReagentlistPage", c -> records(st, c, REAGENTS));
        s.on(StandIn.MAIN, "POST", "/ynsApp/applyRefund", c -> {
            String type = c.result("type");
            JsonObject o = "1".equals(type) ? record(st, LABELS, "order_form_biaoqian_id", c.result("order_form_biaoqian_id"))
                    : "2".equals(type) ? record(st, REAGENTS, "order_form_reagent_id", c.result("order_form_reagent_id")) : null;
            if (o == null) {
                return fail("订单不存在");
            }
            int state = o.get("stateValue").getAsInt();
            if ("1".equals(c.result("refundType")) && state == 1) {
                setState(o, 3);
                return Call.json(Call.a(true, "退款申请已提交"));
            }
            if ("2".equals(c.result("refundType")) && state == 2) {
                if (!returnable(o)) {
                    return fail("超过七天退货期限");
                }
                if (empty(c.result("sr_tn_id"))) {
                    return fail("请输入快递单号");
                }
                o.addProperty("sr_tn_id", c.result("sr_tn_id"));
                setState(o, 5);
                return Call.json(Call.a(true, "退货申请已提交"));
            }
            return fail("当前订单状态不能申请" + ("2".equals(c.result("refundType")) ? "退货" : "退款"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getPayWay", c -> {
            String type = c.result("type");
            String id = "1".equals(type) ? c.result("order_form_biaoqian_id") : c.result("order_form_reagent_id");
            JsonObject o = record(st, "1".equals(type) ? LABELS : REAGENTS, "1".equals(type) ? "order_form_biaoqian_id" : "order_form_reagent_id", id);
            if (!"2".equals(c.result("pay_type"))) {
                return fail("暂不支持该支付方式");
            }
            if (o == null || !("1".equals(type) || "2".equals(type))) {
                return fail("订单不存在");
            }
            if (o.get("stateValue").getAsInt() != 0) {
                return fail("订单已支付或已关闭");
            }
            JsonObject r = Call.a(true, "获取成功");
            r.add("returnMap", prepay(st, id, fen(o.get("pay_money").getAsString())));
            return Call.json(r);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/pay", c -> {
            // the label fee of a traceability order
            JsonObject o = record(st, Traceability.ORDERS, "order_form_id", c.result("order_form_id"));
            if (o == null) {
                return fail("订单不存在");
            }
            if (!"2".equals(c.result("pay_type")) && c.result("pay_type") != null) {
                return fail("暂不支持该支付方式");
            }
            if (o.get("jcxState").getAsInt() == 8) {
                return fail("订单已取消");
            }
            JsonObject r = Call.a(true, "获取成功");
            r.add("returnMap", prepay(st, str(o, "order_form_id"), fen(Traceability.bqf(o))));
            return Call.json(r);
        });
    }

    private static MockResponse fail(String message) {
        return Call.json(Call.a(false, message));
    }

    /** The checks both order kinds share: the account, a new order number, the address, the amount the app shows. */
    private static MockResponse checkOrder(State st, JsonObject in, String table, String idKey, long fee) {
        if (st.userById(str(in, "ynsxxb_id")) == null) {
            return fail("用户不存在");
        }
        String id = str(in, idKey);
        if (empty(id) || record(st, table, idKey, id) != null) {
            return fail("订单号无效或已存在");
        }
        if (empty(str(in, "name")) || empty(str(in, "address")) || empty(str(in, "phone"))) {
            return fail("请填写完整收货地址电话信息");
        }
        if (fen(str(in, "pay_money")) != fee) {
            return fail("订单金额有误，应付" + Dicts.yuan(fee) + "元");
        }
        return null;
    }

    private static JsonObject order(JsonObject in, String idKey, long fee) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{idKey, "ynsxxb_id", "name", "address", "phone", "tf_invoice", "invoice_text"}) {
            o.addProperty(key, str(in, key));
        }
        o.addProperty("pay_money", Double.parseDouble(Dicts.yuan(fee)));
        o.addProperty("create_time", Dicts.now());
        o.addProperty("tn_id", "");
        o.addProperty("reasons_for_failure", "");
        setState(o, 0);
        return o;
    }

    private static void setState(JsonObject o, int state) {
        o.addProperty("stateValue", state);
        o.addProperty("state", stateText(state));
    }

    private static boolean returnable(JsonObject o) {
        return o.has("shipped_at") && System.currentTimeMillis() - o.get("shipped_at").getAsLong() <= RETURN_DAYS_MS;
    }

    /** A page of the user's orders of a kind in one state ("" = all), newest first. */
    private static MockResponse records(State st, Call c, String table) {
        String state = c.result("state");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : Dicts.records(st, table, "ynsxxb_id", c.result("ynsxxb_id"))) {
            if (empty(state) || String.valueOf(o.get("stateValue").getAsInt()).equals(state)) {
                JsonObject item = o.deepCopy();
                item.addProperty("salesReturn", returnable(o) ? "1" : "0");
                items.add(item);
            }
        }
        return Call.json(Call.page(Call.a(true, "查询成功"), "resultList", items, c.result("toGoPage"), c.result("showCount")));
    }

    /** A WeChat app-payment request for an order (prepay id, nonce, time, signature), kept as unpaid. */
    static JsonObject prepay(State st, String outTradeNo, long totalFen) throws Exception {
        JsonObject wx = Dicts.all().getAsJsonObject("wxpay");
        Map<String, String> p = new TreeMap<>();
        p.put("appid", wx.get("appid").getAsString());
        p.put("partnerid", wx.get("partnerid").getAsString());
        // WeChat Pay gives out the prepay id from its unified order call; this stub makes one up
        // from the current time and a random token, and no request goes to WeChat.
        p.put("prepayid", "wx" + Dicts.now("yyyyMMddHHmmss") + State.newToken().substring(0, 18));
        p.put("package", "Sign=WXPay");
        p.put("noncestr", State.newToken());
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            out.addProperty(e.getKey(), e.getValue());
        }
        // The sign is the uppercase MD5 of the key-sorted parameters alone, whereas WeChat Pay's
        // MD5 signing appends "&key=" and the merchant's API key before hashing, so this sign is
        // not the one WeChat would compute for the same parameters.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        out.addProperty("sign", String.format("%032X", new BigInteger(1, md5)));
        JsonObject record = new JsonObject();
        record.addProperty("prepayid", p.get("prepayid"));
        record.addProperty("out_trade_no", outTradeNo);
        record.addProperty("total_fee", totalFen);
        record.addProperty("paid", false);
        record.addProperty("used", false);
        st.table(PREPAYS).add(record);
        return out;
    }

    /**
     * WeChat's notice that the latest payment request of an order was paid: a label or reagent order becomes 待发货;
     * a traceability order's payment lets its next binding (logNo) through. False if the order has no open request.
     */
    public static boolean paid(StandIn s, String orderId) {
        synchronized (s.state) {
            List<JsonObject> prepays = Dicts.records(s.state, PREPAYS, "out_trade_no", orderId);
            if (prepays.isEmpty() || prepays.get(0).get("paid").getAsBoolean()) {
                return false;
            }
            prepays.get(0).addProperty("paid", true);
            JsonObject o = record(s.state, LABELS, "order_form_biaoqian_id", orderId);
            o = o != null ? o : record(s.state, REAGENTS, "order_form_reagent_id", orderId);
            if (o != null && o.get("stateValue").getAsInt() == 0) {
                o.addProperty("pay_id", str(prepays.get(0), "prepayid"));
                setState(o, 1);
            }
            return true;
        }
    }

    /** The back office ships a paid label or reagent order with a tracking number; false if it is not 待发货. */
    public static boolean shipped(StandIn s, String orderId, String trackingNo) {
        synchronized (s.state) {
            JsonObject o = record(s.state, LABELS, "order_form_biaoqian_id", orderId);
            o = o != null ? o : record(s.state, REAGENTS, "order_form_reagent_id", orderId);
            if (o == null || o.get("stateValue").getAsInt() != 1) {
                return false;
            }
            o.addProperty("tn_id", trackingNo);
            o.addProperty("shipped_at", System.currentTimeMillis());
            setState(o, 2);
            return true;
        }
    }
}
