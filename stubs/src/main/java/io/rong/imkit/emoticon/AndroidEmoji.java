// Stand-in for RongCloud IMKit's io.rong.imkit.emoticon.AndroidEmoji (turns emoji into image spans; this
// stand-in has no emoji images, so text passes through as it is).
package io.rong.imkit.emoticon;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input;
    }
}
