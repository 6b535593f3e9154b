/*
 * Hosts a single PollingHistoryFloorFragment in a container layout and passes the launching
 * Intent's task and object extras to it as arguments. The header shows the title that was passed
 * in, plus a back button bound through ButterKnife that closes the screen.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.floor;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.polling.polling_history.floor.view.PollingHistoryFloorFragment;
import com.zalnemex.backstage.utils.HeaderHelper;

public class PollingHistoryFloorActivity extends BaseFragmentActivity
{
	private PollingHistoryFloorFragment mFloorFragment;

	public PollingHistoryFloorActivity()
	{
		// Created together with the activity instance; it gets its arguments and is added only on
		// a fresh start.
		mFloorFragment = new PollingHistoryFloorFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRootView(R.layout.fragment_container);
		ButterKnife.inject(this);
		// A missing title_str extra shows an empty title instead of null.
		HeaderHelper.setTitle(this, R.id.header_middle_title, getIntent().getStringExtra("title_str") == null ? "" : getIntent().getStringExtra("title_str"));
		HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
		// On recreation the fragment manager restores the fragment that was added before, so
		// adding it again here would stack a second copy.
		if (savedInstanceState == null) {
		FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
		Bundle bundle = new Bundle();
		// Each missing int extra falls back to 0, so the fragment cannot tell an absent value from
		// a real 0.
		bundle.putInt("evaluate_type", getIntent().getIntExtra("evaluate_type", 0));
		bundle.putInt("task_id", getIntent().getIntExtra("task_id", 0));
		bundle.putInt("object_type", getIntent().getIntExtra("object_type", 0));
		bundle.putInt("object_id", getIntent().getIntExtra("object_id", 0));
		bundle.putInt("AREA_ID", getIntent().getIntExtra("AREA_ID", 0));
		bundle.putInt("status", getIntent().getIntExtra("status", 0));
		bundle.putInt("gid", getIntent().getIntExtra("gid", 0));
		mFloorFragment.setArguments(bundle);
		fragmentTransaction.add(R.id.fragment_container, mFloorFragment);

		// commitAllowingStateLoss does not throw if state has already been saved, but the
		// transaction may then be lost.
		fragmentTransaction.commitAllowingStateLoss();
		}
	}

	@OnClick(R.id.header_left_iv)
	public void onClick()
	{
		finish();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Releases the bindings made in onCreate.
		ButterKnife.reset(this);
	}
}
