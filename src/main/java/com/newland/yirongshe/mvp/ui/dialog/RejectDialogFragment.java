/*
 * Holds the title and report id set by the caller, restores both from the saved bundle after
 * recreation, and builds the reason form in onCreateView. Confirm checks that the trimmed reason
 * is not empty before reject sends the request through the app's Retrofit service; cancel only
 * dismisses. Results come back through an ErrorHandleSubscriber, so request failures go to the
 * app's shared error handler rather than to this dialog.
 */
package com.newland.yirongshe.mvp.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.RejectResponse;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Rejects one co-op's monthly report: the reviewer types the reason and confirms; the report
 * (GCJDID), the reason and the signed-in reviewer (USER_ID) go to ynsApp/gcjdRejected. On success
 * the listener is told and the dialog closes; otherwise the server's message shows and it stays
 * open.
 */
public class RejectDialogFragment extends DialogFragment {

    public interface OnResultSuccessListener {
        void onResultSuccess();
    }

    /**
     * Bundle keys under which mTitle and mId survive recreation. The listener is not saved, so
     * after recreation it is null until it is set again.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_ID = "id";

    private String mTitle;
    private String mId;
    private OnResultSuccessListener listener;

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setListener(OnResultSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here in onCreate, before the dialog is created, for STYLE_NO_TITLE
        // and the theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogTheme);
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(KEY_TITLE);
            mId = savedInstanceState.getString(KEY_ID);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, mTitle);
        outState.putString(KEY_ID, mId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_reject, container, false);
        ((TextView) v.findViewById(R.id.title)).setText(mTitle);
        final EditText edtReason = v.findViewById(R.id.edt_reason);
        v.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of the trim, a reason made only of spaces counts as empty and shows the
                // prompt instead of sending.
                String reason = edtReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort("请输入驳回原因");
                    return;
                }
                reject(reason);
            }
        });
        return v;
    }

    private void reject(String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("GCJDID", mId);
        params.put("WHY", reason);
        // The reviewer id is read from the cached "user" object at send time, so a signed-in user
        // must be cached under that key.
        params.put("USER_ID", ((AppUserInfo) ACache.get().getAsObject("user")).getUserid());
        MApplication.getApplicationComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .gcjdRejected(GsonUtils.toJson(params))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<RejectResponse>(MApplication.getApplicationComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(RejectResponse response) {
                        if (response.success) {
                            // The listener is optional; with a null one, as after recreation, the
                            // dialog still closes on success.
                            if (listener != null) {
                                listener.onResultSuccess();
                            }
                            // dismissAllowingStateLoss is used because the response may arrive
                            // after the host has saved its state, when plain dismiss would throw
                            // IllegalStateException.
                            dismissAllowingStateLoss();
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                });
    }
}
