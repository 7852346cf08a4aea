// Part of the stand-in for the app's outside servers: one route (host, method, path pattern) and its handler.
package standin;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

public final class Route {

    /** Computes the answer to one request from the request and the stand-in's state. */
    public interface Handler {
        MockResponse handle(Call call) throws Exception;
    }

    final String host;
    final String method;
    final String[] segments;
    final HttpUrl query;
    final Handler handler;

    Route(String host, String method, String path, Handler handler) {
        this.host = host;
        this.method = method;
        int q = path.indexOf('?');
        this.segments = (q < 0 ? path : path.substring(0, q)).split("/");
        this.query = q < 0 ? null : HttpUrl.get("http://h/" + path.substring(q));
        this.handler = handler;
    }

    boolean matches(Call call) {
        if (!host.equals(call.host) || (method != null && !method.equals(call.method))) {
            return false;
        }
        String[] parts = call.path.split("/");
        if (parts.length != segments.length) {
            return false;
        }
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            if (segments[i].startsWith("{")) {
                vars.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
            } else if (!segments[i].equals(parts[i])) {
                return false;
            }
        }
        if (query != null) {
            for (String name : query.queryParameterNames()) {
                if (!query.queryParameter(name).equals(call.param(name))) {
                    return false;
                }
            }
        }
        call.pathParams.putAll(vars);
        return true;
    }
}
