/*
 * Second page of a multi-page household form. It collects the member, ls and out counts for the
 * record whose id arrives in the "nhxxbson_id" extra, saves them through the presenter, and on
 * success opens page 3. If a "page_come" extra is present, initView first asks for the saved
 * values with type "2", and getNhxxbparentDetailSuccess fills the fields from them. isJump, set
 * once in initView, decides what "previous" does and whether page 3 also receives "page_come". The
 * presenter answers through the four success and error callbacks.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerFarmersFilesComponent;
import com.newland.yirongshe.di.module.FarmersFilesModel;
import com.newland.yirongshe.mvp.contract.FarmersFilesContract;
import com.newland.yirongshe.mvp.model.entity.NhparentDetailResponse;
import com.newland.yirongshe.mvp.model.entity.SaveNhResponse;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;

import java.util.HashMap;
import java.util.Map;

/** 家庭建档 第2页*/
public class FarmersFiles2Activity extends BaseActivity<FarmersFilesPresenter> implements FarmersFilesContract.View {
	@BindView(R.id.ed_peoplenum)
	EditText edPeoplenum;
	@BindView(R.id.ed_livenum)
	EditText edLivenum;
	@BindView(R.id.ed_outnum)
	EditText edOutnum;
	@BindView(R.id.tv_previous)
	TextView tvPrevious;
	@BindView(R.id.tv_next)
	TextView tvNext;

	private String mNhxxbsonId="";//农户对象id
	/**
	 * True when the page was opened without "page_come". In that case no saved data is loaded,
	 * "previous" simply closes the page, and page 3 is started without the flag.
	 */
	private boolean isJump=false;
	@Override
	public int getLayoutId() {
		return R.layout.activity_farmers_files2;
	}

	@Override
	protected void initInjector() {
		DaggerFarmersFilesComponent
				.builder()
				.applicationComponent(getAppComponent())
				.farmersFilesModel(new FarmersFilesModel(this))
				.build()
				.inject(this);
	}

	@Override
	protected void initView() {
		setStatusBarStyles(true, R.color.white, true);
		setTitle("家庭建档");

		mNhxxbsonId=getIntent().getStringExtra("nhxxbson_id");
		// An absent extra and an empty string both count as "no page_come", so both take the
		// isJump path.
		if (TextUtils.isEmpty(getIntent().getStringExtra("page_come"))){
			isJump=true;
		}else{
			isJump=false;
			initData();
		}
	}


	private void initData() {
		Map<String, String> map = new HashMap<>();
		map.put("type", "2");
		map.put("nhxxbson_id", mNhxxbsonId);
		String json = GsonUtils.toJson(map);
		mPresenter.getNhxxbparentDetail(json);
	}

	@Override
	public void getNhxxbparentDetailSuccess(NhparentDetailResponse data) {
		// When success is true but returnMap is null, the fields are left as they were, with no
		// message.
		if (data.success){
			NhparentDetailResponse.ReturnMapBean returnMapBean=data.returnMap;///返回实体
			if (returnMapBean!=null){
				edPeoplenum.setText(returnMapBean.memberCount_2);
				edOutnum.setText(returnMapBean.outCount_2);
				edLivenum.setText(returnMapBean.lsCount_2);
			}
		}else{
			ToastUitl.showShort("提示:"+data.message);
		}
	}

	@Override
	public void getNhxxbparentDetailError() {
		ToastUitl.showShort("获取当前页数据失败");
	}

	@OnClick({R.id.tv_previous,R.id.tv_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_next://下一步
				next();
				break;
			case R.id.tv_previous://上一步
				// Without isJump, page 1 is reopened with the same id and "page_come" so it
				// reloads its saved values, and this page closes so it does not stay stacked
				// behind page 1.
				if (isJump){
					finish();
				}else{
					Bundle bundle = new Bundle();
					bundle.putString("nhxxbson_id", mNhxxbsonId);
					bundle.putString("page_come","PAGE_COME");
					startActivity(FarmersFiles1Activity.class, bundle);
					finish();
				}
				break;
			default:
				break;
		}
	}

	/** 下一页*/
	private void next() {
		String peopleCount = edPeoplenum.getText().toString().trim();
		String liveCount = edLivenum.getText().toString().trim();
		String outCount = edOutnum.getText().toString().trim();
		// All three fields are required, and whitespace-only input counts as empty because of the
		// trim above.
		if (TextUtils.isEmpty(outCount) || TextUtils.isEmpty(liveCount) || TextUtils.isEmpty(peopleCount)) {
			ToastUitl.showShort("请填写完整信息");
			return;
		}
		// Text that fails to parse, such as "abc" or "1.5", leaves this at 0 and is rejected
		// below. Only the member count is checked as a number; the other two counts are sent as
		// their raw trimmed strings.
		int peopleCountInt=0;
		try {
			peopleCountInt=Integer.parseInt(peopleCount);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if (peopleCountInt<1) {
			ToastUitl.showShort("成员总计不能小于1");
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("type", "2");
		map.put("nhxxbson_id", mNhxxbsonId);
		map.put("member_count", peopleCount);
		map.put("ls_count", liveCount);
		map.put("out_count", outCount);
		String json = GsonUtils.toJson(map);
		mPresenter.saveNhxxbparent(json);
	}

	@Override
	public void saveNhxxbparentSuccess(SaveNhResponse data) {
		if (data.success) {
			Bundle bundle = new Bundle();
			bundle.putString("nhxxbson_id", mNhxxbsonId);
			// Passes "page_come" forward only when this page itself came with it, so page 3 loads
			// its saved data in the same cases.
			if (!isJump){
				bundle.putString("page_come","PAGE_COME");
			}
			startActivity(FarmersFiles3Activity.class,bundle);
		}else{
			ToastUitl.showShort("提示:"+data.message);
		}
	}

	@Override
	public void saveNhxxbparentError() {
		ToastUitl.showShort("提交失败");
	}
}
