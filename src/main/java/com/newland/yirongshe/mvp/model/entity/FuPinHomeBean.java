/*
 * Holds a response made of a success flag, a message, a single gdlj string and three lists of
 * nested rows. Two of the row types, SylbtListBean and SpzsListBean, share the same CHECKPATH and
 * PATH string pair. FpzxListBean carries an item with id, title, creatuser, logo_img, create_time
 * and url strings. All state sits in private fields behind plain getters and setters, with no
 * validation or copying.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

public class FuPinHomeBean {

    private String message;
    private boolean success;
    private String gdlj;
    /**
     * Each list is null until set. The getters return the stored list itself, so changes made
     * through a returned list alter this bean.
     */
    private List<SylbtListBean> sylbtList;
    private List<FpzxListBean> fpzxList;
    private List<SpzsListBean> spzsList;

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

    public String getGdlj() {
        return gdlj;
    }

    public void setGdlj(String gdlj) {
        this.gdlj = gdlj;
    }

    public List<SylbtListBean> getSylbtList() {
        return sylbtList;
    }

    public void setSylbtList(List<SylbtListBean> sylbtList) {
        this.sylbtList = sylbtList;
    }

    public List<FpzxListBean> getFpzxList() {
        return fpzxList;
    }

    public void setFpzxList(List<FpzxListBean> fpzxList) {
        this.fpzxList = fpzxList;
    }

    public List<SpzsListBean> getSpzsList() {
        return spzsList;
    }

    public void setSpzsList(List<SpzsListBean> spzsList) {
        this.spzsList = spzsList;
    }

    /**
     * Has the same two fields as SpzsListBean but is a separate type, so the two lists cannot be
     * mixed without converting rows.
     */
    public static class SylbtListBean {
        /**
         * The uppercase names are kept as declared, so any mapping by field name must match
         * CHECKPATH and PATH exactly.
         */
        private String CHECKPATH;
        private String PATH;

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
     * Every field, including create_time and poverty_news_id, is a String, so dates and ids are
     * neither parsed nor checked here.
     */
    public static class FpzxListBean {
        private String poverty_news_id;
        private String title;
        private String creatuser;
        private String logo_img;
        private String create_time;
        private String url;

        public String getPoverty_news_id() {
            return poverty_news_id;
        }

        public void setPoverty_news_id(String poverty_news_id) {
            this.poverty_news_id = poverty_news_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreatuser() {
            return creatuser;
        }

        public void setCreatuser(String creatuser) {
            this.creatuser = creatuser;
        }

        public String getLogo_img() {
            return logo_img;
        }

        public void setLogo_img(String logo_img) {
            this.logo_img = logo_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Mirrors SylbtListBean field for field; a change to one does not carry over to the other.
     */
    public static class SpzsListBean {
        private String CHECKPATH;
        private String PATH;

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
}
