/*
 * Hosts a single PartitionFragment under a header with a back icon and a remark button. onCreate
 * copies the canteen id, the polling mode and the task bean from the launching intent into the
 * fragment's arguments, and keeps the task bean so onClick can pass its task id on. onClick reads
 * the polling mode again to decide whether the remark button opens the remark history screen or
 * the remark entry screen.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.view.PartitionFragment;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.CanteenRemarkActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view.RemarkHistoryActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

/**
 * 分区管理Activity
 */
public class PartitionActivity extends BaseFragmentActivity {
    PartitionFragment mPartitionFragment = new PartitionFragment();
    @InjectView(R.id.remark_btn)
    Button mRemarkBtn;
    private TaskBean mTaskBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.fragment_container);
        // Injection must come before the next line, which dereferences mRemarkBtn.
        ButterKnife.inject(this);
        mRemarkBtn.setVisibility(View.VISIBLE);
        //设置标题
        HeaderHelper.setTitle(this, R.id.header_middle_title, TextUtils.isEmpty(getIntent()
                .getStringExtra("title_str")) ? "" : getIntent().getStringExtra("title_str"));
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // Missing canteen_id and run_or_history_polling extras both fall back to 0.
        bundle.putInt("canteen_id", getIntent().getIntExtra("canteen_id", 0));
        bundle.putInt("run_or_history_polling", getIntent().getIntExtra("run_or_history_polling",
                0));
        // Requires the intent to carry a "bundle" extra; the task bean inside it may be absent,
        // which leaves mTaskBean null, and onClick checks for that.
        mTaskBean= getIntent().getBundleExtra("bundle").getParcelable("taskBean");
        bundle.putParcelable("taskBean",mTaskBean);
        mPartitionFragment.setArguments(bundle);
        // Only a fresh start adds the fragment; on recreation the framework puts the earlier
        // fragment back into the container, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.fragment_container, mPartitionFragment);
        }
        // Commits even when state has already been saved, accepting that this transaction may be
        // lost.
        fragmentTransaction.commitAllowingStateLoss();

    }

    @OnClick({R.id.header_left_iv, R.id.remark_btn})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.remark_btn:
                // A polling mode that matches neither constant makes the remark button do nothing.
                switch (getIntent().getIntExtra("run_or_history_polling", 0)) {
                    case Constant.HISTORY_POLLING:
                        // In history mode, a click with no task bean is ignored silently, unlike
                        // run mode below.
                        if (mTaskBean!=null) {
                            intent.putExtra("task_id", mTaskBean.getTask_id());
                            intent.setClass(mContext, RemarkHistoryActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case Constant.RUN_POLLING:
                        // In run mode, a missing task bean shows a toast and returns before
                        // anything is launched.
                        if (mTaskBean==null){
                            MyToast.makeText(mContext,mContext.getString(R.string.task_id_no)).show();
                            return;
                        }
                        intent.putExtra("task_id", mTaskBean.getTask_id());
                        intent.putExtra("remark_flag", Constant.REMARK_1000);
                        intent.setClass(mContext, CanteenRemarkActivity.class);
                        startActivity(intent);
                        break;
                }

                break;
            case R.id.header_left_iv:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
