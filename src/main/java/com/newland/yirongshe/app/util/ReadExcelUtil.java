package com.newland.yirongshe.app.util;

import android.app.Activity;

import com.newland.yirongshe.greendao.BankEntity;
import com.newland.yirongshe.greendao.BankEntityDaoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bank list asset (assets/bank_list.csv, UTF-8, a line "bank name,type" per bank, type
 * "1" = personal accounts, empty = company accounts) into the local database, then gives the list
 * to the listener on the main thread (null when the asset can't be read).
 */
public class ReadExcelUtil {
    private static final String BANK_LIST = "bank_list.csv";

    private final Activity mActivity;

    public ReadExcelUtil(Activity activity) {
        mActivity = activity;
    }

    public void setOnGetBankListListener(final OnGetBankListListener listener) {
        Observable.fromCallable(this::readBankList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onGetBankList, throwable -> listener.onGetBankList(null));
    }

    private List<BankEntity> readBankList() throws IOException {
        List<BankEntity> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(mActivity.getAssets().open(BANK_LIST), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] cells = line.split(",", -1);
                if (!cells[0].trim().isEmpty()) {
                    list.add(new BankEntity(null, cells[0].trim(), cells.length > 1 ? cells[1].trim() : ""));
                }
            }
        }
        new BankEntityDaoUtils(mActivity).insertBankList(list);
        return list;
    }

    public interface OnGetBankListListener {
        void onGetBankList(List<BankEntity> list);
    }
}
