// Part of the stand-in for the app's outside servers: the seller host's customer-service shortcut phrases of a
// member (the seller's uid): categories and the phrases in them. Answers in the {success, message, data} envelope,
// the category list in {code, message, data}.
package standin;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Serves one member's shortcut-phrase categories and phrases on the seller host, keeping them as
 * rows in the shared State tables "phrase_categories" and "phrases". Every route goes through
 * member(), which rejects calls without a seller session and calls whose session shop owner's
 * userid differs from the path's member_id. member() then passes the handler only that member's
 * rows, filtered into new lists, so lookups by id cannot reach another member's records. Changes
 * are made on the shared table rows. Every reply uses answer()'s success/message/data shape except
 * the category list, which is wrapped in code/message/data.
 */
final class SellerPhrases {

    private SellerPhrases() {
    }

    private static final String SP = "/seller/customer-service/user/{member_id}/shortcut-phrase";

    /** Tables: "phrase_categories" {id, member_id, name, create_time, last_edit_time}, "phrases" {id, member_id, category_id, phrase, ...}. */
    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.SELLER, "GET", SP, c -> member(st, c, (m, categories, phrases) -> {
            JsonObject byCategory = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject cat : categories) {
                list.add(cat);
                byCategory.add(cat.get("id").getAsString(), new JsonArray());
            }
            for (JsonObject p : phrases) {
                byCategory.getAsJsonArray(p.get("category_id").getAsString()).add(p);
            }
            JsonObject data = new JsonObject();
            data.add("categories", list);
            data.add("phrases", byCategory);
            return answer(true, "获取成功", data);
        }));
        s.on(StandIn.SELLER, "GET", SP + "/categories", c -> member(st, c, (m, categories, phrases) -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("message", "获取成功");
            JsonArray list = new JsonArray();
            categories.forEach(list::add);
            o.add("data", list);
            return Call.json(o);
        }));
        s.on(StandIn.SELLER, "POST", SP + "/category", c -> member(st, c, (m, categories, phrases) -> {
            String name = c.param("category_name");
            String refused = checkName(categories, name, null);
            if (refused != null) {
                return answer(false, refused, null);
            }
            JsonObject cat = record(st, m);
            cat.addProperty("name", name.trim());
            st.table("phrase_categories").add(cat);
            return answer(true, "添加成功", cat);
        }));
        s.on(StandIn.SELLER, "PUT", SP + "/category/{category_id}", c -> member(st, c, (m, categories, phrases) -> {
            JsonObject cat = Mall.find(categories, "id", c.pathParam("category_id"));
            String name = c.param("category_name");
            String refused = cat == null ? "分组不存在" : checkName(categories, name, cat);
            if (refused != null) {
                return answer(false, refused, null);
            }
            cat.addProperty("name", name.trim());
            cat.addProperty("last_edit_time", Mall.now());
            return answer(true, "修改成功", null);
        }));
        s.on(StandIn.SELLER, "DELETE", SP + "/category/{category_id}", c -> member(st, c, (m, categories, phrases) -> {
            JsonObject cat = Mall.find(categories, "id", c.pathParam("category_id"));
            if (cat == null) {
                return answer(false, "分组不存在", null);
            }
            st.table("phrase_categories").remove(cat);
            st.table("phrases").removeIf(p -> p.get("member_id").getAsString().equals(m)
                    && p.get("category_id").equals(cat.get("id")));
            return answer(true, "删除成功", null);
        }));
        s.on(StandIn.SELLER, "POST", SP + "/phrase", c -> member(st, c, (m, categories, phrases) -> {
            JsonObject cat = Mall.find(categories, "id", c.param("category_id"));
            String text = c.param("phrase");
            if (cat == null || text == null || text.trim().isEmpty()) {
                return answer(false, cat == null ? "分组不存在" : "请输入短语", null);
            }
            JsonObject p = record(st, m);
            p.add("category_id", cat.get("id"));
            p.addProperty("phrase", text.trim());
            st.table("phrases").add(p);
            return answer(true, "添加成功", p);
        }));
        s.on(StandIn.SELLER, "PUT", SP + "/phrase/{phrase_id}", c -> member(st, c, (m, categories, phrases) -> {
            JsonObject p = Mall.find(phrases, "id", c.pathParam("phrase_id"));
            JsonObject cat = Mall.find(categories, "id", c.param("category_id"));
            String text = c.param("phrase");
            if (p == null || cat == null || text == null || text.trim().isEmpty()) {
                return answer(false, p == null ? "短语不存在" : cat == null ? "分组不存在" : "请输入短语", null);
            }
            p.add("category_id", cat.get("id"));
            p.addProperty("phrase", text.trim());
            p.addProperty("last_edit_time", Mall.now());
            return answer(true, "修改成功", null);
        }));
        s.on(StandIn.SELLER, "DELETE", SP + "/phrase/{phrase_id}", c -> member(st, c, (m, categories, phrases) -> {
            JsonObject p = Mall.find(phrases, "id", c.pathParam("phrase_id"));
            if (p == null) {
                return answer(false, "短语不存在", null);
            }
            st.table("phrases").remove(p);
            return answer(true, "删除成功", null);
        }));
        s.on(StandIn.SELLER, "DELETE", SP + "/phrase/batch-delete/{phrase_ids}", c -> member(st, c, (m, categories, phrases) -> {
            int removed = 0;
            for (String id : c.pathParam("phrase_ids").split(",")) {
                JsonObject p = Mall.find(phrases, "id", id.trim());
                removed += p != null && st.table("phrases").remove(p) ? 1 : 0;
            }
            return answer(removed > 0, removed > 0 ? "删除成功" : "短语不存在", null);
        }));
    }

    private interface Handler {
        MockResponse handle(String member, List<JsonObject> categories, List<JsonObject> phrases);
    }

    /** Runs the handler with the member's categories and phrases, for a seller session of that member only. */
    private static MockResponse member(State st, Call c, Handler h) {
        State.Shop shop = st.session(c);
        if (shop == null) {
            return SellerShop.refused();
        }
        String m = c.pathParam("member_id");
        if (!shop.owner.userid.equals(m)) {
            JsonObject o = Call.error(403, "无权操作该用户的快捷短语");
            o.addProperty("success", false);
            return Call.json(o);
        }
        return h.handle(m, mine(st.table("phrase_categories"), m), mine(st.table("phrases"), m));
    }

    private static List<JsonObject> mine(List<JsonObject> table, String member) {
        List<JsonObject> out = new ArrayList<>(table);
        out.removeIf(o -> !o.get("member_id").getAsString().equals(member));
        return out;
    }

    private static String checkName(List<JsonObject> categories, String name, JsonObject self) {
        if (name == null || name.trim().isEmpty()) {
            return "请输入分组名称";
        }
        for (JsonObject cat : categories) {
            if (cat != self && cat.get("name").getAsString().equals(name.trim())) {
                return "分组名称已存在";
            }
        }
        return null;
    }

    private static JsonObject record(State st, String member) {
        JsonObject o = new JsonObject();
        o.addProperty("id", st.nextId());
        o.addProperty("member_id", Integer.parseInt(member));
        o.addProperty("create_time", Mall.now());
        o.addProperty("last_edit_time", 0);
        return o;
    }

    private static MockResponse answer(boolean success, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return Call.json(o);
    }
}
