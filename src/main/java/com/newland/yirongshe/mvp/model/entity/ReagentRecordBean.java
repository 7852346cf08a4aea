/*
 * Holds one page of orders: totalPage and a list of ResultListBean rows. Each row has an id, a
 * creation time, an amount, a state text with an int stateValue, a failure reason, tn_id,
 * salesReturn and the nested ReagentBean items it contains. Everything is read-only and stays null
 * or 0 until filled.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

/**
 * A page of the user's reagent orders (ynsApp/getOFReagentlistPage).
 */
public class ReagentRecordBean {
    /**
     * An int, so 0 when never set.
     */
    private int totalPage;
    private List<ResultListBean> resultList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {
        private String order_form_reagent_id;
        private String create_time;
        /**
         * The amount is kept as text; any arithmetic on it needs the caller to parse it first.
         */
        private String pay_money;
        /**
         * state is a display string and stateValue an int; this class does not tie one to the
         * other, so a caller must pick which one to branch on.
         */
        private String state;
        private int stateValue;
        private String reasons_for_failure;
        private String tn_id;
        private String salesReturn;
        private List<ReagentBean> reagent;

        public String getOrder_form_reagent_id() {
            return order_form_reagent_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getState() {
            return state;
        }

        public int getStateValue() {
            return stateValue;
        }

        public String getReasons_for_failure() {
            return reasons_for_failure;
        }

        public String getTn_id() {
            return tn_id;
        }

        public String getSalesReturn() {
            return salesReturn;
        }

        public List<ReagentBean> getReagent() {
            return reagent;
        }

        public static class ReagentBean {
            private String dictionaries_id;
            private String name;
            private String num;
            /**
             * specification is a String here but an int in ReagentListBean.ResultListBean, so
             * values cannot be copied between the two without conversion.
             */
            private String specification;

            public String getDictionaries_id() {
                return dictionaries_id;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getSpecification() {
                return specification;
            }
        }
    }
}
