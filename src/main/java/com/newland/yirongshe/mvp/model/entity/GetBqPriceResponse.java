/*
 * Read-only holder of a list of entries, each pairing a dictionaries_id with a bz string; no
 * setters exist, so every field stays null until filled by reflection.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

/**
 * Label prices (ynsApp/getBqfList).
 */
public class GetBqPriceResponse {
    /**
     * Has no initializer, so it is null, not an empty list, until populated.
     */
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {
        private String dictionaries_id;
        private String bz;

        public String getDictionaries_id() {
            return dictionaries_id;
        }

        public String getBz() {
            return bz;
        }
    }
}
