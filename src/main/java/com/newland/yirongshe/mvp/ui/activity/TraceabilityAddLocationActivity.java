/*
 * Form screen that creates or edits a stored location for the signed-in user. initView fills the
 * fields from an OrderLocationEntity passed under TraceabilityLocationActivity.LOCATION_RESULT, if
 * one is present. The location icon opens SearchLocationActivity, and its result fills the
 * location text. submit checks the fields and writes them onto that same entity, or onto a new
 * one. It then hands the entity to OrderLocationEntityDaoUtils and closes, so the caller sees the
 * change only by reloading from the DAO.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.greendao.OrderLocationEntity;
import com.newland.yirongshe.greendao.OrderLocationEntityDaoUtils;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;

public class TraceabilityAddLocationActivity extends BaseActivity {

    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_locatin)
    TextView edLocatin;
    @BindView(R.id.ed_door_plate)
    EditText edDoorPlate;

    /**
     * Null when adding. When editing it is the entity from the list screen, and submit writes into
     * that same object so its other fields go to the DAO with it.
     */
    private OrderLocationEntity mEntityLocation;
    private AppUserInfo mLoginData;
    private OrderLocationEntityDaoUtils mEntityDaoUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traceability_add_location;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("新建地址");
        mEntityLocation = getIntent().getParcelableExtra(TraceabilityLocationActivity.LOCATION_RESULT);
        mLoginData = getLoginData();
        mEntityDaoUtils = new OrderLocationEntityDaoUtils(getApplicationContext());

        if (null != mEntityLocation) {
            edName.setText(mEntityLocation.getName());
            edPhone.setText(mEntityLocation.getPhone());
            edLocatin.setText(mEntityLocation.getDes());
            String doorPlate = mEntityLocation.getDoorPlate();
            // A null or empty door plate shows as an empty field.
            edDoorPlate.setText(TextUtils.isEmpty(doorPlate) ? "" : doorPlate);
        }
    }


    @OnClick({R.id.iv_location, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                Intent intent = new Intent(this, SearchLocationActivity.class);
                // Request code 1001 is never checked on return; onActivityResult looks only at the
                // result code.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2001 is handled. The field gets the title followed by the description:
        // title "A" and des "B" show "AB", and a missing title counts as empty.
        if (2001 == resultCode) {
            String title = data.getStringExtra("location_title");
            title = TextUtils.isEmpty(title) ? "" : title;
            String des = data.getStringExtra("location_des");
            edLocatin.setText(title + des);
        }
    }

    private void submit() {
        // Checked first because the userid stored on the entity comes from the login data.
        if (null == mLoginData) {
            ToastUtils.showShort("登录信息为空");
            return;
        }

        String name = edName.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        String location = edLocatin.getText().toString().trim();
        String doorPlate = edDoorPlate.getText().toString().trim();
        // The door plate is optional; name, phone and location must be non-blank after trimming.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(location)) {
            ToastUtils.showShort("请填写完整信息");
            return;
        }
        // Whether the phone number is valid is decided by CommonsUtils.isMobile.
        if (!CommonsUtils.isMobile(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if(null == mEntityLocation){
            mEntityLocation = new OrderLocationEntity();
        }
        mEntityLocation.setUserid(mLoginData.getUserid());
        mEntityLocation.setName(name);
        mEntityLocation.setPhone(phone);
        mEntityLocation.setDes(location);
        // An empty door plate clears any value the edited entity already had.
        if (!TextUtils.isEmpty(doorPlate)) {
            mEntityLocation.setDoorPlate(doorPlate);
        } else {
            mEntityLocation.setDoorPlate(null);
        }
        // finish() follows without setResult. The list screen reloads anyway, because it checks
        // only the request code.
        mEntityDaoUtils.insertOrderLocation(mEntityLocation);
        finish();
    }
}
