/*
 * Shows the windows of one task partition as a two-column grid and opens the grading screen for a
 * tapped window. onCreateView reads the task and partition from its arguments, attaches a
 * WindowPresenterImpl and requests the data; the presenter answers through the WindowView methods,
 * most of which post their UI changes to the main thread and check that the bound views still
 * exist. Pull-to-refresh, the loading view's retry button and a return from the grading screen all
 * reload through onRefresh with the same gid, task id and partition.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.CanteenMateGradeActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.adapter.WindowAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.bean.WindowBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.presenter.WindowPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.presenter.WindowPresenterImpl;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:档口信息
 */

public class WindowFragment extends BaseFragment implements WindowView, MyListener.Callback, SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;

    /**
     * Adapter for the grid; it is built with this fragment as its click callback, so taps arrive
     * in click.
     */
    private WindowAdapter mWindowAdapter;
    private WindowPresenter mPresenter;
    /**
     * Partition id read from the arguments; 0 until onCreateView sets it.
     */
    private int partition_id = 0;
    private TaskBean mTaskBean = new TaskBean();
    /**
     * Backing list for position lookups in click; each successful load assigns the presenter's
     * list here.
     */
    private List<WindowBean.BodyBean> mListBeen = new ArrayList<>();
    /**
     * Position of the last tapped item, updated in the adapter when the grading screen returns.
     */
    private int mPosition = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = setRootView(R.layout.activity_canteen_list, container);
        ButterKnife.inject(this, rootView);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);
        mPresenter = new WindowPresenterImpl(mContext);
        // attachView creates the model, so it has to come before the getData call further down.
        mPresenter.attachView(this);
        //选项，获取传递过来的数据
        mTaskBean = getArguments().getParcelable("taskBean");
        if (mTaskBean != null) {
            gid = mTaskBean.getGid();
            task_id = mTaskBean.getTask_id();
            evaluate_type = mTaskBean.getEvaluate_type();
        }
        partition_id = getArguments().getInt("partion_id");
        mPresenter.getData(gid,task_id,partition_id);
        // Two columns, so the item at index 5 sits in row 3, right column.
        mMyRecycleView.setLayoutManager(new GridLayoutManager(mContext,2));
        mWindowAdapter = new WindowAdapter(mContext,this,mTaskBean);
        mMyRecycleView.setAdapter(mWindowAdapter);
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network only a toast is shown and no request is made.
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
        ButterKnife.reset(this);
        // Detaching makes later presenter callbacks skip this fragment's views.
        mPresenter.detachView();
    }

    @Override
    public void click(View view, int position) {
        // Saved before the switch so onActivityResult can update this item.
        mPosition = position;
        switch (view.getId()) {
            case R.id.room_item_:
                Intent intent = new Intent();
                // The position indexes mListBeen, so it must match the adapter's list; tapping the
                // third tile sends the name and id at index 2.
                intent.putExtra("title_str",mListBeen.get(position).getName());
                intent.putExtra("object_id",mListBeen.get(position).getId());
                Bundle bundle = new Bundle();
                bundle.putParcelable("taskBean",mTaskBean);
                intent.putExtra("bundle",bundle);
                intent.setClass(mContext, CanteenMateGradeActivity.class);
                // object_type is the request code; the result comes back in onActivityResult,
                // which reloads whatever the code is.
                startActivityForResult(intent,object_type);
                break;
        }
    }

    @Override
    public void setData(final List<WindowBean.BodyBean> listBeen) {
        LogUtil.d("获取数据成功");
        // Posted to the UI thread; the check on mLoadingView skips the update once onDestroyView
        // has reset the views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView == null) {
                    return;
                }
                mListBeen = listBeen;
                mLoadingView.showContent();
                mWindowAdapter.setData(mListBeen);
            }
        });
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setEmptyView(String emptyView) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);
                }
                if (mLoadingView == null) {
                    return;
                }
                // An empty result with no network is shown as a retryable network error, otherwise
                // as the no-data state.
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
                    // Failures passed through showError get no retry option, while requestError
                    // below offers one.
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, false);
                }
            }
        });
    }

    @Override
    public void requestError(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showError(msg, R.drawable.iv_load_failed, true);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (mSwipeItem != null) {
            // The swipe indicator is cleared as soon as the request is sent, not when its reply
            // arrives.
            mSwipeItem.setRefreshing(false);
        }
        mPresenter.getData(gid,task_id,partition_id);
    }

    //回调数据，刷新数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("数据回调刷新数据");
        // Marks the tapped item changed, then reloads the whole list for the same partition.
        mWindowAdapter.notifyItemChanged(mPosition);
        onRefresh();
    }
}
