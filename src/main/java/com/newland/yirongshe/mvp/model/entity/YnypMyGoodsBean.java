/*
 * Holds a paged goods query reply made of a message, a messageid, two int counts and a list of
 * ResultBean items, all reached through getters and setters. ResultBean implements Parcelable. Its
 * writeToParcel writes all eighteen fields in one fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. UPDATETIME is stored as text but exposed as
 * a long, converted on each get and set.
 */
package com.newland.yirongshe.mvp.model.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class YnypMyGoodsBean {

    /**
     * message : 商品查询成功
     * messageid : 3
     * totalPage : 0
     * totalResult : 0
     * result : [{"GOODSNAME":"双汇肉","PRICE":98880,"USER_ID":"","DESCRIPTION":"","CREATETIME":20210512,"STATUS":"","LATITUDE":"","LONGITUDE":"888888","PICS":"","PHONE":"","LOCATION":"","SHOWRANGE":"","ECOMMERCETYPE_ID":"2","SPECIFICATION":"吨","GOODS_ID":"2021701","totalPage":0,"UPDATETIME":""}]
     */

    private String message;
    /**
     * Stored as text, although the sample above shows a number for this key.
     */
    private String messageid;
    private int totalPage;
    private int totalResult;
    /**
     * Null until set, so check it before iterating.
     */
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalResult() {
        return totalResult;
    }

    public void setTotalResult(int totalResult) {
        this.totalResult = totalResult;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Each item can be written to a Parcel and rebuilt from one. Only this nested class implements
     * Parcelable, not the outer reply.
     */
    @SuppressLint("ParcelCreator")
    public static class ResultBean implements Parcelable {
        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all eighteen fields. Each value's position in the parcel is set by this call
         * order, not by the order the fields are declared. Any new field needs a write here and a
         * read at the same position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // 实现持久化代码
            dest.writeString(GOODSNAME);
            dest.writeDouble(PRICE);
            // totalResult goes third even though it is declared near the end, and the reader takes
            // it third as well.
            dest.writeInt(this.totalResult);
            dest.writeString(this.USER_ID);
            dest.writeString(this.DESCRIPTION);
            // Each write must use the method that matches its field's type. CREATETIME needs
            // writeLong/readLong, and the two counts need writeInt/readInt. A width mismatch
            // misaligns all later reads.
            dest.writeLong(this.CREATETIME);
            dest.writeString(this.STATUS);
            dest.writeString(this.LATITUDE);
            dest.writeString(this.LONGITUDE);
            dest.writeString(this.PICS);
            dest.writeString(this.PHONE);
            dest.writeString(this.LOCATION);
            dest.writeString(this.SHOWRANGE);
            dest.writeString(this.ECOMMERCETYPE_ID);
            dest.writeString(this.SPECIFICATION);
            dest.writeString(this.GOODS_ID);
            dest.writeInt(this.totalPage);
            // Written as the raw string, so "" and null both come back unchanged, unlike the long
            // view the accessors give.
            dest.writeString(this.UPDATETIME);

        }

        /**
         * Leaves every String null and every number 0, for building items in code rather than
         * reading them from a parcel.
         */
        public ResultBean() {
        }

        /**
         * Reached through CREATOR below; it reads the values back with the type-matched read
         * calls, in write order.
         */
        protected ResultBean(Parcel in) {
            // 实现读取的顺序跟上面写入代码的顺序必须一致
            GOODSNAME = in.readString();
            PRICE = in.readDouble();
            totalResult = in.readInt();
            USER_ID = in.readString();
            DESCRIPTION = in.readString();
            CREATETIME = in.readLong();
            STATUS = in.readString();
            LATITUDE = in.readString();
            LONGITUDE = in.readString();
            PICS = in.readString();
            PHONE = in.readString();
            LOCATION = in.readString();
            SHOWRANGE = in.readString();
            ECOMMERCETYPE_ID = in.readString();
            SPECIFICATION = in.readString();
            GOODS_ID = in.readString();
            totalPage = in.readInt();
            UPDATETIME = in.readString();
        }


        /**
         * Android finds this factory through the public static field named CREATOR, so the field
         * must keep that name for unparceling to work.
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

        /**
         * GOODSNAME : 双汇肉
         * PRICE : 98880.0
         * USER_ID :
         * DESCRIPTION :
         * CREATETIME : 20210512
         * STATUS :
         * LATITUDE :
         * LONGITUDE : 888888
         * PICS :
         * PHONE :
         * LOCATION :
         * SHOWRANGE :
         * ECOMMERCETYPE_ID : 2
         * SPECIFICATION : 吨
         * GOODS_ID : 2021701
         * totalPage : 0
         * UPDATETIME :
         */

        private String GOODSNAME;
        /**
         * Kept as a double, which is why the sample shows the whole number as 98880.0.
         */
        private double PRICE;
        private String USER_ID;
        private String DESCRIPTION;
        private long CREATETIME;
        private String STATUS;
        private String LATITUDE;
        private String LONGITUDE;
        private String PICS;
        private String PHONE;
        private String LOCATION;
        private String SHOWRANGE;
        private String ECOMMERCETYPE_ID;
        private String SPECIFICATION;
        private String GOODS_ID;
        /**
         * Per-item copies of the outer totalPage and totalResult fields; they are separate from
         * those fields and travel through the parcel.
         */
        private int totalPage;
        private int totalResult;
        /**
         * A String, because the server sends "" for a goods never updated (as in the sample above).
         */
        private String UPDATETIME;

        public String getGOODSNAME() {
            return GOODSNAME;
        }

        public void setGOODSNAME(String GOODSNAME) {
            this.GOODSNAME = GOODSNAME;
        }

        /**
         * Returns the stored double as is, with no rounding or scaling.
         */
        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public int getTotalResult() {
            return totalResult;
        }

        public void setTotalResult(int totalResult) {
            this.totalResult = totalResult;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        /**
         * Returns the raw long, and interpreting it is left to the caller.
         */
        public long getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(long CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getLATITUDE() {
            return LATITUDE;
        }

        public void setLATITUDE(String LATITUDE) {
            this.LATITUDE = LATITUDE;
        }

        public String getPICS() {
            return PICS;
        }

        public void setPICS(String PICS) {
            this.PICS = PICS;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getLOCATION() {
            return LOCATION;
        }

        public void setLOCATION(String LOCATION) {
            this.LOCATION = LOCATION;
        }

        public String getSHOWRANGE() {
            return SHOWRANGE;
        }

        public void setSHOWRANGE(String SHOWRANGE) {
            this.SHOWRANGE = SHOWRANGE;
        }

        public String getECOMMERCETYPE_ID() {
            return ECOMMERCETYPE_ID;
        }

        public void setECOMMERCETYPE_ID(String ECOMMERCETYPE_ID) {
            this.ECOMMERCETYPE_ID = ECOMMERCETYPE_ID;
        }

        public String getSPECIFICATION() {
            return SPECIFICATION;
        }

        public void setSPECIFICATION(String SPECIFICATION) {
            this.SPECIFICATION = SPECIFICATION;
        }

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Converts on every call: null or "" gives 0, and "15" gives 15. Text that is not a
         * decimal long makes Long.parseLong throw NumberFormatException.
         */
        public long getUPDATETIME() {
            return UPDATETIME == null || UPDATETIME.isEmpty() ? 0 : Long.parseLong(UPDATETIME);
        }

        /**
         * Stores the decimal text, so setUPDATETIME(0) stores "0", not "". Both read back as 0,
         * but the parcel then carries "0".
         */
        public void setUPDATETIME(long UPDATETIME) {
            this.UPDATETIME = String.valueOf(UPDATETIME);
        }

        /**
         * The LONGITUDE accessors sit last here, but the field is written and read ninth in the
         * parcel.
         */
        public String getLONGITUDE() {
            return LONGITUDE;
        }

        public void setLONGITUDE(String LONGITUDE) {
            this.LONGITUDE = LONGITUDE;
        }
    }
}
