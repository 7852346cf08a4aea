// Part of the stand-in for the app's outside servers: the Aliyun OSS picture store the app uploads to (OSSUtils'
// endpoint oss.example, a CNAME host, so an object lives at /<key> whatever its bucket): PUT keeps an object,
// GET serves it back.
package standin;

import java.security.MessageDigest;
import java.util.Base64;

import com.google.gson.JsonObject;

import okio.Buffer;
import okhttp3.mockwebserver.MockResponse;

final class Oss {

    private Oss() {
    }

    static final String HOST = "oss.example";

    /** Table "oss_objects": key, type (Content-Type), data (Base64). */
    static void install(StandIn s) {
        State st = s.state;
        s.on(HOST, "PUT", "/{key}", c -> {
            if (c.headers.get("Authorization") == null || !c.headers.get("Authorization").startsWith("OSS ")) {
                return Call.text(403, "application/xml", "<Error><Code>AccessDenied</Code></Error>");
            }
            JsonObject o = Mall.find(st.table("oss_objects"), "key", c.pathParam("key"));
            if (o == null) {
                o = new JsonObject();
                st.table("oss_objects").add(o);
            }
            o.addProperty("key", c.pathParam("key"));
            o.addProperty("type", c.headers.get("Content-Type"));
            o.addProperty("data", Base64.getEncoder().encodeToString(c.bytes));
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(c.bytes)) {
                md5.append(String.format("%02X", b));
            }
            return new MockResponse().setHeader("ETag", "\"" + md5 + "\"").setHeader("x-oss-request-id", State.newToken());
        });
        s.on(HOST, "GET", "/{key}", c -> {
            JsonObject o = Mall.find(st.table("oss_objects"), "key", c.pathParam("key"));
            if (o == null) {
                return Call.text(404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>");
            }
            return new MockResponse().setHeader("Content-Type", Mall.text(o, "type"))
                    .setBody(new Buffer().write(Base64.getDecoder().decode(Mall.text(o, "data"))));
        });
    }
}
