/*
 * Gson target for a planting-quiz history response: a shared envelope of success, message and
 * paging fields, plus a returnMap holding one quiz with its title, content, media ids, counters
 * and a list of answers. Parsing fills the tree top-down, so returnMap, then answerList, then each
 * AnswerListBean is built from the nested JSON. Keys missing from the response leave String and
 * List fields null and int fields 0.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 种植答题历史
 */

public class QuizBean {

    /**
     * returnMap : {"answerList":[{"agricultural_quiz_id":"395bd37ddea54ed6bf95df0d32756427","answer_content":"赶快把高压电缆线减速器齿轮深沟球","name":"测试","photo":"7a4c7d9761cd4c1a9d32c2090455fc83"}],"quiz_content":"挂电缆线都哦全部微物于国无美国我","quiz_video":"7a4c7d9761cd4c1a9d32c2090455fc83","shield_state":1,"pageview":0,"quiz_time":"2019-01-11 14:31:25","quiz_img":"7a4c7d9761cd4c1a9d32c2090455fc83","quiz_title":"汉堡大家驾考没拿到汉堡居住在肯尼迪难过逢年过节的二恶烷阿斯顿"}
     * totalResult : null
     * success : true
     * message : null
     * data : null
     * totalPage : null
     * resultList : null
     */

    @SerializedName("returnMap")
    public ReturnMapBean returnMap;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: null stays null, a number
     * becomes a Double and an object becomes a map.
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

    /**
     * The single quiz record under returnMap; shieldState and pageview are ints, so a null or
     * absent key leaves them at 0 instead of failing.
     */
    public static class ReturnMapBean {
        /**
         * answerList : [{"agricultural_quiz_id":"395bd37ddea54ed6bf95df0d32756427","answer_content":"赶快把高压电缆线减速器齿轮深沟球","name":"测试","photo":"7a4c7d9761cd4c1a9d32c2090455fc83"}]
         * quiz_content : 挂电缆线都哦全部微物于国无美国我
         * quiz_video : 7a4c7d9761cd4c1a9d32c2090455fc83
         * shield_state : 1
         * pageview : 0
         * quiz_time : 2019-01-11 14:31:25
         * quiz_img : 7a4c7d9761cd4c1a9d32c2090455fc83
         * quiz_title : 汉堡大家驾考没拿到汉堡居住在肯尼迪难过逢年过节的二恶烷阿斯顿
         */

        @SerializedName("quiz_content")
        public String quizContent;
        @SerializedName("quiz_video")
        public String quizVideo;
        @SerializedName("shield_state")
        public int shieldState;
        @SerializedName("pageview")
        public int pageview;
        @SerializedName("quiz_time")
        public String quizTime;
        @SerializedName("quiz_img")
        public String quizImg;
        @SerializedName("quiz_title")
        public String quizTitle;
        @SerializedName("answerList")
        public List<AnswerListBean> answerList;

        public static class AnswerListBean {
            /**
             * agricultural_quiz_id : 395bd37ddea54ed6bf95df0d32756427
             * answer_content : 赶快把高压电缆线减速器齿轮深沟球
             * name : 测试
             * photo : 7a4c7d9761cd4c1a9d32c2090455fc83
             */

            @SerializedName("agricultural_quiz_id")
            public String agriculturalQuizId;
            @SerializedName("answer_content")
            public String answerContent;
            /**
             * The answers in the sample have no title key, so this stays null unless the server
             * sends it.
             */
            @SerializedName("title")
            public String title;
            @SerializedName("name")
            public String name;
            @SerializedName("photo")
            public String photo;
        }
    }
}
