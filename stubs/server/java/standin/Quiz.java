// Part of the stand-in for the app's outside servers: the main host's farming Q&A: experts (getExpertList,
// expert_database_list, getExpertDetails, getAnswerlistPage) and questions (saveQuiz, getQuizlistPage,
// getQuizlistPageByUserId, getQuizDetail). The experts are those of farm.json and the users of role 3 (their expert
// id is the user id); questions start with the earlier ones of farm.json and their experts' answers. Experts answer
// outside the app: a test plays that part with answer(..).
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Quiz {

    private Quiz() {
    }

    static void install(StandIn s) {
        State st = s.state;
        List<JsonObject> quizzes = st.table("quizzes");
        quizzes.addAll(FarmData.list("quizzes"));
        s.on(StandIn.MAIN, "POST", "/ynsApp/getExpertList", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject e : experts(st)) {
                JsonObject item = new JsonObject();
                for (String k : new String[]{"expert_database_id", "name", "photo"}) {
                    item.add(k, e.get(k));
                }
                items.add(item);
            }
            return Call.json(Call.page(Call.a(true, "查询成功"), "resultList", items, c.result("toGoPage"), "10"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/expert_database_list", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject e : experts(st)) {
                if (FarmData.matches(e, c.result("keywords"), "name", "specialty", "unit")) {
                    JsonObject item = new JsonObject();
                    item.add("id", e.get("expert_database_id"));
                    for (String k : new String[]{"name", "position", "unit", "photo", "phone", "specialty", "state"}) {
                        item.add(k.toUpperCase(), e.get(k));
                    }
                    items.add(item);
                }
            }
            return Call.json(Call.page(Call.b(true, "查询成功"), "result", items, c.result("toGoPage"), c.result("showCount")));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getExpertDetails", c -> {
            JsonObject e = FarmData.find(experts(st), "expert_database_id", c.result("expert_database_id"));
            if (e == null) {
                return Call.json(Call.a(false, "专家不存在"));
            }
            JsonObject o = Call.a(true, "查询成功");
            o.add("returnMap", e);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getAnswerlistPage", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject q : newestFirst(quizzes)) {
                for (JsonElement a : q.getAsJsonArray("answers")) {
                    if (FarmData.text(a.getAsJsonObject(), "expert").equals(c.result("expert_database_id"))) {
                        JsonObject item = new JsonObject();
                        for (String k : new String[]{"agricultural_quiz_id", "quiz_title", "quiz_time", "pageview"}) {
                            item.add(k, q.get(k));
                        }
                        item.add("answer_content", a.getAsJsonObject().get("answer_content"));
                        items.add(item);
                    }
                }
            }
            return Call.json(Call.page(Call.a(true, "查询成功"), "resultList", items, c.result("toGoPage"), "10"));
        });

        s.on(StandIn.MAIN, "POST", "/ynsApp/saveQuiz", c -> {
            if (st.userById(c.result("userid")) == null) {
                return Call.json(Call.a(false, "用户不存在"));
            }
            if (FarmData.empty(c.result("quiz_title")) || FarmData.empty(c.result("quiz_content"))) {
                return Call.json(Call.a(false, "标题和内容不能为空"));
            }
            // the uploaded files: type "0" pictures, others videos
            List<String> images = new ArrayList<>();
            List<String> videos = new ArrayList<>();
            String list = c.result("list");
            for (JsonElement e : FarmData.empty(list) ? new JsonArray() : JsonParser.parseString(list).getAsJsonArray()) {
                JsonObject file = e.getAsJsonObject();
                ("0".equals(FarmData.text(file, "type")) ? images : videos).add(FarmData.text(file, "url"));
            }
            add(st, c.result("userid"), c.result("quiz_type"), c.result("quiz_title"), c.result("quiz_content"),
                    String.join(",", images), String.join(",", videos));
            return Call.json(Call.a(true, "发布成功"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getQuizlistPage", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject q : newestFirst(quizzes)) {
                items.add(summary(st, q));
            }
            return Call.json(Call.page(Call.a(true, "查询成功"), "resultList", items, c.result("toGoPage"), "10"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getQuizlistPageByUserId", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject q : newestFirst(quizzes)) {
                if (q.get("userid").getAsString().equals(c.result("userid"))) {
                    items.add(summary(st, q));
                }
            }
            return Call.json(Call.page(Call.a(true, "查询成功"), "resultList", items, c.result("toGoPage"), "10"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getQuizDetail", c -> {
            JsonObject q = FarmData.find(quizzes, "agricultural_quiz_id", c.result("agricultural_quiz_id"));
            if (q == null) {
                return Call.json(Call.a(false, "问题不存在"));
            }
            q.addProperty("pageview", q.get("pageview").getAsInt() + 1);
            JsonObject map = summary(st, q);
            for (String k : new String[]{"quiz_content", "quiz_img", "quiz_video"}) {
                map.add(k, q.get(k));
            }
            JsonObject o = Call.a(true, "查询成功");
            o.add("returnMap", map);
            return Call.json(o);
        });
    }

    /** A user (not through the app) asks a question without pictures; returns its id. */
    public static String ask(StandIn s, String userid, String title, String content) {
        synchronized (s.state) {
            return add(s.state, userid, "1", title, content, "", "");
        }
    }

    private static String add(State st, String userid, String type, String title, String content, String img, String video) {
        JsonObject q = new JsonObject();
        String id = String.valueOf(st.nextId());
        q.addProperty("agricultural_quiz_id", id);
        q.addProperty("userid", userid);
        q.addProperty("quiz_type", type);
        q.addProperty("quiz_title", title);
        q.addProperty("quiz_content", content);
        q.addProperty("quiz_time", FarmData.now());
        q.addProperty("quiz_img", img);
        q.addProperty("quiz_video", video);
        q.addProperty("pageview", 0);
        q.add("answers", new JsonArray());
        st.table("quizzes").add(q);
        return id;
    }

    /** An expert answers a question (experts answer outside the app); false when there is no such question. */
    public static boolean answer(StandIn s, String quizId, String expertId, String content) {
        synchronized (s.state) {
            JsonObject q = FarmData.find(s.state.table("quizzes"), "agricultural_quiz_id", quizId);
            if (q == null) {
                return false;
            }
            JsonObject a = new JsonObject();
            a.addProperty("expert", expertId);
            a.addProperty("answer_content", content);
            q.getAsJsonArray("answers").add(a);
            return true;
        }
    }

    /** The experts of farm.json, then the users of role 3. */
    static List<JsonObject> experts(State st) {
        List<JsonObject> out = FarmData.list("experts");
        for (State.User u : st.users) {
            if (u.role == 3) {
                JsonObject e = new JsonObject();
                e.addProperty("expert_database_id", u.userid);
                String name = FarmData.text(u.profile, "realName");
                e.addProperty("name", name != null ? name : u.username);
                for (String k : new String[]{"title", "position", "unit", "specialty", "introduce"}) {
                    String v = FarmData.text(u.profile, k);
                    e.addProperty(k, v != null ? v : "");
                }
                e.addProperty("photo", FarmData.text(u.profile, "head_portrait_url"));
                e.addProperty("phone", u.phone);
                e.addProperty("state", u.signedIn ? "1" : "0");
                out.add(e);
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> quizzes) {
        List<JsonObject> out = new ArrayList<>(quizzes);
        Collections.reverse(out);
        out.sort(Comparator.comparing((JsonObject q) -> q.get("quiz_time").getAsString()).reversed());
        return out;
    }

    /** A question as lists show it, with its answers and who gave them. */
    private static JsonObject summary(State st, JsonObject q) {
        JsonObject item = new JsonObject();
        for (String k : new String[]{"agricultural_quiz_id", "quiz_title", "quiz_time", "pageview"}) {
            item.add(k, q.get(k));
        }
        item.addProperty("shield_state", 0);
        JsonArray answers = new JsonArray();
        List<JsonObject> experts = experts(st);
        for (JsonElement e : q.getAsJsonArray("answers")) {
            JsonObject expert = FarmData.find(experts, "expert_database_id", FarmData.text(e.getAsJsonObject(), "expert"));
            JsonObject a = new JsonObject();
            a.add("agricultural_quiz_id", q.get("agricultural_quiz_id"));
            a.add("answer_content", e.getAsJsonObject().get("answer_content"));
            for (String k : new String[]{"name", "title", "photo"}) {
                a.add(k, expert == null ? null : expert.get(k));
            }
            answers.add(a);
        }
        item.add("answerList", answers);
        return item;
    }
}
