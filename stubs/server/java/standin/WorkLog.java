// Part of the stand-in for the app's outside servers: the main host's work log of a station (invokMethod.do
// getlongging_type, longging_list with its page under resultList as in GoongzuoBean's sample, longging_save,
// update_gzjl, delete_gzjl) and the user's points: the points a rule
// of farm.json awards (saveUserScoreDetail.do), their record (getUserScoreDetailByUserId) and the ranking (rankList).
package standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonObject;

final class WorkLog {

    private static final String IM = "/ynsApp/invokMethod.do?method=";

    private WorkLog() {
    }

    static void install(StandIn s) {
        State st = s.state;
        List<JsonObject> logs = st.table("workLogs");
        s.on(StandIn.MAIN, "POST", IM + "getlongging_type", c -> {
            JsonObject o = Call.b(true, "查询成功");
            o.add("result", FarmData.get().get("workTypes"));
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", IM + "longging_list", c -> {
            State.User u = st.user(c.result("senduserid"));
            String station = c.result("ynsxxbId");
            List<JsonObject> items = new ArrayList<>();
            for (int i = logs.size() - 1; i >= 0; i--) {
                JsonObject l = logs.get(i);
                boolean mine = station != null ? station.equals(FarmData.text(l, "YNSXXB_ID"))
                        : u != null && u.userid.equals(FarmData.text(l, "USER_ID"));
                if (mine && (FarmData.empty(c.result("category")) || c.result("category").equals(FarmData.text(l, "CATEGORY")))
                        && FarmData.matches(l, c.result("keywords"), "WORK_REMARK", "CONTENT")) {
                    items.add(l);
                }
            }
            return Call.json(Call.page(Call.b(true, "查询成功"), "resultList", items, c.result("toGoPage"), c.result("showCount")));
        });
        s.on(StandIn.MAIN, "POST", IM + "longging_save", c -> {
            JsonObject type = FarmData.find(FarmData.list("workTypes"), "DICTIONARIES_ID", c.result("CATEGORY"));
            long start = day(c.result("START_TIME"));
            long end = day(c.result("END_TIME"));
            if (type == null || st.userById(c.result("USER_ID")) == null || start < 0 || end < 0) {
                return Call.json(Call.b(false, "参数错误"));
            }
            if (end < start) {
                return Call.json(Call.b(false, "结束时间不能早于开始时间"));
            }
            JsonObject l = new JsonObject();
            l.addProperty("LONGGING_ID", String.valueOf(st.nextId()));
            l.addProperty("START_TIME", start);
            l.addProperty("END_TIME", end);
            for (String k : new String[]{"WORK_REMARK", "CONTENT", "PHOTOS", "CATEGORY", "YNSXXB_ID", "USER_ID"}) {
                l.addProperty(k, c.result(k) != null ? c.result(k) : "");
            }
            l.addProperty("DICTIONARIES_ID", FarmData.text(type, "DICTIONARIES_ID"));
            l.addProperty("NAME", FarmData.text(type, "NAME"));
            l.addProperty("typename", FarmData.text(type, "NAME"));
            logs.add(l);
            return Call.json(Call.b(true, "保存成功"));
        });
        s.on(StandIn.MAIN, "POST", IM + "update_gzjl", c -> {
            JsonObject l = FarmData.find(logs, "LONGGING_ID", c.result("LONGGING_ID"));
            if (l == null) {
                return Call.json(Call.b(false, "工作记录不存在"));
            }
            l.addProperty("WORK_REMARK", c.result("WORK_REMARK"));
            l.addProperty("CONTENT", c.result("CONTENT"));
            // no new picture sent: the record keeps its picture
            if (!FarmData.empty(c.result("PHOTOS"))) {
                l.addProperty("PHOTOS", c.result("PHOTOS"));
            }
            return Call.json(Call.b(true, "修改成功"));
        });
        s.on(StandIn.MAIN, "POST", IM + "delete_gzjl", c -> {
            JsonObject l = FarmData.find(logs, "LONGGING_ID", c.result("LONGGING_ID"));
            if (l == null) {
                return Call.json(Call.b(false, "工作记录不存在"));
            }
            logs.remove(l);
            return Call.json(Call.b(true, "删除成功"));
        });

        s.on(StandIn.MAIN, "POST", "/ynsApp/saveUserScoreDetail.do", c -> {
            State.User u = st.userById(c.param("userId"));
            JsonObject rule = FarmData.get().getAsJsonObject("scoreRules").getAsJsonObject(String.valueOf(c.param("scoreId")));
            if (u == null || rule == null) {
                return Call.json(Call.b(false, u == null ? "用户不存在" : "积分规则不存在"));
            }
            // the rule's points, as often a day as it allows; past that "0"
            int today = 0;
            String day = String.format("%tF", System.currentTimeMillis());
            for (JsonObject d : st.table("scores")) {
                if (u.userid.equals(FarmData.text(d, "userId")) && c.param("scoreId").equals(FarmData.text(d, "scoreId"))
                        && day.equals(String.format("%tF", d.get("OCCURTIME").getAsLong()))) {
                    today++;
                }
            }
            int points = today < rule.get("daily").getAsInt() ? rule.get("score").getAsInt() : 0;
            if (points > 0) {
                award(st, u, points, FarmData.text(rule, "name"), c.param("scoreId"));
            }
            return Call.json(Call.b(true, String.valueOf(points)));
        });
        s.on(StandIn.MAIN, "POST", IM + "getUserScoreDetailByUserId", c -> {
            State.User u = st.userById(c.result("userId"));
            if (u == null) {
                return Call.json(Call.b(false, "用户不存在"));
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject d : st.table("scores")) {
                if (u.userid.equals(FarmData.text(d, "userId"))) {
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"REMARK", "DELTASCORE", "OCCURTIME"}) {
                        item.add(k, d.get(k));
                    }
                    mine.add(0, item);
                }
            }
            int rank = 1;
            for (State.User other : st.users) {
                if (other.score > u.score) {
                    rank++;
                }
            }
            JsonObject result = Call.page(new JsonObject(), "list", mine, c.result("currentPage"), c.result("showCount"));
            result.addProperty("rank", rank);
            result.addProperty("score", u.score);
            JsonObject o = Call.b(true, "查询成功");
            o.add("result", result);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", IM + "rankList", c -> {
            List<State.User> users = new ArrayList<>(st.users);
            users.sort(Comparator.comparingInt((State.User u) -> u.score).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (State.User u : users) {
                JsonObject item = new JsonObject();
                String name = FarmData.text(u.profile, "realName");
                item.addProperty("nickname", name != null ? name : u.username);
                item.addProperty("score", u.score);
                items.add(item);
            }
            return Call.json(Call.page(Call.b(true, "查询成功"), "result", items, c.result("currentPage"), c.result("showCount")));
        });
    }

    /** Adds points to a user and to the user's points record. */
    static void award(State st, State.User u, int points, String remark, String scoreId) {
        u.score += points;
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.userid);
        d.addProperty("scoreId", scoreId);
        d.addProperty("REMARK", remark);
        d.addProperty("DELTASCORE", points);
        d.addProperty("OCCURTIME", System.currentTimeMillis());
        st.table("scores").add(d);
    }

    /** A "yyyy-MM-dd" day as milliseconds (local midnight), or -1. */
    private static long day(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(text.trim()).getTime();
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }
}
