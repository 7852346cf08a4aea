/*
 * Holds seven slot views that the constructor builds once and that are then reused. Callers
 * register this user's id on slot 0, claim and release member slots by key as streams come and go,
 * and push per-user volume, video state and network quality into them. Every update finds its slot
 * through the same key lookup. A member slot's toolbar buttons flip flags kept in the slot, and
 * those flags are reset when the member leaves.
 */
package com.newland.yirongshe.chat.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The video area of a call: slot 0 fills the layout and shows this user, slots 1-6 are small
 * views down the right side for the other members. A member's slot is keyed by the id the caller
 * gives (user id + "0" for the main stream, + "2" for the sub stream); the plain user id finds the
 * main-stream slot too. Each member slot has a toolbar (video, audio, fill mode) that reports to
 * the listener, a volume bar and a network-quality line.
 */
public class TRTCVideoViewLayout extends RelativeLayout {
    private static final int MAX_MEMBERS = 6;
    /**
     * Indexed by the quality number the caller passes; updateNetworkQuality ignores any number
     * outside 0 to 6.
     */
    private static final String[] QUALITY = {"未知", "极佳", "较好", "一般", "差", "很差", "断开"};

    public interface ITRTCVideoViewLayoutListener {
        void onEnableRemoteVideo(String userId, boolean enable);

        void onEnableRemoteAudio(String userId, boolean enable);

        void onChangeVideoFillMode(String userId, boolean adjustMode);
    }

    /**
     * Index 0 is this user's slot and indices 1 to MAX_MEMBERS are member slots; a member slot is
     * free while its key is null.
     */
    private final List<Slot> slots = new ArrayList<>();
    private ITRTCVideoViewLayoutListener listener;
    private String selfUserId;

