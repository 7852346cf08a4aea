/*
 * Displays the activity_my_trcard_scan layout and does nothing else; it keeps no state and handles
 * no input.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.newland.yirongshe.R;

public class MyTRCardScanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trcard_scan);
    }
}
