/*
 * Shows one evaluation in full: the author's name, its time, its text and its list of score items.
 * All four come from a Bundle that RepairDetailEvaluateNewFragment puts under the "bundle" extra,
 * so the key names here must match the ones used there. onCreate sets the layout, binds the views,
 * builds the header, and only then reads the extras into the views. The back icon and its click
 * handler both close the screen.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.adapter.EvaluateDetailAdapter;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.ArrayList;

/**
 * 评价详情界面
 */

public class EvaluateDetailActivity extends BaseFragmentActivity {

	@InjectView(R.id.header_left_iv)
	ImageView mHeaderLeftIv;
	@InjectView(R.id.my_recycleView)
	MyRecycleView mMyRecycleView;
	@InjectView(R.id.name)
	TextView      mName;
	@InjectView(R.id.create_time)
	TextView      mCreateTime;
	@InjectView(R.id.content)
	TextView      mContent;
	private EvaluateDetailAdapter mAdapter;
	private              Bundle                     mBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(R.layout.activity_evaluate_detail);
		// Must follow setRootView, because the bound views are looked up in the layout that call
		// installs.
		ButterKnife.inject(this);
		HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.evaluate_title);
		HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
		mMyRecycleView.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new EvaluateDetailAdapter(this);
		// If the extra is missing, the bundle is null and every text view and the list stay empty.
		mBundle = getIntent().getBundleExtra("bundle");
		if (mBundle != null) {
			String                              content       = mBundle.getString("content");
			String                              create_time   = mBundle.getString("create_time");
			RepairDetailBeanNew.UserInfo                   user_info     = (RepairDetailBeanNew.UserInfo) mBundle.getSerializable("user_info");
			ArrayList<RepairDetailBeanNew.CmntBean.ScoreBean> mList = (ArrayList<RepairDetailBeanNew.CmntBean.ScoreBean>) mBundle.getSerializable("mList");
			// The name is set only when user_info is present; otherwise the layout's own text
			// stays.
			if (user_info != null) {
				mName.setText(user_info.name);
			}
			// The adapter is attached only when a score list came in, so without one the list has
			// no adapter and draws nothing.
			if (mList != null) {
				mAdapter.setData(mList);
				mMyRecycleView.setAdapter(mAdapter);
			}
			// Content and time are set even when their keys are absent, in which case getString
			// gives null.
			mContent.setText(content);
			mCreateTime.setText(create_time);

		}


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.reset(this);
	}

	@OnClick(R.id.header_left_iv)
	public void onClick() {
		finish();
	}
}
