/*
 * Plain data holder of twenty-eight private String fields, each with a getter and setter that
 * store and return the value unchanged. Among them are four idcard_ values, six bank and account
 * values, and other fields such as business_license, logo and charter. The class declares no
 * constructor, so a new instance starts with every field null.
 */
package com.newland.yirongshe.mvp.model.entity;

/**
 * equals, hashCode and toString are not overridden here. Two instances with identical values are
 * therefore unequal, and printing one shows only its class name and hash. The class implements
 * neither Serializable nor Parcelable, so an instance cannot go into an Intent extra or Bundle as
 * is.
 */
public class registerQyxx {

    private String tagcode;
    private String qyid;
    private String userid;
    private String username;
    private String pwd;
    private String qymc;
    private String phone;
    private String fddbr;
    private String frphone;
    private String szqy;
    private String rztype;
    private String jytype;
    private String address;
    /**
     * The four idcard_ fields are independent, and setting idcard_num does not check it against
     * idcard_name or the front and reverse values.
     */
    private String idcard_front;
    private String idcard_reverse;
    private String idcard_name;
    private String idcard_num;
    /**
     * business_license, logo and pesticide_management are bare Strings, and their contents are not
     * interpreted here.
     */
    private String business_license;
    private String logo;
    private String pesticide_management;
    private String otherphone;
    /**
     * These six values are set one at a time, and nothing here ties bank_id_card to idcard_num or
     * account_name to idcard_name.
     */
    private String bank_type;            //银行名称
    private String account_name;            //银行账户名称
    private String bank_card;            //银行卡号
    private String bank_name;            //银行开户支行信息
    private String bank_id_card;            //银行开户身份证号
    private String bank_phone;            //银行绑定手机号
    private String charter;          // 公司章程

    /**
     * Each setter stores its argument as is, with no trimming, empty-to-null conversion or format
     * check, and each getter hands back that same reference.
     */
    public String getTagcode() {
        return tagcode;
    }

    public void setTagcode(String tagcode) {
        this.tagcode = tagcode;
    }

    /**
     * qyid and userid are separate Strings, and setting one never changes the other.
     */
    public String getQyid() {
        return qyid;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFddbr() {
        return fddbr;
    }

    public void setFddbr(String fddbr) {
        this.fddbr = fddbr;
    }

    public String getFrphone() {
        return frphone;
    }

    public void setFrphone(String frphone) {
        this.frphone = frphone;
    }

    public String getSzqy() {
        return szqy;
    }

    public void setSzqy(String szqy) {
        this.szqy = szqy;
    }

    public String getRztype() {
        return rztype;
    }

    public void setRztype(String rztype) {
        this.rztype = rztype;
    }

    public String getJytype() {
        return jytype;
    }

    public void setJytype(String jytype) {
        this.jytype = jytype;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public String getIdcard_reverse() {
        return idcard_reverse;
    }

    public void setIdcard_reverse(String idcard_reverse) {
        this.idcard_reverse = idcard_reverse;
    }

    public String getIdcard_name() {
        return idcard_name;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public String getIdcard_num() {
        return idcard_num;
    }

    public void setIdcard_num(String idcard_num) {
        this.idcard_num = idcard_num;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPesticide_management() {
        return pesticide_management;
    }

    public void setPesticide_management(String pesticide_management) {
        this.pesticide_management = pesticide_management;
    }

    /**
     * otherphone is separate from phone and frphone, and the three are never compared or merged.
     */
    public String getOtherphone() {
        return otherphone;
    }

    public void setOtherphone(String otherphone) {
        this.otherphone = otherphone;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_id_card() {
        return bank_id_card;
    }

    public void setBank_id_card(String bank_id_card) {
        this.bank_id_card = bank_id_card;
    }

    public String getBank_phone() {
        return bank_phone;
    }

    public void setBank_phone(String bank_phone) {
        this.bank_phone = bank_phone;
    }

    public String getCharter() {
        return charter;
    }

    /**
     * The last setter; as with the rest, passing null here makes getCharter return null.
     */
    public void setCharter(String charter) {
        this.charter = charter;
    }
}
