package com.newland.yirongshe.mvp.model.entity;

/**
 * Information stations (益农社) to pick from.
 */
public class GetYnsBean {
    public static class ListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