    public TRTCVideoViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The member slot width is 90 dp in pixels. At density 2 that is 180 px, and the height is
        // 180 * 16 / 9 = 320 px.
        int small = (int) (90 * getResources().getDisplayMetrics().density);
        // The inclusive bound builds MAX_MEMBERS + 1 = 7 slots, the extra one being slot 0.
        for (int i = 0; i <= MAX_MEMBERS; i++) {
            Slot slot = new Slot(context, i > 0);
            LayoutParams params;
            if (i == 0) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                params = new LayoutParams(small, small * 16 / 9);
                params.addRule(ALIGN_PARENT_RIGHT);
                // Member slots stack down the right edge, one slot height apart: in the density-2
                // example slot 1 sits at top 0, slot 2 at 320 px and slot 6 at 1600 px.
                params.topMargin = (i - 1) * small * 16 / 9;
                // Only member frames start hidden, until onMemberEnter claims them; slot 0 keeps
                // the default visibility.
                slot.frame.setVisibility(GONE);
            }
            addView(slot.frame, params);
            slots.add(slot);
        }
    }

    /**
     * Slot 0's key is the plain user id with no stream digit, and memberId relies on matching it
     * against selfUserId.
     */
    public void setUserId(String userId) {
        selfUserId = userId;
        slots.get(0).key = userId;
    }

    public void setListener(ITRTCVideoViewLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * No bounds check: index must be 0 to 6, or List.get throws.
     */
    public TXCloudVideoView getCloudVideoViewByIndex(int index) {
        return slots.get(index).video;
    }

    public TXCloudVideoView getCloudVideoViewByUseId(String userId) {
        Slot slot = find(userId);
        return slot == null ? null : slot.video;
    }

    /** Shows this user's own view once in the room. */
    public void onRoomEnter() {
        slots.get(0).frame.setVisibility(VISIBLE);
    }

    /** The view for the member, taking a free slot if needed; null when all slots are taken. */
    public TXCloudVideoView onMemberEnter(String key) {
        // An existing slot for the key is reused, so entering twice with the same key takes only
        // one slot.
        Slot slot = find(key);
        if (slot == null) {
            // Takes the lowest free member slot; slot 0 is never handed out here.
            for (int i = 1; i < slots.size() && slot == null; i++) {
                if (slots.get(i).key == null) {
                    slot = slots.get(i);
                    slot.key = key;
                }
            }
        }
        if (slot == null) {
            return null;
        }
        slot.frame.setVisibility(VISIBLE);
        return slot.video;
    }

    /**
     * Slot 0 is never released. A released slot gets its flags back to defaults, its video view
     * unbound and emptied, and its toolbar and frame hidden, so the next member starts clean.
     */
    public void onMemberLeave(String key) {
        Slot slot = find(key);
        if (slot != null && slot != slots.get(0)) {
            slot.key = null;
            slot.videoOn = true;
            slot.audioOn = true;
            slot.fillAdjusted = false;
            slot.noVideo.setVisibility(GONE);
            slot.video.setUserId(null);
            slot.video.removeAllViews();
            slot.toolbar.setVisibility(GONE);
            slot.frame.setVisibility(GONE);
        }
    }

    /**
     * Slot 0 has a null toolbar, so this check skips it.
     */
    public void freshToolbarLayoutOnMemberEnter(String userId) {
        Slot slot = find(userId);
        if (slot != null && slot.toolbar != null) {
            slot.toolbar.setVisibility(VISIBLE);
        }
    }

    /** Shows "no video" over the user's view while their video is off. */
    public void updateVideoStatus(String userId, boolean enabled) {
        Slot slot = find(userId);
        if (slot != null) {
            slot.noVideo.setVisibility(enabled ? GONE : VISIBLE);
        }
    }

    /**
     * The bar's max is 100, and ProgressBar clamps any value outside 0 to 100.
     */
    public void updateAudioVolume(String userId, int volume) {
        Slot slot = find(userId);
        if (slot != null) {
            slot.volume.setVisibility(VISIBLE);
            slot.volume.setProgress(volume);
        }
    }

    /**
     * Hides the bars of all slots, slot 0 included; the next updateAudioVolume for a user shows
     * that user's bar again.
     */
    public void hideAudioVolumeProgressBar() {
        for (Slot slot : slots) {
            slot.volume.setVisibility(GONE);
        }
    }

    public void updateNetworkQuality(String userId, int quality) {
        Slot slot = find(userId);
        if (slot != null && quality >= 0 && quality < QUALITY.length) {
            slot.quality.setText("信号：" + QUALITY[quality]);
        }
    }

    /**
     * Exact key first over all slots, then the id with "0" appended, so a plain user id finds the
     * main-stream slot while a sub-stream slot is found only by its full key. With slots keyed
     * "u10" and "u12", find("u1") returns "u10" and find("u12") returns "u12"; a null id finds
     * nothing.
     */
    private Slot find(String userId) {
        if (userId == null) {
            return null;
        }
        for (Slot slot : slots) {
            if (userId.equals(slot.key)) {
                return slot;
            }
        }
        for (Slot slot : slots) {
            if ((userId + "0").equals(slot.key)) {
                return slot;
            }
        }
        return null;
    }

    /** The plain user id of a member slot's key (its stream digit dropped). */
    private String memberId(Slot slot) {
        // Member keys lose their last character, e.g. "u12" gives "u1"; this user's own key is
        // returned whole.
        return slot.key.equals(selfUserId) ? slot.key : slot.key.substring(0, slot.key.length() - 1);
    }

    /**
     * Inner class, so the click handlers read the layout's current listener and the slot's current
     * key at click time.
     */
    private final class Slot {
        final FrameLayout frame;
        final TXCloudVideoView video;
        final TextView noVideo;
        final ProgressBar volume;
        final TextView quality;
        final LinearLayout toolbar;
        String key;
        boolean videoOn = true;
        boolean audioOn = true;
        boolean fillAdjusted;

        /**
         * member is false only for slot 0, which gets no toolbar and keeps toolbar null.
         */
        Slot(Context context, boolean member) {
            frame = new FrameLayout(context);
            video = new TXCloudVideoView(context);
            frame.addView(video);
            noVideo = new TextView(context);
            noVideo.setText("无视频");
            noVideo.setVisibility(GONE);
            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT.
            frame.addView(noVideo, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            quality = new TextView(context);
            frame.addView(quality, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
            volume = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            volume.setMax(100);
            volume.setVisibility(GONE);
            frame.addView(volume, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            if (!member) {
                toolbar = null;
                return;
            }
            toolbar = new LinearLayout(context);
            toolbar.setVisibility(GONE);
            toolbar.addView(button(context, "视频", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag flips even with no listener or key, and the new state is reported;
                    // videoOn starts true, so the first press reports false.
                    videoOn = !videoOn;
                    if (listener != null && key != null) {
                        listener.onEnableRemoteVideo(memberId(Slot.this), videoOn);
                    }
                }
            }));
            toolbar.addView(button(context, "声音", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    audioOn = !audioOn;
                    if (listener != null && key != null) {
                        listener.onEnableRemoteAudio(memberId(Slot.this), audioOn);
                    }
                }
            }));
            toolbar.addView(button(context, "填充", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // fillAdjusted starts false, so the first press reports true.
                    fillAdjusted = !fillAdjusted;
                    if (listener != null && key != null) {
                        listener.onChangeVideoFillMode(memberId(Slot.this), fillAdjusted);
                    }
                }
            }));
            frame.addView(toolbar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }

        private Button button(Context context, String text, OnClickListener click) {
            Button button = new Button(context);
            button.setText(text);
            button.setTextSize(10);
            button.setOnClickListener(click);
            return button;
        }
    }
}
