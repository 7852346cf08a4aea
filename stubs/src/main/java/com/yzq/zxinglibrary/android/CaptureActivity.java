// Stand-in for zxinglibrary's CaptureActivity (com.yzq.zxinglibrary): with no camera here, the user types the code (or picks a picture of it when the config shows the album); the code goes back as the "codedContent" extra with RESULT_OK.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.InputStream;
import java.io.Serializable;

/**
 * Unlike the library's scan screen, which decodes codes from a live camera preview, this one never
 * opens the camera: a code comes only from the text field or, when the album button is shown, from
 * one decoded picture.
 */
public class CaptureActivity extends Activity {

    private static final String CODED_CONTENT = "codedContent";
    private static final int REQUEST_ALBUM = 10;
    private EditText mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫一扫");
        Serializable extra = getIntent().getSerializableExtra("zxingConfig");
        ZxingConfig config = extra instanceof ZxingConfig ? (ZxingConfig) extra : new ZxingConfig();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView hint = new TextView(this);
        hint.setText("请输入条码/二维码内容");
        root.addView(hint);
        mCode = new EditText(this);
        mCode.setSingleLine(true);
        mCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
        root.addView(mCode, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(CaptureActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    returnCode(code);
                }
            }
        });
        root.addView(ok);
        if (config.isShowAlbum()) {
            Button album = new Button(this);
            album.setText("相册");
            album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                    pick.setType("image/*");
                    startActivityForResult(pick, REQUEST_ALBUM);
                }
            });
            root.addView(album);
        }
        setContentView(root);
    }

    private void returnCode(String code) {
        Intent data = new Intent();
        data.putExtra(CODED_CONTENT, code);
        setResult(RESULT_OK, data);
        finish();
    }

    /** reads the code from the picked picture */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            returnCode(new MultiFormatReader().decode(binary).getText());
        } catch (Exception e) {
            Toast.makeText(this, "未发现二维码/条形码", Toast.LENGTH_SHORT).show();
        }
    }
}
