/*
 * Gson-mapped envelope for a paged list of answered entries. The success flag, message and page
 * counts sit at the top level. Each row of resultList carries an id, a title, the answer text, a
 * time string and a view count.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpertAnswerBean {

    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
    @SerializedName("returnMap")
    public Object returnMap;
    @SerializedName("totalPage")
    public int totalPage;
    @SerializedName("totalResult")
    public int totalResult;
    @SerializedName("resultList")
    public List<ResultListBean> resultList;


    public static class ResultListBean {

        @SerializedName("agricultural_quiz_id")
        public String agriculturalQuizId;
        @SerializedName("quiz_title")
        public String quizTitle;
        @SerializedName("answer_content")
        public String answerContent;
        @SerializedName("quiz_time")
        public String quizTime;
        /**
         * pageview is an int, so a fractional JSON number here makes the Gson parse fail.
         */
        @SerializedName("pageview")
        public int pageview;
    }
}
