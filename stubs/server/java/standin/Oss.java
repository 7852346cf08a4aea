// Part of the stand-in for the app's outside servers: Aliyun OSS, where the app uploads pictures and videos
// (OSSUtils; its endpoint oss.example is a custom domain, so objects sit at http://oss.example/<key> whatever the
// bucket): PUT stores an object under its address, GET serves it back.
package standin;

import java.security.MessageDigest;

import okio.Buffer;
import okio.ByteString;

import okhttp3.mockwebserver.MockResponse;

final class Oss {

    private Oss() {
    }

    static final String HOST = "oss.example";

    static void install(StandIn s) {
        State st = s.state;
        s.on(HOST, "PUT", "/{key}", c -> {
            if (c.bytes.length == 0) {
                return Call.text(400, "application/xml", "<Error><Code>InvalidArgument</Code></Error>");
            }
            st.files.put("http://" + HOST + c.path, c.bytes);
            String md5 = ByteString.of(MessageDigest.getInstance("MD5").digest(c.bytes)).hex().toUpperCase();
            return new MockResponse().setResponseCode(200).setHeader("ETag", "\"" + md5 + "\"")
                    .setHeader("x-oss-request-id", State.newToken());
        });
        s.on(HOST, "GET", "/{key}", c -> {
            byte[] file = st.files.get("http://" + HOST + c.path);
            return file == null ? Call.text(404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>")
                    : new MockResponse().setResponseCode(200).setHeader("Content-Type", c.path.endsWith(".mp4") ? "video/mp4" : "image/jpeg")
                    .setBody(new Buffer().write(file));
        });
    }
}
