// Stand-in for RongCloud IMKit's io.rong.imkit.mention.RongMentionManager (@mentions picked in the input
// box; the stand-in's input box has no member picker, so no mention is ever pending).
package io.rong.imkit.mention;

import io.rong.imlib.model.MentionedInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /** The mentions pending for the message being sent, or null when there are none. */
    public MentionedInfo onSendButtonClick() {
        return null;
    }
}
