/*
 * One page of news: success flags the call, totalPage gives how many pages exist for paging, and
 * each ResultListBean carries a title, create_time, creatuser, logo_img and url. Every field has
 * only a getter, so values come solely from the reply.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

/**
 * Page of poverty-relief news (ynsApp/getPovertyNewslistPage).
 */
public class FuPinListBean {
    private boolean success;
    private int totalPage;
    private List<ResultListBean> resultList;

    public boolean isSuccess() {
        return success;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {
        private String title;
        private String create_time;
        private String creatuser;
        private String logo_img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreatuser() {
            return creatuser;
        }

        public String getLogo_img() {
            return logo_img;
        }

        public String getUrl() {
            return url;
        }
    }
}
