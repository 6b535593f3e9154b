/*
 * Hosts the canteen patrol task list in a fragment, under a header whose title comes from the
 * launching intent. On first creation it gives the intent's group list to a new fragment. After
 * recreation it reuses the fragment that the fragment manager restored. The back key and the
 * header back icon follow one rule: close the fragment's dialog if it is open, otherwise finish.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

public class CanteenTaskActivity extends BaseFragmentActivity {

    /**
     * Replaced by the restored instance on recreation, so back handling reaches the fragment that
     * is actually on screen.
     */
    CanteenTaskFragment mFragment = new CanteenTaskFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_canteen_polling);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, (String) getIntent().getSerializableExtra("group_default_name"));
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_right_tv, R.string.canteen_history_polling);

        // After recreation the container already holds the fragment, and adding another would
        // stack a duplicate.
        CanteenTaskFragment restored = (CanteenTaskFragment) mFragmentManager.findFragmentById(R.id.fragment_container);
        if (restored != null) {
            mFragment = restored;
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("group_list", getIntent().getSerializableExtra("group_list"));
        mFragment.setArguments(bundle);
        transaction.add(R.id.fragment_container, mFragment);
        // This commit is allowed even after state is saved, but then the transaction may be lost.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFragment.isShowDialog) {
                mFragment.hideDialog();
            } else {
                finish();
            }
            // Back is consumed on both paths, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.header_left_iv)
    public void onClick() {
        if (mFragment.isShowDialog) {
            mFragment.hideDialog();
        } else {
            finish();
        }
    }
}
