/*
 * Holds a message, a messageid and one nested ResultBean carrying two int counters, SCORE and
 * total_gold.
 */
package com.newland.yirongshe.mvp.model.entity;

/**
 * The user's points and gold (invokMethod.do?method=getUserScoreByUserId).
 */
public class MyRankingBean {
    private String message;
    private String messageid;
    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public String getMessageid() {
        return messageid;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Both ints default to 0, so a missing value cannot be told apart from a real zero.
     */
    public static class ResultBean {
        private int SCORE;
        private int total_gold;

        public int getSCORE() {
            return SCORE;
        }

        public int getTotal_gold() {
            return total_gold;
        }
    }
}
