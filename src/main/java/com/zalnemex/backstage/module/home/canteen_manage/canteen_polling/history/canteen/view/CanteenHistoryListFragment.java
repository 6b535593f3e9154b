/*
 * Shows the canteens of a finished polling task as a refreshable list and opens the history screen
 * for a tapped row. onCreateView binds the views, attaches a presenter and asks it for data using
 * gid, task_id and the warehouse_id argument. The presenter answers through the CanteenListView
 * callbacks, which post to the UI thread and switch the loading view between content, empty and
 * error states. Pull-to-refresh and the retry button both repeat the same request, and row taps
 * arrive through click.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.canteen.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.adapter.CanteenListAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.bean.CanteenListBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.presenter.CanteenListPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.presenter.CanteenListPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.view.CanteenListView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.PartitionActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.CanteenHistoryGradeActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：The historical canteen fragment list
 */

public class CanteenHistoryListFragment extends BaseFragment implements CanteenListView,
        MyListener.Callback, SwipeRefreshLayout.OnRefreshListener {


    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;               //餐厅历史列表
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;

    private CanteenListAdapter mListAdapter;
    /**
     * Rows currently shown. It stays null until the first setData, and click indexes into it with
     * the tapped position.
     */
    private List<CanteenListBean.BodyBean> mListBeen;
    private CanteenListPresenter mPresenter;
    /**
     * Read from the "warehouse_id" argument. Bundle.getInt gives 0 when the key is absent.
     */
    private int warehouse_id;
    /**
     * This default instance is replaced in onCreateView by the "taskBean" argument, which may be
     * null.
     */
    private TaskBean mTaskBean = new TaskBean();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = setRootView(R.layout.activity_canteen_list, container);
        // Must run before the lines below, because they use the injected views.
        ButterKnife.inject(this, rootView);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);
        mPresenter = new CanteenListPresenterImpl(mContext);
        mPresenter.attachView(this);
        // The fragment needs arguments carrying "taskBean" and "warehouse_id". When the task bean
        // is missing, gid, task_id and object_type keep whatever values they already had.
        mTaskBean = getArguments().getParcelable("taskBean");
        if (mTaskBean != null) {
            gid = mTaskBean.getGid();
            task_id = mTaskBean.getTask_id();
            object_type = mTaskBean.getObject_type();
        }
        warehouse_id = getArguments().getInt("warehouse_id");
        // Results come back through the CanteenListView callbacks implemented below.
        mPresenter.getData(gid, task_id, warehouse_id);

        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // The adapter gets this fragment as its click callback, so row taps land in click. It also
        // gets the same task bean.
        mListAdapter = new CanteenListAdapter(mContext, this, mTaskBean);
        mMyRecycleView.setAdapter(mListAdapter);
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network the retry only shows a toast; otherwise it repeats the request
                // the same way pull-to-refresh does.
                if (!Constant.ishasNet) {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                } else {
                    onRefresh();
                }
            }
        });


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the injected views to null, so callbacks that arrive after this skip their view
        // work. The presenter is detached afterwards.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    @Override
    public void click(View v, final int position) {
        // Both branches pass the row name as title_str, which CanteenHistoryGradeActivity shows as
        // its title.
        Intent intent = new Intent();
        intent.putExtra("title_str", mListBeen.get(position).getName());
        Bundle bundle = new Bundle();
        // Only taps on the data_item view are handled; other view IDs have no effect.
        switch (v.getId()) {
            case R.id.data_item:
                // The task's object type picks the target. Canteen polling opens the grade history
                // for the row's id, and window polling opens the partition screen in history mode
                // for the row's canteen id. Any other type does nothing.
                switch (object_type) {
                    case Constant.POLLING_CANTEEN:
                        intent.putExtra("object_id", mListBeen.get(position).getId());
                        bundle.putParcelable("taskBean", mTaskBean);
                        // The task bean travels inside a nested Bundle under "bundle", which
                        // CanteenHistoryGradeActivity unpacks with getBundleExtra.
                        intent.putExtra("bundle", bundle);
                        intent.setClass(mContext, CanteenHistoryGradeActivity.class);
                        startActivity(intent);
                        break;
                    case Constant.POLLING_WINDOW:
                        intent.putExtra("run_or_history_polling", Constant.HISTORY_POLLING);
                        intent.putExtra("canteen_id", mListBeen.get(position).getCanteenId());
                        bundle.putParcelable("taskBean", mTaskBean);
                        intent.putExtra("bundle", bundle);
                        intent.setClass(mContext, PartitionActivity.class);
                        startActivity(intent);
                        break;
                }
                break;
        }

    }

    @Override
    public void setData(final List<CanteenListBean.BodyBean> listBeen) {
        LogUtil.d("获取数据成功");
        // View work is posted with runOnUiThread, so this callback can be invoked from a thread
        // other than the main one.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null result becomes an empty list, so the adapter and click never receive null
                // after this.
                if (listBeen == null) {
                    mListBeen = new ArrayList<CanteenListBean.BodyBean>();
                } else {
                    // The caller's list is kept by reference, not copied.
                    mListBeen = listBeen;
                }
                // mListBeen is stored before this check, so the data is kept even when the view
                // has already been reset.
                if (mLoadingView == null) {
                    return;
                }
                mLoadingView.showContent();
                mListAdapter.setData(mListBeen);
            }
        });

    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setEmptyView(String emptyView) {
        // Stops the refresh spinner, then shows either a no-network error or the no-data view,
        // depending on Constant.ishasNet.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);
                }
                if (mLoadingView == null) {
                    return;
                }
                if (!Constant.ishasNet) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);

                } else {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                }
            }
        });


    }

    @Override
    public void setLoading() {
        // Unlike the other callbacks, this touches the view directly, with no posting and no null
        // check. It therefore relies on being called on the main thread while the view exists.
        mLoadingView.showLoading();
    }

    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                }
            }
        });
    }

    @Override
    public void setFailView(final String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    // The reason passed by the presenter is shown as the error text.
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, true);
                }
            }
        });
    }

    @Override
    public void requestError(String msg) {
        // The msg text is not shown; any request error just shows the no-data view.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once, before the request is made, instead of waiting for the
        // reply.
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        mPresenter.getData(gid, task_id, warehouse_id);
    }
}
