/*
 * A single shared helper turns a TagAliasBean into a JPush call. handleAction checks both
 * isAliasAction and action, and only the pair true and ACTION_CLEAN reaches deleteAlias, with the
 * caller's sequence passed through. Every other bean is ignored without error.
 */
package com.newland.yirongshe.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Runs JPush alias operations; ACTION_CLEAN on an alias removes the device's alias (on sign-out).
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_CLEAN = 4;

    private static TagAliasOperatorHelper sInstance;

    /**
     * synchronized so that two first calls at the same moment cannot create two instances.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TagAliasOperatorHelper();
        }
        return sInstance;
    }

    private TagAliasOperatorHelper() {
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.isAliasAction && tagAliasBean.action == ACTION_CLEAN) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    public static class TagAliasBean {
        public int action;
        public boolean isAliasAction;
    }
}
