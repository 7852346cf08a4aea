// Part of the stand-in for the app's outside servers: the weather API (https://www.tianqiapi.com/api/?version=v1):
// a seven-day forecast for the city asked, the same for a city and day every time it is asked.
package standin;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Weather {

    private Weather() {
    }

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WIND = {"东风", "南风", "西风", "北风", "东南风", "西北风"};

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.WEATHER, "GET", "/api/?version=v1", c -> {
            String city = c.param("city");
            if (city == null || city.isEmpty() || c.param("appid") == null || c.param("appsecret") == null) {
                JsonObject e = new JsonObject();
                e.addProperty("errcode", 100);
                e.addProperty("errmsg", city == null || city.isEmpty() ? "缺少城市参数" : "缺少appid或appsecret");
                return Call.json(e);
            }
            List<JsonObject> kinds = st.data("weather");
            List<JsonObject> indexes = st.data("weatherIndex");
            Calendar day = Calendar.getInstance();
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
                // Each day's weather kind, temperatures, wind, humidity, air quality and sun times
                // are drawn from a Random seeded by the city name plus that date, so this stub
                // makes them up instead of returning a forecast from observed data as a real
                // weather service does.
                Random r = new Random((city + date).hashCode());
                JsonObject kind = kinds.get(r.nextInt(kinds.size()));
                int high = 16 + r.nextInt(18);
                int low = high - 4 - r.nextInt(7);
                JsonObject d = new JsonObject();
                d.addProperty("day", day.get(Calendar.DAY_OF_MONTH) + "日（" + WEEK[day.get(Calendar.DAY_OF_WEEK) - 1] + "）");
                d.addProperty("date", date);
                d.addProperty("week", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
                d.addProperty("wea", kind.get("wea").getAsString());
                d.addProperty("wea_img", kind.get("img").getAsString());
                d.addProperty("wea_day", kind.get("wea").getAsString());
                d.addProperty("wea_day_img", kind.get("img").getAsString());
                d.addProperty("wea_night", kind.get("wea").getAsString());
                d.addProperty("wea_night_img", kind.get("img").getAsString());
                d.addProperty("tem", (low + high) / 2 + "℃");
                d.addProperty("tem1", high + "℃");
                d.addProperty("tem2", low + "℃");
                JsonArray win = new JsonArray();
                win.add(WIND[r.nextInt(WIND.length)]);
                win.add(WIND[r.nextInt(WIND.length)]);
                d.add("win", win);
                d.addProperty("win_speed", (1 + r.nextInt(4)) + "级");
                d.addProperty("win_meter", (5 + r.nextInt(20)) + "km/h");
                d.addProperty("humidity", (40 + r.nextInt(55)) + "%");
                d.addProperty("visibility", (5 + r.nextInt(25)) + "km");
                d.addProperty("pressure", String.valueOf(995 + r.nextInt(25)));
                int air = 20 + r.nextInt(120);
                d.addProperty("air", String.valueOf(air));
                d.addProperty("air_level", air <= 50 ? "优" : air <= 100 ? "良" : "轻度污染");
                d.addProperty("air_tips", air <= 50 ? "空气很好，可以外出活动。" : air <= 100 ? "空气良好，可以正常活动。" : "易感人群减少户外活动。");
                d.addProperty("sunrise", "06:" + (10 + r.nextInt(30)));
                d.addProperty("sunset", "18:" + (20 + r.nextInt(30)));
                d.add("alarm", new JsonObject());
                JsonArray hours = new JsonArray();
                for (int h = 8; h <= 20; h += 3) {
                    JsonObject hour = new JsonObject();
                    hour.addProperty("hours", h + "时");
                    hour.addProperty("wea", kind.get("wea").getAsString());
                    hour.addProperty("wea_img", kind.get("img").getAsString());
                    hour.addProperty("tem", (low + (high - low) * (h - 8) / 12) + "℃");
                    hour.addProperty("win", WIND[r.nextInt(WIND.length)]);
                    hour.addProperty("win_speed", "<3级");
                    hours.add(hour);
                }
                d.add("hours", hours);
                // each index has three levels; the day's high picks one
                int level = high < 20 ? 0 : high < 28 ? 1 : 2;
                JsonArray index = new JsonArray();
                for (JsonObject x : indexes) {
                    JsonObject one = new JsonObject();
                    one.addProperty("title", x.get("title").getAsString());
                    one.addProperty("level", x.getAsJsonArray("level").get(level).getAsString());
                    one.addProperty("desc", x.getAsJsonArray("desc").get(level).getAsString());
                    index.add(one);
                }
                d.add("index", index);
                days.add(d);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            JsonObject o = new JsonObject();
            // This stub computes the city id from the city name's hash code, whereas a real
            // weather service returns the fixed id of the city it matched.
            o.addProperty("cityid", String.valueOf(101000000 + (city.hashCode() & 0xfffff)));
            o.addProperty("city", city);
            o.addProperty("country", "中国");
            o.addProperty("update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            o.add("data", days);
            return Call.json(o);
        });
    }
}
