/*
 * Runs the third step of a household record form: an area number plus a list of crop rows, each
 * with a planting area and a yield, which are then saved before opening the fourth step. initView
 * reads the record id from the intent and always requests the crop dictionary through the
 * presenter. When a page_come extra is present it also loads this step's saved data. Rows live in
 * mDictionariesList, which is handed to the adapter after every change and serialized on save.
 * Presenter results come back through the View callbacks below; rows that carry a server id are
 * deleted on the server before they leave the list.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerFarmersFilesComponent;
import com.newland.yirongshe.di.module.FarmersFilesModel;
import com.newland.yirongshe.mvp.contract.FarmersFilesContract;
import com.newland.yirongshe.mvp.model.entity.DeleteBcropResponse;
import com.newland.yirongshe.mvp.model.entity.DictionariesSelectBean;
import com.newland.yirongshe.mvp.model.entity.NhparentDetailResponse;
import com.newland.yirongshe.mvp.model.entity.SaveNhResponse;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;
import com.newland.yirongshe.mvp.ui.adapter.RcyFarmersFiles3Adapter;
import com.newland.yirongshe.mvp.ui.widget.LongClickButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarmersFiles3Activity extends BaseActivity<FarmersFilesPresenter> implements FarmersFilesContract.View {
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.nscv_view)
    NestedScrollView nscvView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_far_cut)
    LongClickButton ivFarCut;
    @BindView(R.id.iv_far_add)
    LongClickButton ivFarAdd;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.ll_far_cut)
    LinearLayout llFarCut;
    @BindView(R.id.ll_addItem)
    LinearLayout llAddItem;
    /**
     * Record id taken from the intent extra and sent with every load, save and step change.
     */
    private String mNhxxbsonId = "";
    private RcyFarmersFiles3Adapter mFiles3Adapter;
    /**
     * Rows shown and submitted; every edit is followed by setNewData with this list so the adapter
     * shows it.
     */
    private List<DictionariesSelectBean.ResultListBean.ListSonBean> mDictionariesList = new ArrayList<>();
    /**
     * True when no page_come extra arrived; then the previous button only finishes, and the next
     * step is not given page_come.
     */
    private boolean isJump = false;//是否跳转进当前页面
    private OptionsPickerView pvCustomOptions;
    /**
     * First level of the crop picker, kept from getCropListSuccess.
     */
    private List<DictionariesSelectBean.ResultListBean> mResultList;
    /**
     * Filled in the same order as mResultList, one entry per first-level item, so picker index
     * options1 finds its second-level list.
     */
    private List<List<DictionariesSelectBean.ResultListBean.ListSonBean>> mSonList = new ArrayList<>();//农作物选择的二级数据
    /**
     * Index of the latest delete request. The index may be stale when the reply comes, so the
     * success callback removes mDelBean, the row sent, wherever it sits then.
     */
    private int mDelPos;//当前删除的item位置
    /**
     * The row object sent for server deletion; the success callback looks it up with indexOf.
     */
    private DictionariesSelectBean.ResultListBean.ListSonBean mDelBean;

    @Override
    protected void initInjector() {
        // Supplies mPresenter, which the requests made from initView depend on.
        DaggerFarmersFilesComponent.builder()
                .applicationComponent(getAppComponent())
                .farmersFilesModel(new FarmersFilesModel(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("家庭建档");
        mNhxxbsonId = getIntent().getStringExtra("nhxxbson_id");
        // Without page_come the page starts empty; with it the saved step-3 data is requested.
        if (TextUtils.isEmpty(getIntent().getStringExtra("page_come"))) {
            isJump = true;
        } else {
            isJump = false;
            initData();
        }
        rcyView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;//解决嵌套滑动冲突问题
            }
        });
        mFiles3Adapter = new RcyFarmersFiles3Adapter(R.layout.item_rcy_farmers3);
        rcyView.setAdapter(mFiles3Adapter);
        initSelectData();
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_farmers_files3;
    }


    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Type 3 selects this step's section, the same key next() sends when saving.
        map.put("type", "3");
        map.put("nhxxbson_id", mNhxxbsonId);
        String toJson = GsonUtils.toJson(map);
        mPresenter.getNhxxbparentDetail(toJson);
    }

    @Override
    public void getNhxxbparentDetailSuccess(NhparentDetailResponse response) {
        if (response.success) {
            NhparentDetailResponse.ReturnMapBean returnMap = response.returnMap;
            if (returnMap != null) {
                // Saved area goes straight into the field; the rows below are rebuilt from list_3.
                edNum.setText(returnMap.area_3);
                List<NhparentDetailResponse.ReturnMapBean.PlantingList> list_3 = returnMap.list_3;
                // A null or empty list_3 leaves the current rows untouched.
                if (list_3 != null && list_3.size() > 0) {
                    mDictionariesList.clear();
                    for (NhparentDetailResponse.ReturnMapBean.PlantingList listBean : list_3) {
                        DictionariesSelectBean.ResultListBean.ListSonBean sonBean = new DictionariesSelectBean.ResultListBean.ListSonBean();
                        sonBean.setDictionaries_id(listBean.dictionaries_id);
                        // Keeping nhxxbcrop_id marks the row as stored on the server, which sends
                        // its delete through deleteOrigin.
                        sonBean.setNhxxbcrop_id(listBean.nhxxbcrop_id);
                        sonBean.setName(listBean.name);
                        sonBean.setWeight(listBean.weight);
                        sonBean.setPlanting_area(listBean.planting_area);
                        mDictionariesList.add(sonBean);
                    }
                    mFiles3Adapter.setNewData(mDictionariesList);
                }
            }
        } else {
            ToastUitl.showShort("提示:" + response.message);
        }
    }

    @Override
    public void getNhxxbparentDetailError() {
        ToastUitl.showShort("获取当前页数据失败");
    }

    private void initListener() {
        llFarCut.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press on the container is forwarded to the cut button's own long-click
                // handling.
                ivFarCut.performLongClick();
                return true;
            }
        });

        mFiles3Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row's selector reopens the picker with that row's index, so the choice
                // replaces its crop instead of appending one.
                if (view.getId() == R.id.ll_select) {
                    initCustomOptionPicker(position);
                } else if (view.getId() == R.id.iv_delete) {
                    // An empty nhxxbcrop_id means the row exists only locally and can be dropped
                    // at once.
                    if (TextUtils.isEmpty(mDictionariesList.get(position).getNhxxbcrop_id())) {
                        deleteItem(position);
                    } else {
                        deleteOrigin(position);
                    }
                }
            }
        });

    }

    @OnClick({R.id.tv_previous, R.id.tv_next, R.id.iv_far_cut, R.id.iv_far_add, R.id.ll_far_cut, R.id.ll_addItem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
                if (isJump) {
                    finish();
                } else {
                    // Restarts step 2 with page_come set so it reloads its saved data, then closes
                    // this page.
                    Bundle bundle = new Bundle();
                    bundle.putString("nhxxbson_id", mNhxxbsonId);
                    bundle.putString("page_come", "PAGE_COME");
                    startActivity(FarmersFiles2Activity.class, bundle);
                    finish();
                }
                break;

            case R.id.tv_next:
                next();
                break;

            case R.id.iv_far_cut:
            // The button and its surrounding container both decrement the area.
            case R.id.ll_far_cut:
                cut();
                break;

            case R.id.iv_far_add:
                add();
                break;

            case R.id.ll_addItem:
                // Index -1 tells selectDictionaries to append a new row.
                initCustomOptionPicker(-1);
                break;
        }
    }

    private void next() {
        String toString = edNum.getText().toString().trim();
        int num = 0;
        // Empty or non-integer text such as "2.5" fails to parse and leaves num at 0, so it counts
        // as no area.
        try {
            num = Integer.parseInt(toString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (num < 0) {
            ToastUitl.showShort("面积不能为负数");
            return;
        }

        // A non-zero area needs at least one crop and every row with both area and yield; a zero
        // area is accepted only with no crops, so area 0 with one crop is refused.
        if (num != 0) {
            if (mDictionariesList.size() != 0) {//有数据，则遍历判断
                boolean isSure = true;
                for (DictionariesSelectBean.ResultListBean.ListSonBean listSonBean : mDictionariesList) {
                    if (TextUtils.isEmpty(listSonBean.getPlanting_area()) || TextUtils.isEmpty(listSonBean.getWeight())) {
                        isSure = false;
                        break;
                    }
                }
                if (!isSure) {//未填写完整则提醒
                    ToastUitl.showShort("种植面积或产量未填写完整");
                    return;
                }

            } else {
                ToastUitl.showShort("还没添加农作物");
                return;
            }

        } else {
            if (mDictionariesList.size() > 0) {
                ToastUitl.showShort("有农作物请填写面积");
                return;
            }
        }
        // The row list is first serialized on its own and then stored as a string value in the
        // outer map, so the request carries it as JSON inside JSON.
        String cropJson = GsonUtils.toJson(mDictionariesList);

        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("nhxxbson_id", mNhxxbsonId);
        // The parsed integer is sent, not the typed text, so "05" goes out as "5".
        map.put("area", num + "");
        map.put("list", cropJson);
        String toJson = GsonUtils.toJson(map);
        mPresenter.saveNhxxbparent(toJson);

    }

    @Override
    public void saveNhxxbparentSuccess(SaveNhResponse response) {
        if (response.success) {
            // Rows are replaced with the server's list, which carries nhxxbcrop_id, so later
            // deletes reach the server.
            List<SaveNhResponse.ResultListBean> resultList = response.resultList;
            if (resultList != null && resultList.size() > 0) {
                mDictionariesList.clear();
                for (SaveNhResponse.ResultListBean listBean : resultList) {
                    DictionariesSelectBean.ResultListBean.ListSonBean sonBean = new DictionariesSelectBean.ResultListBean.ListSonBean();
                    sonBean.setDictionaries_id(listBean.dictionaries_id);
                    sonBean.setNhxxbcrop_id(listBean.nhxxbcrop_id);
                    sonBean.setName(listBean.name);
                    sonBean.setWeight(listBean.weight);
                    sonBean.setPlanting_area(listBean.planting_area);
                    mDictionariesList.add(sonBean);
                }
                mFiles3Adapter.setNewData(mDictionariesList);
            }

            Bundle bundle = new Bundle();
            bundle.putString("nhxxbson_id", mNhxxbsonId);
            // page_come is passed on only if this page received it; this page is not finished, so
            // going back returns here.
            if (!isJump) {
                bundle.putString("page_come", "PAGE_COME");
            }
            startActivity(FarmersFiles4Activity.class, bundle);
        } else {
            ToastUitl.showShort("提示:" + response.message);
        }
    }

    @Override
    public void saveNhxxbparentError() {
        ToastUitl.showShort("提交失败");
    }

    private void initSelectData() {
        mPresenter.getCropList();
    }

    @Override
    public void getCropListSuccess(DictionariesSelectBean bean) {
        if (bean.isSuccess()) {
            mResultList = bean.getResultList();
            if (mResultList != null && mResultList.size() != 0) {
                // Each parent's child list is appended in parent order, which setPicker needs to
                // pair the two levels.
                for (DictionariesSelectBean.ResultListBean resultListBean : mResultList) {
                    mSonList.add(resultListBean.getListSon());
                }
            } else {
                ToastUitl.showShort("返回农作物为空");
            }
        } else {
            ToastUitl.showShort("提示:" + bean.getMessage());
        }
    }

    @Override
    public void getCropListError() {
        ToastUitl.showShort("获取农作物失败");
    }

    /**
     * 条件选择器
     */
    private void initCustomOptionPicker(int pos) {//条件选择器初始化，自定义布局

        //判空操作
        if (mResultList != null && mResultList.size() != 0) {

            pvCustomOptions = new OptionsPickerBuilder(FarmersFiles3Activity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是一级二级三级的索引位置
                    List<DictionariesSelectBean.ResultListBean.ListSonBean> listSon = mResultList.get(options1).getListSon();

                    // options2 indexes the child list of the parent chosen by options1; pos is the
                    // row index captured when the picker was opened.
                    selectDictionaries(pos, options2, listSon);

                }
            }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    //完成
                    RelativeLayout rlOk = (RelativeLayout) v.findViewById(R.id.rl_ok);

                    rlOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData triggers onOptionsSelect with the current wheel positions
                            // before the picker is dismissed.
                            pvCustomOptions.returnData();
                            pvCustomOptions.dismiss();
                        }
                    });
                }
            })
                    .setLineSpacingMultiplier(2.2f)
                    .setOutSideCancelable(true)
                    .build();
        } else {
            ToastUitl.showShort("农作物数据未初始化完成");
            return;
        }

        // Reached only after the picker was built, because the else branch returns first.
        pvCustomOptions.setPicker(mResultList, mSonList);//添加数据源
        pvCustomOptions.show();
    }

    private void selectDictionaries(int pos, int options2, List<DictionariesSelectBean.ResultListBean.ListSonBean> listSon) {
        if (listSon != null && listSon.size() > 0) {//列表不为空
            DictionariesSelectBean.ResultListBean.ListSonBean sonBean = listSon.get(options2);

            boolean isAdd = true;//默认是添加新的

            // Duplicates are checked by dictionaries_id over all rows, including the row being
            // edited, so picking the crop it already has is also refused.
            for (DictionariesSelectBean.ResultListBean.ListSonBean bean : mDictionariesList) {
                if (bean.getDictionaries_id().equals(sonBean.getDictionaries_id())) {
                    isAdd = false;
                    break;
                }
            }

            if (isAdd) {
                // Editing a row changes only its name and dictionaries_id, keeping its area, yield
                // and nhxxbcrop_id; appending adds the dictionary's own object rather than a copy.
                if (pos >= 0) {
                    mDictionariesList.get(pos).setName(sonBean.getName());
                    mDictionariesList.get(pos).setDictionaries_id(sonBean.getDictionaries_id());
                } else {
                    mDictionariesList.add(sonBean);
                }
            } else {
                ToastUitl.showShort("该农作物已添加过");
            }
        }

        // The list is refreshed and scrolled to the bottom even when nothing was added.
        mFiles3Adapter.setNewData(mDictionariesList);

        scrollToEnd();
    }

    private void deleteItem(int position) {
        // The try block catches an out-of-range index, in which case nothing is removed.
        try {
            mDictionariesList.remove(position);
            mFiles3Adapter.setNewData(mDictionariesList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteOrigin(int pos) {
        // The row stays in the list until the server confirms the delete.
        mDelPos = pos;
        mDelBean = mDictionariesList.get(pos);
        Map<String, Object> map = new HashMap<>();
        map.put("nhxxbcrop_id", mDictionariesList.get(pos).getNhxxbcrop_id());
        String json = GsonUtils.toJson(map);
        mPresenter.deleteBcropById(json);
    }

    @Override
    public void deleteBcropByIdSuccess(DeleteBcropResponse response) {
        if (response.success) {
            // Returns -1 when the row is no longer in the list, for example after a save replaced
            // every row, and then nothing is removed.
            int index = mDictionariesList.indexOf(mDelBean);
            if (index >= 0) {
                deleteItem(index);
            }
        } else {
            ToastUitl.showShort("提示:" + response.message);
        }
    }

    private void scrollToEnd() {
        // Posting delays the scroll until after layout, so fullScroll reaches the newly added row.
        nscvView.post(new Runnable() {
            public void run() {
                nscvView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    private void add() {
        String ed = edNum.getText().toString().trim();

        // Unparseable text counts as 0, so "abc" becomes 1.
        int num = 0;
        try {
            num = Integer.parseInt(ed);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        num++;
        edNum.setText(num + "");
    }


    private void cut() {
        String ed = edNum.getText().toString().trim();

        int num = 0;
        try {
            num = Integer.parseInt(ed);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The value stops at 0; "abc" or "0" both give "0".
        if (num > 0) {
            num--;
        }

        edNum.setText(num + "");
    }
}
