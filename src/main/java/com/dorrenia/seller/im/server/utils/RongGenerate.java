package com.dorrenia.seller.im.server.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrenia.seller.im.SealAppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Default avatars for users without a portrait: the first letter of the name on a colour chosen
 * by the user id.
 */
public class RongGenerate {
    private static final int SIZE = 120;
    private static final int[] COLORS = {0xFFE97FFB, 0xFF00B8D4, 0xFF82B2FF, 0xFFF3DB73, 0xFFF0857C};

    /**
     * Draws the avatar into the cache folder (once per user id) and returns its file uri, or ""
     * when it cannot be written.
     */
    public static String generateDefaultAvatar(String name, String id) {
        File file = new File(SealAppContext.getInstance().getContext().getCacheDir(), "avatar/" + id + ".png");
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(COLORS[Math.abs(String.valueOf(id).hashCode()) % COLORS.length]);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(SIZE / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        String letter = TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();
        canvas.drawText(letter, SIZE / 2f, SIZE / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            NLog.e("RongGenerate", "cannot write " + file, e);
            return "";
        }
        return Uri.fromFile(file).toString();
    }
}
