// Part of the stand-in for the app's outside servers: what the servers hold, in memory, fresh for each stand-in.
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class State {

    /** What a real server keeps as content and dictionaries (news, banners, stations, links, roles): data.json. */
    public final JsonObject data;
    public final List<User> users = new ArrayList<>();
    /** Published app versions, oldest first. The first is the release the app is (versionCode 1). */
    public final List<Version> versions = new ArrayList<>();
    public final List<Shop> shops = new ArrayList<>();
    /** SMS codes sent, by "purpose:phone". */
    public final Map<String, String> sms = new HashMap<>();
    /** One-time keys handed out by ynsApp/getToken, by key. */
    final Map<String, User> shopKeys = new HashMap<>();
    /** Seller sessions made by the seller auth, by access token. */
    final Map<String, Shop> sessions = new HashMap<>();
    /** Records of the other areas (visits, goods, orders ...), by table name. */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private int ids = 1000;

    State() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("standin/data.json", e);
        }
        publishVersion(1, "1.0", "");
    }

    public int nextId() {
        return ++ids;
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** A list of data.json (empty if it has none). */
    public List<JsonObject> data(String name) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(name)) {
            for (JsonElement e : data.getAsJsonArray(name)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A registered account. Roles: 1 co-op, 2 farmer, 3 expert, 4 ordinary user, 5 customer service, 6 agriculture bureau, 7 mall seller. */
    public User addUser(String username, String phone, String password, int role) {
        User u = new User(String.valueOf(nextId()), username, phone, password, role);
        users.add(u);
        if (role == 1 || role == 7) {
            shops.add(new Shop(nextId(), username + "的店铺", u));
        }
        return u;
    }

    /** The account whose user name or phone this is, or null. */
    public User user(String nameOrPhone) {
        for (User u : users) {
            if (nameOrPhone != null && (nameOrPhone.equals(u.username) || nameOrPhone.equals(u.phone))) {
                return u;
            }
        }
        return null;
    }

    public User userById(String userid) {
        for (User u : users) {
            if (u.userid.equals(userid)) {
                return u;
            }
        }
        return null;
    }

    public Shop shopOf(User u) {
        for (Shop s : shops) {
            if (s.owner == u) {
                return s;
            }
        }
        return null;
    }

    /** The shop of the seller session a seller-host request carries (header Authorization: [Bearer ]token), or null. */
    public Shop session(Call call) {
        String token = call.headers.get("Authorization");
        if (token == null) {
            token = call.param("access_token");
        }
        return token == null ? null : sessions.get(token.replaceFirst("^Bearer ", ""));
    }

    /** Publishes a release; the version answer names the newest. */
    public Version publishVersion(int code, String name, String description) {
        Version v = new Version(code, name, description);
        versions.add(v);
        return v;
    }

    public Version latestVersion() {
        Version latest = versions.get(0);
        for (Version v : versions) {
            if (v.code > latest.code) {
                latest = v;
            }
        }
        return latest;
    }

    /** The last SMS code sent to a phone, whatever for, or null. */
    public String lastSms(String phone) {
        return sms.get("last:" + phone);
    }

    void sendSms(String purpose, String phone) {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        sms.put(purpose + ":" + phone, code);
        sms.put("last:" + phone, code);
    }

    /** Uses up a code sent for this purpose; false if it is not the one sent. */
    boolean takeSms(String purpose, String phone, String code) {
        if (code == null || !code.equals(sms.get(purpose + ":" + phone))) {
            return false;
        }
        sms.remove(purpose + ":" + phone);
        return true;
    }

    public static final class User {
        public final String userid;
        public String username;
        public String phone;
        public String password;
        public int role;
        /** WeChat unionId bound to the account, or null. */
        public String unionId;
        /** Signed in with password or code before: an automatic login (loginState "1") is then accepted. */
        public boolean signedIn;
        public int score;
        public int gold;
        String lastLoginDay;
        /** Further AppUserInfo fields the server answers at login (realName, qyid, xzqy_id, cooperation ...). */
        public final JsonObject profile = new JsonObject();

        User(String userid, String username, String phone, String password, int role) {
            this.userid = userid;
            this.username = username;
            this.phone = phone;
            this.password = password;
            this.role = role;
        }

        /** Sets (or, with null, removes) a profile field. */
        public User set(String field, Object value) {
            if (value == null) {
                profile.remove(field);
            } else {
                profile.add(field, Call.GSON.toJsonTree(value));
            }
            return this;
        }
    }

    public static final class Shop {
        public final int shopId;
        public String name;
        public final User owner;
        public boolean open = true;

        Shop(int shopId, String name, User owner) {
            this.shopId = shopId;
            this.name = name;
            this.owner = owner;
        }
    }

    public static final class Version {
        public final int code;
        public final String name;
        public final String description;

        Version(int code, String name, String description) {
            this.code = code;
            this.name = name;
            this.description = description;
        }

        /** Where the apk of this version is downloaded from (served by Pages). */
        public String address() {
            return "http://" + StandIn.MAIN + "/uploadFiles/apk/yns_" + code + ".apk";
        }
    }
}
