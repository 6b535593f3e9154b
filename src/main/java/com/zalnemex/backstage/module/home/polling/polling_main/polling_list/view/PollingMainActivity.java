/*
 * Hosts PollingListFragment in fragment_container and owns the header the fragment draws on.
 * onCreate sets the title from group_default_name and the right header text, then passes the
 * group_list extra on as the fragment's group_list argument. When the container already holds the
 * fragment on a restore, that instance is reused instead. The back key and the header back icon
 * share one rule: close the group picker if it is open, otherwise finish.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

public class PollingMainActivity extends BaseFragmentActivity {
    /**
     * Swapped for the restored instance after recreation, so isShowDialog and hideDialog act on
     * the fragment actually on screen.
     */
    PollingListFragment pollingListFragment = new PollingListFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_polling);
        ButterKnife.inject(this);
        //从父页面跳转过来携带数据
        String group_default_name = (String) getIntent().getSerializableExtra("group_default_name");
        HeaderHelper.setTitle(this, R.id.header_middle_title, group_default_name);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_right_tv, R.string.polling_history);
        // Without this check a restored activity would add a second fragment on top of the one the
        // fragment manager brings back.
        if (savedInstanceState != null && mFragmentManager.findFragmentById(R.id.fragment_container) instanceof PollingListFragment) {
            pollingListFragment = (PollingListFragment) mFragmentManager.findFragmentById(R.id.fragment_container);
            return;
        }
        FragmentTransaction fraTran = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("group_list", getIntent().getSerializableExtra("group_list"));
        pollingListFragment.setArguments(bundle);
        fraTran.add(R.id.fragment_container, pollingListFragment);
        fraTran.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pollingListFragment.isShowDialog) {

                pollingListFragment.hideDialog();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling does not also
            // run.
            return true;
        }
        // Other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.header_left_iv)
    public void onClick() {

        if (pollingListFragment.isShowDialog) {

            pollingListFragment.hideDialog();
        } else {
            finish();
        }
    }
}
