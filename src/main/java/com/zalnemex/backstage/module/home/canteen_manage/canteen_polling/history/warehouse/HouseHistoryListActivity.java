/*
 * Hosts HouseHistoryListFragment and passes it the TaskBean taken from the launching intent. It
 * also shows a remark button that opens RemarkHistoryActivity for the same task. The intent must
 * carry a Bundle extra "bundle" holding a parcelable "taskBean", and may carry "title_str" for the
 * header. View binding happens in onCreate and is undone in onDestroy, with header and remark
 * clicks routed through onClick.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.warehouse;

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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.warehouse.view.HouseHistoryListFragment;
import com.zalnemex.backstage.utils.HeaderHelper;

public class HouseHistoryListActivity extends BaseFragmentActivity {
    private HouseHistoryListFragment mFragment;
    @InjectView(R.id.remark_btn)
    Button mRemarkBtn;
    private TaskBean mTaskBean;

    /**
     * A fresh fragment is built with every activity instance, but onCreate only attaches it when
     * there is no saved state.
     */
    public HouseHistoryListActivity() {
        mFragment = new HouseHistoryListFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.fragment_container);
        ButterKnife.inject(this);
        mRemarkBtn.setVisibility(View.VISIBLE);
        // A missing "title_str" extra shows an empty title rather than passing null to the header.
        HeaderHelper.setTitle(this,R.id.header_middle_title,getIntent().getStringExtra("title_str")==null?"":getIntent().getStringExtra("title_str"));
        HeaderHelper.initMenu(this,R.id.header_left_iv,R.drawable.common_back_selector);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle=new Bundle();
        // Throws if the launching intent has no "bundle" extra; a bundle without "taskBean" leaves
        // mTaskBean null, which onClick guards against.
        mTaskBean = getIntent().getBundleExtra("bundle").getParcelable("taskBean");
        bundle.putParcelable("taskBean", mTaskBean);
        // On recreation the fragment manager restores the earlier fragment with its original
        // arguments, so adding again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            mFragment.setArguments(bundle);
            transaction.add(R.id.fragment_container, mFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * Reached both through the annotation and through the listeners set by
     * HouseHistoryListActivity$$ViewInjector.
     */
    @OnClick({R.id.header_left_iv,R.id.remark_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.remark_btn:
                // Without a task bean the remark button does nothing, since there is no task_id to
                // hand to RemarkHistoryActivity.
                if (mTaskBean!=null){
                    Intent intent=new Intent();
                    intent.putExtra("task_id",mTaskBean.getTask_id());
                    intent.setClass(mContext,RemarkHistoryActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

}
