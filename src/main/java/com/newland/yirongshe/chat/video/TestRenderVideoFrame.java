/*
 * Renders frames itself: while start has set a TextureView, each frame received is copied into a
 * new ARGB bitmap, drawn stretched over the whole view, and then freed. stop clears the view, so
 * later frames are dropped.
 */
package com.newland.yirongshe.chat.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.TextureView;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.nio.ByteBuffer;

/**
 * Draws the video frames handed to it (custom rendering) into a TextureView, scaled to fill it.
 */
public class TestRenderVideoFrame implements TRTCCloudListener.TRTCVideoRenderListener {
    private TextureView textureView;

    public TestRenderVideoFrame(Context context) {
    }

    public void start(TextureView view) {
        textureView = view;
    }

    public void stop() {
        textureView = null;
    }

    @Override
    public void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame) {
        // The field is read once so that a concurrent stop cannot null it between the check and
        // the drawing.
        TextureView view = textureView;
        if (view == null || !view.isAvailable() || frame == null || frame.data == null) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888);
        // frame.data must hold width * height * 4 bytes in ARGB_8888 order, e.g. 640x480 needs
        // 1,228,800 bytes; copyPixelsFromBuffer throws if the buffer is shorter.
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(frame.data));
        Canvas canvas = view.lockCanvas();
        // lockCanvas can return null, and the frame is then skipped, but the bitmap is still
        // recycled.
        if (canvas != null) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, view.getWidth(), view.getHeight()), null);
            view.unlockCanvasAndPost(canvas);
        }
        bitmap.recycle();
    }
}
