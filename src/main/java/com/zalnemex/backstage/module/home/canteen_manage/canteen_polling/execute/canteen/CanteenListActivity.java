/*
 * Hosts a CanteenListFragment in the fragment container, handing it the intent's house_id and the
 * TaskBean carried in its "bundle" extra. A remark button opens CanteenRemarkActivity for that
 * task with remark_flag REMARK_1000. The header back image and the back key both set RESULT_OK
 * before finishing, so the caller receives OK either way.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen;

import android.content.Intent;
import android.os.Bundle;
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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.view.CanteenListFragment;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.CanteenRemarkActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

/**
 * Description :饭堂巡查任务列表
 */
public class CanteenListActivity extends BaseFragmentActivity {

    @InjectView(R.id.remark_btn)
    Button mRemarkBtn;

    CanteenListFragment mCanteenListFragment = new CanteenListFragment();

    private TaskBean mTaskBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.fragment_container);
        ButterKnife.inject(this);

        mRemarkBtn.setVisibility(View.VISIBLE);

        // A missing or empty title_str gives an empty title.
        HeaderHelper.setTitle(CanteenListActivity.this, R.id.header_middle_title,
                TextUtils.isEmpty(getIntent().getStringExtra("title_str")) ? "" : getIntent().getStringExtra("title_str"));
        HeaderHelper.initMenu(CanteenListActivity.this, R.id.header_left_iv, R.drawable.common_back_selector);

        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // Defaults to 0 when the caller sends no house_id.
        bundle.putInt("house_id", getIntent().getIntExtra("house_id", 0));
        // The intent must carry a "bundle" extra, or getBundleExtra returns null and this line
        // throws; a bundle without "taskBean" leaves mTaskBean null, which the remark button
        // answers with a toast.
        mTaskBean = (TaskBean) getIntent().getBundleExtra("bundle").getParcelable("taskBean");
        bundle.putParcelable("taskBean", mTaskBean);
        mCanteenListFragment.setArguments(bundle);
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // again would show a second copy; the new instance held by the field then stays
        // unattached.
        if (savedInstanceState == null) {
            ft.add(R.id.fragment_container, mCanteenListFragment);
        }
        // Commits even if the state has already been saved, where commit() would throw; on
        // recreation the transaction is empty.
        ft.commitAllowingStateLoss();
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
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.remark_btn:
                if (null == mTaskBean) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the header back image, and returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        // Only the back key is consumed here; other keys go to the default handling.
        return super.onKeyDown(keyCode, event);

    }


}
