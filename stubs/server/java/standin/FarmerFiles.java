// Part of the stand-in for the app's outside servers: the main host's farmer calls: the six-step farmer files
// (getNhxxbsonlistPage, getNhxxbsonDetail, saveNhxxbparent, deleteNhxxbcropById),
// the household files (invokMethod.do saveNhxxHome, queryNhxxHome, updateNhxxHome, delNhxxHome), towns and villages
// (getXzqyId) and the trader sign-up (agriculturalTraderSave).
package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

final class FarmerFiles {

    /** The fields each step of a farmer file saves (step 3 also saves its crop list, step 6 makes an account). */
    private static final String[][] STEPS = {
            {"icp_a", "icp_b", "ownername", "address", "ownerid", "issue", "period"},
            {"member_count", "ls_count", "out_count"},
            {"area"},
            {"card_name", "bank_num", "bank", "bank_phone"},
            {"healthy_condition", "common_diseases", "other_diseases"},
            {"username"}};
    private static final String IM = "/ynsApp/invokMethod.do?method=";

    private FarmerFiles() {
    }

    static void install(StandIn s) {
        State st = s.state;
        List<JsonObject> files = st.table("farmerFiles");
        List<JsonObject> homes = st.table("households");
        s.on(StandIn.MAIN, "POST", "/ynsApp/saveNhxxbparent", c -> saveFile(st, files, c));
        s.on(StandIn.MAIN, "POST", "/ynsApp/getNhxxbsonlistPage", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (int i = files.size() - 1; i >= 0; i--) {
                JsonObject f = files.get(i);
                if (FarmData.text(f, "ynsxxb_id").equals(c.result("ynsxxb_id"))
                        && FarmData.matches(f, c.result("keywords"), "ownername", "address")) {
                    JsonObject item = new JsonObject();
                    int done = 0;
                    int next = 0;
                    for (int step = 1; step <= STEPS.length; step++) {
                        if (f.getAsJsonObject("done").has(String.valueOf(step))) {
                            done++;
                        } else if (next == 0) {
                            next = step;
                        }
                    }
                    // the step to go on with; a complete file is updated from its first step
                    item.addProperty("index", next == 0 ? 1 : next);
                    item.addProperty("nhxxbson_id", FarmData.text(f, "nhxxbson_id"));
                    item.addProperty("address", FarmData.text(f, "address"));
                    item.addProperty("ownername", FarmData.text(f, "ownername"));
                    item.addProperty("percent", done == 0 ? "0" : Math.round(done * 100f / STEPS.length) + "%");
                    items.add(item);
                }
            }
            return Call.json(Call.page(Call.a(true, "查询成功"), "resultList", items, c.result("toGoPage"), "10"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getNhxxbsonDetail", c -> {
            JsonObject f = FarmData.find(files, "nhxxbson_id", c.result("nhxxbson_id"));
            if (f == null) {
                return Call.json(Call.a(false, "档案不存在"));
            }
            JsonObject map = f.deepCopy();
            map.remove("done");
            map.remove("ynsxxb_id");
            map.add("list", map.remove("crops"));
            // Step 2's counts are saved in snake case and answered in camel case.
            map.add("memberCount", map.remove("member_count"));
            map.add("lsCount", map.remove("ls_count"));
            map.add("outCount", map.remove("out_count"));
            JsonObject o = Call.a(true, "查询成功");
            o.add("returnMap", map);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/deleteNhxxbcropById", c -> {
            for (JsonObject f : files) {
                for (Iterator<JsonElement> it = f.getAsJsonArray("crops").iterator(); it.hasNext(); ) {
                    if (FarmData.text(it.next().getAsJsonObject(), "nhxxbcrop_id").equals(c.result("nhxxbcrop_id"))) {
                        it.remove();
                        return Call.json(Call.a(true, "删除成功"));
                    }
                }
            }
            return Call.json(Call.a(false, "该农作物不存在"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/agriculturalTraderSave", c -> {
            JsonObject t = c.result();
            for (String k : new String[]{"type", "name", "phone", "product_name"}) {
                if (FarmData.empty(FarmData.text(t, k))) {
                    return Call.json(Call.a(false, "请填写完整信息"));
                }
            }
            t.addProperty("id", st.nextId());
            t.addProperty("create_time", FarmData.now());
            st.table("traders").add(t);
            return Call.json(Call.a(true, "提交成功，请等待平台审核"));
        });

        s.on(StandIn.MAIN, "POST", IM + "queryNhxxHome", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (int i = homes.size() - 1; i >= 0; i--) {
                JsonObject h = homes.get(i);
                if (sameStation(h, c) && FarmData.matches(h, c.result("keyword"), "ownername", "ownerid", "plant_name")) {
                    items.add(h);
                }
            }
            return Call.json(Call.page(Call.b(true, "查询成功"), "result", items, c.result("toGoPage"), c.result("showCount")));
        });
        s.on(StandIn.MAIN, "POST", IM + "saveNhxxHome", c -> {
            JsonObject r = c.result();
            for (JsonObject h : homes) {
                if (sameStation(h, c) && FarmData.text(h, "ownerid").equals(r.get("ownerid").getAsString())) {
                    return Call.json(Call.b(false, "该农户已建档"));
                }
            }
            JsonObject h = new JsonObject();
            JsonObject member = new JsonObject();
            for (String k : new String[]{"senduserid", "ynsid", "ownername", "ownerid", "sex", "plant_name", "area", "isjigou", "xzqy_id"}) {
                h.add(k, r.get(k));
            }
            for (String k : new String[]{"phone", "card_name", "bank", "bank_num", "current_place", "card_place"}) {
                member.add(k, r.get(k));
            }
            JsonArray members = new JsonArray();
            members.add(member);
            h.addProperty("nhxxbparentid", String.valueOf(st.nextId()));
            h.add("nhxxbsonList", members);
            homes.add(h);
            return Call.json(Call.b(true, "添加成功"));
        });
        s.on(StandIn.MAIN, "POST", IM + "updateNhxxHome", c -> {
            JsonObject h = FarmData.find(homes, "nhxxbparentid", c.result("nhxxbparentid"));
            if (h == null || !sameStation(h, c)) {
                return Call.json(Call.b(false, "农户不存在"));
            }
            h.addProperty("plant_name", c.result("plant_name"));
            h.addProperty("area", c.result("area"));
            return Call.json(Call.b(true, "修改成功"));
        });
        s.on(StandIn.MAIN, "POST", IM + "delNhxxHome", c -> {
            JsonObject h = FarmData.find(homes, "nhxxbparentid", c.result("nhxxbparentid"));
            if (h == null || !sameStation(h, c)) {
                return Call.json(Call.b(false, "农户不存在"));
            }
            homes.remove(h);
            return Call.json(Call.b(true, "删除成功"));
        });
        s.on(StandIn.MAIN, "POST", IM + "getXzqyId", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : FarmData.list("regions")) {
                if (r.remove("parent").getAsString().equals(c.result("xzqyId"))) {
                    list.add(r);
                }
            }
            JsonObject o = Call.b(true, "查询成功");
            o.add("result", list);
            return Call.json(o);
        });
    }

