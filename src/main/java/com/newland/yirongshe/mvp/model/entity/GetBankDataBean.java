/*
 * Wraps the returned account in returnMap. Only the inner ReturnMapBean is Parcelable, so it alone
 * can be put into an Intent or Bundle. Its fields have getters only, and its single constructor
 * reads a Parcel, so no code here sets them directly. type is an int, while status is a string.
 */
package com.newland.yirongshe.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account (bank card) the user set (ynsApp/getAccount).
 */
public class GetBankDataBean {
    private ReturnMapBean returnMap;

    public ReturnMapBean getReturnMap() {
        return returnMap;
    }

    public static class ReturnMapBean implements Parcelable {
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

        /**
         * Reads one int and then nine strings in the order writeToParcel writes them, and both
         * sides must keep that order. For example, swapping phone and bank_card in writeToParcel
         * alone would hand the card number to getPhone after the round trip.
         */
        protected ReturnMapBean(Parcel in) {
            type = in.readInt();
            status = in.readString();
            account_name = in.readString();
            id_card = in.readString();
            phone = in.readString();
            bank_card = in.readString();
            bank_name = in.readString();
            corp_name = in.readString();
            company_name = in.readString();
            charter = in.readString();
        }

        /**
         * Android rebuilds instances through this public static field named CREATOR; newArray only
         * allocates the array.
         */
        public static final Creator<ReturnMapBean> CREATOR = new Creator<ReturnMapBean>() {
            @Override
            public ReturnMapBean createFromParcel(Parcel in) {
                return new ReturnMapBean(in);
            }

            @Override
            public ReturnMapBean[] newArray(int size) {
                return new ReturnMapBean[size];
            }
        };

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

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(status);
            dest.writeString(account_name);
            dest.writeString(id_card);
            dest.writeString(phone);
            dest.writeString(bank_card);
            dest.writeString(bank_name);
            dest.writeString(corp_name);
            dest.writeString(company_name);
            dest.writeString(charter);
        }
    }
}
