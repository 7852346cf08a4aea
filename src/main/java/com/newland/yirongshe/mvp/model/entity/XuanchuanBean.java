/*
 * Serializable reply wrapper with a message, a success flag and a returnMap that holds one
 * Xuanchuan record, all reached through plain getters and setters. Every Xuanchuan field is a
 * String except the int xgstatu. Several fields come in pairs, where a check_ field runs beside a
 * plain one (bz, img, village_profile, video_url). No method validates or converts anything, and
 * each setter stores its argument as given.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.io.Serializable;

public class XuanchuanBean implements Serializable {


    private String message;
    /**
     * Defaults to false, so a bean whose flag was never set reads as unsuccessful through
     * isSuccess.
     */
    private boolean success;
    /**
     * Null until set, so code reading it must check before calling the Xuanchuan getters.
     */
    private Xuanchuan returnMap;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Xuanchuan getReturnMap() {
        return returnMap;
    }

    public void setReturnMap(Xuanchuan returnMap) {
        this.returnMap = returnMap;
    }

    /**
     * Not static, so every Xuanchuan is tied to an enclosing XuanchuanBean and must be created
     * through one. Serializing a Xuanchuan on its own also writes that enclosing bean, which works
     * only because both classes implement Serializable.
     */
    public class Xuanchuan implements Serializable {
        private String name;
        private String phone;
        private String address;
        private String sell_area;//营业执照营业面积（㎡）
        private String servicescope;//营业执照经营范围
        /**
         * These counts are text like every field here except xgstatu, so arithmetic on them needs
         * parsing that copes with null or empty values.
         */
        private String persioncount;//小超市现有人员劳动数(人)
        private String pc_equipped;//有电脑的数量(台)
        private String phonecount;//有智能手机的数量(部)
        private String screen;//小超市内是否有显上示屏
        private String netspeed_and_wifi;//店内网络速度和是否有连接wifi(必填)
        /**
         * The notes mark some fields as required, but no setter checks for null or empty input,
         * and this class enforces nothing.
         */
        private String bz;//备注(必填)
        private String village_profile;//所在村简介(必填)
        private String ynsxxbls_id;//主键关联ID
        private String img;//小超市图片 路径 示例:(0e8c449ae22d14650|D:\test\0e8c449ae22d14650.JPG;...)
        /**
         * As an int this can never be null. An unset value reads as 0, which the note beside it
         * treats as the plain-query case.
         */
        private int xgstatu;//0或者空正常查询 ,  1或者2 是新增或者编辑的方式进入当前页面
        /**
         * Each check_ field parallels a plain field with the same base name and is stored
         * independently, so setting one never touches the other.
         */
        private String check_village_profile;//审核所在村简介(必填)
        private String check_bz;//审核备注(必填)
        private String check_img;//审核小超市图片 路径 示例:(0e8c449ae22d14650|D:\test\0e8c449ae22d14650.JPG;...)
        /**
         * Pairs with video_url below in the same way as the other check_ fields.
         */
        private String check_video_url;
        private String video_url;
        private String sbdwmc;
        private String lns_type;//老年人类型   LKL,SHYLR,DLR
        private String ynsname;
        private String reasons_for_failure;//失败原因

        /**
         * The accessor pairs from here down return and store the field reference as is, with no
         * trimming, defaulting or copying.
         */
        public String getReasons_for_failure() {
            return reasons_for_failure;
        }

        public void setReasons_for_failure(String reasons_for_failure) {
            this.reasons_for_failure = reasons_for_failure;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getCheck_video_url() {
            return check_video_url;
        }

        public void setCheck_video_url(String check_video_url) {
            this.check_video_url = check_video_url;
        }

        public String getSbdwmc() {
            return sbdwmc;
        }

        public void setSbdwmc(String sbdwmc) {
            this.sbdwmc = sbdwmc;
        }

        public String getCheck_img() {
            return check_img;
        }

        public void setCheck_img(String check_img) {
            this.check_img = check_img;
        }

        public String getCheck_bz() {
            return check_bz;
        }

        public void setCheck_bz(String check_bz) {
            this.check_bz = check_bz;
        }

        public String getCheck_village_profile() {
            return check_village_profile;
        }

        public void setCheck_village_profile(String check_village_profile) {
            this.check_village_profile = check_village_profile;
        }

        /**
         * Returns 0 when never set, unlike the String getters, which return null.
         */
        public int getXgstatu() {
            return xgstatu;
        }

        public void setXgstatu(int xgstatu) {
            this.xgstatu = xgstatu;
        }

        /**
         * Returns the raw packed path string, and splitting it into entries is left to the caller.
         */
        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getYnsxxbls_id() {
            return ynsxxbls_id;
        }

        public void setYnsxxbls_id(String ynsxxbls_id) {
            this.ynsxxbls_id = ynsxxbls_id;
        }

        public String getLns_type() {
            return lns_type;
        }

        public void setLns_type(String lns_type) {
            this.lns_type = lns_type;
        }

        public String getYnsname() {
            return ynsname;
        }

        public void setYnsname(String ynsname) {
            this.ynsname = ynsname;
        }

        /**
         * Returns null until setName is called, because Xuanchuan has no constructor that fills
         * its fields.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSell_area() {
            return sell_area;
        }

        public void setSell_area(String sell_area) {
            this.sell_area = sell_area;
        }

        public String getServicescope() {
            return servicescope;
        }

        public void setServicescope(String servicescope) {
            this.servicescope = servicescope;
        }

        public String getPersioncount() {
            return persioncount;
        }

        public void setPersioncount(String persioncount) {
            this.persioncount = persioncount;
        }

        public String getPc_equipped() {
            return pc_equipped;
        }

        public void setPc_equipped(String pc_equipped) {
            this.pc_equipped = pc_equipped;
        }

        public String getPhonecount() {
            return phonecount;
        }

        public void setPhonecount(String phonecount) {
            this.phonecount = phonecount;
        }

        public String getScreen() {
            return screen;
        }

        public void setScreen(String screen) {
            this.screen = screen;
        }

        public String getNetspeed_and_wifi() {
            return netspeed_and_wifi;
        }

        public void setNetspeed_and_wifi(String netspeed_and_wifi) {
            this.netspeed_and_wifi = netspeed_and_wifi;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getVillage_profile() {
            return village_profile;
        }

        public void setVillage_profile(String village_profile) {
            this.village_profile = village_profile;
        }
    }
}
