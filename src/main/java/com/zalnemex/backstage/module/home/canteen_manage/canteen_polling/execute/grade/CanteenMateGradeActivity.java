/*
 * Hosts the grading screen for a canteen inspection task. onCreate reads the title, the task bean
 * and the object id from the launching intent, copies them into one argument bundle, and adds
 * either the scoring fragment or the mode-choice fragment, depending on the task's evaluation
 * type. The task bean is kept in a field so the click handler can use it later: the back icon
 * closes the screen, and the remark button opens the remark screen for the same task.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade;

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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.choose_grade.view.CanteenChooseModeFragment;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.view.CanteenMateGradeFragment;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.CanteenRemarkActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

public class CanteenMateGradeActivity extends BaseFragmentActivity {
    @InjectView(R.id.remark_btn)
    Button mRemarkBtn;
    private CanteenMateGradeFragment mGradeFragment = new CanteenMateGradeFragment();
    private CanteenChooseModeFragment mChooseModeFragment = new CanteenChooseModeFragment();
    private TaskBean mTaskBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root layout must be set before injection so the remark button and header views can
        // be found.
        setRootView(R.layout.fragment_container);
        ButterKnife.inject(this);
        mRemarkBtn.setVisibility(View.VISIBLE);
        String title_str = "";

        // A missing title extra becomes an empty string, so the header and the fragment never
        // receive null.
        if (getIntent().getStringExtra("title_str") == null) {
            title_str = "";
        } else {
            title_str = getIntent().getStringExtra("title_str");
        }
        HeaderHelper.setTitle(this, R.id.header_middle_title, title_str);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_right_tv, "保存");
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();

        // Requires the intent to carry a "bundle" extra; only the task bean inside it may be
        // absent.
        mTaskBean = getIntent().getBundleExtra("bundle").getParcelable("taskBean");
        bundle.putParcelable("taskBean", mTaskBean);
        bundle.putInt("object_id", getIntent().getIntExtra("object_id", 0));
        bundle.putString("title_str", title_str);
        // A null task bean switches on 0, so no fragment is added unless 0 equals one of the two
        // flags.
        switch (mTaskBean == null ? 0 : mTaskBean.getEvaluate_type()) {
            case Constant.MATE_FLAG:
                //评分
                mGradeFragment.setArguments(bundle);
                transaction.add(R.id.fragment_container, mGradeFragment);
                break;
            case Constant.CHOOSE_FLAG:
                //选择评分模式
                mChooseModeFragment.setArguments(bundle);
                transaction.add(R.id.fragment_container, mChooseModeFragment);
                break;
            default:
                break;
        }
        // On recreation the fragment manager restores the fragment it already holds, so committing
        // again would stack a second copy.
        if (savedInstanceState == null) {
            transaction.commitAllowingStateLoss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected remark button reference once the activity is gone.
        ButterKnife.reset(this);
    }


    @OnClick({R.id.remark_btn, R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.remark_btn:
                // Without a task bean there is no task id to pass on, so a toast is shown instead
                // of opening the remark screen.
                if (mTaskBean == null) {
                    MyToast.makeText(mContext, mContext.getString(R.string.task_id_no)).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("task_id", mTaskBean.getTask_id());
                    intent.putExtra("remark_flag", Constant.REMARK_1000);
                    intent.setClass(mContext, CanteenRemarkActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
