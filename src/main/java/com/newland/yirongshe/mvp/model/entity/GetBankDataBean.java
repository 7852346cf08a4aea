package com.newland.yirongshe.mvp.model.entity;

/**
 * The account (bank card) the user set (ynsApp/getAccount).
 */
public class GetBankDataBean {
    private ReturnMapBean returnMap;

    public ReturnMapBean getReturnMap() {
        return returnMap;
    }

    public static class ReturnMapBean {
        private int type;
        private String status;
        private String account_name;
        private String id_card;
        private String phone;
        private String bank_card;
        private String bank_name;
        private String corp_name;
        private String company_name;
        private String charter;

        public int getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getAccount_name() {
            return account_name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getPhone() {
            return phone;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCharter() {
            return charter;
        }
    }
}
