// Part of the stand-in for the app's outside servers: Aliyun OSS, the object store the app uploads pictures and
// videos to, and serves them from. The app's endpoint (oss.example) is not an OSS domain, so the SDK takes it for
// the bucket's own domain: PUT http://oss.example/<key> (signed), and the public address of an object is the same.
package standin;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Base64;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class Oss {

    private Oss() {
    }

    static final String OBJECTS = "oss_objects";
    static final String HOST = "oss.example";

    static void install(StandIn s) {
        State st = s.state;
        s.on(HOST, "PUT", "/{key}", c -> {
            if (c.headers.get("Authorization") == null || !c.headers.get("Authorization").startsWith("OSS ")) {
                return error(403, "AccessDenied", "missing signature");
            }
            String etag = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(c.bytes)));
            JsonObject o = Dicts.record(st, OBJECTS, "url", c.url.toString());
            if (o == null) {
                o = new JsonObject();
                o.addProperty("url", c.url.toString());
                st.table(OBJECTS).add(o);
            }
            o.addProperty("key", c.pathParam("key"));
            String type = c.headers.get("Content-Type");
            o.addProperty("type", type == null ? "application/octet-stream" : type);
            o.addProperty("data", Base64.getEncoder().encodeToString(c.bytes));
            o.addProperty("etag", etag);
            return new MockResponse().setResponseCode(200).setHeader("ETag", "\"" + etag + "\"")
                    .setHeader("x-oss-request-id", State.newToken());
        });
        s.on(HOST, "GET", "/{key}", c -> {
            JsonObject o = Dicts.record(st, OBJECTS, "url", c.url.newBuilder().query(null).build().toString());
            if (o == null) {
                return error(404, "NoSuchKey", "The specified key does not exist.");
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", Dicts.str(o, "type"))
                    .setHeader("ETag", "\"" + Dicts.str(o, "etag") + "\"")
                    .setBody(new Buffer().write(Base64.getDecoder().decode(Dicts.str(o, "data"))));
        });
    }

    /** Whether an object was uploaded under this address. */
    public static boolean has(StandIn s, String url) {
        synchronized (s.state) {
            return Dicts.record(s.state, OBJECTS, "url", url) != null;
        }
    }

    private static MockResponse error(int status, String code, String message) {
        return Call.text(status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                + "</Code><Message>" + message + "</Message><RequestId>" + State.newToken() + "</RequestId></Error>");
    }
}
