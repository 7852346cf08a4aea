/*
 * Maps a paged reply that lists quiz questions: a success flag, a message, totalPage and
 * resultList. Each question carries its title, state, view count, time and id, plus an answerList
 * of answers that point back to the question through the same agricultural_quiz_id. Gson fills the
 * fields by their SerializedName keys, so the Java names can differ from the snake_case keys.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "message": null,
 * "data": null,
 * "success": true,
 * "returnMap": null,
 * "resultList": [],
 * "totalPage": 5,
 * "totalResult": null
 * }
 */

public class MyQuizBean {

    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
    @SerializedName("success")
    public boolean success;
    @SerializedName("returnMap")
    public Object returnMap;
    /**
     * Page count as an int; the header sample gives 5.
     */
    @SerializedName("totalPage")
    public int totalPage;
    @SerializedName("totalResult")
    public Object totalResult;
    @SerializedName("resultList")
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        @SerializedName("answerList")
        public List<AnswerListBean> answerList;
        @SerializedName("quiz_title")
        public String quizTitle;
        @SerializedName("shield_state")
        public int shieldState;
        @SerializedName("pageview")
        public int pageview;
        @SerializedName("quiz_time")
        public String quizTime;
        @SerializedName("agricultural_quiz_id")
        public String agriculturalQuizId;

        /**
         * One answer. answer_content may hold HTML markup, as the sample value wrapped in a p
         * element shows, so showing it as plain text would show the tags too.
         */
        public static class AnswerListBean {
            @SerializedName("name")
            public String name;
            @SerializedName("answer_content")
            public String answerContent;
            @SerializedName("title")
            public String title;
            @SerializedName("photo")
            public String photo;
            @SerializedName("agricultural_quiz_id")
            public String agriculturalQuizId;
        }


        /**
         * answerList : [{"agricultural_quiz_id":"02c05761888449608fa42d8ae40decc3","answer_content":"<p>测试</p>"}]
         * agricultural_quiz_id : 02c05761888449608fa42d8ae40decc3
         * quiz_title : 测试问题
         * shield_state : 3
         * pageview : 16
         * quiz_time : 2020-08-12 16:17:01
         * comment_count : 0
         */


    }


}
