/*
 * Edits a user profile of name, education, birth year and type, prefilled from cached login data.
 * On submit it posts the values as JSON through addMessenger, then updates the cached user and
 * closes. The option pickers put a label into tvStu or tvType and store that option's code in the
 * view's tag. submit reads tvType's tag as the type code and sends tvType's text as the remark.
 * Choosing type code 12 opens a text dialog, and the typed text replaces tvType's label.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.TimeUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.SettingOption;
import com.newland.yirongshe.mvp.model.entity.SettingProflieBean;
import com.newland.yirongshe.mvp.ui.dialog.TypeInPutDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SettingNameActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText    etName;
    @BindView(R.id.tv_stu)
    TextView    tvStu;
    @BindView(R.id.tv_birthday)
    TextView    tvBirthday;
    @BindView(R.id.tv_type)
    TextView    tvType;
    private AppUserInfo mLoginData;


    private OptionsPickerView mPvOptions;
    /**
     * Static lists are shared by all instances and filled once in the static block; each
     * SettingOption pairs a display name with an integer code.
     */
    private static List<SettingOption> mStuList  = new ArrayList<>();
    private static List<SettingOption> mTypeList = new ArrayList<>();
    /**
     * Picker bounds; Calendar months are zero-based, so month 0 is January and month 11 is
     * December, giving 1950-01-01 to 2040-12-31.
     */
    private        Calendar            mStartDate;
    private        Calendar            mEndDate;

    static {
        mStuList.add(new SettingOption("小学", 1));
        mStuList.add(new SettingOption("初中", 2));
        mStuList.add(new SettingOption("高中", 3));
        mStuList.add(new SettingOption("大学及以上", 4));
        mTypeList.add(new SettingOption("新型农业经营主体负责人", 1));
        mTypeList.add(new SettingOption("农村商超店主", 2));
        mTypeList.add(new SettingOption("农资店主", 3));
        mTypeList.add(new SettingOption("返乡农民工", 4));
        mTypeList.add(new SettingOption("创业大学生", 5));
        mTypeList.add(new SettingOption("退伍军人", 6));
        mTypeList.add(new SettingOption("村干部", 7));
        mTypeList.add(new SettingOption("农产品买卖经纪人", 8));
        mTypeList.add(new SettingOption("留守人员", 9));
        mTypeList.add(new SettingOption("贫困户", 10));
        mTypeList.add(new SettingOption("普通农民", 11));
        mTypeList.add(new SettingOption("其他(请在备注中具体填写)", 12));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_name;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // The base header is hidden because this layout supplies its own back button.
        setHeadVisibility(View.GONE);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init();
        mStartDate = Calendar.getInstance();
        mEndDate = Calendar.getInstance();
        mStartDate.set(1950, 0, 1);
        mEndDate.set(2040, 11, 31);
        //注意：月份Calendar.MONTH - 1，Calendar.DAY_OF_MONTH

        mLoginData = getLoginData();
        // With no cached login data the fields stay empty, and initRequests later refuses to
        // submit.
        if (mLoginData != null) initProfileView();
    }

    private void initProfileView() {
        etName.setText(mLoginData.getRealName());
        tvStu.setText(mLoginData.getEducate());
        tvBirthday.setText(mLoginData.getAge());
        int code = mLoginData.getMessenger_type();
        // Code 12 shows the saved remark instead of an option label, since that remark is free
        // text.
        if (code == 12) {//自定义
            tvType.setText(mLoginData.getMessenger_type_remark());
            tvType.setTag(12);
        } else {
            // If no option matches the stored code, tvType stays empty and untagged, so submit
            // rejects the form until a type is picked.
            for (SettingOption option : mTypeList) {
                if (option.code == code) {
                    tvType.setText(option.name);
                    tvType.setTag(option.code);
                }
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_stu, R.id.tv_birthday, R.id.tv_selecttype, R.id.tv_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_stu:
                selectOptions(1);
                break;
            case R.id.tv_birthday:
                selectTime();
                break;
            case R.id.tv_selecttype:
                selectOptions(2);
                break;
            case R.id.tv_post:
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        String name = etName.getText().toString().trim();
        String stu = tvStu.getText().toString().trim();
        String birthday = tvBirthday.getText().toString().trim();
        String type = tvType.getText().toString().trim();
        // The tag, not the text, carries the type code; it is set only by initProfileView or the
        // type picker.
        Object typeTag = tvType.getTag();
        // All four trimmed texts must be non-empty and a type tag present; otherwise the user sees
        // one warning toast.
        if (typeTag != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(stu) && !TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(type)) {
            // The tag holds a boxed Integer, so the cast unboxes it; for example, picking the
            // seventh type option stores 7, which is sent as messenger_type.
            initRequests(name, stu, birthday, type, (int) typeTag);
        } else {
            ToastUitl.showShort("请勿留空");
        }
    }

    private void initRequests(final String name, final String stu, final String birthday, final String type, final int typecode) {
        if (mLoginData == null) {
            ToastUitl.showShort("登陆数据为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", mLoginData.getUserid());
        map.put("name", name);
        map.put("educate", stu);
        map.put("age", birthday);
        map.put("messenger_type", typecode);
        // For code 12 this is the typed remark; for the other codes it is the option label itself.
        map.put("messenger_type_remark", type);
        String str = GsonUtils.toJson(map);
        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .addMessenger(str)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("修改中");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<SettingProflieBean>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(SettingProflieBean base) {
                ToastUtils.showLong(base.message);
                // The in-memory user is updated only after the server responds, then saved under
                // key "user" so later cache reads see the new values.
                mLoginData.setRealName(name);//姓名
                mLoginData.setEducate(stu);//学历
                mLoginData.setAge(birthday);
                mLoginData.setMessenger_type(typecode);
                mLoginData.setMessenger_type_remark(type);
                ACache.get(context).put("user", mLoginData);
                finish();
            }
        });
    }

    /**
     * Only the year column is shown, and the picker opens at mStartDate, the earliest allowed
     * date.
     */
    private void selectTime() {// 时间选择器

        TimePickerView pvTime = new TimePickerBuilder(this,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvBirthday.setText(TimeUtils.getDayTime3(date));
                    }
                })
                .setType(new boolean[]{true, false, false, false, false, false})//只选择年
                .setRangDate(mStartDate, mEndDate)//起始终止年月日设定
                .isCenterLabel(false)
                .setDate(mStartDate)
                .setContentTextSize(20)
                .setSubCalSize(20)
                .build();

        pvTime.show();
    }

    private void selectOptions(final int type) {
        // A new picker is built on every call; options1 indexes the same list passed to setPicker
        // below, so it maps directly to a SettingOption.
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 1) {
                    tvStu.setText(mStuList.get(options1).name);
                    // The education code is stored as a tag, but submit sends only tvStu's text.
                    tvStu.setTag(mStuList.get(options1).code);
                } else if (type == 2) {
                    tvType.setText(mTypeList.get(options1).name);
                    int code = mTypeList.get(options1).code;
                    tvType.setTag(code);
                    // The label is cleared before the dialog opens. If the user cancels, tvType
                    // stays empty with tag 12, and submit rejects it.
                    if (code == 12) {//自定义
                        tvType.setText("");
                        showInput();
                    }
                }
            }
        }).setContentTextSize(20).build();
        // type 1 selects the education list and type 2 the type list; any other value would leave
        // the picker without data.
        if (type == 1) {
            mPvOptions.setPicker(mStuList);
        } else if (type == 2) {
            mPvOptions.setPicker(mTypeList);
        }

        mPvOptions.show();
    }

    /**
     * 自定义
     */
    private void showInput() {
        TypeInPutDialog.Builder builder = new TypeInPutDialog.Builder(this);
        builder.setTitle("请输入备注");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the dialog's static mEtPhone field, so the text comes from the most
                // recently created TypeInPutDialog.
                String name = TypeInPutDialog.mEtPhone.getText().toString().trim();
                tvType.setText(name);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvType.setText("");
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
