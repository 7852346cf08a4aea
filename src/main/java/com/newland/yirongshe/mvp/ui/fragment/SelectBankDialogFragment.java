/*
 * Shows a bottom-anchored dialog that lists banks of one type, with a search box that filters the
 * list and a tap that hands the chosen bank back. The type comes in through the arguments set by
 * newInstance and is read when the view is built. The list is loaded first from the local bank DAO
 * and, if that yields nothing, from ReadExcelUtil through its callback. Each load and search
 * replaces mBankEntityList and the adapter's data together, so a clicked position indexes the row
 * the user saw. The caller gets the pick through the listener set with setListener, and the dialog
 * closes after every tap.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.DisplayUtil;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.util.ReadExcelUtil;
import com.newland.yirongshe.greendao.BankEntity;
import com.newland.yirongshe.greendao.BankEntityDaoUtils;
import com.newland.yirongshe.mvp.ui.adapter.RcyBankSelectAdapter;

import java.util.List;

/**
 * 选择银行的视图
 *
 */

public class SelectBankDialogFragment extends DialogFragment {

    /**
     * Argument key under which newInstance stores the bank type that onCreateView reads back.
     */
    public static final String BANK_TYPE = "bank_type";
    private BankEntityDaoUtils mBankEntityDaoUtils;
    private List<BankEntity> mBankEntityList;
    private RecyclerView mRcyView;


    /**
     * Bank type used as the filter in every DAO query; it is replaced from the arguments in
     * onCreateView before the first query runs.
     */
    private String mType = "";
    private ImageView iv_close;

    private EditText edt_search;
    private RcyBankSelectAdapter adapter;

    /**
     * Stores the type in the arguments bundle; in the code shown, only this factory fills the
     * bundle that onCreateView reads with getArguments().
     */
    public static SelectBankDialogFragment newInstance(String bank_type) {

        Bundle args = new Bundle();
        SelectBankDialogFragment fragment = new SelectBankDialogFragment();
        args.putString(BANK_TYPE, bank_type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callback through which the chosen BankEntity is handed to the caller.
     */
    public interface OnResultPickListener {
        void onResultPick(BankEntity pNumber);
    }

    private OnResultPickListener listener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the app's dialogTheme; it is set in onCreate so it is in place
        // before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select_bank, container, false);
        mType = getArguments().getString(BANK_TYPE);
        iv_close = (ImageView) v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        edt_search = v.findViewById(R.id.edt_search);
        mRcyView = v.findViewById(R.id.rcy_view);
        adapter = new RcyBankSelectAdapter(R.layout.item_bank_text);
        mRcyView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcyView.setAdapter(adapter);
        // The DAO helper is created before initBankData because the first query runs through it.
        mBankEntityDaoUtils = new BankEntityDaoUtils(getContext());


        //加载银行列表
        initBankData();

        // Listeners are attached after the adapter and DAO exist, since both callbacks use them.
        initListener();

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null when the fragment is not shown as a dialog, so the window is
        // sized only when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = DisplayUtil.getScreenWidth(getContext());
            // The division runs before the multiplication and gives 60% of the screen height in
            // whole pixels, e.g. 1920 / 10 = 192, then 192 * 6 = 1152.
            int height = DisplayUtil.getScreenHeight(getContext()) / 10 * 6;
            dialog.getWindow().setLayout(width, height);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // A transparent window background, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    private void initListener() {

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the DAO query with the whole current text; clearing the box
                // queries with an empty key and shows all banks of the type again.
                String key = s.toString();
                getBankData(key);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is optional; without one, the tap only closes the dialog. Any
                // exception from the lookup or the listener is printed, and the dialog still
                // closes.
                if(listener != null){
                    try {
                        listener.onResultPick(mBankEntityList.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dismiss();

            }
        });

    }

    private void initBankData() {
        // An empty key asks for all banks of this type.
        mBankEntityList = mBankEntityDaoUtils.queryForNameType(mType, "");
        if (mBankEntityList == null || mBankEntityList.size() == 0) {
            // Fallback for when the database returns nothing: ReadExcelUtil delivers its list
            // through the callback registered next, and only a non-empty list replaces the data,
            // while an empty one shows a toast.
            ReadExcelUtil readExcelUtil = new ReadExcelUtil(getActivity());
            readExcelUtil.setOnGetBankListListener(new ReadExcelUtil.OnGetBankListListener() {
                @Override
                public void onGetBankList(List<BankEntity> list) {
                    if (list == null || list.size() == 0) {

                        ToastUtils.showShort("读取银行列表失败");
                        return;
                    }
                    mBankEntityList = list;
                    adapter.setNewData(mBankEntityList);
                }
            });
        } else {
            adapter.setNewData(mBankEntityList);
        }
    }

    /**
     * Replaces both the backing list and the adapter data, so click positions keep matching the
     * filtered rows.
     */
    private void getBankData(String key) {
        mBankEntityList = mBankEntityDaoUtils.queryForNameType(mType, key);
        adapter.setNewData(mBankEntityList);

    }

    /**
     * The listener must be set before the user taps a row, or the pick is not delivered.
     */
    public void setListener(OnResultPickListener pListener) {
        this.listener = pListener;
    }
}
