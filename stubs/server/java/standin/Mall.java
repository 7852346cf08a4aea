// Part of the stand-in for the app's outside servers: what the mall holds as dictionaries (mall.json: goods
// categories and their specs, regions, logistics companies, order settings, market goods types) and the small
// helpers the seller-host areas share.
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

final class Mall {

    private Mall() {
    }

    private static final JsonObject DATA;

    static {
        try (Reader in = new InputStreamReader(Mall.class.getResourceAsStream("mall.json"), StandardCharsets.UTF_8)) {
            DATA = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("standin/mall.json", e);
        }
    }

    /** A copy of one list of mall.json. */
    static List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    static JsonObject object(String name) {
        return DATA.getAsJsonObject(name).deepCopy();
    }

    /** Now in seconds, as the seller host counts time. */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int integer(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static double number(String text, double otherwise) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The first record whose field has this value (compared as text), or null. */
    static JsonObject find(List<JsonObject> table, String key, Object value) {
        for (JsonObject o : table) {
            if (String.valueOf(value).equals(text(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** The record of table whose key has this value and which belongs to the shop, or null. */
    static JsonObject owned(List<JsonObject> table, String key, String value, State.Shop shop) {
        JsonObject o = find(table, key, value);
        return o != null && o.get("shop_id").getAsInt() == shop.shopId ? o : null;
    }

    /** A refused seller request: 400 with {code, message}, shown to the user as the message. */
    static MockResponse refuse(String message) {
        return Call.status(400, Call.error(400, message));
    }

    static MockResponse missing(String message) {
        return Call.status(404, Call.error(404, message));
    }

    /** 200 with an empty body: what the string-typed seller calls take as done. */
    static MockResponse done() {
        return Call.text(200, "text/plain;charset=utf-8", "");
    }
}
