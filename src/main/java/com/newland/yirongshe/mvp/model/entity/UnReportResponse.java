/*
 * Standard envelope whose returnMap splits records into two lists, unReport and isDisallow, each
 * entry naming a unit by ynsId and ynsName with a reason, createTime, messengerName and an int
 * reportState. Only returnMap is typed; the other payload fields stay raw Object.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnReportResponse {


    /**
     * totalResult : null
     * success : true
     * message : null
     * data : null
     * totalPage : null
     * resultList : null
     * returnMap : {"isDisallow":[{"ynsId":"8a81bb8067044a32a4031ab0096b4be5","ynsName":"测试单位","reason":"备注2222222","createTime":"2019-01-10 6:13:11","messengerName":"转发或传阅人员","reportState":3},{"ynsId":"8a81bb8067044a32a4031ab0096b4be5","ynsName":"测试单位","reason":"dsasdsa","createTime":"2019-01-10 6:11:54","messengerName":"wesxs","reportState":1},{"ynsId":"8a81bb8067044a32a4031ab0096b4be5","ynsName":"测试单位","reason":"一周七天庄严肃穆轻松愉快脉脉含情","createTime":"2019-01-08 1:45:19","messengerName":"接受上报人员","reportState":2},{"ynsId":"8a81bb8067044a32a4031ab0096b4be5","ynsName":"测试单位","reason":"的确可以快给你","createTime":"2019-01-10 7:17:22","messengerName":"接受上报人员","reportState":2}],"unReport":[{"ynsId":"8a81bb8067044a32a4031ab0096b4be5","ynsName":"测试单位","address":"测试区间","createTime":"2019-01-09 6:28:06","messengerName":"接受上报人员","reportState":0,"reason":"的饭店萨达是大撒大撒"}]}
     */

    @SerializedName("totalResult")
    public Object totalResult;
    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
    @SerializedName("totalPage")
    public Object totalPage;
    @SerializedName("resultList")
    public Object resultList;
    @SerializedName("returnMap")
    public ReturnMapBean returnMap;

    /**
     * Either list is null, not empty, when its key is absent; the two element types are separate
     * classes, so combining them needs field-by-field copying.
     */
    public static class ReturnMapBean {
        @SerializedName("unReport")
        public List<UnReportBean> unReport;
        @SerializedName("isDisallow")
        public List<IsDisallowBean> isDisallow;

        /**
         * Adds address and phone on top of the IsDisallowBean fields; in the sample, unReport
         * entries carry reportState 0 while isDisallow entries carry 1, 2 or 3.
         */
        public static class UnReportBean {
            /**
             * ynsId : 8a81bb8067044a32a4031ab0096b4be5
             * ynsName : 测试单位
             * address : 测试区间
             * createTime : 2019-01-09 6:28:06
             * messengerName : 接受上报人员
             * reportState : 0
             * reason : 的饭店萨达是大撒大撒
             */

            @SerializedName("ynsId")
            public String ynsId;
            @SerializedName("ynsName")
            public String ynsName;
            public String address;
            /**
             * Kept as the server's text, and the sample hours are not zero-padded, as in 6:28:06,
             * so any parsing pattern must accept one-digit hours.
             */
            @SerializedName("createTime")
            public String createTime;
            @SerializedName("messengerName")
            public String messengerName;
            /**
             * A missing or null reportState also reads as 0, the same value the sample uses for
             * unReport entries.
             */
            @SerializedName("reportState")
            public int reportState;
            /**
             * No annotation and no sample value; it is filled only when the key is exactly phone.
             */
            public String phone;
            @SerializedName("reason")
            public String reason;
        }

        public static class IsDisallowBean {
            /**
             * ynsId : 8a81bb8067044a32a4031ab0096b4be5
             * ynsName : 测试单位
             * reason : 备注2222222
             * createTime : 2019-01-10 6:13:11
             * messengerName : 转发或传阅人员
             * reportState : 3
             */

            @SerializedName("ynsId")
            public String ynsId;
            @SerializedName("ynsName")
            public String ynsName;
            @SerializedName("reason")
            public String reason;
            @SerializedName("createTime")
            public String createTime;
            @SerializedName("messengerName")
            public String messengerName;
            @SerializedName("reportState")
            public int reportState;
        }
    }
}
