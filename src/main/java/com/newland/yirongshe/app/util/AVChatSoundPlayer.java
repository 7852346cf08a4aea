/*
 * Keeps at most one MediaPlayer at a time behind a synchronized singleton. play stops and releases
 * any sound already playing, then creates a new player for the ring resource. stop releases that
 * player and clears the field.
 */
package com.newland.yirongshe.app.util;

import android.media.MediaPlayer;

import com.lqm.android.library.baseapp.BaseApplication;
import com.newland.yirongshe.R;

/**
 * Plays the call sounds: RING loops the ring tone until stop().
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        RING
    }

    private static AVChatSoundPlayer instance;
    private MediaPlayer player;

    public static synchronized AVChatSoundPlayer instance() {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        return instance;
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        player = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.avchat_ring);
        // MediaPlayer.create returns null when it cannot create the player, and in that case no
        // sound plays.
        if (player != null) {
            player.setLooping(type == RingerTypeEnum.RING);
            player.start();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
