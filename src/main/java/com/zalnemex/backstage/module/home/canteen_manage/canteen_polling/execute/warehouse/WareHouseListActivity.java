/*
 * Shows the warehouses of one task in a pull-to-refresh list and opens a grading screen for a
 * tapped warehouse. onCreate reads the parcelled task, a house id and a history flag from the
 * intent, then asks a presenter for the list. The presenter reports back through showLoading,
 * onFailed and setData. When the history flag is 1, the grading and remark buttons open their
 * history screens. A grading screen that closes with RESULT_OK triggers a reload of the same list.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.CanteenMateGradeActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.adapter.WareHouseListAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.WareHouseBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.presenter.WareHouseListPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.view.WareHouseListView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.CanteenHistoryGradeActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view.RemarkHistoryActivity;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.BaseMVPActivity;
import com.zalnemex.backstage.module.home.polling.remark.RemarkActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.List;

/**
 * 二级界面 展示仓库列表
 */
public class WareHouseListActivity extends BaseMVPActivity<WareHouseListView, WareHouseListPresenter> implements WareHouseListView, MyListener.Callback, SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    private TaskBean mTaskBean;
    /**
     * House id from the intent, 0 when absent, sent with every list request.
     */
    private int mHouseId;
    private WareHouseListAdapter mListAdapter;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    /**
     * setData stores the list here and hands the same list to the adapter, so a position reported
     * by click indexes into this list.
     */
    private List<WareHouseBean> mList;   //用于之后的intent
    /**
     * A value of 1 selects the history screens for grading and remarks; any other value, including
     * the default 0, selects the live ones.
     */
    private int mHistoryPolling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_warehouse_list);
        ButterKnife.inject(this);

        HeaderHelper.setTitle(this, R.id.header_middle_title, getIntent().getStringExtra("title_str") == null ? "" : getIntent().getStringExtra("title_str"));
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);


        // The task's gid and task id, together with mHouseId, form the list request here and on
        // every reload.
        mTaskBean = getIntent().getBundleExtra("bundle").getParcelable("taskBean");
        mHouseId = getIntent().getIntExtra("house_id", 0);
        mHistoryPolling = getIntent().getIntExtra("run_or_history_polling", 0);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // createPresenter builds a new presenter on each call, with this activity passed for both
        // constructor arguments, so results come back through this class's view methods.
        createPresenter().getList(mTaskBean.getGid(), mTaskBean.getTask_id(), mHouseId);
        // The adapter gets the task's evaluate type and this activity as its callback, so item
        // taps land in click.
        mListAdapter = new WareHouseListAdapter(mContext, mTaskBean.getEvaluate_type(), this);

        /*
        加载失败按钮的监听
         */
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network the retry only shows a toast. With a network it reuses
                // onRefresh, so retry and pull-down send the same request.
                if (!Constant.ishasNet) {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                } else {
                    onRefresh();
                }
            }
        });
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
                // With no task the remark button does nothing.
                if (null != mTaskBean) {
                    Intent intent = new Intent();
                    intent.putExtra("task_id", mTaskBean.getTask_id());
                    if (mHistoryPolling == 1) {
                        intent.setClass(mContext, RemarkHistoryActivity.class);
                    } else {
                        intent.setClass(mContext, RemarkActivity.class);
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    @NonNull
    @Override
    public WareHouseListPresenter createPresenter() {
        return new WareHouseListPresenter(this, this);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once, and loading or error state is then shown by
        // mLoadingView through the view callbacks.
        mSwipeItem.setRefreshing(false);
        createPresenter().getList(mTaskBean.getGid(), mTaskBean.getTask_id(), mHouseId);
    }

    /**
     * 接口回调函数，点击打分
     */
    @Override
    public void click(View v, int position) {
        // Example: tapping position 2 sends the third warehouse's name as title_str, its id as
        // object_id and its warehouseId as house_id. It also puts the task inside a "bundle"
        // extra, the same shape this activity reads in onCreate.
        Intent intent = new Intent();
        intent.putExtra("title_str", mList.get(position).warehouseName);
        Bundle bundle = new Bundle();
        intent.putExtra("object_id", mList.get(position).id);  //点击事件触发 发送对象id
        intent.putExtra("house_id", mList.get(position).warehouseId);  //点击事件触发 发送仓库id
        bundle.putParcelable("taskBean", mTaskBean);
        intent.putExtra("bundle", bundle);
        if (mHistoryPolling == 1) {
            intent.setClass(mContext, CanteenHistoryGradeActivity.class);
        } else {
            intent.setClass(mContext, CanteenMateGradeActivity.class);
        }
        // Request code 1 is the only one onActivityResult reloads for.
        startActivityForResult(intent, 1);
    }

    @Override
    public void showLoading() {
        mLoadingView.showLoading();
    }

    @Override
    public void onFailed(String reason, int code) {
        // The field is null after reset in onDestroy, so a failure reported once the activity is
        // gone is ignored.
        if (null != mLoadingView) {
            // Shows the reason with the failure image; the code argument is not used.
            mLoadingView.showError(reason, R.drawable.iv_load_failed, true);
        }
    }

    @Override
    public void setData(List<WareHouseBean> data) {
        // Both views are nulled by reset in onDestroy, so data that arrives after the activity is
        // destroyed is dropped.
        if (null == mLoadingView || null == mMyRecycleView) {
            return;
        }
        mList = data;
        mLoadingView.showContent();
        mListAdapter.setData(data);
        // The adapter is attached here rather than in onCreate, so the list stays empty until the
        // first result; each later call sets the same adapter again.
        mMyRecycleView.setAdapter(mListAdapter);
    }


    /**
     * startActivityForResult跳转的界面关闭之后回调，刷新列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads; a grading screen closed any other way leaves the list
        // as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    LogUtil.d("给仓库打分回调");
                    // Reloads with the same gid, task id and house id as the first request, so the
                    // list is fetched again after grading.
                    createPresenter().getList(mTaskBean.getGid(), mTaskBean.getTask_id(), mHouseId);
                    break;
            }
        }
    }
}
