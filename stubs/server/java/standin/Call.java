// Part of the stand-in for the app's outside servers: one request as the stand-in got it, and the ways to answer.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class Call {

    static final Gson GSON = new Gson();

    public final String method;
    /** Host name without the port. */
    public final String host;
    /** Path without the query, e.g. "/ynsApp/login". */
    public final String path;
    public final HttpUrl url;
    public final Headers headers;
    public final String body;
    /** The request body as sent (an upload's bytes). */
    public final byte[] bytes;
    final Map<String, String> pathParams = new HashMap<>();
    private final HttpUrl form;
    /** The HTTP status the stand-in answered with. */
    public volatile int status;

    Call(RecordedRequest request, String scheme) {
        String target = request.getRequestLine().split(" ")[1];
        // through the http proxy the request line holds the whole URL; inside the https tunnel only the path
        this.url = target.startsWith("/") ? HttpUrl.get(scheme + "://" + request.getHeader("Host") + target) : HttpUrl.get(target);
        this.method = request.getMethod();
        this.host = url.host();
        this.path = url.encodedPath();
        this.headers = request.getHeaders();
        this.bytes = request.getBody().readByteArray();
        this.body = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        String type = request.getHeader("Content-Type");
        this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? HttpUrl.get("http://h/?" + body) : null;
    }

    /** A query parameter, else a form field, else null. */
    public String param(String name) {
        String value = url.queryParameter(name);
        return value != null || form == null ? value : form.queryParameter(name);
    }

    /** A "{name}" segment of the route's path. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** The main host's convention: the query parameter "result" holds a JSON object (empty if absent). */
    public JsonObject result() {
        String result = param("result");
        return result == null || result.isEmpty() ? new JsonObject() : JsonParser.parseString(result).getAsJsonObject();
    }

    /** One value of the "result" JSON as text, or null. */
    public String result(String key) {
        JsonElement e = result().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The request body as JSON (seller calls with a @Body). */
    public JsonElement bodyJson() {
        return JsonParser.parseString(body);
    }

    @Override
    public String toString() {
        return method + " " + url + (body.isEmpty() ? "" : " " + body);
    }

    /** 200 with the object (a JsonElement, map or bean) as JSON. */
    public static MockResponse json(Object value) {
        return status(200, value);
    }

    public static MockResponse status(int code, Object value) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(value instanceof JsonElement ? value.toString() : GSON.toJson(value));
    }

    public static MockResponse text(int code, String contentType, String text) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", contentType).setBody(text);
    }

    /** Envelope A (ynsApp REST): {success, message}; handlers add data, returnMap, resultList, totalPage. */
    public static JsonObject a(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    /** Envelope B (ynsApp invokMethod.do): {messageid ("0" = done), message}; handlers add result. */
    public static JsonObject b(boolean done, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("messageid", done ? "0" : "1");
        o.addProperty("message", message);
        return o;
    }

    /** Puts page `page` (from 1; default 1) of `count` (default 10) items under listKey, with totalPage and totalResult. */
    public static JsonObject page(JsonObject envelope, String listKey, List<JsonObject> items, String page, String count) {
        int p = Math.max(1, number(page, 1));
        int n = Math.max(1, number(count, 10));
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * n; i < Math.min(items.size(), p * n); i++) {
            list.add(items.get(i));
        }
        envelope.add(listKey, list);
        envelope.addProperty("totalPage", (items.size() + n - 1) / n);
        envelope.addProperty("totalResult", items.size());
        return envelope;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The error body of the seller host (and any refused request): {code, message}. */
    public static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", String.valueOf(code));
        o.addProperty("message", message);
        return o;
    }
}
