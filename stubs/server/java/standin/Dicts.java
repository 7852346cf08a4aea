// Part of the stand-in for the app's outside servers: the dictionaries the servers hold for orders, labels, reagents,
// crops, detection items and card BINs (dicts.json beside this file), and small helpers the order areas share.
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Dicts {

    private Dicts() {
    }

    private static JsonObject all;

    /** The dictionary, read once (it is never changed; answers take copies). */
    static synchronized JsonObject all() {
        if (all == null) {
            try (Reader in = new InputStreamReader(Dicts.class.getResourceAsStream("dicts.json"), StandardCharsets.UTF_8)) {
                all = JsonParser.parseReader(in).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("standin/dicts.json", e);
            }
        }
        return all;
    }

    static List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all().getAsJsonArray(name)) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /** The entry of a list whose field has this value, or null. */
    static JsonObject find(String name, String field, String value) {
        for (JsonObject o : list(name)) {
            if (o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A field as text, null if absent or JSON null. */
    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A whole number of the text, or otherwise. */
    static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** An amount in yuan as text ("12.5") in fen, or -1. */
    static long fen(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan.trim()) * 100);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String yuan(long fen) {
        return String.format(Locale.ROOT, "%.2f", fen / 100.0);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    static String now() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    /** The record of a table whose field has this value, or null. */
    static JsonObject record(State st, String table, String field, String value) {
        for (JsonObject o : st.table(table)) {
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** The records of a table whose field has this value, newest first. */
    static List<JsonObject> records(State st, String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.table(table)) {
            if (value != null && value.equals(str(o, field))) {
                out.add(0, o);
            }
        }
        return out;
    }
}
