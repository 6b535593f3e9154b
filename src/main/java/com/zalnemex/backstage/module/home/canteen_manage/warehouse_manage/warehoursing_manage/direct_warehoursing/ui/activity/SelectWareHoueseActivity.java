/*
 * Shows the warehouses of a group and hands the tapped one back to the calling activity as a
 * result. onCreate binds the views, sets up the list and adapter, attaches a presenter and asks it
 * for page 1 of 20 entries, using a group id read from preferences. The view callbacks setLoading,
 * setData, requestError and setEmptyView switch the loading view between its loading, content,
 * empty and error states. The first three post their work with runOnUiThread. A tap indexes
 * mDataList, which setData fills.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.PrividerAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.DirectEntryWareHourseBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.PrividerPresentImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.List;

public class SelectWareHoueseActivity extends BaseFragmentActivity implements WareHoursingView<DirectEntryWareHourseBean.BodyBean>, PrividerAdapter.callback {

    @InjectView(R.id.my_recycleView)
    RecyclerView myRecycleView;
    @InjectView(R.id.loading_view)
    AloadingView loadingView;
    /**
     * Group id for the request; -1 means neither preference key held a value.
     */
    private int gid;
    private PrividerAdapter mWareHourseAdapter;
    /**
     * Null until setData receives a non-empty warehouse list, so taps before then are ignored by
     * click.
     */
    private List<DirectEntryWareHourseBean.BodyBean.WarehouseListBean> mDataList;
    private PrividerPresentImpl wareHoursePresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, which looks up the ids in it. Both must come
        // before initRecycleView, which uses myRecycleView.
        setRootView(R.layout.activity_select_warehourse);
        ButterKnife.inject(this);
        initTitle();
        initRecycleView();
        wareHoursePresent = new PrividerPresentImpl(mContext);
        // The view is attached before the request is made, so the callbacks for that request have
        // a target.
        wareHoursePresent.attachView(this);
        // The first key is tried and the second is read only if it gave -1. For example, if the
        // first holds 5, gid is 5 and the second key is never read.
        gid = PreferenceHelper.readInt(mContext, "warehoursing_group_list", -1);
        if (gid == -1) {
            gid = PreferenceHelper.readInt(mContext, "exwarehourse_group_list", -1);
        }
        if (gid != -1) {
            wareHoursePresent.getPrividerData(gid, 1, 20);
        } else {
            // The message is not used by setEmptyView, which shows either the no-network or the
            // no-data display, chosen by Constant.ishasNet.
            setEmptyView("服务器异常");
        }
    }


    private void initRecycleView() {
        int orientation = getLayoutManagerOrientation(this.getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        myRecycleView.setLayoutManager(layoutManager);
        //添加ItemDecoration
        myRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        myRecycleView.setHasFixedSize(true);
        // The adapter is created once and reused if this method runs again.
        if (mWareHourseAdapter == null) {
            mWareHourseAdapter = new PrividerAdapter(mContext, this);
        }
        myRecycleView.setAdapter(mWareHourseAdapter);
    }

    private void initTitle() {
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.select_warehourse);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
    }


    @OnClick({R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
        }
    }

    @Override
    public void click(View view, int position) {
        // position is used directly as an index into the warehouse list stored by setData. The
        // chosen entry goes back under "part_warehourse" with RESULT_OK, for the caller to read in
        // onActivityResult.
        if (mDataList != null) {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("part_warehourse", mDataList.get(position));
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void setData(final DirectEntryWareHourseBean.BodyBean dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onDestroy's reset sets loadingView to null, so a response that arrives later is
                // dropped instead of touching released views.
                if (loadingView == null) {
                    return;
                }
                loadingView.showContent();
                // A null body, a null list or an empty list all show the empty state, and
                // mDataList keeps whatever value it had before.
                if (dataList != null && dataList.getWarehouse_list() != null && dataList.getWarehouse_list().size() != 0) {
                    mDataList = dataList.getWarehouse_list();
                    mWareHourseAdapter.setData(dataList, 2);
                    mWareHourseAdapter.notifyDataSetChanged();
                } else {
                    loadingView.showEmpty();
                }
            }
        });
    }

    @Override
    public void setData(int code, DirectEntryWareHourseBean.BodyBean dataList) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void requestError(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView == null) {
                    return;
                }
                // The error message is not shown; any failure ends in the same empty state.
                loadingView.showEmpty();
            }
        });
    }

    @Override
    public void setLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.showLoading();
                }
            }
        });
    }


    @Override
    public void setEmptyView(String emptyView) {
        // Unlike the other callbacks this does not post to the UI thread, so callers must already
        // be on it, as onCreate is.
        if (loadingView != null) {
            if (!Constant.ishasNet) {
                loadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
            } else {
                loadingView.showEmpty(mContext.getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
            }
        }
    }
}
