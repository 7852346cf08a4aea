// Part of the stand-in for the app's outside servers: what the main host (www.main-site.example) serves the main
// screen's tabs: home data, service links, nearby stations, visit records, training lists, local market goods, points.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class MainHome {

    private MainHome() {
    }

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.MAIN, "POST", "/ynsApp/homeData", c -> {
            JsonObject o = Call.a(true, "查询成功");
            o.add("ynsappsytpdzList", st.data.get("banners"));
            o.add("jhhzList", st.data.get("highlights"));
            o.add("xwkList", st.data.get("newsCategories"));
            o.add("trainTypeList", st.data.get("trainTypes"));
            List<JsonObject> news = newestFirst(st.data("news"), "creat_time");
            JsonArray ynzx = new JsonArray();
            for (JsonObject n : news.subList(0, Math.min(5, news.size()))) {
                JsonObject item = n.deepCopy();
                item.remove("content");
                item.addProperty("url", Pages.url("news", n.get("policy_news_id").getAsString()));
                ynzx.add(item);
            }
            o.add("ynzxList", ynzx);
            JsonArray nywd = new JsonArray();
            for (JsonObject q : newestFirst(st.table("quizzes"), "quiz_time")) {
                JsonObject item = new JsonObject();
                for (String k : new String[]{"quiz_title", "agricultural_quiz_id", "quiz_time"}) {
                    item.add(k, q.get(k));
                }
                JsonArray img = new JsonArray();
                for (String url : q.get("quiz_img").getAsString().split(",")) {
                    if (!url.isEmpty()) {
                        img.add(url);
                    }
                }
                item.add("quiz_img", img);
                State.User asker = st.userById(q.get("userid").getAsString());
                item.addProperty("name", asker == null ? "" : asker.username);
                nywd.add(item);
            }
            o.add("nywdList", nywd);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getYnsAppLink", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject link : st.data("links")) {
                if (link.get("type").getAsString().equals(c.result("type"))) {
                    list.add(link);
                }
            }
            JsonObject o = Call.a(true, "查询成功");
            o.add("resultList", list);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/homeYns", c -> {
            List<JsonObject> stations = new ArrayList<>();
            for (JsonObject station : st.data("stations")) {
                JsonObject item = station.deepCopy();
                item.addProperty("distance", distance(c.result("jd"), c.result("wd"), station.get("jd").getAsString(), station.get("wd").getAsString()));
                stations.add(item);
            }
            stations.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            return Call.json(Call.page(Call.a(true, "查询成功"), "resultList", stations, "1", "5"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/convenientVisitData", c -> visit(st, c, "links", "DICTIONARIES_ID", "dictionaries_id"));
        s.on(StandIn.MAIN, "POST", "/ynsApp/trainVisitData", c -> visit(st, c, "trains", "train_id", "train_id"));
        s.on(StandIn.MAIN, "POST", "/ynsApp/getTrainlistPage", c -> {
            List<JsonObject> trains = new ArrayList<>();
            for (JsonObject t : newestFirst(st.data("trains"), "create_time")) {
                // the query's type is the training category; an item's type is 1 video, 2 text
                if (t.get("category").getAsString().equals(c.result("type"))) {
                    JsonObject item = t.deepCopy();
                    item.remove("content");
                    item.addProperty("url", Pages.url("train", t.get("train_id").getAsString()));
                    trains.add(item);
                }
            }
            String page = c.result("toGoPage") != null ? c.result("toGoPage") : c.result("currentPage");
            return Call.json(Call.page(Call.a(true, "查询成功"), "resultList", trains, page, c.result("showCount")));
        });
        // the local market: goods people published (table "goods", fields as ReleaseProduck sends them) on the shelf, nearest first
        s.on(StandIn.MAIN, "POST", "/ynsApp/invokMethod.do?method=listGoods", c -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : st.table("goods")) {
                JsonObject item = g.deepCopy();
                double km = distance(c.result("longitude"), c.result("latitude"), text(g, "longItude"), text(g, "latItude"));
                String range = text(g, "showRange");
                if (!"0".equals(text(g, "status")) && (range == null || range.isEmpty() || km <= Double.parseDouble(range))) {
                    item.addProperty("distance", km);
                    goods.add(item);
                }
            }
            goods.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            return Call.json(Call.page(Call.b(true, "查询成功"), "result", goods, c.result("currentPage"), c.result("showCount")));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/invokMethod.do?method=getUserScoreByUserId", c -> {
            State.User u = st.userById(c.result("userId"));
            if (u == null) {
                return Call.json(Call.b(false, "用户不存在"));
            }
            JsonObject score = new JsonObject();
            score.addProperty("SCORE", u.score);
            score.addProperty("total_gold", u.gold);
            JsonObject o = Call.b(true, "查询成功");
            o.add("result", score);
            return Call.json(o);
        });
    }

    /** Records a visit of a link or training (table "visits") that exists in data.json. */
    private static okhttp3.mockwebserver.MockResponse visit(State st, Call c, String list, String key, String param) {
        for (JsonObject item : st.data(list)) {
            if (item.get(key).getAsString().equals(c.result(param))) {
                JsonObject v = new JsonObject();
                v.addProperty(param, c.result(param));
                v.addProperty("userId", c.result("userId"));
                v.addProperty("time", new Date().getTime());
                st.table("visits").add(v);
                return Call.json(Call.a(true, "访问已记录"));
            }
        }
        return Call.json(Call.a(false, "访问的服务不存在"));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, String dateKey) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing(o -> o.get(dateKey).getAsString()));
        Collections.reverse(out);
        return out;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Great-circle distance in km (2 decimals) between two longitude/latitude points; 0 if one is unknown. */
    static double distance(String lng1, String lat1, String lng2, String lat2) {
        double[] p = new double[4];
        String[] in = {lng1, lat1, lng2, lat2};
        for (int i = 0; i < 4; i++) {
            try {
                p[i] = Math.toRadians(Double.parseDouble(in[i]));
            } catch (RuntimeException e) {
                return 0;
            }
            if (p[i] == 0) {
                return 0;
            }
        }
        double h = Math.pow(Math.sin((p[3] - p[1]) / 2), 2) + Math.cos(p[1]) * Math.cos(p[3]) * Math.pow(Math.sin((p[2] - p[0]) / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
    }
}
