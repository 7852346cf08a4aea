package com.newland.yirongshe.app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.DrawableRes;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes (zxing) for the share and ETC screens.
 */
public class BitmapUtil {
    private static final int QR_SIZE = 500;

    /**
     * The QR code of content in color, with the drawable logo in its middle.
     */
    public Bitmap createImageViewQRBitmap(@DrawableRes int logo, String content, Resources resources,
                                          int color) throws WriterException {
        return cretaeBitmapRe(content, BitmapFactory.decodeResource(resources, logo), color);
    }

    /**
     * The QR code of content in color; logo (may be null) is drawn in its middle at a fifth of
     * its size.
     */
    public Bitmap cretaeBitmapRe(String content, Bitmap logo, int color) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        int[] pixels = new int[QR_SIZE * QR_SIZE];
        for (int y = 0; y < QR_SIZE; y++) {
            for (int x = 0; x < QR_SIZE; x++) {
                pixels[y * QR_SIZE + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            int logoSize = QR_SIZE / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(result).drawBitmap(scaled, (QR_SIZE - logoSize) / 2f, (QR_SIZE - logoSize) / 2f, null);
            return result;
        }
        return bitmap;
    }
}
