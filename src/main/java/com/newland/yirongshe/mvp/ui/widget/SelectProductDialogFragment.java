/*
 * Shows a titled list of the signed-in user's goods from the server in a dialog. A tap hands the
 * chosen item to the listener and closes the dialog. The add button starts AddProductActivity for
 * a result on this fragment, and a RESULT_OK answer calls queryGoods again. queryGoods reads the
 * cached user, posts its id as JSON, runs the call on io and delivers on the main thread, then
 * either replaces the adapter's list or toasts the server message. The listener has to be set
 * before an item is tapped, or the pick is lost.
 */
package com.newland.yirongshe.mvp.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.ProductVo;
import com.newland.yirongshe.mvp.ui.activity.AddProductActivity;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Lists the goods of the signed-in co-op (ynsApp/queryGoods); the one tapped goes to the
 * OnResultPickListener and the dialog closes. "添加产品" opens AddProductActivity; the list reloads after a save.
 */
public class SelectProductDialogFragment extends DialogFragment {

    /**
     * Receives the item the user tapped; it is called before the dialog dismisses itself.
     */
    public interface OnResultPickListener {
        void onResultPick(ProductVo.ResultBean resultBean);
    }

    /**
     * Request code that lets onActivityResult tell the add-product screen apart from other
     * results.
     */
    private static final int ADD_PRODUCT = 1401;
    private OnResultPickListener listener;
    /**
     * Created in onCreateView and filled by queryGoods; the request is only started after the
     * adapter exists.
     */
    private BaseQuickAdapter<ProductVo.ResultBean, BaseViewHolder> mAdapter;

    public void setListener(OnResultPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the platform title bar; the layout's own tv_title shows the heading instead.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select_list, container, false);
        ((TextView) v.findViewById(R.id.tv_title)).setText("选择农产品");
        RecyclerView recyclerView = v.findViewById(R.id.rcy_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the text from getPickerViewText in R.id.text of item_text.
        mAdapter = new BaseQuickAdapter<ProductVo.ResultBean, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, ProductVo.ResultBean item) {
                helper.setText(R.id.text, item.getPickerViewText());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The position indexes the adapter's current data, which the last successful
                    // queryGoods set.
                    listener.onResultPick(mAdapter.getData().get(position));
                }
                // The dialog closes on any tap, even when no listener was set.
                dismiss();
            }
        });
        recyclerView.setAdapter(mAdapter);
        View add = v.findViewById(R.id.tv_add);
        add.setVisibility(View.VISIBLE);
        // The request is made from the fragment, not its activity, so the result comes back to
        // this fragment's onActivityResult.
        add.setOnClickListener(view -> startActivityForResult(new Intent(getContext(), AddProductActivity.class), ADD_PRODUCT));
        // The list is requested each time the view is created, so a recreated dialog loads it
        // again.
        queryGoods();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved product, signalled by RESULT_OK, triggers a reload; a cancelled add leaves
        // the list as it is.
        if (requestCode == ADD_PRODUCT && resultCode == Activity.RESULT_OK) {
            queryGoods();
        }
    }

    private void queryGoods() {
        // The signed-in user comes from the ACache entry "user". With no cached user, an empty id
        // is sent.
        AppUserInfo user = (AppUserInfo) ACache.get().getAsObject("user");
        Map<String, Object> params = new HashMap<>();
        params.put("ynsxxb_id", user == null ? "" : user.getUserid());
        // Network and parse errors go to the shared rxErrorHandler; onNext only sees answers the
        // server returned.
        MApplication.getApplicationComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .queryGoods(GsonUtils.toJson(params))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<ProductVo>(MApplication.getApplicationComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ProductVo productVo) {
                        // On success the whole list is replaced. On failure the old rows stay and
                        // the server's message is toasted.
                        if (productVo.success) {
                            mAdapter.setNewData(productVo.resultList);
                        } else {
                            ToastUtils.showShort(productVo.message);
                        }
                    }
                });
    }
}
