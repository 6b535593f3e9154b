/*
 * Hosts one room-list fragment under a header that has a title and a back button. onCreate reads
 * the title and several ids from the launching intent, copies the ids into the fragment's
 * arguments and adds the fragment to the container. The back button finishes the activity. The
 * injection comes after setRootView so that the header button can be found in the layout.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.room;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

/**
 * describe：巡检历史详情房间列表
 */
public class PollingHistoryRoomActivity extends BaseFragmentActivity {
    /**
     * A new instance is built on every creation, but after a recreation it is never added, because
     * the restored fragment is used instead.
     */
    PollingHistoryRoomFragment mRoomFragment = new PollingHistoryRoomFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.fragment_container);
        ButterKnife.inject(this);
        // A missing "title_str" extra falls back to an empty title rather than null.
        HeaderHelper.setTitle(this, R.id.header_middle_title, getIntent().getStringExtra("title_str") == null ? "" : getIntent().getStringExtra("title_str"));
        //设置左侧按钮
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        if (savedInstanceState != null) {
            // The restored fragment is already in the container.
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // Each missing extra defaults to 0, and the keys are kept unchanged because the fragment
        // reads these exact names, including the upper-case "AREA_ID".
        bundle.putInt("evaluate_type",getIntent().getIntExtra("evaluate_type",0));
        bundle.putInt("AREA_ID", getIntent().getIntExtra("AREA_ID", 0));
        bundle.putInt("task_id", getIntent().getIntExtra("task_id", 0));
        bundle.putInt("object_type", getIntent().getIntExtra("object_type", 0));
        bundle.putInt("object_id", getIntent().getIntExtra("object_id", 0));
        bundle.putInt("gid", getIntent().getIntExtra("gid", 0));
        mRoomFragment.setArguments(bundle);
        transaction.add(R.id.fragment_container, mRoomFragment);
        // Allowing state loss means the add does not throw if the activity state was already
        // saved; the fragment may then be lost on restore.
        transaction.commitAllowingStateLoss();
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
