// Part of the stand-in for the app's outside servers: the main host's local-market goods of a user (invokMethod.do
// with method=...): goods types, publish, edit, the user's goods by status, on/off the shelf, delete. What is on
// the shelf is what the market list (MainHome, method=listGoods) shows.
package standin;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class MainGoods {

    private MainGoods() {
    }

    private static final String IM = "/ynsApp/invokMethod.do?method=";

    /** Fields of uploadGoods (as the app names them) and the editGoods names that carry them. */
    private static final String[][] FIELDS = {{"goodsname", "goodsName"}, {"specification", "specification"},
            {"price", "price"}, {"phone", "phone"}, {"description", "description"}, {"location", "location"},
            {"showRange", "showRange"}, {"pics", "pics"}, {"longItude", "longitude"}, {"latItude", "latItude"}};

    /** Table "goods": the uploadGoods fields plus goods_id, userId, ecommercetypeId, typename, ynsname, status ("1" on the shelf), times in ms. */
    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.MAIN, "POST", IM + "getGoodTypes", c -> {
            JsonObject o = Call.b(true, "查询成功");
            JsonArray list = new JsonArray();
            Mall.list("goodTypes").forEach(list::add);
            o.add("result", list);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", IM + "uploadGoods", c -> {
            State.User u = st.userById(c.result("userId"));
            if (u == null) {
                return Call.json(Call.b(false, "用户不存在"));
            }
            JsonObject g = new JsonObject();
            g.addProperty("goods_id", String.valueOf(st.nextId()));
            g.addProperty("userId", u.userid);
            String ynsname = Mall.text(u.profile, "qyqc");
            g.addProperty("ynsname", ynsname != null ? ynsname : u.username);
            g.addProperty("status", "1");
            g.addProperty("createtime", System.currentTimeMillis());
            String refused = save(g, c, 0);
            if (refused != null) {
                return Call.json(Call.b(false, refused));
            }
            st.table("goods").add(g);
            return Call.json(Call.b(true, "发布成功"));
        });
        s.on(StandIn.MAIN, "POST", IM + "editGoods", c -> {
            JsonObject g = Mall.find(st.table("goods"), "goods_id", c.result("goodsId"));
            if (g == null) {
                return Call.json(Call.b(false, "商品不存在"));
            }
            JsonObject edited = g.deepCopy();
            String refused = save(edited, c, 1);
            if (refused != null) {
                return Call.json(Call.b(false, refused));
            }
            st.table("goods").set(st.table("goods").indexOf(g), edited);
            return Call.json(Call.b(true, "修改成功"));
        });
        s.on(StandIn.MAIN, "POST", IM + "listMyGoods", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject g : st.table("goods")) {
                if (g.get("userId").getAsString().equals(c.result("user_id"))
                        && (c.result("status") == null || c.result("status").equals(Mall.text(g, "status")))) {
                    mine.add(0, listed(g));
                }
            }
            return Call.json(Call.page(Call.b(true, "查询成功"), "result", mine, c.result("currentPage"), c.result("showCount")));
        });
        s.on(StandIn.MAIN, "POST", IM + "POSGoodById", c -> {
            JsonObject g = Mall.find(st.table("goods"), "goods_id", c.result("goodsId"));
            String status = c.result("status");
            if (g == null || !("0".equals(status) || "1".equals(status))) {
                return Call.json(Call.b(false, g == null ? "商品不存在" : "商品状态不正确"));
            }
            g.addProperty("status", status);
            g.addProperty("updatetime", System.currentTimeMillis());
            return Call.json(Call.b(true, "1".equals(status) ? "上架成功" : "下架成功"));
        });
        s.on(StandIn.MAIN, "POST", IM + "deleteGoodById", c -> {
            JsonObject g = Mall.find(st.table("goods"), "goods_id", c.result("goodsId"));
            if (g == null) {
                return Call.json(Call.b(false, "商品不存在"));
            }
            st.table("goods").remove(g);
            return Call.json(Call.b(true, "删除成功"));
        });
    }

    /** Takes the request's fields (column 0 of FIELDS: uploadGoods names, 1: editGoods names) into a goods record. */
    private static String save(JsonObject g, Call c, int names) {
        JsonObject type = Mall.find(Mall.list("goodTypes"), "type_id", c.result("ecommercetypeId"));
        String name = c.result(FIELDS[0][names]);
        if (name == null || name.trim().isEmpty()) {
            return "请输入商品名称";
        } else if (type == null) {
            return "请选择商品类型";
        } else if (Mall.number(c.result("price"), -1) < 0) {
            return "请输入正确的价格";
        }
        for (String[] field : FIELDS) {
            String value = c.result(field[names]);
            g.addProperty(field[0], value == null ? "" : value.trim());
        }
        g.add("ecommercetypeId", type.get("type_id"));
        g.add("typename", type.get("typename"));
        g.addProperty("updatetime", System.currentTimeMillis());
        return null;
    }

    /** A goods as the user's list shows it (YnypMyGoodsBean.ResultBean). */
    private static JsonObject listed(JsonObject g) {
        JsonObject o = new JsonObject();
        o.add("GOODS_ID", g.get("goods_id"));
        o.add("USER_ID", g.get("userId"));
        o.add("GOODSNAME", g.get("goodsname"));
        o.addProperty("PRICE", Mall.number(Mall.text(g, "price"), 0));
        o.add("SPECIFICATION", g.get("specification"));
        o.add("DESCRIPTION", g.get("description"));
        o.add("PHONE", g.get("phone"));
        o.add("LOCATION", g.get("location"));
        o.add("SHOWRANGE", g.get("showRange"));
        o.add("PICS", g.get("pics"));
        o.add("LONGITUDE", g.get("longItude"));
        o.add("LATITUDE", g.get("latItude"));
        o.add("ECOMMERCETYPE_ID", g.get("ecommercetypeId"));
        o.add("STATUS", g.get("status"));
        o.add("CREATETIME", g.get("createtime"));
        o.add("UPDATETIME", g.get("updatetime"));
        return o;
    }
}