    /** A household belongs to the station (ynsid) of the request, or, for a user without one, to its author. */
    private static boolean sameStation(JsonObject h, Call c) {
        String ynsid = c.result("ynsid");
        return ynsid != null ? ynsid.equals(FarmData.text(h, "ynsid"))
                : FarmData.text(h, "ynsid") == null && c.result("senduserid").equals(FarmData.text(h, "senduserid"));
    }

    /** Saves one step ("type" 1-6) of a farmer file; step 1 without nhxxbson_id starts a file. */
    private static MockResponse saveFile(State st, List<JsonObject> files, Call c) {
        JsonObject r = c.result();
        int type;
        try {
            type = Integer.parseInt(c.result("type"));
        } catch (RuntimeException e) {
            type = 0;
        }
        if (type < 1 || type > STEPS.length) {
            return Call.json(Call.a(false, "参数错误"));
        }
        JsonObject f = FarmData.find(files, "nhxxbson_id", c.result("nhxxbson_id"));
        if (f == null) {
            if (type != 1 || c.result("nhxxbson_id") != null || st.userById(c.result("ynsxxb_id")) == null) {
                return Call.json(Call.a(false, "档案不存在"));
            }
            f = new JsonObject();
            f.addProperty("nhxxbson_id", String.valueOf(st.nextId()));
            f.addProperty("ynsxxb_id", c.result("ynsxxb_id"));
            f.add("done", new JsonObject());
            f.add("crops", new JsonArray());
            files.add(f);
        }
        JsonObject o = Call.a(true, "保存成功");
        if (type == 6) {
            String phone = c.result("username");
            if (FarmData.text(f, "username") != null || st.user(phone) != null) {
                return Call.json(Call.a(false, "该手机号已注册"));
            }
            // the farmer's own account, in the station of the one who keeps the file
            State.User farmer = st.addUser(phone, phone, c.result("password"), 2).set("realName", FarmData.text(f, "ownername"));
            State.User keeper = st.userById(FarmData.text(f, "ynsxxb_id"));
            for (String k : new String[]{"qyid", "qyqc", "xzqy_id", "province", "city", "district"}) {
                if (keeper.profile.has(k)) {
                    farmer.profile.add(k, keeper.profile.get(k));
                }
            }
        } else if (type == 3) {
            JsonArray crops = new JsonArray();
            String list = c.result("list");
            for (JsonElement e : list == null ? new JsonArray() : JsonParser.parseString(list).getAsJsonArray()) {
                JsonObject crop = e.getAsJsonObject();
                if (FarmData.empty(FarmData.text(crop, "nhxxbcrop_id"))) {
                    crop.addProperty("nhxxbcrop_id", String.valueOf(st.nextId()));
                }
                crop.addProperty("nhxxbson_id", FarmData.text(f, "nhxxbson_id"));
                crop.addProperty("bz", "");
                crops.add(crop);
            }
            f.add("crops", crops);
            o.add("resultList", crops);
        } else if (type == 5) {
            f.remove("common_diseases");
            f.remove("other_diseases");
        }
        for (String k : STEPS[type - 1]) {
            if (r.has(k)) {
                f.add(k, r.get(k));
            }
        }
        f.getAsJsonObject("done").addProperty(String.valueOf(type), true);
        o.addProperty("data", FarmData.text(f, "nhxxbson_id"));
        return Call.json(o);
    }
}
