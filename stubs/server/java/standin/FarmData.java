// Part of the stand-in for the app's outside servers: the fixed data of farm.json (regions, work types, point rules,
// experts and earlier questions, notices, poverty pages, station details, banks, the ETC rules page) and small helpers
// of the farmer, work-log, Q&A, information and wallet areas.
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class FarmData {

    private static JsonObject data;

    private FarmData() {
    }

    static synchronized JsonObject get() {
        if (data == null) {
            try (Reader in = new InputStreamReader(FarmData.class.getResourceAsStream("farm.json"), StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(in).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("standin/farm.json", e);
            }
        }
        return data;
    }

    /** Copies of a list of farm.json. */
    static List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : get().getAsJsonArray(name)) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /** A value as text, or null when absent. */
    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** True when the keyword is empty or one of the fields contains it. */
    static boolean matches(JsonObject o, String keyword, String... keys) {
        if (empty(keyword)) {
            return true;
        }
        for (String k : keys) {
            String v = text(o, k);
            if (v != null && v.contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The record of a table whose key field has this value, or null. */
    static JsonObject find(List<JsonObject> table, String key, String value) {
        for (JsonObject o : table) {
            if (value != null && value.equals(text(o, key))) {
                return o;
            }
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The page to answer: "toGoPage", else "currentPage". */
    static String page(Call c) {
        return c.result("toGoPage") != null ? c.result("toGoPage") : c.result("currentPage");
    }
}
