/*
 * Hosts one of two list fragments in fragment_container under a back-button header. onCreate reads
 * the title and a type extra from the launching Intent, builds the matching fragment's arguments
 * and adds it in one transaction. onClick, bound to header_left_iv through ButterKnife, closes the
 * screen.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.list;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.list.TaskListFragment;
import com.zalnemex.backstage.module.home.polling.polling_history.list.view.PollingHistoryListFragment;
import com.zalnemex.backstage.utils.HeaderHelper;

public class PollingHistoryListActivity extends BaseFragmentActivity {

    private PollingHistoryListFragment mFragment;
    private TaskListFragment mTaskListFragment;

    /**
     * Both fragments are created with every instance, though onCreate adds at most one of them.
     */
    public PollingHistoryListActivity() {
        mFragment = new PollingHistoryListFragment();
        mTaskListFragment = new TaskListFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_polling_history_list);
        ButterKnife.inject(this);
        String title;
        // A missing title_str extra becomes an empty title instead of null.
        if (getIntent().getStringExtra("title_str") == null) {
            title = "";
        } else {
            title = getIntent().getStringExtra("title_str");
        }
        HeaderHelper.setTitle(this, R.id.header_middle_title, title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        FragmentManager mFm = mFragmentManager;
        FragmentTransaction ft = mFm.beginTransaction();
        Bundle bundle = new Bundle();
        // 389: polling history list, 428: canteen task list
        // On recreation the fragment manager restores the fragment that was already added.
        if (savedInstanceState == null)
        switch (getIntent().getIntExtra("canteen_building", 0)) {
            // The canteen_building extra defaults to 0; when it matches neither constant, no
            // fragment is added and the committed transaction is empty.
            case Constant.BUILDING:
                // The building list fragment receives only the gid extra, which also defaults to
                // 0.
                bundle.putInt("gid", getIntent().getIntExtra("gid", 0));
                mFragment.setArguments(bundle);
                ft.add(R.id.fragment_container, mFragment);
                break;
            case Constant.CANTEEN:
                // The canteen branch expects a nested Bundle extra named bundle holding a
                // Parcelable under taskBean, which is copied into the fragment's arguments.
                Bundle bundleTask = getIntent().getBundleExtra("bundle");
                TaskBean mTaskBean = bundleTask.getParcelable("taskBean");
                bundle.putParcelable("taskBean", mTaskBean);
                mTaskListFragment.setArguments(bundle);
                ft.add(R.id.fragment_container, mTaskListFragment);
                break;
        }
        // The commit runs even on recreation, when the switch is skipped and the transaction holds
        // nothing; commitAllowingStateLoss does not throw if state was already saved.
        ft.commitAllowingStateLoss();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);

    }


    @OnClick({R.id.header_left_iv})
    public void onClick() {
        finish();
    }
}
