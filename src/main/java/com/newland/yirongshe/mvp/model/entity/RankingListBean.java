/*
 * Holds a message, a messageid and a list of ResultBean rows, each a nickname with an int score;
 * rows stay in the order received, since nothing here sorts them.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

/**
 * A page of the points ranking (invokMethod.do?method=rankList).
 */
public class RankingListBean {
    private String message;
    private String messageid;
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public String getMessageid() {
        return messageid;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String nickname;
        /**
         * Defaults to 0 when never set.
         */
        private int score;

        public String getNickname() {
            return nickname;
        }

        public int getScore() {
            return score;
        }
    }
}
