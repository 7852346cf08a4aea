/*
 * Serializable holder for one user's account, profile, location and bank values, plus a success
 * flag and a message. Each field is private behind a getter/setter pair with no checks or
 * conversion. The nested bean types all implement Serializable too, so a bankList of BankListBean
 * entries can travel with the outer object through Java serialization. A few fields start with
 * non-null or non-zero defaults, so an instance read before any setter runs is not uniformly
 * empty. BankListBean also implements the picker library's IPickerViewData, which lets a bank list
 * feed a picker wheel without conversion.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class AppUserInfo implements Serializable {

    /**
     * Defaults to an empty string, so getSHZT returns "" rather than null until setSHZT runs.
     * setSHZT(null) can still make it null.
     */
    private String SHZT = "";
    private String message;
    /**
     * Primitive boolean, so isSuccess reads false when no setter ran.
     */
    private boolean success;
    private String username;
    private String userid;
    private String qyid;
    private String qyqc;
    private String role;
    private String roleName;
    private String roleId;
    private String xzqy_id;
    private String district;
    private String city;
    private String province;
    private String img;
    private String realName;
    private String usersign;
    private String head_portrait_url;
    private String etcUrl;
    /**
     * Defaults to the string "0", which is neither null nor a number, so callers wanting
     * arithmetic must parse it. setScore can still replace it with null or any text.
     */
    private String score = "0";
    /**
     * Starts at 1, not Java's int default of 0, so an instance never given a value reports
     * cooperation 1.
     */
    private int cooperation = 1;
    private String senddevId;
    private String cun;
    /**
     * Typed as Object, so any value round-trips unchanged through getSbdwmc/setSbdwmc and callers
     * must check its runtime type. A value that is not Serializable here makes Java serialization
     * of the whole object throw.
     */
    private Object sbdwmc;

    private String zhen;
    private String jpush_alias;
    private String phone;
    /**
     * Primitive int, so it reads 0 when never set, unlike the String fields around it, which read
     * null.
     */
    private int messenger_type;
    private String bankcard;

    private String status;

    private String token;
    /**
     * Primitive int like messenger_type, so it also reads 0 when unset.
     */
    private int mentId;

    private String applycode;

    private String password;
    private String educate;
    private String age;

    private String messenger_type_remark;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMentId() {
        return mentId;
    }

    public void setMentId(int mentId) {
        this.mentId = mentId;
    }

    public String getApplycode() {
        return applycode;
    }

    public void setApplycode(String applycode) {
        this.applycode = applycode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEducate() {
        return educate;
    }

    public void setEducate(String educate) {
        this.educate = educate;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMessenger_type_remark() {
        return messenger_type_remark;
    }

    public void setMessenger_type_remark(String messenger_type_remark) {
        this.messenger_type_remark = messenger_type_remark;
    }

    public int getCooperation() {

        return cooperation;
    }

    public void setCooperation(int cooperation) {
        this.cooperation = cooperation;
    }

    public String getSenddevId() {
        return senddevId;
    }

    public void setSenddevId(String senddevId) {
        this.senddevId = senddevId;
    }

    public String getCun() {
        return cun;
    }

    public void setCun(String cun) {
        this.cun = cun;
    }

    public Object getSbdwmc() {
        return sbdwmc;
    }

    public void setSbdwmc(Object sbdwmc) {
        this.sbdwmc = sbdwmc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getZhen() {
        return zhen;
    }

    public void setZhen(String zhen) {
        this.zhen = zhen;
    }

    public String getJpush_alias() {
        return jpush_alias;
    }

    public void setJpush_alias(String jpush_alias) {
        this.jpush_alias = jpush_alias;
    }

    public int getMessenger_type() {
        return messenger_type;
    }

    public void setMessenger_type(int messenger_type) {
        this.messenger_type = messenger_type;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getSHZT() {
        return SHZT;
    }

    public void setSHZT(String SHZT) {
        this.SHZT = SHZT;
    }

    public String getEtcUrl() {
        return etcUrl;
    }

    public void setEtcUrl(String etcUrl) {
        this.etcUrl = etcUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHead_portrait_url() {
        return head_portrait_url;
    }

    public void setHead_portrait_url(String head_portrait_url) {
        this.head_portrait_url = head_portrait_url;
    }

    /**
     * Starts null, so getBankList returns null rather than an empty list until setBankList runs.
     */
    private List<BankListBean> bankList;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Holds a PATH and CHECKPATH pair, the same shape as YnypListBean and Adadvertimert. As a
     * distinct type it cannot go into a List<YnypListBean> without copying.
     */
    public static class SpzsListBean implements Serializable {

        private String PATH;
        private String CHECKPATH;

        public String getCHECKPATH() {
            return CHECKPATH;
        }

        public void setCHECKPATH(String CHECKPATH) {
            this.CHECKPATH = CHECKPATH;
        }

        public String getPATH() {
            return PATH;
        }

        public void setPATH(String PATH) {
            this.PATH = PATH;
        }
    }

    /**
     * Same PATH/CHECKPATH shape as SpzsListBean, and kept Serializable so it can be nested in the
     * outer object.
     */
    public static class YnypListBean implements Serializable {

        private String PATH;
        private String CHECKPATH;

        public String getCHECKPATH() {
            return CHECKPATH;
        }

        public void setCHECKPATH(String CHECKPATH) {
            this.CHECKPATH = CHECKPATH;
        }

        public String getPATH() {
            return PATH;
        }

        public void setPATH(String PATH) {
            this.PATH = PATH;
        }
    }

    /**
     * Name and id pair. Unlike BankListBean it does not implement IPickerViewData, so it cannot be
     * handed to the picker as is.
     */
    public static class Xinwen implements Serializable {
        private String NAME;
        private String DICTIONARIES_ID;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getDICTIONARIES_ID() {
            return DICTIONARIES_ID;
        }

        public void setDICTIONARIES_ID(String DICTIONARIES_ID) {
            this.DICTIONARIES_ID = DICTIONARIES_ID;
        }
    }

    /**
     * Bank choice that serves both as a serializable element of bankList and as a picker item. The
     * picker shows name, while bz and dictionaries_id ride along untouched.
     */
    public static class BankListBean implements IPickerViewData, Serializable {

        private String name;
        private String bz;
        private String dictionaries_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getDictionaries_id() {
            return dictionaries_id;
        }

        public void setDictionaries_id(String dictionaries_id) {
            this.dictionaries_id = dictionaries_id;
        }

        /**
         * Returns name as stored, so a null name reaches the picker as null. CheckType's version
         * maps null to an empty string instead.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public String getImg() {
        return img;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getXzqy_id() {
        return xzqy_id;
    }

    public void setXzqy_id(String xzqy_id) {
        this.xzqy_id = xzqy_id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getQyqc() {
        return qyqc;
    }

    public void setQyqc(String qyqc) {
        this.qyqc = qyqc;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getQyid() {
        return qyid;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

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

    public String getUsersign() {
        return usersign;
    }

    public void setUsersign(String usersign) {
        this.usersign = usersign;
    }

    public List<BankListBean> getBankList() {
        return bankList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getBankList.
     */
    public void setBankList(List<BankListBean> bankList) {
        this.bankList = bankList;
    }
}
