package com.newland.yirongshe.app.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.lqm.android.library.baseapp.BaseApplication;

import java.io.IOException;

/**
 * Plays the ring of an incoming or outgoing call (the phone's ringtone, looping) until stop().
 */
public class AVChatSoundPlayer {
    public enum RingerTypeEnum {
        RING
    }

    private static AVChatSoundPlayer sInstance;
    private MediaPlayer mPlayer;

    public static synchronized AVChatSoundPlayer instance() {
        if (sInstance == null) {
            sInstance = new AVChatSoundPlayer();
        }
        return sInstance;
    }

    private AVChatSoundPlayer() {
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(BaseApplication.getAppContext(),
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            mPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mPlayer.setLooping(true);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
