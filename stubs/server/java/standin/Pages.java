// Part of the stand-in for the app's outside servers: web pages the app reads itself (news and training articles on
// www.agri-portal.example, read with jsoup) and the apk download the version answer names (main host).
package standin;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class Pages {

    private Pages() {
    }

    static String url(String kind, String id) {
        return "http://" + StandIn.PORTAL + "/" + kind + "/" + id + ".html";
    }

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.PORTAL, "GET", "/news/{page}", c -> article(st, "news", "policy_news_id", "creat_time", c.pathParam("page")));
        s.on(StandIn.PORTAL, "GET", "/train/{page}", c -> article(st, "trains", "train_id", "create_time", c.pathParam("page")));
        s.on(StandIn.MAIN, "GET", "/uploadFiles/apk/{file}", c -> {
            for (State.Version v : st.versions) {
                if (v.address().endsWith("/" + c.pathParam("file"))) {
                    // the package of that release: here a zip that names its version
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Unlike a real Android package, which must hold AndroidManifest.xml and
                    // compiled code, this body has no such entries, so the system installer would
                    // refuse it even though it is sent with the APK content type.
                    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                        zip.putNextEntry(new ZipEntry("version.txt"));
                        zip.write((v.code + " " + v.name + "\n").getBytes("UTF-8"));
                    }
                    return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                            .setBody(new Buffer().write(bytes.toByteArray()));
                }
            }
            return Call.text(404, "text/plain", "Not Found");
        });
    }

    /** An article page in the layout GrabWebUtil reads: div.container > h1, div.source > span, div.details > p, div.content and div.details > video. */
    private static MockResponse article(State st, String list, String idKey, String dateKey, String page) {
        return article(st.data(list), idKey, dateKey, page);
    }

    static MockResponse article(List<JsonObject> articles, String idKey, String dateKey, String page) {
        for (JsonObject a : articles) {
            if ((a.get(idKey).getAsString() + ".html").equals(page)) {
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                        .append(a.get("title").getAsString()).append("</title></head><body><div class=\"container\"><h1>")
                        .append(a.get("title").getAsString()).append("</h1><div class=\"source\"><span>来源：")
                        .append(a.get("creatuser").getAsString()).append("</span><span>")
                        .append(a.get(dateKey).getAsString()).append("</span></div><div class=\"details\"><div class=\"content\">");
                for (JsonElement p : a.getAsJsonArray("content")) {
                    html.append("<p>").append(p.getAsString()).append("</p>");
                }
                html.append("</div>");
                if (a.has("video")) {
                    html.append("<video controls><source src=\"").append(a.get("video").getAsString()).append("\" type=\"video/mp4\"></video>");
                }
                html.append("<p>责任编辑：").append(a.get("creatuser").getAsString()).append("</p></div></div></body></html>");
                return Call.text(200, "text/html;charset=utf-8", html.toString());
            }
        }
        return Call.text(404, "text/html;charset=utf-8", "<html><body><h1>404 Not Found</h1></body></html>");
    }
}
