/*
 * Hosts a CanteenHistoryListFragment under a header with a back icon and a remark button. onCreate
 * passes the warehouse id and the task from the launching intent into the fragment's arguments;
 * the remark button opens the remark history for that task's id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.canteen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.canteen.view.CanteenHistoryListFragment;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view.RemarkHistoryActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

public class CanteenHistoryListActivity extends BaseFragmentActivity {
    @InjectView(R.id.remark_btn)
    Button mRemarkBtn;

    private CanteenHistoryListFragment mHistoryListFragment;
    private TaskBean mTaskBean;
    /**
     * The fragment is created with the activity, so its arguments can be set in onCreate before it
     * is added.
     */
    public CanteenHistoryListActivity() {
        mHistoryListFragment = new CanteenHistoryListFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.fragment_container);
        ButterKnife.inject(this);
        // A missing title falls back to the empty string.
        String title_str = getIntent().getStringExtra("title_str") == null ? "" : getIntent().getStringExtra("title_str");
        mRemarkBtn.setVisibility(View.VISIBLE);
        HeaderHelper.setTitle(this,R.id.header_middle_title,title_str);
        HeaderHelper.initMenu(this,R.id.header_left_iv, R.drawable.common_back_selector);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // A missing warehouse_id is passed on as 0.
        bundle.putInt("warehouse_id", getIntent().getIntExtra("warehouse_id",0));
        // The intent must carry a "bundle" extra holding "taskBean"; the same task is forwarded to
        // the fragment and kept for the remark button.
        mTaskBean = getIntent().getBundleExtra("bundle").getParcelable("taskBean");
        bundle.putParcelable("taskBean",mTaskBean);
        mHistoryListFragment.setArguments(bundle);
        // On recreation the restored fragment is kept and the new instance is not added, so the
        // container never holds two.
        if (savedInstanceState == null) {
            transaction.add(R.id.fragment_container, mHistoryListFragment);
        }
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.header_left_iv, R.id.remark_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.remark_btn:
                // Without a task the remark button does nothing.
                if (mTaskBean != null) {
                    final Intent intent = new Intent();
                    intent.putExtra("task_id", mTaskBean.getTask_id());
                    intent.setClass(mContext, RemarkHistoryActivity.class);
                    startActivity(intent);
                }
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
