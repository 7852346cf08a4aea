/*
 * Wraps a message, a messageid and a ResultBean holding rank, score and a list of ListBean
 * records. ResultBean is Parcelable: writeToParcel writes rank, score and then the list, and the
 * Parcel constructor reads them back in that same order, so both must change together. ListBean is
 * Serializable, which lets Parcel.writeList store each record.
 */
package com.newland.yirongshe.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's rank, points and a page of points records (invokMethod.do?method=getUserScoreDetailByUserId).
 */
public class ScoreDetailBean {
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

    public static class ResultBean implements Parcelable {
        private int rank;
        private int score;
        private List<ListBean> list;

        /**
         * Lets an instance be created without a Parcel, with rank and score 0 and a null list.
         */
        public ResultBean() {
        }

        /**
         * Reads in write order: rank, score, then the list; the list is created first because
         * readList adds into an existing list instead of returning one.
         */
        protected ResultBean(Parcel in) {
            rank = in.readInt();
            score = in.readInt();
            list = new ArrayList<>();
            // ListBean's class loader lets readList rebuild the serialized records; a list written
            // as null comes back empty, not null.
            in.readList(list, ListBean.class.getClassLoader());
        }

        public int getRank() {
            return rank;
        }

        public int getScore() {
            return score;
        }

        public List<ListBean> getList() {
            return list;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(rank);
            dest.writeInt(score);
            // Each ListBean goes out as a Serializable value, so every field of ListBean must stay
            // serializable.
            dest.writeList(list);
        }

        /**
         * Parcelable needs this static CREATOR to rebuild instances; it calls the Parcel
         * constructor above.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public static class ListBean implements Serializable {
            private String REMARK;
            private int DELTASCORE;
            private long OCCURTIME;

            public String getREMARK() {
                return REMARK;
            }

            public int getDELTASCORE() {
                return DELTASCORE;
            }

            public long getOCCURTIME() {
                return OCCURTIME;
            }
        }
    }
}
