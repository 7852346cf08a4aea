// Part of the stand-in for the app's outside servers: the pesticide dealers' host (192.168.0.165:8080, envelope
// {messageid, message, obj}): a user's dealer registration (入驻), filled in over three steps and then submitted for
// review. SHZT: 3 being filled in, 0 submitted and under review, 1 approved, 2 rejected (can be changed again).
package standin;

import com.google.gson.JsonObject;

import static standin.Dicts.empty;
import static standin.Dicts.number;
import static standin.Dicts.str;

final class Pesticide {

    private Pesticide() {
    }

    private static final String FIRMS = "pesticide_firms";
    /** The registration fields as the app sends them, and as the host keeps and answers them. */
    private static final String[][] FIELDS = {
            {"qymc", "QYQC"}, {"phone", "PHONE"}, {"fddbr", "FDDBR"}, {"frphone", "FDRPHONE"}, {"szqy", "SZQY"},
            {"address", "QYZCDZ"}, {"address", "JYDZ"}, {"idcard_front", "IDCARD_FRONT"}, {"idcard_reverse", "IDCARD_REVERSE"},
            {"idcard_name", "IDCARD_NAME"}, {"idcard_num", "IDCARD_NUM"}, {"business_license", "YYZZ"}, {"logo", "LOGO"},
            {"pesticide_management", "PESTICIDE_MANAGEMENT"}, {"otherphone", "OTHERPHONE"}, {"bank_type", "BANK_TYPE"},
            {"account_name", "ACCOUNT_NAME"}, {"bank_card", "BANK_CARD"}, {"bank_name", "BANK_NAME"},
            {"bank_id_card", "BANK_ID_CARD"}, {"bank_phone", "BANK_PHONE"}, {"charter", "ENTERPRISECODE"}};
    private static final String[] MESSAGES = {"入驻申请审核中，请耐心等待", "您已入驻成功", "入驻申请未通过，请修改后重新提交", "请继续完善入驻信息"};

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.PESTICIDE, "POST", "/newLand/JyApp/invokMethod.do?method=queryUserAndQyxx", c -> {
            State.User u = st.userById(c.result("Userid"));
            if (u == null) {
                return Call.json(d("1", "用户不存在", null));
            }
            JsonObject firm = Dicts.record(st, FIRMS, "USERID", u.userid);
            return Call.json(firm == null ? d("0", "暂无入驻信息", null)
                    : d("0", MESSAGES[Integer.parseInt(str(firm, "SHZT"))], firm.deepCopy()));
        });
        s.on(StandIn.PESTICIDE, "POST", "/newLand/JyApp/invokMethod.do?method=registerQyxx", c -> {
            JsonObject in = c.result();
            JsonObject firm = Dicts.record(st, FIRMS, "JYQYXXB_ID", str(in, "qyid"));
            State.User u = st.userById(str(in, "userid"));
            if (!empty(str(in, "qyid")) && firm == null) {
                return Call.json(d("1", "入驻信息不存在", null));
            }
            if (firm == null) {
                if (u == null || (str(in, "pwd") != null && !str(in, "pwd").equals(u.password))) {
                    return Call.json(d("1", "用户名或密码错误", null));
                }
                firm = Dicts.record(st, FIRMS, "USERID", u.userid);
            }
            if (firm != null && ("0".equals(str(firm, "SHZT")) || "1".equals(str(firm, "SHZT")))) {
                return Call.json(d("1", MESSAGES[Integer.parseInt(str(firm, "SHZT"))], null));
            }
            if (firm == null) {
                if (empty(str(in, "qymc"))) {
                    return Call.json(d("1", "企业名称不能为空", null));
                }
                firm = new JsonObject();
                firm.addProperty("JYQYXXB_ID", State.newToken());
                firm.addProperty("USERID", u.userid);
                firm.addProperty("USERNAME", u.username);
                st.table(FIRMS).add(firm);
            }
            for (String[] f : FIELDS) {
                if (str(in, f[0]) != null) {
                    firm.addProperty(f[1], str(in, f[0]));
                }
            }
            if (str(in, "rztype") != null) {
                firm.addProperty("JYQYXXB_TYPE", number(str(in, "rztype"), 0));
            }
            if (str(in, "jytype") != null) {
                firm.addProperty("ISLIMITED", number(str(in, "jytype"), 0));
            }
            // the last step (bank account) carries tagcode 1: the registration goes to review
            firm.addProperty("SHZT", "1".equals(str(in, "tagcode")) ? "0" : "3");
            return Call.json(d("0", "1".equals(str(in, "tagcode")) ? "提交成功，请等待审核" : "保存成功", firm.deepCopy()));
        });
    }

    private static JsonObject d(String messageid, String message, JsonObject obj) {
        JsonObject o = new JsonObject();
        o.addProperty("messageid", messageid);
        o.addProperty("message", message);
        if (obj != null) {
            o.add("obj", obj);
        }
        return o;
    }
}
