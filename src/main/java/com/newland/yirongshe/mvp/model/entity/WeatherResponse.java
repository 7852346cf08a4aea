/*
 * Holds a parsed weather reply as public fields with no logic: location and update text at the
 * top, then a list of DataBean entries. Each entry nests a list of HoursBean, one AlarmBean, a
 * list of IndexBean and a list of wind strings. Every scalar value, numbers included, is a String.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

public class WeatherResponse {

    public String city;
    public String cityEn;
    public String cityid;
    public String country;
    public String countryEn;
    public String update_time;
    /**
     * Null until filled in; each entry carries its own date, week and day text.
     */
    public List<DataBean> data;

    public static class DataBean {
        public String tem;
        public String tem1;
        public String tem2;
        public String wea;
        public String wea_img;
        public String win_speed;
        public String win_meter;

        public String date;
        public String week;// 星期五
        public String day;//"05/14"

        public List<HoursBean> hours;

        public static class HoursBean {

            public String tem;//℃ 25
            public String wea;// ": "中雨
            public String wea_img;// ": "yu
            public String win;// ": "东南风
            public String win_speed;//": "12-16公里/小时
            public String hours;// ": "15
        }

        public String humidity;//": "54%
        public String visibility;//": "24km
        public String pressure;//": "1004
        public String air;//": 28
        public String air_level;// 优
        public String air_tips;//": "空气很好，可以外出活动，呼吸新鲜空气，拥抱大自然！

        /**
         * A single object, not a list, and left null when no alarm data is supplied.
         */
        public AlarmBean alarm;

        public static class AlarmBean {
            public String alarm_type;
            public String alarm_level;
            public String alarm_content;
        }

        public String sunrise;//": "05:32
        public String sunset;// 20:00",

        public String wea_day;// xiaoyu
        public String wea_day_img;//": "yu
        public String wea_night;// lei
        public String wea_night_img;//": "lei

        public static class IndexBean {
            public String title;//": "穿衣指数
            public String level;// 热
            public String desc;//": "天气热，建议着短衫、短裙、短裤、薄型T恤衫等清凉夏季服装。
        }

        public List<IndexBean> index;
        /**
         * A list of strings here, while HoursBean.win is a single String.
         */
        public List<String> win;
    }
}
