// Part of the stand-in for the app's outside servers: the main host's traceability and certification orders
// (order states as the app's AttestationConfig names them), their sample or certificate pictures, label counts and
// sizes, label binding (with payment when the co-op's bought labels do not cover it), the label codes' serial
// numbers, the co-op's products and the crop dictionary. detect() is what the testing lab does to a type 1 order.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import static standin.Dicts.empty;
import static standin.Dicts.number;
import static standin.Dicts.record;
import static standin.Dicts.str;

public final class Traceability {

    private Traceability() {
    }

    static final String ORDERS = "trace_orders";
    static final String PRODUCTS = "ncp_products";
    private static final String[] TYPES = {"", "粤农优品检测认证", "益农认证", "二合一溯源"};
    private static final String[] NCP_TYPES = {"", "瓜果蔬菜", "肉蛋熟食"};

    /** States: 0 待检测/待认证, 3 合格未绑定/待绑定, 4 不合格, 5 合格, 6/7 已绑定有/无商品码, 8 已取消. */
    private static String stateText(String type, int state) {
        boolean check = !"2".equals(type);
        switch (state) {
            case 0: return check ? "待检测" : "待认证";
            case 3: return check ? "合格未绑定" : "待绑定";
            case 4: return "不合格";
            case 5: return "合格";
            case 6: return check ? "合格已绑定有商品码" : "已绑定有商品码";
            case 7: return check ? "合格已绑定无商品码" : "已绑定无商品码";
            default: return "已取消";
        }
    }

    private static void setState(JsonObject o, int state) {
        o.addProperty("jcxState", state);
        o.addProperty("state", stateText(str(o, "order_form_type"), state));
        // the tab an order is listed under: 0 待检测, 1 未完成, 2 已完成
        o.addProperty("stateParent", state == 0 ? "0" : state == 3 ? "1" : "2");
    }

    /** The label fee of an order: its labels at the price of its size. */
    static String bqf(JsonObject o) {
        return Dicts.yuan(Supplies.labelFen(str(o, "order_form_size")) * o.get("zsmnum").getAsInt());
    }

    /** Labels of a prefix: "YN" (检测, 二合一) or "RZ" (认证), and the size of the label. */
    private static String group(String orderType) {
        return "2".equals(orderType) ? "RZ" : "YN";
    }

