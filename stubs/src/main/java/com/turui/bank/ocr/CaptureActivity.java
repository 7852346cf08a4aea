// Stand-in for the TR OCR engine's com.turui.bank.ocr.CaptureActivity (the card scan screen; extra "engine":
// the TRECAPIImpl). The engine never starts (its licence refuses), so the screen says so and finishes with
// TRCardScan.RESULT_GET_CARD_CANCLE; a scan would have returned RESULT_SCAN_IDCAD_OK, extra "cardinfo"
// (CardInfo) and the photo in TakeBitmap.
package com.turui.bank.ocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.idcard.TengineID;
import com.ui.card.TRCardScan;

public class CaptureActivity extends Activity {
    public static final int RESULT_SCAN_IDCAD_OK = 0x2001;
    public static TengineID tengineID;
    public static String ShowCopyRightTxt;
    public static Bitmap TakeBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "识别引擎未启动（授权已过期）", Toast.LENGTH_SHORT).show();
        TakeBitmap = null;
        setResult(TRCardScan.RESULT_GET_CARD_CANCLE, new Intent());
        finish();
    }
}
