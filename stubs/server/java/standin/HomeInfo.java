// Part of the stand-in for the app's outside servers: the main host's information calls: news by category
// (policy_list), notices (alert_list), stations near a place, by type and counted by year (getNearbyYns,
// getYnsByLnsTypelistPage, getYnsStatistics), a station's own page (invokMethod.do getYnsDetail, saveYnsDetail),
// the poverty-relief pages (homeDataPoverty, getPovertyNewslistPage) and their articles on the portal.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeInfo {

    /** The fields of a station's page its owner edits; a change waits for review under "check_" + field. */
    private static final String[] CHECKED = {"bz", "village_profile", "img", "video_url"};
    private static final String[] EDITED = {"name", "phone", "address", "sell_area", "servicescope", "persioncount",
            "pc_equipped", "phonecount", "screen", "netspeed_and_wifi"};

    private HomeInfo() {
    }

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.MAIN, "POST", "/ynsApp/policy_list", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject n : st.data("news")) {
                if (n.get("category").getAsString().equals(c.result("type"))) {
                    JsonObject item = new JsonObject();
                    item.add("TITLE", n.get("title"));
                    item.add("CONTENT", n.getAsJsonArray("content").get(0));
                    item.add("CREAT_TIME", n.get("creat_time"));
                    item.add("CREATUSER", n.get("creatuser"));
                    item.add("PHOTOS", n.get("photos"));
                    item.addProperty("URL", Pages.url("news", n.get("policy_news_id").getAsString()));
                    item.addProperty("top", 0);
                    items.add(item);
                }
            }
            items.sort(Comparator.comparing((JsonObject o) -> o.get("CREAT_TIME").getAsString()).reversed());
            JsonObject o = Call.b(true, "查询成功");
            o.addProperty("basePath", "http://" + StandIn.MAIN + "/");
            return Call.json(Call.page(o, "result", items, c.result("toGoPage"), "10"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/alert_list", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : FarmData.list("alerts")) {
                if (a.remove("type").getAsString().equals(c.result("type")) && FarmData.matches(a, c.result("keywords"), "TITLE", "CONTENT")) {
                    items.add(0, a);
                }
            }
            JsonObject o = Call.b(true, "查询成功");
            o.addProperty("basePath", "http://" + StandIn.MAIN);
            return Call.json(Call.page(o, "result", items, c.result("toGoPage"), c.result("showCount")));
        });

        s.on(StandIn.MAIN, "POST", "/ynsApp/getNearbyYns", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject station : stations(st)) {
                if (FarmData.matches(station, c.result("keywords"), "ynsname", "address", "name")) {
                    station.addProperty("distance", MainHome.distance(c.result("jd"), c.result("wd"),
                            station.get("jd").getAsString(), station.get("wd").getAsString()));
                    items.add(station);
                }
            }
            items.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            JsonObject o = Call.a(true, "查询成功");
            o.add("resultList", Call.GSON.toJsonTree(items));
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getYnsByLnsTypelistPage", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject station : stations(st)) {
                if (station.get("type").getAsString().equals(c.result("lns_type"))
                        && FarmData.matches(station, c.result("keywords"), "ynsname", "address", "name")) {
                    items.add(station);
                }
            }
            return Call.json(Call.page(Call.a(true, "查询成功"), "resultList", items, c.result("toGoPage"), "10"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getYnsStatistics", c -> {
            // the stations set up by the end of that year, by type; those in poor villages by city
            int[] types = new int[4];
            Map<String, Integer> poor = new TreeMap<>();
            for (JsonObject station : stations(st)) {
                if (station.get("year").getAsString().compareTo(String.valueOf(c.result("year"))) <= 0) {
                    types[station.get("type").getAsInt()]++;
                    if (station.get("poor").getAsBoolean()) {
                        poor.merge(station.get("shi").getAsString(), 1, Integer::sum);
                    }
                }
            }
            JsonObject map = new JsonObject();
            map.addProperty("lnsTypeA", types[1]);
            map.addProperty("lnsTypeB", types[2]);
            map.addProperty("lnsTypeC", types[3]);
            JsonArray poorYns = new JsonArray();
            for (Map.Entry<String, Integer> e : poor.entrySet()) {
                JsonObject city = new JsonObject();
                city.addProperty("shi", e.getKey());
                city.addProperty("num", e.getValue());
                poorYns.add(city);
            }
            map.add("poorYns", poorYns);
            JsonObject o = Call.a(true, "查询成功");
            o.add("returnMap", map);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/invokMethod.do?method=getYnsDetail", c -> {
            JsonObject station = station(st, c.result("ynsxxbid"));
            JsonObject o = Call.a(station != null, station != null ? "查询成功" : "益农社不存在");
            o.add("returnMap", station);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/invokMethod.do?method=saveYnsDetail", c -> {
            String id = c.result("ynsxxbls_id") != null ? c.result("ynsxxbls_id") : c.result("ynsxxbid");
            JsonObject station = station(st, id);
            if (station == null) {
                return Call.json(Call.a(false, "益农社不存在"));
            }
            if (station.get("xgstatu").getAsInt() == 1) {
                return Call.json(Call.a(false, "资料审核中"));
            }
            JsonObject edit = FarmData.find(st.table("stationEdits"), "ynsxxbls_id", id);
            if (edit == null) {
                edit = new JsonObject();
                edit.addProperty("ynsxxbls_id", id);
                st.table("stationEdits").add(edit);
            }
            for (String k : EDITED) {
                if (c.result(k) != null) {
                    edit.addProperty(k, c.result(k));
                }
            }
            for (String k : CHECKED) {
                edit.addProperty("check_" + k, c.result(k) != null ? c.result(k) : FarmData.text(station, k));
            }
            edit.addProperty("xgstatu", 1);
            edit.remove("reasons_for_failure");
            JsonObject o = Call.a(true, "提交成功，请等待审核");
            o.add("returnMap", station(st, id));
            return Call.json(o);
        });

        s.on(StandIn.MAIN, "POST", "/ynsApp/homeDataPoverty", c -> {
            JsonObject poverty = FarmData.get().getAsJsonObject("poverty");
            List<JsonObject> news = povertyNews();
            JsonObject o = Call.a(true, "查询成功");
            o.add("gdlj", poverty.get("gdlj"));
            o.add("sylbtList", poverty.get("banners"));
            o.add("spzsList", poverty.get("videos"));
            o.add("fpzxList", Call.GSON.toJsonTree(news.subList(0, Math.min(5, news.size()))));
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getPovertyNewslistPage", c ->
                Call.json(Call.page(Call.a(true, "查询成功"), "resultList", povertyNews(), c.result("toGoPage"), "10")));
        s.on(StandIn.PORTAL, "GET", "/poverty/{page}", c -> {
            List<JsonObject> articles = new ArrayList<>();
            for (JsonElement e : FarmData.get().getAsJsonObject("poverty").getAsJsonArray("news")) {
                articles.add(e.getAsJsonObject());
            }
            return Pages.article(articles, "poverty_news_id", "create_time", c.pathParam("page"));
        });
    }

    /** The poverty-relief news, newest first, as lists show them. */
    private static List<JsonObject> povertyNews() {
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement e : FarmData.get().getAsJsonObject("poverty").getAsJsonArray("news")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.remove("content");
            item.addProperty("url", Pages.url("poverty", item.get("poverty_news_id").getAsString()));
            news.add(0, item);
        }
        news.sort(Comparator.comparing((JsonObject o) -> o.get("create_time").getAsString()).reversed());
        return news;
    }

    /** The stations of data.json with their details (farm.json) and their owners' changes. */
    private static List<JsonObject> stations(State st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject station : st.data("stations")) {
            out.add(station(st, station.get("ynsxxbls_id").getAsString()));
        }
        return out;
    }

    /**
     * A station's page: its row of data.json, its details and its owner's changes; or, for a station that is only a
     * co-op's account (profile qyid), what the account tells. Null if there is no such station.
     */
    private static JsonObject station(State st, String id) {
        JsonObject out = FarmData.find(st.data("stations"), "ynsxxbls_id", id);
        if (out != null) {
            out = out.deepCopy();
            JsonObject info = FarmData.get().getAsJsonObject("stationInfo").getAsJsonObject(id);
            for (Map.Entry<String, JsonElement> e : info == null ? new JsonObject().entrySet() : info.entrySet()) {
                out.add(e.getKey(), e.getValue());
            }
        } else {
            for (State.User u : st.users) {
                if (id != null && id.equals(FarmData.text(u.profile, "qyid"))) {
                    out = new JsonObject();
                    out.addProperty("ynsxxbls_id", id);
                    out.add("ynsname", u.profile.get("qyqc"));
                    out.add("name", u.profile.has("realName") ? u.profile.get("realName") : Call.GSON.toJsonTree(u.username));
                    out.addProperty("phone", u.phone);
                    break;
                }
            }
            if (out == null) {
                return null;
            }
        }
        out.addProperty("xgstatu", 0);
        JsonObject edit = FarmData.find(st.table("stationEdits"), "ynsxxbls_id", id);
        if (edit != null) {
            for (Map.Entry<String, JsonElement> e : edit.entrySet()) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }
}
