// Part of the stand-in for the app's outside servers: the main host's (www.main-site.example) account calls:
// latest version, login, SMS codes, register, forgotten password, WeChat login and binding, phone binding, shop keys.
package standin;

import java.util.Date;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class MainAccount {

    private MainAccount() {
    }

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.MAIN, "POST", "/ynsApp/asklatestversion", c -> {
            State.Version v = st.latestVersion();
            JsonObject o = Call.a(true, "查询成功");
            o.addProperty("version", String.valueOf(v.code));
            o.addProperty("version_name", v.name);
            o.addProperty("DESCRIPTION", v.description);
            o.addProperty("adress", v.address());
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/login", c -> {
            State.User u = st.user(c.result("username"));
            boolean auto = "1".equals(c.result("loginState"));
            if (u == null || (auto ? !u.signedIn : !u.password.equals(c.result("password")))) {
                return Call.json(Call.a(false, "用户名或密码错误"));
            }
            return Call.json(signIn(st, u));
        });
        s.on(StandIn.MAIN, "GET", "/ynsApp/sendTextMessage", c -> sendSms(st, c, "login", true));
        s.on(StandIn.MAIN, "GET", "/ynsApp/sendTextMessageRegister", c -> sendSms(st, c, "register", false));
        s.on(StandIn.MAIN, "GET", "/ynsApp/sendTextMessagePwd", c -> sendSms(st, c, "password", true));
        s.on(StandIn.MAIN, "GET", "/ynsApp/sendVerificationCode", c -> sendSms(st, c, "verify", null));
        s.on(StandIn.MAIN, "GET", "/ynsApp/checkTextMessage", c -> {
            String phone = c.result("phone");
            State.User u = st.user(phone);
            if (u == null || !st.takeSms("login", phone, c.result("authCode"))) {
                return Call.json(Call.a(false, "验证码错误"));
            }
            return Call.json(signIn(st, u));
        });
        s.on(StandIn.MAIN, "GET", "/ynsApp/checkTextMessageRegister", c -> {
            String phone = c.result("phone");
            String password = c.result("password");
            if (password == null || password.isEmpty()) {
                return Call.json(Call.a(false, "请设置密码"));
            }
            if (st.user(phone) != null || !st.takeSms("register", phone, c.result("authCode"))) {
                return Call.json(Call.a(false, "验证码错误"));
            }
            st.addUser(phone, phone, password, 4);
            return Call.json(Call.a(true, "注册成功"));
        });
        s.on(StandIn.MAIN, "GET", "/ynsApp/checkTextMessagePwd", c -> {
            String phone = c.result("phone");
            State.User u = st.user(phone);
            String password = c.result("password");
            if (u == null || password == null || password.isEmpty() || !st.takeSms("password", phone, c.result("authCode"))) {
                return Call.json(Call.a(false, "验证码错误"));
            }
            u.password = password;
            return Call.json(Call.a(true, "密码修改成功"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/weChatLogin", c -> {
            String unionId = c.result("unionId");
            for (State.User u : st.users) {
                if (unionId != null && unionId.equals(u.unionId)) {
                    return Call.json(signIn(st, u));
                }
            }
            return Call.json(Call.a(false, "该微信未绑定账号"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/weChatLoginBinding", c -> {
            String phone = c.result("phone");
            if (c.result("unionId") == null || !st.takeSms("verify", phone, c.result("authCode"))) {
                return Call.json(Call.a(false, "验证码错误"));
            }
            State.User u = st.user(phone);
            if (u == null) {
                u = st.addUser(phone, phone, State.newToken(), 4);
                u.set("realName", c.result("nickname")).set("head_portrait_url", c.result("imgUrl"));
            }
            u.unionId = c.result("unionId");
            return Call.json(Call.a(true, "绑定成功"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/bindingPhone", c -> {
            State.User u = st.userById(c.result("userid"));
            String phone = c.result("phone");
            State.User other = st.user(phone);
            if (u == null || (other != null && other != u)) {
                return Call.json(Call.a(false, u == null ? "用户不存在" : "该手机号已被绑定"));
            }
            if (!st.takeSms("verify", phone, c.result("authCode"))) {
                return Call.json(Call.a(false, "验证码错误"));
            }
            u.phone = phone;
            return Call.json(Call.a(true, "绑定成功"));
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getToken", c -> {
            State.User u = st.userById(c.result("userid"));
            if (u == null) {
                return Call.json(Call.a(false, "用户不存在"));
            }
            String key = State.newToken();
            JsonObject o = Call.a(true, "查询成功");
            if ("1".equals(c.result("type"))) {
                // a one-time key the seller host's auth takes as access_token
                if (st.shopOf(u) == null) {
                    return Call.json(Call.a(false, "该用户未开通店铺"));
                }
                st.shopKeys.put(key, u);
                o.addProperty("data", key);
            } else {
                // the buyer's mall page, signed in with the key
                o.addProperty("data", "http://m.shop.example/?token=" + key);
            }
            return Call.json(o);
        });
    }

    /** exists: the phone must (true) or must not (false) have an account; null: either. */
    private static MockResponse sendSms(State st, Call c, String purpose, Boolean exists) {
        String phone = c.result("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Call.json(Call.a(false, "手机号格式不正确"));
        }
        if (exists != null && exists != (st.user(phone) != null)) {
            return Call.json(Call.a(false, exists ? "该手机号未注册" : "该手机号已注册"));
        }
        st.sendSms(purpose, phone);
        return Call.json(Call.a(true, "发送成功"));
    }

    /** The login answer (AppUserInfo): the account, its profile, and the points of the day's first login. */
    static JsonObject signIn(State st, State.User u) {
        String today = String.format("%tF", new Date());
        int points = today.equals(u.lastLoginDay) ? 0 : 1;
        u.lastLoginDay = today;
        if (points > 0) {
            WorkLog.award(st, u, points, "每日登录", "login");
        }
        u.signedIn = true;
        JsonObject o = Call.a(true, "登录成功");
        o.addProperty("userid", u.userid);
        o.addProperty("username", u.username);
        o.addProperty("phone", u.phone);
        o.addProperty("roleId", String.valueOf(u.role));
        o.addProperty("roleName", st.data.getAsJsonObject("roles").get(String.valueOf(u.role)).getAsString());
        o.addProperty("realName", u.username);
        o.addProperty("usersign", "sig-" + u.userid);
        o.addProperty("jpush_alias", u.userid);
        o.addProperty("score", String.valueOf(points));
        o.add("bankList", FarmData.get().get("banks"));
        o.add("etcUrl", FarmData.get().get("etcRule"));
        for (Map.Entry<String, JsonElement> e : u.profile.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }
}