    private static String sizeOfPrefix(String prefix) {
        return prefix.startsWith("YN-") ? "1" : prefix.contains("_Z-") ? "2" : "3";
    }

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.MAIN, "POST", "/ynsApp/saveOrderForm", c -> {
            JsonObject in = c.result();
            State.User u = st.userById(str(in, "user_id"));
            String type = str(in, "order_form_type");
            int labels = number(str(in, "zsmnum"), -1);
            if (u == null) {
                return fail("用户不存在");
            }
            if (!Supplies.sizes(type).contains(str(in, "order_form_size"))) {
                return fail("订单类型或标签规格错误");
            }
            if (labels < 0) {
                return fail("标签数量有误");
            }
            for (String key : new String[]{"order_num", "farmers_name", "phone", "ncpname", "pick_time", "address"}) {
                if (empty(str(in, key))) {
                    return fail("请填写完整订单信息");
                }
            }
            if (record(st, ORDERS, "order_num", str(in, "order_num")) != null) {
                return fail("订单号已存在");
            }
            JsonObject o = in.deepCopy();
            o.addProperty("order_form_id", State.newToken());
            o.addProperty("xdtime", Dicts.now());
            o.addProperty("zsmnum", labels);
            o.addProperty("binding_zsmnum", 0);
            o.addProperty("describes", str(in, "describes") == null ? "" : str(in, "describes").replace("\n", "<br>"));
            if (empty(str(in, "yns_name"))) {
                o.addProperty("yns_name", u.profile.has("qyqc") ? u.profile.get("qyqc").getAsString() : u.username);
            }
            o.addProperty("ynsphone", u.phone);
            o.addProperty("oftName", TYPES[Integer.parseInt(type)]);
            o.addProperty("ncpTypeTxt", "2".equals(str(in, "ncp_type")) ? NCP_TYPES[2] : NCP_TYPES[1]);
            o.addProperty("orderFormSizeTxt", Supplies.sizeName(str(in, "order_form_size")));
            o.addProperty("sample_picture", "");
            o.add("sectionList", new JsonArray());
            o.add("ordList", new JsonArray());
            o.add("reagentList", new JsonArray());
            setState(o, 0);
            st.table(ORDERS).add(o);
            JsonObject map = new JsonObject();
            for (String key : new String[]{"order_form_id", "ncpname", "yns_name", "ynsphone", "order_num", "xdtime",
                    "farmers_name", "phone", "state", "stateParent"}) {
                map.add(key, o.get(key));
            }
            JsonObject r = Call.a(true, "下单成功");
            r.add("returnMap", map);
            return Call.json(r);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getOrderFormDetail", c -> {
            JsonObject o = record(st, ORDERS, "order_form_id", c.result("order_form_id"));
            if (o == null) {
                return fail("订单不存在");
            }
            JsonObject map = o.deepCopy();
            map.addProperty("bqf", bqf(o));
            JsonObject r = Call.a(true, "查询成功");
            r.add("returnMap", map);
            return Call.json(r);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/query_jcrzData", c -> {
            if (st.userById(c.result("user_id")) == null) {
                return Call.json(Call.b(false, "用户不存在"));
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : Dicts.records(st, ORDERS, "user_id", c.result("user_id"))) {
                if (matches(o, "order_form_type", c.result("order_form_type")) && matches(o, "stateParent", c.result("stateParent"))
                        && matches(o, "jcxState", c.result("state"))) {
                    JsonObject item = o.deepCopy();
                    item.remove("sectionList");
                    item.remove("ordList");
                    item.remove("reagentList");
                    items.add(item);
                }
            }
            return Call.json(Call.page(Call.b(true, "查询成功"), "list", items, c.result("toGoPage"), c.result("showCount")));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/testSampleUpload", c -> {
            JsonObject o = record(st, ORDERS, "order_form_id", c.result("order_form_id"));
            if (o == null) {
                return fail("订单不存在");
            }
            if (empty(c.result("sample_picture"))) {
                return fail("请添加图片");
            }
            if (o.get("jcxState").getAsInt() != 0) {
                return fail("当前订单状态不能上传图片");
            }
            if (!empty(str(o, "sample_picture"))) {
                return fail("已上传过图片");
            }
            o.addProperty("sample_picture", c.result("sample_picture"));
            o.addProperty("acquisition_time", c.result("acquisition_time"));
            o.addProperty("sampler", c.result("sampler"));
            if ("2".equals(str(o, "order_form_type"))) {
                // the certificate picture is the certification: the order waits for its labels
                setState(o, 3);
            }
            return Call.json(Call.a(true, "上传成功"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/updateState", c -> {
            JsonObject o = record(st, ORDERS, "order_form_id", c.result("order_form_id"));
            if (o == null) {
                return fail("订单不存在");
            }
            int state = o.get("jcxState").getAsInt();
            if (!"8".equals(c.result("state"))) {
                return fail("不支持的订单状态");
            }
            if ((state != 0 && state != 3) || o.get("binding_zsmnum").getAsInt() > 0) {
                return fail(state == 8 ? "订单已取消" : "订单已绑定或已完成，不能取消");
            }
            setState(o, 8);
            return Call.json(Call.a(true, "订单已取消"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/updateZsmNum", c -> {
            JsonObject o = record(st, ORDERS, "order_form_id", c.result("order_form_id"));
            MockResponse refused = checkChange(o, c.result("order_form_size"));
            int labels = number(c.result("zsmNum"), 0);
            if (refused != null) {
                return refused;
            }
            if (labels <= 0) {
                return fail("标签数量须大于0");
            }
            o.addProperty("zsmnum", labels);
            setSize(o, c.result("order_form_size"));
            return Call.json(Call.a(true, "修改成功"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/updateOrderFormSize", c -> {
            JsonObject o = record(st, ORDERS, "order_form_id", c.result("order_form_id"));
            MockResponse refused = checkChange(o, c.result("order_form_size"));
            if (refused != null) {
                return refused;
            }
            setSize(o, c.result("order_form_size"));
            JsonObject map = new JsonObject();
            map.addProperty("bqf", bqf(o));
            JsonObject r = Call.a(true, "修改成功");
            r.add("returnMap", map);
            return Call.json(r);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getAppSerialNumberByZsmFromZs", c -> {
            String serial = serial(c.result("zsm"));
            if (serial == null) {
                return fail("未查询到该标签码");
            }
            JsonObject r = Call.a(true, "查询成功");
            r.addProperty("data", serial);
            return Call.json(r);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/orderBindingUploadNew", c -> bind(st, c));
        s.on(StandIn.MAIN, "POST", "/ynsApp/getCropList", c -> {
            JsonObject r = Call.a(true, "查询成功");
            r.add("resultList", Call.GSON.toJsonTree(Dicts.list("crops")));
            return Call.json(r);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/queryGoods", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : Dicts.records(st, PRODUCTS, "ynsxxb_id", c.result("ynsxxb_id"))) {
                JsonObject item = new JsonObject();
                item.add("information_id", p.get("INFORMATION_ID"));
                item.add("name", p.get("NAME"));
                item.add("ncp_varieties", p.get("ncp_varieties"));
                item.add("money", p.get("money"));
                list.add(item);
            }
            JsonObject r = Call.a(true, "查询成功");
            r.add("resultList", list);
            return Call.json(r);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/saveGoods", c -> {
            JsonObject in = c.result();
            String name = str(in, "NAME") != null ? str(in, "NAME") : str(in, "name");
            if (st.userById(str(in, "ynsxxb_id")) == null) {
                return Call.json(Call.b(false, "用户不存在"));
            }
            if (empty(name)) {
                return Call.json(Call.b(false, "请填写产品名称"));
            }
            String id = str(in, "INFORMATION_ID") != null ? str(in, "INFORMATION_ID") : str(in, "information_id");
            JsonObject p = record(st, PRODUCTS, "INFORMATION_ID", id);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("INFORMATION_ID", State.newToken());
                p.addProperty("ynsxxb_id", str(in, "ynsxxb_id"));
                p.addProperty("CREATION_TIME", Dicts.now());
                st.table(PRODUCTS).add(p);
            }
            p.addProperty("NAME", name);
            p.addProperty("ncp_varieties", str(in, "ncp_varieties") == null ? "" : str(in, "ncp_varieties"));
            p.addProperty("money", Dicts.fen(str(in, "money") == null ? "0" : str(in, "money")) / 100.0);
            p.addProperty("GG", str(in, "GG"));
            p.addProperty("MODIFIED_TIME", Dicts.now());
            JsonObject r = Call.b(true, "保存成功");
            r.add("result", p.deepCopy());
            return Call.json(r);
        });
    }

    private static MockResponse fail(String message) {
        return Call.json(Call.a(false, message));
    }

    private static boolean matches(JsonObject o, String field, String wanted) {
        return empty(wanted) || wanted.equals(str(o, field));
    }

    /** Labels' count and size change only before binding and before the order is done. */
    private static MockResponse checkChange(JsonObject o, String size) {
        if (o == null) {
            return fail("订单不存在");
        }
        int state = o.get("jcxState").getAsInt();
        if (state == 8) {
            return fail("订单已取消");
        }
        if (state >= 4 || o.getAsJsonArray("sectionList").size() > 0) {
            return fail("绑定过或已完成的订单不能再修改");
        }
        if (!Supplies.sizes(str(o, "order_form_type")).contains(size)) {
            return fail("标签规格错误");
        }
        return null;
    }

    private static void setSize(JsonObject o, String size) {
        o.addProperty("order_form_size", size);
        o.addProperty("orderFormSizeTxt", Supplies.sizeName(size));
    }

    /** The serial number ("RZ_Z-00100001") of a scanned label code (the code, or a link ending in it), or null. */
    private static String serial(String zsm) {
        if (empty(zsm)) {
            return null;
        }
        String code = zsm.trim().replaceAll("^.*[=/]", "");
        long value;
        try {
            value = Long.parseLong(code);
        } catch (NumberFormatException e) {
            return null;
        }
        for (JsonObject roll : Dicts.list("labelRolls")) {
            long offset = value - roll.get("zsmFrom").getAsLong();
            if (offset >= 0 && offset < roll.get("count").getAsLong()) {
                return roll.get("prefix").getAsString() + String.format("%08d", roll.get("serialFrom").getAsLong() + offset);
            }
        }
        return null;
    }

    /** The number of a serial whose prefix is a printed roll's and which lies in that roll, or -1. */
    private static long serialNumber(String serial, String prefix) {
        if (serial == null || !serial.startsWith(prefix)) {
            return -1;
        }
        JsonObject roll = Dicts.find("labelRolls", "prefix", prefix);
        long n;
        try {
            n = Long.parseLong(serial.substring(prefix.length()));
        } catch (NumberFormatException e) {
            return -1;
        }
        long from = roll.get("serialFrom").getAsLong();
        return n >= from && n < from + roll.get("count").getAsLong() ? n : -1;
    }

    /** Bought labels of this group and size (paid label orders) the co-op has not bound yet. */
    private static int labelsInStock(State st, String user, String group, String size) {
        int stock = 0;
        for (JsonObject l : Dicts.records(st, Supplies.LABELS, "ynsxxb_id", user)) {
            int state = l.get("stateValue").getAsInt();
            if ((state == 1 || state == 2) && size.equals(str(l, "bq_size_code"))
                    && group.equals(group("3".equals(str(l, "bq_type_code")) ? "1" : str(l, "bq_type_code")))) {
                stock += number(str(l, "num"), 0);
            }
        }
        for (JsonObject o : Dicts.records(st, ORDERS, "user_id", user)) {
            for (JsonElement e : o.getAsJsonArray("sectionList")) {
                JsonObject section = e.getAsJsonObject();
                if (str(section, "start_code").startsWith(group) && size.equals(sizeOfPrefix(str(section, "start_code")))) {
                    stock -= section.get("from_stock").getAsInt();
                }
            }
        }
        return stock;
    }

    /**
     * Binds the labels start..end to the order: messageid 0 bound, 1 refused (message), 2 the labels are not covered
     * by bought ones and need paying first (WeChat payment parameters beside it); with logNo a paid payment covers them.
     */
    private static MockResponse bind(State st, Call c) throws Exception {
        JsonObject o = record(st, ORDERS, "order_form_id", c.result("order_form_id"));
        if (o == null) {
            return binding("1", "订单不存在", null);
        }
        String type = str(o, "order_form_type");
        int state = o.get("jcxState").getAsInt();
        if (state != 3) {
            return binding("1", state == 0 ? ("2".equals(type) ? "请先上传认证图片" : "订单未检测完成")
                    : state == 4 ? "不合格订单不能绑定" : state == 8 ? "订单已取消" : "订单已完成", null);
        }
        String begin = c.result("serial_number_begin");
        String end = c.result("serial_number_end");
        String prefix = begin == null || begin.indexOf('-') < 0 ? "" : begin.substring(0, begin.indexOf('-') + 1);
        long first = Dicts.find("labelRolls", "prefix", prefix) == null ? -1 : serialNumber(begin, prefix);
        long last = first < 0 ? -1 : serialNumber(end, prefix);
        if (first < 0 || last < 0) {
            return binding("1", "标签编号有误", null);
        }
        if (!prefix.startsWith(group(type)) || !sizeOfPrefix(prefix).equals(str(o, "order_form_size"))) {
            return binding("1", "标签与订单类型或规格不一致", null);
        }
        int count = (int) (last - first + 1);
        int left = o.get("zsmnum").getAsInt() - o.get("binding_zsmnum").getAsInt();
        if (count <= 0 || count > Math.min(left, 5000)) {
            return binding("1", count <= 0 ? "起始编号不能大于结束编号" : "绑定数量超过剩余可绑数量", null);
        }
        for (JsonObject other : st.table(ORDERS)) {
            for (JsonElement e : other.getAsJsonArray("sectionList")) {
                JsonObject section = e.getAsJsonObject();
                if (str(section, "start_code").startsWith(prefix)) {
                    long a = serialNumber(str(section, "start_code"), prefix);
                    long b = serialNumber(str(section, "epilog_code"), prefix);
                    if (a <= last && first <= b) {
                        return binding("1", "标签" + str(section, "start_code") + "至" + str(section, "epilog_code") + "已被绑定", null);
                    }
                }
            }
        }
        String user = str(o, "user_id");
        int stock = Math.max(0, labelsInStock(st, user, group(type), str(o, "order_form_size")));
        int fromStock = Math.min(stock, count);
        long due = Supplies.labelFen(str(o, "order_form_size")) * (count - fromStock);
        if (due > 0) {
            JsonObject payment = null;
            for (JsonObject p : Dicts.records(st, Supplies.PREPAYS, "out_trade_no", str(o, "order_form_id"))) {
                if (p.get("paid").getAsBoolean() && !p.get("used").getAsBoolean() && p.get("total_fee").getAsLong() >= due) {
                    payment = p;
                }
            }
            if (payment == null && !empty(c.result("logNo"))) {
                return binding("1", "未查询到支付结果，请稍后再试", null);
            }
            if (payment == null) {
                return binding("2", "可用标签不足，本次绑定需支付标签费" + Dicts.yuan(due) + "元，是否支付？",
                        Supplies.prepay(st, str(o, "order_form_id"), due));
            }
            payment.addProperty("used", true);
        }
        JsonObject section = new JsonObject();
        section.addProperty("start_code", begin);
        section.addProperty("epilog_code", end);
        section.addProperty("spm", c.result("spm") == null ? "" : c.result("spm"));
        section.addProperty("create_time", Dicts.now());
        section.addProperty("from_stock", fromStock);
        o.getAsJsonArray("sectionList").add(section);
        o.addProperty("binding_zsmnum", o.get("binding_zsmnum").getAsInt() + count);
        if (o.get("binding_zsmnum").getAsInt() == o.get("zsmnum").getAsInt()) {
            boolean goodsCode = false;
            for (JsonElement e : o.getAsJsonArray("sectionList")) {
                goodsCode |= !empty(str(e.getAsJsonObject(), "spm"));
            }
            setState(o, goodsCode ? 6 : 7);
        }
        return binding("0", "绑定成功", null);
    }

    private static MockResponse binding(String messageid, String message, JsonObject payment) {
        JsonObject map = payment == null ? new JsonObject() : payment;
        map.addProperty("messageid", messageid);
        JsonObject r = Call.a("0".equals(messageid), message);
        r.add("returnMap", map);
        return Call.json(r);
    }

    /**
     * The testing lab's result for a type 1 or 3 order waiting for its test (state 0, sample picture uploaded):
     * each item of its product type tested with its reagent; qualified orders go on to binding (3), or to 合格 (5)
     * when they have no labels; unqualified ones to 不合格 (4). False if the order is not waiting for a test.
     */
    public static boolean detect(StandIn s, String orderFormId, boolean qualified) {
        synchronized (s.state) {
            JsonObject o = record(s.state, ORDERS, "order_form_id", orderFormId);
            if (o == null || "2".equals(str(o, "order_form_type")) || o.get("jcxState").getAsInt() != 0
                    || empty(str(o, "sample_picture"))) {
                return false;
            }
            String ncpType = "2".equals(str(o, "ncp_type")) ? "2" : "1";
            JsonArray items = new JsonArray();
            JsonArray reagents = new JsonArray();
            for (JsonObject item : Dicts.list("detectionItems")) {
                if (!ncpType.equals(str(item, "ncp_type"))) {
                    continue;
                }
                double limit = item.get("limit").getAsDouble();
                JsonObject d = new JsonObject();
                d.add("item_name", item.get("item_name"));
                d.add("item_coding", item.get("item_coding"));
                d.addProperty("limited_value", "≤" + item.get("limit").getAsString() + item.get("unit").getAsString());
                d.addProperty("detection_time", Dicts.now());
                d.addProperty("detection_address", str(o, "yns_name"));
                d.add("detection_method", item.get("method"));
                // the first item decides: a qualified sample is well under every limit, an unqualified one over the first
                boolean over = !qualified && items.size() == 0;
                d.addProperty("detection_value", String.format(Locale.ROOT, "%.2f", limit * (over ? 1.6 : 0.3)) + item.get("unit").getAsString());
                d.addProperty("detection_result", over ? "不合格" : "合格");
                items.add(d);
                reagents.add(Dicts.find("reagents", "dictionaries_id", str(item, "reagent")));
            }
            o.add("ordList", items);
            o.add("reagentList", reagents);
            setState(o, !qualified ? 4 : o.get("zsmnum").getAsInt() > 0 ? 3 : 5);
            return true;
        }
    }
}
