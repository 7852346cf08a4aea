// Part of the stand-in for the app's outside servers: AMap's search server (https://restsdk.amap.com/v3/place/text and
// /v3/place/around, as the AMap search SDK posts them): the places of data.json ("places") whose names hold the
// keyword, in the city asked or within the radius around a point (nearest first), in the answer the SDK reads
// {status, info, infocode, count, suggestion, pois}.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class MapSearch {

    private MapSearch() {
    }

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.MAP_SEARCH, null, "/v3/place/text", c -> answer(c, found(st, c.param("keywords"), c.param("city"), null, 0)));
        s.on(StandIn.MAP_SEARCH, null, "/v3/place/around", c -> {
            String[] at = c.param("location").split(",");
            double[] point = {Double.parseDouble(at[0]), Double.parseDouble(at[1])};
            int radius = c.param("radius") == null ? 3000 : Integer.parseInt(c.param("radius"));
            return answer(c, found(st, c.param("keywords"), null, point, radius));
        });
    }

    /** The places whose name holds the keyword (any, if none), in the city (if given), or near the point (nearest first). */
    private static List<JsonObject> found(State st, String keyword, String city, double[] point, int radius) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> places = st.data("places");
        for (int i = 0; i < places.size(); i++) {
            JsonObject p = places.get(i).deepCopy();
            if ((keyword != null && !p.get("name").getAsString().contains(keyword.trim()))
                    || (city != null && !city.isEmpty() && !city.equals(p.get("city").getAsString()))) {
                continue;
            }
            p.addProperty("id", String.format("B0FFSTAND%03d", i + 1));
            if (point != null) {
                String[] at = p.get("location").getAsString().split(",");
                long metres = Math.round(distance(point[0], point[1], Double.parseDouble(at[0]), Double.parseDouble(at[1])));
                if (metres > radius) {
                    continue;
                }
                p.addProperty("distance", metres);
            }
            out.add(p);
        }
        if (point != null) {
            out.sort(Comparator.comparingLong(p -> p.get("distance").getAsLong()));
        }
        return out;
    }

    /** Page `page` (from 1) of `offset` places, in AMap's POI fields. */
    private static okhttp3.mockwebserver.MockResponse answer(Call c, List<JsonObject> places) {
        int size = c.param("offset") == null ? 20 : Integer.parseInt(c.param("offset"));
        int page = c.param("page") == null ? 1 : Integer.parseInt(c.param("page"));
        JsonArray pois = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < places.size() && i < page * size; i++) {
            JsonObject p = places.get(i);
            JsonObject poi = new JsonObject();
            poi.add("id", p.get("id"));
            poi.add("name", p.get("name"));
            poi.addProperty("type", "");
            poi.addProperty("typecode", "");
            poi.add("address", p.get("address"));
            poi.add("location", p.get("location"));
            poi.add("pname", p.get("province"));
            poi.add("cityname", p.get("city"));
            poi.add("adname", p.get("district"));
            if (p.has("distance")) {
                poi.addProperty("distance", p.get("distance").getAsString());
            }
            pois.add(poi);
        }
        JsonObject suggestion = new JsonObject();
        suggestion.add("keywords", new JsonArray());
        suggestion.add("cities", new JsonArray());
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("info", "OK");
        o.addProperty("infocode", "10000");
        o.addProperty("count", String.valueOf(places.size()));
        o.add("suggestion", suggestion);
        o.add("pois", pois);
        return Call.json(o);
    }

    /** Metres between two points (longitude, latitude) on the earth's surface. */
    private static double distance(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
