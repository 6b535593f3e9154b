/*
 * Activity that hosts a WindowFragment for one inspection task and partition, with a header back
 * button and a remark button. onCreate reads the title, partition id and task bean from the
 * launching intent and copies the partition id and task bean into the fragment's arguments. It
 * adds the fragment only on first creation. The remark button opens CanteenRemarkActivity with the
 * current task's id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window;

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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.CanteenRemarkActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.view.WindowFragment;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

public class WindowActivity extends BaseFragmentActivity {

    @InjectView(R.id.remark_btn)
    Button mRemarkBtn;

    private WindowFragment mWindowFragment;
    private TaskBean mTaskBean;

    public WindowActivity() {
        // The fragment is built together with the activity, so onCreate can set its arguments
        // before it is added.
        this.mWindowFragment = new WindowFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.fragment_container);
        // Injection must follow setRootView, because the views are looked up in the layout it
        // sets.
        ButterKnife.inject(this);
        mRemarkBtn.setVisibility(View.VISIBLE);

        // A missing title extra becomes an empty string instead of null.
        HeaderHelper.setTitle(this, R.id.header_middle_title, getIntent().getStringExtra("title_str") == null ? "" : getIntent().getStringExtra("title_str"));
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        //获取分区的id和任务的id
        bundle.putInt("partion_id", getIntent().getIntExtra("partion_id", 0));
        Bundle bundleAll = getIntent().getBundleExtra("bundle");
        // The intent must carry a bundle extra named bundle; if the task bean is absent from it,
        // mTaskBean stays null.
        mTaskBean = bundleAll.getParcelable("taskBean");
        bundle.putParcelable("taskBean", mTaskBean);
        mWindowFragment.setArguments(bundle);
        // After recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            ft.add(R.id.fragment_container, mWindowFragment);
            ft.commitAllowingStateLoss();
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
                //跳转到备注界面
                if (mTaskBean == null) {
                    MyToast.makeText(mContext, mContext.getString(R.string.task_id_no)).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("task_id", mTaskBean.getTask_id());
                intent.putExtra("remark_flag", Constant.REMARK_1000);
                intent.setClass(mContext, CanteenRemarkActivity.class);
                startActivity(intent);
                break;
        }
    }

}
