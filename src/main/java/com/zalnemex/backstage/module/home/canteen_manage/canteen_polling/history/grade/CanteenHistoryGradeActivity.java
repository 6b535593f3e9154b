/*
 * Opens the history grading screen for one canteen. It reads the title, task bean and object id
 * from the launching intent, then adds either a grading fragment or a choosing fragment, depending
 * on the task's evaluate type, and passes them these values as arguments. The header back icon
 * closes the screen, and the remark button opens the remark history for the task.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view.CanteenHistoryChooseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view.CanteenHistoryGradeFragment;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view.RemarkHistoryActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

public class CanteenHistoryGradeActivity extends BaseFragmentActivity {

    @InjectView(R.id.remark_btn)
    Button mRemarkBtn;
    CanteenHistoryGradeFragment mGradeFragment = new CanteenHistoryGradeFragment();
    CanteenHistoryChooseFragment mChooseFragment = new CanteenHistoryChooseFragment();
    private TaskBean mTaskBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.fragment_container);
        ButterKnife.inject(this);
        String title;
        // A missing title_str falls back to an empty title rather than null.
        if (getIntent().getStringExtra("title_str") == null) {
            title = "";
        } else {
            title = getIntent().getStringExtra("title_str");
        }
        mRemarkBtn.setVisibility(View.VISIBLE);
        HeaderHelper.setTitle(this, R.id.header_middle_title, title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // The intent must carry a "bundle" extra, as CanteenHistoryListFragment sends it. The task
        // bean inside that extra may still be null.
        mTaskBean = getIntent().getBundleExtra("bundle").getParcelable("taskBean");
        bundle.putParcelable("taskBean", mTaskBean);
        bundle.putString("title_str", title);
        // object_id defaults to 0 when the intent lacks it.
        bundle.putInt("object_id", getIntent().getIntExtra("object_id", 0));
        // On recreation the fragment manager restores the fragment that was already added, so a
        // fragment is added only on a fresh start. With no task bean, nothing is added.
        if (mTaskBean != null && savedInstanceState == null) {
            switch (mTaskBean.getEvaluate_type()) {
                // An evaluate type that matches neither flag adds no fragment, but the empty
                // transaction is still committed.
                case Constant.MATE_FLAG:
                    mGradeFragment.setArguments(bundle);
                    transaction.add(R.id.fragment_container, mGradeFragment);
                    break;
                case Constant.CHOOSE_FLAG:
                    mChooseFragment.setArguments(bundle);
                    transaction.add(R.id.fragment_container, mChooseFragment);
                    break;
            }
            // commitAllowingStateLoss lets the commit go ahead even after the activity's state has
            // been saved.
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.header_left_iv, R.id.remark_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.remark_btn:
                // Without a task bean the remark button does nothing.
                if (null != mTaskBean) {
                    Intent intent = new Intent();
                    intent.putExtra("task_id", mTaskBean.getTask_id());
                    intent.setClass(mContext, RemarkHistoryActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


}
