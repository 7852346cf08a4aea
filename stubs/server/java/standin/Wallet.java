// Part of the stand-in for the app's outside servers: the main host's money calls: the account money is paid to
// (/ynsApp/getAccount, /ynsApp/setAccount), the gold a user earns from ETC applications and its withdrawal
// (/ynsApp/v1/getETCList, getBankCard, extractYNGold), and the partner host's sums of a shop's sales by kind of goods
// over whole months (OrderSumMoney, from the mall orders of table "seller_orders" and the categories of mall.json).
// A user's gold is State.User.gold; the ETC applications are records of table "etc" (userId, checking_type 0 waiting,
// 1 passed, 2 failed; plate_number, total_gold, apply_time, cause_of_failure), made on the ETC web page.
package standin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Wallet {

    private Wallet() {
    }

    static void install(StandIn s) {
        State st = s.state;
        List<JsonObject> accounts = st.table("accounts");
        List<JsonObject> cards = st.table("bankCards");
        List<JsonObject> withdrawals = st.table("withdrawals");
        s.on(StandIn.MAIN, "POST", "/ynsApp/getAccount", c -> {
            JsonObject a = FarmData.find(accounts, "userid", c.result("userid"));
            JsonObject o = Call.a(true, a == null ? "未补充账户信息" : "查询成功");
            o.add("returnMap", a);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/setAccount", c -> {
            JsonObject r = c.result();
            if (st.userById(c.result("userid")) == null) {
                return Call.json(Call.a(false, "用户不存在"));
            }
            JsonObject a = FarmData.find(accounts, "userid", c.result("userid"));
            if (a != null && "0000".equals(FarmData.text(a, "status"))) {
                return Call.json(Call.a(false, "账户信息已补充，不能修改"));
            }
            if (!"1".equals(c.result("type")) && !"2".equals(c.result("type"))) {
                return Call.json(Call.a(false, "参数错误"));
            }
            accounts.remove(a);
            r.addProperty("type", Integer.parseInt(c.result("type")));
            // the bank's check of the account: a card number that passes the Luhn check
            r.addProperty("status", luhn(c.result("bank_card")) ? "0000" : "1001");
            accounts.add(r);
            return Call.json(Call.a(true, "提交成功"));
        });

        s.on(StandIn.MAIN, "POST", "/ynsApp/v1/getETCList", c -> {
            State.User u = st.userById(c.result("userId"));
            if (u == null) {
                return Call.json(Call.a(false, "用户不存在"));
            }
            List<JsonObject> list = new ArrayList<>();
            int passed = 0;
            for (JsonObject e : st.table("etc")) {
                if (u.userid.equals(FarmData.text(e, "userId"))) {
                    list.add(0, e);
                    passed += e.get("checking_type").getAsInt() == 1 ? 1 : 0;
                }
            }
            int frozen = frozen(withdrawals, u);
            JsonObject data = new JsonObject();
            data.addProperty("gold_total", String.valueOf(u.gold));
            data.addProperty("freeze_gold", String.valueOf(frozen));
            data.addProperty("usable_gold", String.valueOf(u.gold - frozen));
            data.addProperty("min_extract_gold", FarmData.get().get("minExtractGold").getAsString());
            data.addProperty("declaration_total", String.valueOf(list.size()));
            data.addProperty("audit_succeed_number", String.valueOf(passed));
            data.add("checkingList", Call.GSON.toJsonTree(list));
            JsonObject o = Call.a(true, "查询成功");
            o.add("data", data);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/v1/getBankCard", c -> {
            JsonObject card = FarmData.find(cards, "yns_id", c.result("yns_id"));
            JsonObject a = FarmData.find(accounts, "userid", c.result("yns_id"));
            if (card == null && a != null && FarmData.text(a, "type").equals("1")) {
                // the personal account the user gave is the card money goes to
                card = new JsonObject();
                card.add("bank_card_number", a.get("bank_card"));
                card.add("bank_of_deposit", a.get("bank_name"));
                card.add("bank_card_possessor", a.get("account_name"));
                card.add("identity_card", a.get("id_card"));
                card.add("reserve_phone", a.get("phone"));
                card.addProperty("bank_id", "");
            }
            JsonObject o = Call.a(true, "查询成功");
            o.add("data", card);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/v1/extractYNGold", c -> {
            State.User u = st.userById(c.result("yns_id"));
            if (u == null) {
                return Call.json(Call.a(false, "用户不存在"));
            }
            int amount;
            try {
                amount = Integer.parseInt(c.result("extract_gold").trim());
            } catch (RuntimeException e) {
                return Call.json(Call.a(false, "请输入提现金额"));
            }
            int min = FarmData.get().get("minExtractGold").getAsInt();
            if (amount < min) {
                return Call.json(Call.a(false, "提现金额不能少于" + min));
            }
            if (amount > u.gold - frozen(withdrawals, u)) {
                return Call.json(Call.a(false, "可提现益农币不足"));
            }
            JsonObject card = FarmData.find(cards, "yns_id", u.userid);
            if (card == null) {
                card = new JsonObject();
                card.addProperty("yns_id", u.userid);
                card.addProperty("bank_id", String.valueOf(st.nextId()));
                cards.add(card);
            }
            for (String k : new String[]{"bank_card_number", "bank_of_deposit", "identity_card", "reserve_phone", "bank_card_possessor"}) {
                card.addProperty(k, c.result(k));
            }
            JsonObject w = new JsonObject();
            w.addProperty("yns_id", u.userid);
            w.add("bank_id", card.get("bank_id"));
            w.addProperty("extract_gold", amount);
            w.addProperty("state", 0);
            w.addProperty("apply_time", FarmData.now());
            withdrawals.add(w);
            return Call.json(Call.a(true, "提现申请已提交，请等待审核"));
        });
        partner(s);
    }

    /** The sales of the shop of the user with this phone, from the month of start_time to the end of that of end_time. */
    private static void partner(StandIn s) {
        State st = s.state;
        s.on(StandIn.PARTNER, "POST", "/admin/trade/orders/OrderSumMoney", c -> {
            State.User u = st.user(c.param("mobile"));
            State.Shop shop = u == null ? null : st.shopOf(u);
            long from = month(c.param("start_time"), 0);
            long to = month(c.param("end_time"), 1);
            JsonObject categories = new JsonObject();
            InputStream in = Wallet.class.getResourceAsStream("mall.json");
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    for (JsonElement top : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("categories")) {
                        kind(categories, top.getAsJsonObject(), top.getAsJsonObject().get("name").getAsString());
                    }
                }
            }
            double[] sums = new double[3];
            for (JsonObject o : st.table("seller_orders")) {
                long time = o.get("create_time").getAsLong() * 1000;
                if (shop == null || o.get("shop_id").getAsInt() != shop.shopId || "CANCELLED".equals(FarmData.text(o, "order_status"))
                        || time < from || time >= to) {
                    continue;
                }
                for (JsonElement e : o.getAsJsonArray("order_sku_list")) {
                    String kind = FarmData.text(categories, e.getAsJsonObject().get("cat_id").getAsString());
                    sums["农产品".equals(kind) ? 0 : "农资".equals(kind) ? 1 : 2] += e.getAsJsonObject().get("subtotal").getAsDouble();
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("ncp_money", sums[0]);
            o.addProperty("nzzl_money", sums[1]);
            o.addProperty("gyp_money", sums[2]);
            return Call.json(o);
        });
    }

    /** Maps each category id under a top category to that top category's name. */
    private static void kind(JsonObject out, JsonObject category, String top) {
        out.addProperty(category.get("category_id").getAsString(), top);
        if (category.has("children")) {
            for (JsonElement child : category.getAsJsonArray("children")) {
                kind(out, child.getAsJsonObject(), top);
            }
        }
    }

    /** The start of the month of a time in ms, or (after = 1) of the month after. */
    private static long month(String millis, int after) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTimeInMillis(Long.parseLong(millis));
        } catch (RuntimeException e) {
            return 0;
        }
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, after);
        return c.getTimeInMillis();
    }

    /** The gold of the user's withdrawals not yet paid. */
    private static int frozen(List<JsonObject> withdrawals, State.User u) {
        int sum = 0;
        for (JsonObject w : withdrawals) {
            if (u.userid.equals(FarmData.text(w, "yns_id")) && w.get("state").getAsInt() == 0) {
                sum += w.get("extract_gold").getAsInt();
            }
        }
        return sum;
    }

    private static boolean luhn(String number) {
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }
}
