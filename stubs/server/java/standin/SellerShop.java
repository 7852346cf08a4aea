// Part of the stand-in for the app's outside servers: the seller host (shop-backend.example, a Javashop-style REST
// API): seller sign-in with the main host's one-time key, shop status, the shop's order statistics.
package standin;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Signs a seller in on the seller host and reports the shop's status and order statistics from the
 * shared State. Sign-in removes the one-time key from st.shopKeys, so each key works once, and
 * stores a new token in st.sessions mapped to the user's shop. The status and statistics routes
 * resolve that session through st.session and answer with refused() when it is missing.
 * statistics() counts the shop's rows in "seller_orders", "seller_refunds" and "shop_views". It
 * splits today from yesterday by calendar day in the system's default time zone.
 */
final class SellerShop {

    private SellerShop() {
    }

    /** Order states that count as paid. */
    private static final Set<String> PAID = new HashSet<>(Arrays.asList("PAID_OFF", "SHIPPED", "ROG", "COMPLETE"));

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.SELLER, "GET", "/passport/connect/yueyinong/seller/auth", c -> {
            String key = c.param("access_token");
            State.User u = key == null ? null : st.shopKeys.remove(key);
            if (u == null) {
                return Call.status(401, Call.error(401, "授权码无效"));
            }
            State.Shop shop = st.shopOf(u);
            String token = State.newToken();
            st.sessions.put(token, shop);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("refresh_token", State.newToken());
            o.addProperty("uid", Integer.parseInt(u.userid));
            o.addProperty("username", u.username);
            o.addProperty("nickname", u.profile.has("realName") ? u.profile.get("realName").getAsString() : u.username);
            o.addProperty("face", u.profile.has("head_portrait_url") ? u.profile.get("head_portrait_url").getAsString() : "");
            o.addProperty("role_id", "0");
            o.addProperty("founder", "1");
            o.addProperty("rong_cloud_token", u.userid + "@" + State.newToken());
            o.addProperty("shop_id", shop.shopId);
            o.addProperty("shop_name", shop.name);
            return Call.json(o);
        });
        s.on(StandIn.SELLER, "GET", "/seller/shops/status", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return refused();
            }
            return shop.open ? Call.text(200, "text/plain;charset=utf-8", "OPEN")
                    : Call.status(400, Call.error(400, "店铺已关闭"));
        });
        s.on(StandIn.SELLER, "GET", "/seller/trade/app/main/statistic/order", c -> {
            State.Shop shop = st.session(c);
            if (shop == null) {
                return refused();
            }
            return Call.json(statistics(st, shop));
        });
    }

    private static long daysAgo(long millis) {
        LocalDate day = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
        return ChronoUnit.DAYS.between(day, LocalDate.now());
    }

    /** A seller call without a valid session: 403, which the app treats as an expired token. */
    static MockResponse refused() {
        return Call.status(403, Call.error(403, "登录已失效，请重新登录"));
    }

    /**
     * HomeDataBean from the shop's orders (table "seller_orders": shop_id, member_id, order_status, order_amount,
     * create_time in seconds), refunds (table "seller_refunds": shop_id, refund_status) and visits (table
     * "shop_views": shop_id, time in ms).
     */
    private static JsonObject statistics(State st, State.Shop shop) {
        int[] count = new int[6];
        double paidSum = 0;
        double[] turnover = new double[2];
        int[] orders = new int[2];
        Set<String> buyers = new HashSet<>();
        int all = 0;
        for (JsonObject o : st.table("seller_orders")) {
            if (o.get("shop_id").getAsInt() != shop.shopId) {
                continue;
            }
            all++;
            String status = o.get("order_status").getAsString();
            long day = daysAgo(o.get("create_time").getAsLong() * 1000);
            count[0] += "CONFIRM".equals(status) ? 1 : 0;
            count[1] += "PAID_OFF".equals(status) ? 1 : 0;
            count[2] += "SHIPPED".equals(status) ? 1 : 0;
            if (day == 0 || day == 1) {
                orders[(int) day]++;
            }
            if (PAID.contains(status)) {
                count[3]++;
                double amount = o.get("order_amount").getAsDouble();
                paidSum += amount;
                buyers.add(o.get("member_id").getAsString());
                if (day == 0 || day == 1) {
                    turnover[(int) day] += amount;
                }
            }
        }
        for (JsonObject r : st.table("seller_refunds")) {
            if (r.get("shop_id").getAsInt() == shop.shopId) {
                count[4]++;
                String status = r.get("refund_status").getAsString();
                count[5] += "COMPLETED".equals(status) || "REFUSE".equals(status) ? 0 : 1;
            }
        }
        int[] views = new int[2];
        for (JsonObject v : st.table("shop_views")) {
            long day = daysAgo(v.get("time").getAsLong());
            if (v.get("shop_id").getAsInt() == shop.shopId && (day == 0 || day == 1)) {
                views[(int) day]++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("need_to_pay", count[0]);
        d.addProperty("need_to_ship", count[1]);
        d.addProperty("shipped", count[2]);
        d.addProperty("refund_service", count[4]);
        d.addProperty("refunding", count[5]);
        d.addProperty("today_count", orders[0]);
        d.addProperty("today_orders", orders[0]);
        d.addProperty("yesterday_orders", orders[1]);
        d.addProperty("today_turnover", turnover[0]);
        d.addProperty("yesterday_turnover", turnover[1]);
        d.addProperty("today_viewers", views[0]);
        d.addProperty("yesterday_viewers", views[1]);
        d.addProperty("total_paid", count[3]);
        d.addProperty("buyer_num", buyers.size());
        d.addProperty("per_customer_transaction", buyers.isEmpty() ? 0 : Math.round(paidSum / buyers.size() * 100) / 100.0);
        d.addProperty("percent", all == 0 ? 0 : Math.round(count[3] * 1000.0 / all) / 10.0);
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("message", "查询成功");
        o.add("data", d);
        return o;
    }
}
