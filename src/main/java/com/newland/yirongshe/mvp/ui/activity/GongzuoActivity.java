/*
 * Shows work records grouped by work type. It hides the base title bar and builds its own, wires
 * up a search box, then fetches the list of types from the server and creates one tab and one
 * WorkNotesFragment page per type. The titles and ids are built from the response as parallel
 * lists, and the pager adapter reads them by position, so both lists must keep the same length and
 * order. The add button opens Gongzuo_tianjiaActivity and the back button finishes this screen.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.GoongzuoBean;
import com.newland.yirongshe.mvp.ui.fragment.WorkNotesFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GongzuoActivity extends BaseActivity implements View.OnClickListener {
    private EditText keyword;
    private ImageView sousu;
    private List<GoongzuoBean.GongzuoOne> list = new ArrayList<>();
    XTabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * Each response replaces these lists rather than clearing them; the pager adapter reads
     * typeTitleList and typeTitleIdList through the fields each time it is called, so it always
     * sees the current lists.
     */
    List<GoongzuoBean.GongzuoOne> typeList =new ArrayList<>();
    List<String> typeTitleList=new ArrayList<>();
    /**
     * Holds each type's DICTIONARIES_ID at the same index as its name in typeTitleList; the pager
     * passes each id to the fragment for that page.
     */
    List<String> typeTitleIdList=new ArrayList<>();


    @Override
    protected void initView() {
        // The base header is hidden because setTittle fills in the title bar from this layout
        // instead.
        setHeadVisibility(View.GONE);
        setTittle();
        mTabLayout = (XTabLayout) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.vp_view);
        sousu = (ImageView) findViewById(R.id.serach);
        sousu.setOnClickListener(this);
        keyword = findViewById(R.id.searchEt);
        // The watcher keeps the search icon in step with the text: it is enabled, with the active
        // drawable, when there is at least one character, and disabled otherwise.
        keyword.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                // Any character counts as input, so a single space also enables the icon.
                if (s.toString().length() > 0) {
                    sousu.setImageResource(R.drawable.ic_search_enable);
                    sousu.setEnabled(true);
                } else {
                    sousu.setImageResource(R.drawable.ic_search);
                    sousu.setEnabled(false);
                }
            }
        });

       // Tabs and pages exist only after the response to inData arrives; until then the pager has
       // no adapter.
       inData();
    }

    /**
     * Makes the status bar white and lets ImmersionBar switch its icons to dark on such a light
     * colour; fitsSystemWindows keeps the content below the bar.
     */
    private void setTittle(){
        //设置状态栏
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).autoDarkModeEnable(true,0.5f).init();

        TextView name = findViewById(R.id.title_name);
        name.setText("工作记录");
       ImageView back=findViewById(R.id.back);
        ImageView addxz=findViewById(R.id.title_tianjia);
        back.setVisibility(View.VISIBLE);
        addxz.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              finish();
            }
        });

        addxz.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the screen for adding a work record.
                Intent i=new Intent(GongzuoActivity.this,Gongzuo_tianjiaActivity.class);
                startActivity(i);
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_gongzuo;
    }

    @Override
    protected void initInjector() {

    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * 获取edittext关键字
     */
    public String getSearchResult() {
        // Returns the current text of the search box, or an empty string when nothing has been
        // typed.
        return keyword.getText().toString();
    }


    protected void inData() {

        Map<String, String> map = new HashMap<>();

        // An empty map serialises to {}, so the request carries no parameters.
        String userBeanJson = GsonUtils.toJson(map);
        Log.i("查询农户",userBeanJson);
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                .workType(userBeanJson)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("加载中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<GoongzuoBean>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(GoongzuoBean goongzuoBean) {

                        // A null body gets a toast and leaves the screen without tabs or pages.
                        if (goongzuoBean == null) {

                            showShortToast("服务器出错了!");
                            return;
                        }
                        typeList=goongzuoBean.getResult();
                        typeTitleList=new ArrayList<>();
                        typeTitleIdList=new ArrayList<>();
                        // Names and ids are copied in a single pass, so index i in both lists
                        // refers to the same type.
                        for (int i=0;i<typeList.size();i++){
                            typeTitleList.add(typeList.get(i).getNAME());
                            typeTitleIdList.add(typeList.get(i).getDICTIONARIES_ID());
                        }

                        for (int i = 0; i < typeTitleList.size(); i++) {
                            mTabLayout.addTab(mTabLayout.newTab().setText(typeTitleList.get(i)));
                        }

                        FragmentStatePagerAdapter fragmentStatePagerAdapter=new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                               // A new fragment is created for each position the pager asks for,
                               // and it is given that type's id.
                               return  WorkNotesFragment.newInstance(typeTitleIdList.get(position));
                            }

                            @Override
                            public int getCount() {
                                return typeTitleList.size();
                            }


                            @Override
                            public CharSequence getPageTitle(int position) {
                                return typeTitleList.get(position);
                            }
                        };
                        mViewPager.setAdapter(fragmentStatePagerAdapter);
                        // 1: fixed tabs, 0: scrollable tabs
                        if (fragmentStatePagerAdapter.getCount()<4){
                            mTabLayout.setTabMode(1);
                        }else {
                            mTabLayout.setTabMode(0);
                        }
                        // Links the tabs and the pager, so selecting a tab changes the page and
                        // swiping to a page changes the tab.
                        mTabLayout.setupWithViewPager(mViewPager);

                        // The offscreen limit equals the number of types, so every page is created
                        // up front and kept instead of being destroyed when it is swiped away.
                        mViewPager.setOffscreenPageLimit(typeTitleIdList.size());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //此id为放大镜
            case R.id.serach:
                // Tapping the search icon only empties list.
                if (list != null) {
                    list.clear();
                }
                break;
        }
    }
}
