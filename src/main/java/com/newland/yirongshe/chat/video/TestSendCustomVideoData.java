/*
 * Replays a video file in place of the camera on a background thread. Frames are taken with
 * MediaMetadataRetriever at positions one interval apart, converted to ARGB frames and passed to
 * the shared TRTCCloud instance, and the position wraps back to the start at the file's end.
 * running and the generation counter together let stop end the loop and keep a thread from an
 * earlier start from clearing the state of a newer one.
 */
package com.newland.yirongshe.chat.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Custom video capture: sends the frames of a video file, 15 a second and looping, to TRTC in place
 * of the camera.
 */
public class TestSendCustomVideoData {
    /**
     * Integer division gives 1000 / 15 = 66 ms, so the rate is just over 15 frames a second.
     */
    private static final long FRAME_INTERVAL_MS = 1000 / 15;
    private final Context context;
    private volatile boolean running;
    /**
     * Bumped on each start; a thread loops only while its captured gen still matches, so after
     * stop and a new start the older thread exits.
     */
    private volatile int generation;

    public TestSendCustomVideoData(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start(final String videoFile) {
        // A second start while running is ignored, as is a null file.
        if (running || videoFile == null) {
            return;
        }
        running = true;
        final int gen = ++generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoFile);
                    String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // A missing or zero duration skips the loop, and the thread just releases the
                    // retriever; a non-numeric value throws NumberFormatException, which the
                    // RuntimeException catch handles.
                    long durationMs = duration == null ? 0 : Long.parseLong(duration);
                    long position = 0;
                    while (running && gen == generation && durationMs > 0) {
                        // getFrameAtTime takes microseconds, hence the millisecond position times
                        // 1000.
                        Bitmap bitmap = retriever.getFrameAtTime(position * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                        if (bitmap != null) {
                            TRTCCloud.sharedInstance(context).sendCustomVideoData(toFrame(bitmap));
                        }
                        // Wraps past the end, e.g. for a 1000 ms file: (990 + 66) % 1000 = 56.
                        position = (position + FRAME_INTERVAL_MS) % durationMs;
                        Thread.sleep(FRAME_INTERVAL_MS);
                    }
                } catch (RuntimeException | InterruptedException e) {
                    // Only the current generation clears running, so a failing older thread cannot
                    // stop a newer capture.
                    if (gen == generation) {
                        running = false;
                    }
                } finally {
                    try {
                        retriever.release();
                    } catch (IOException ignored) {
                        // nothing more to free
                    }
                }
            }
        }, "custom-video-capture").start();
    }

    public void stop() {
        running = false;
    }

    /**
     * The source is copied to ARGB_8888 first; the frame's byte array is sized by that copy's
     * getByteCount.
     */
    private static TRTCCloudDef.TRTCVideoFrame toFrame(Bitmap bitmap) {
        Bitmap argb = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        ByteBuffer buffer = ByteBuffer.allocate(argb.getByteCount());
        argb.copyPixelsToBuffer(buffer);
        TRTCCloudDef.TRTCVideoFrame frame = new TRTCCloudDef.TRTCVideoFrame();
        frame.width = argb.getWidth();
        frame.height = argb.getHeight();
        frame.data = buffer.array();
        return frame;
    }
}
