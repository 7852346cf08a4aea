// Part of the stand-in for the app's outside servers: the Aliyun OSS bucket that pictures and videos are uploaded
// to. The app's endpoint (oss.example) is a custom domain of the bucket, so objects live at /{key}: a PUT stores
// one (answering its ETag), a GET answers it, or NoSuchKey.
package standin;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import okio.ByteString;

final class Oss {

    static final String HOST = "oss.example";

    private Oss() {
    }

    static void install(StandIn s) {
        Map<String, byte[]> objects = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        s.on(HOST, "PUT", "/{key}", c -> {
            objects.put(c.pathParam("key"), c.bytes);
            types.put(c.pathParam("key"), c.headers.get("Content-Type"));
            String md5 = ByteString.of(MessageDigest.getInstance("MD5").digest(c.bytes)).hex().toUpperCase();
            return new MockResponse().setResponseCode(200).setHeader("ETag", "\"" + md5 + "\"")
                    .setHeader("x-oss-request-id", State.newToken());
        });
        s.on(HOST, "GET", "/{key}", c -> {
            byte[] object = objects.get(c.pathParam("key"));
            if (object == null) {
                return Call.text(404, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code>"
                        + "<Message>The specified key does not exist.</Message></Error>");
            }
            String type = types.get(c.pathParam("key"));
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                    .setBody(new Buffer().write(object));
        });
    }
}
