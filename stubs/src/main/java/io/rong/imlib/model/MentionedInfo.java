// Stand-in for RongCloud IMLib's io.rong.imlib.model.MentionedInfo (the @mentions a message carries).
package io.rong.imlib.model;

import java.util.List;

public class MentionedInfo {
    public enum MentionedType {
        ALL, PART
    }

    private MentionedType type;
    private List<String> userIdList;
    private String mentionedContent;

    /**
     * There are no getters, so the type, user ids and content cannot be read back, unlike IMLib's
     * MentionedInfo, which exposes them.
     */
    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList;
        this.mentionedContent = mentionedContent;
    }
}
