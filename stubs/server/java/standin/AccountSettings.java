// Part of the stand-in for the app's outside servers: the main host's account settings: password change (changepwd),
// login phone change with SMS codes (getPhoneVerCode, modifyLoginPhone in two steps), the informant's profile
// (addMessenger) and the request to close an account (saveUserCa/{id}).
package standin;

import com.google.gson.JsonObject;

final class AccountSettings {

    private static final String PHONE_CODE = "MODIFY_PHONE";

    private AccountSettings() {
    }

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.MAIN, "POST", "/ynsApp/changepwd", c -> {
            State.User u = st.userById(c.result("userid"));
            if (u == null || !u.password.equals(c.result("oldPassword"))) {
                return Call.json(Call.a(false, "原密码错误"));
            }
            if (FarmData.empty(c.result("newPassword"))) {
                return Call.json(Call.a(false, "新密码不能为空"));
            }
            u.password = c.result("newPassword");
            return Call.json(Call.a(true, "密码修改成功，请重新登录"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getPhoneVerCode", c -> {
            String phone = c.result("phoneNumber");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Call.json(Call.a(false, "手机号格式不正确"));
            }
            st.sendSms(c.result("prefix"), phone);
            return Call.json(Call.a(true, "发送成功"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/modifyLoginPhone", c -> {
            String phone = c.result("phone");
            if ("1".equals(c.result("step"))) {
                // the code sent to the account's phone proves it is the owner's
                if (st.user(phone) == null || !st.takeSms(PHONE_CODE, phone, c.result("auth_code"))) {
                    return Call.json(Call.a(false, "验证码错误"));
                }
                st.sms.put("checked:" + phone, phone);
                return Call.json(Call.a(true, "验证成功"));
            }
            State.User u = st.userById(c.result("user_id"));
            if (u == null || st.sms.get("checked:" + u.phone) == null) {
                return Call.json(Call.a(false, "请先验证原手机号"));
            }
            if (st.user(phone) != null) {
                return Call.json(Call.a(false, "该手机号已被绑定"));
            }
            if (!st.takeSms(PHONE_CODE, phone, c.result("auth_code"))) {
                return Call.json(Call.a(false, "验证码错误"));
            }
            st.sms.remove("checked:" + u.phone);
            if (u.username.equals(u.phone)) {
                u.username = phone;
            }
            u.phone = phone;
            return Call.json(Call.a(true, "修改成功"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/addMessenger", c -> {
            State.User u = st.userById(c.result("id"));
            if (u == null) {
                return Call.json(Call.a(false, "用户不存在"));
            }
            JsonObject r = c.result();
            u.set("realName", c.result("name")).set("educate", c.result("educate")).set("age", c.result("age"))
                    .set("messenger_type", r.get("messenger_type")).set("messenger_type_remark", c.result("messenger_type_remark"));
            return Call.json(Call.a(true, "修改成功"));
        });
        s.on(StandIn.MAIN, "GET", "/ynsApp/saveUserCa/{id}", c -> {
            State.User u = st.userById(c.pathParam("id"));
            if (u == null) {
                return Call.json(Call.a(false, "用户不存在"));
            }
            if (FarmData.find(st.table("closeRequests"), "userid", u.userid) != null) {
                return Call.json(Call.a(false, "您已提交过注销申请，请勿重复提交"));
            }
            JsonObject r = new JsonObject();
            r.addProperty("userid", u.userid);
            r.addProperty("time", FarmData.now());
            st.table("closeRequests").add(r);
            return Call.json(Call.a(true, "注销申请已提交，工作人员将在五个工作日内与您联系"));
        });
    }
}
