/*
 * Gson target for a paged list of quizzes: the envelope gives success, message and an int
 * totalPage, and resultList holds one ResultListBean per quiz, each with its own answerList.
 * Parsing walks the JSON top-down, building the outer bean, then each quiz, then each answer. Only
 * the keys named in the @SerializedName annotations are read; every other key in the JSON is
 * skipped.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizDetailBean {


    /**
     * totalResult : null
     * resultList : [{"agricultural_quiz_id":"395bd37ddea54ed6bf95df0d32756427","answer_content":"赶快把高压电缆线减速器齿轮深沟球","pageview":0,"answerList":[{"agricultural_quiz_id":"395bd37ddea54ed6bf95df0d32756427","answer_content":"赶快把高压电缆线减速器齿轮深沟球","name":"测试","photo":"7a4c7d9761cd4c1a9d32c2090455fc83"}],"name":"测试","quiz_time":"2019-01-11 14:31:25","photo":"7a4c7d9761cd4c1a9d32c2090455fc83","quiz_title":"汉堡大家驾考没拿到汉堡居住在肯尼迪难过逢年过节的二恶烷阿斯顿"},{"agricultural_quiz_id":"6a117ddd139a49dfb6946434f4ce03a5","answer_content":" 是吧无名无功的威风凛凛地","pageview":0,"title":"哎大事飞出","answerList":[{"agricultural_quiz_id":"6a117ddd139a49dfb6946434f4ce03a5","answer_content":" 是吧无名无功的威风凛凛地","title":"哎大事飞出","name":"测试","photo":"83bdbc158c8b489010d9b97e13a4f5c8"}],"name":"测试","quiz_time":"2019-01-11 14:32:18","photo":"7a4c7d9761cd4c1a9d32c2090455fc83","quiz_title":"1231231231231231231213"},{"agricultural_quiz_id":"7ba025806bba4115b40e5c053d9fcff3","answer_content":"范德萨范德萨范德萨","pageview":0,"title":"范德萨范德萨分","answerList":[{"agricultural_quiz_id":"7ba025806bba4115b40e5c053d9fcff3","answer_content":"范德萨范德萨范德萨","title":"范德萨范德萨分","name":"测试","photo":"8048799b5e60456887c7a8b19c336efb"}],"name":"测试","quiz_time":"2019-01-11 14:31:25","photo":"7a4c7d9761cd4c1a9d32c2090455fc83","quiz_title":"范德萨发沙发沙发沙发沙发上阿萨德爱神的箭瑟夫撒的飞洒发是"},{"agricultural_quiz_id":"84c3654ef147403f80eee93711f20ee4","answer_content":"范德萨非请自来请问你而前行独立区去玩儿去玩儿去玩儿去玩儿","pageview":0,"title":"去玩儿去玩儿","answerList":[{"agricultural_quiz_id":"84c3654ef147403f80eee93711f20ee4","answer_content":"范德萨非请自来请问你而前行独立区去玩儿去玩儿去玩儿去玩儿","title":"去玩儿去玩儿","name":"测试","photo":"8048799b5e60456887c7a8b19c336efb"}],"name":"测试","quiz_time":"2019-01-11 14:31:25","photo":"7a4c7d9761cd4c1a9d32c2090455fc83","quiz_title":"去玩儿去玩儿"},{"agricultural_quiz_id":"cb32cf700ae04ef3bdcac0cb8c380d44","answer_content":"去玩儿去玩儿","pageview":0,"title":"去玩儿去玩儿","answerList":[{"agricultural_quiz_id":"cb32cf700ae04ef3bdcac0cb8c380d44","answer_content":"去玩儿去玩儿","title":"去玩儿去玩儿","name":"测试","photo":"8048799b5e60456887c7a8b19c336efb"}],"name":"测试","quiz_time":"2019-01-11 14:31:25","photo":"7a4c7d9761cd4c1a9d32c2090455fc83","quiz_title":"去玩儿去玩儿"},{"agricultural_quiz_id":"feeb8dabdd87428b9a6f9e0c7a918537","answer_content":"范德萨范德萨范德萨","pageview":0,"title":"范德萨范德萨范德萨","answerList":[{"agricultural_quiz_id":"feeb8dabdd87428b9a6f9e0c7a918537","answer_content":"范德萨范德萨范德萨","title":"范德萨范德萨范德萨","name":"测试","photo":"8048799b5e60456887c7a8b19c336efb"}],"name":"测试","quiz_time":"2019-01-11 14:31:25","photo":"7a4c7d9761cd4c1a9d32c2090455fc83","quiz_title":"范德萨范德萨"}]
     * totalPage : 1
     * data : null
     * returnMap : null
     * message : null
     * success : true
     */

    @SerializedName("totalResult")
    public Object totalResult;
    /**
     * An int here, not Object as in QuizBean; the sample's 1 reads as 1, and a null or missing
     * value leaves 0, so 0 cannot be told apart from an absent count.
     */
    @SerializedName("totalPage")
    public int totalPage;
    @SerializedName("data")
    public Object data;
    @SerializedName("returnMap")
    public Object returnMap;
    @SerializedName("message")
    public String message;
    @SerializedName("success")
    public boolean success;
    /**
     * Gson builds this list only when the key holds an array, so it is null rather than empty when
     * the key is absent or null.
     */
    @SerializedName("resultList")
    public List<ResultListBean> resultList;

    /**
     * Only five keys of each quiz are mapped; answer_content, name, photo and title at this level
     * have no field and are skipped, and in the sample the same values repeat inside answerList,
     * where they are read.
     */
    public static class ResultListBean {
        /**
         * agricultural_quiz_id : 395bd37ddea54ed6bf95df0d32756427
         * answer_content : 赶快把高压电缆线减速器齿轮深沟球
         * pageview : 0
         * answerList : [{"agricultural_quiz_id":"395bd37ddea54ed6bf95df0d32756427","answer_content":"赶快把高压电缆线减速器齿轮深沟球","name":"测试","photo":"7a4c7d9761cd4c1a9d32c2090455fc83"}]
         * name : 测试
         * quiz_time : 2019-01-11 14:31:25
         * photo : 7a4c7d9761cd4c1a9d32c2090455fc83
         * quiz_title : 汉堡大家驾考没拿到汉堡居住在肯尼迪难过逢年过节的二恶烷阿斯顿
         */

        @SerializedName("agricultural_quiz_id")
        public String agriculturalQuizId;
        @SerializedName("quiz_time")
        public String quizTime;
        @SerializedName("quiz_title")
        public String quizTitle;
        @SerializedName("pageview")
        public int pageview;

        @SerializedName("answerList")
        public List<AnswerListBean> answerList;

        /**
         * Same fields as QuizBean.ReturnMapBean.AnswerListBean but a separate type, so a list of
         * one cannot be assigned to a list of the other without copying each element.
         */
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
             * Present in most sample answers but not the first, so it can be null.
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
