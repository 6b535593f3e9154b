/*
 * Hosts a single WindowHistoryFragment, passing on the task and partition this activity was
 * started with, and offers a remark button that opens RemarkHistoryActivity for that task.
 * onCreate inflates the container layout, injects the views, reads the intent extras and hands
 * them to the fragment as arguments before adding it. onDestroy releases the bindings, and onClick
 * dispatches on the clicked view's id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.window;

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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view.RemarkHistoryActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.window.view.WindowHistoryFragment;
import com.zalnemex.backstage.utils.HeaderHelper;

public class WindowHistoryActivity extends BaseFragmentActivity {


    @InjectView(R.id.remark_btn)
    Button mRemarkBtn;
    private WindowHistoryFragment mWindowFragment = new WindowHistoryFragment();
    private TaskBean mTaskBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.fragment_container);
        ButterKnife.inject(this);

        mRemarkBtn.setVisibility(View.VISIBLE);
        HeaderHelper.setTitle(this, R.id.header_middle_title, getIntent().getStringExtra("title_str") == null ? "" : getIntent().getStringExtra("title_str"));
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // A missing partion_id extra becomes 0 in the fragment's arguments.
        bundle.putInt("partion_id", getIntent().getIntExtra("partion_id", 0));
        mTaskBean = getIntent().getBundleExtra("bundle").getParcelable("taskBean");
        bundle.putParcelable("taskBean", mTaskBean);

        mWindowFragment.setArguments(bundle);

        // After recreation the fragment manager restores the earlier fragment, so adding this new
        // one would stack a second copy; in that case the arguments set above go unused.
        if (savedInstanceState == null) {
            transaction.add(R.id.fragment_container, mWindowFragment);
        }
        // Unlike commit, this does not throw if the activity's state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.remark_btn, R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remark_btn:
                // Without a task there is no task_id to send, so the tap is ignored.
                if (mTaskBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("task_id", mTaskBean.getTask_id());
                    intent.setClass(mContext, RemarkHistoryActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.header_left_iv:
                finish();
                break;
        }
    }


}
