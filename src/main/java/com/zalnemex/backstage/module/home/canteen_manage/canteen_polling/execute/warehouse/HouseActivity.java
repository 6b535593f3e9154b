/*
 * Hosts one HouseListFragment under a header with a back icon and a remark button. onCreate reads
 * the title and a parcelled task from the launching intent, passes both to the fragment as
 * arguments, and adds the fragment only on a fresh start. The back icon finishes with RESULT_OK.
 * The remark button opens CanteenRemarkActivity for the task's id. The hardware back key is handed
 * to whatever HouseListFragment sits in the container.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.view.HouseListFragment;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

public class HouseActivity extends BaseFragmentActivity {

    @InjectView(R.id.remark_btn)
    Button mRemarkBtn;

    HouseListFragment mListFragment = new HouseListFragment();
    private TaskBean mTaskBean = new TaskBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.fragment_container);
        // Must come after setRootView so the injected views exist, because mRemarkBtn is used a
        // few lines below.
        ButterKnife.inject(this);

        //设置标题，显示fragment，以及初始化
        String title_str = TextUtils.isEmpty(getIntent().getStringExtra("title_str")) ? "仓库" : getIntent().getStringExtra("title_str");
        // A missing or empty title extra falls back to the default text, and that same value is
        // later handed to the fragment.
        HeaderHelper.setTitle(this, R.id.header_middle_title, title_str);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

        mRemarkBtn.setVisibility(View.VISIBLE);   //设置备注按钮可见

        Bundle bundle = new Bundle();
        // Replaces the default TaskBean with the parcelable under "taskBean" in the "bundle"
        // extra; if that key is absent mTaskBean becomes null, which the remark click checks for.
        mTaskBean = getIntent().getBundleExtra("bundle").getParcelable("taskBean");
        bundle.putParcelable("taskBean", mTaskBean);      //放入taskBean
        bundle.putString("title_str", title_str);

        mListFragment.setArguments(bundle);

        // After recreation the fragment manager restores the fragment added earlier, so adding
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, mListFragment);
            // commitAllowingStateLoss lets the commit go through even after state was saved, at
            // the cost of this transaction not being kept in that saved state.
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
                // RESULT_OK is delivered to a caller that started this screen with
                // startActivityForResult.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.remark_btn:
                // mTaskBean is null when the intent carried no task, so a toast is shown instead
                // of opening the remark screen without an id.
                if (null == mTaskBean) {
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


    /**
     * 对HouseActivity按下的返回键监听 使能被HouseListFragment消费
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Looks up the fragment currently in the container, which after recreation is the restored
        // instance rather than mListFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment instanceof HouseListFragment) {
            ((HouseListFragment) fragment).onBackPressed();
            // Returning true consumes the back key, so only the fragment decides what happens.
            // Other keys, and back while another fragment is shown, return false without calling
            // the superclass handler.
            return true;
        } else {
            return false;
        }

    }
}
