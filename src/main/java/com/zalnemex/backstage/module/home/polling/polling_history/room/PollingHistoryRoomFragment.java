/*
 * Shows a four-column grid of rooms for one task and floor, loads them through a presenter and
 * opens the grade screen for a tapped room. onCreateView binds the views, attaches the presenter,
 * reads the ids from the arguments, builds the adapter and sends the first request. The presenter
 * answers through the RoomListView methods, and each of them posts its UI change to the main
 * thread. Pull-to-refresh and the loading view's retry button both resend the same request.
 * onDestroyView clears the views and detaches the presenter, so the callbacks check the views for
 * null.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.room;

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
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.polling.polling_history.grade.PollingHistoryGradeActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.bean.MyAreaInfoBean;
import com.zalnemex.backstage.module.home.polling.polling_main.room.adapter.RoomAdapter;
import com.zalnemex.backstage.module.home.polling.polling_main.room.bean.RoomBean;
import com.zalnemex.backstage.module.home.polling.polling_main.room.presenter.RoomListPresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.room.presenter.RoomListPresenterImpl;
import com.zalnemex.backstage.module.home.polling.polling_main.room.view.RoomListView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：巡检历史详情房间列表
 */
public class PollingHistoryRoomFragment extends BaseFragment implements RoomListView, MyListener.Callback, SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    private RoomAdapter mRoomAdapter;
    /**
     * Replaced wholesale by setData. click indexes this list, so a tapped position matches the
     * room the adapter was given.
     */
    private List<RoomBean.BodyBean> mList = new ArrayList<>();
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    private RoomListPresenter mPresenter;
    /**
     * Filled from the "object_id" argument, which the activity copies from its intent.
     */
    private int floor_id = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_room_list, container);
        // Scaling runs on the inflated tree before injection, so the injected views are already
        // resized.
        AbViewUtil.scaleContentView((ViewGroup) view);
        ButterKnife.inject(this, view);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);
        mPresenter = new RoomListPresenterImpl(mContext);
        mPresenter.attachView(this);
        // Four columns, so a list of 10 rooms fills three rows: 4, 4 and 2.
        mMyRecycleView.setLayoutManager(new GridLayoutManager(mContext, 4));
        area_id = getArguments().getInt("AREA_ID");
        task_id = getArguments().getInt("task_id");
        floor_id = getArguments().getInt("object_id");
        gid = getArguments().getInt("gid");
        evaluate_type = getArguments().getInt("evaluate_type");
        // Carries the task id and evaluate type into the adapter for its items.
        MyAreaInfoBean mMyAreaInfoBean = new MyAreaInfoBean();
        mMyAreaInfoBean.setTask_id(task_id);
        mMyAreaInfoBean.setEvaluate_type(evaluate_type);
        // Passing this as the callback routes item taps to click(v, position).
        mRoomAdapter = new RoomAdapter(mContext, this,mMyAreaInfoBean);
        mMyRecycleView.setAdapter(mRoomAdapter);
        // The first load; loading, empty, error and data states arrive later through the view
        // callbacks.
        mPresenter.getData(gid, area_id, task_id, floor_id);
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network the retry only shows a toast; with a network it repeats the
                // refresh request.
                if (!Constant.ishasNet)
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                else
                    onRefresh();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields before the presenter is detached.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    @Override
    public void click(View v, int position) {
        switch (v.getId()) {
            case R.id.room_item_:
                // An exempt room (value 1) only shows a toast; every other value opens the grade
                // screen.
                if (mList.get(position).getIsExempt() == 1)
                    MyToast.makeText(mContext, "免检").show();
                else {
                    Intent intent = new Intent();
                    intent.putExtra("title_str", mList.get(position).getName());
                    intent.putExtra("evaluate_type", getArguments().getInt("evaluate_type"));
                    intent.putExtra("task_id", task_id);
                    intent.putExtra("object_type", getArguments().getInt("object_type"));
                    // The next screen's object id is the tapped room's id, not the floor id this
                    // fragment was given, while the object type is passed through unchanged.
                    intent.putExtra("object_id", mList.get(position).getId());
                    intent.putExtra("gid", gid);
                    intent.setClass(mContext, PollingHistoryGradeActivity.class);
                    startActivity(intent);

                }
                break;
        }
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
                // Stops any pull-to-refresh spinner even when no empty view can be shown.
                if (mSwipeItem != null)
                    mSwipeItem.setRefreshing(false);
                if (mLoadingView == null)
                    return;
                // With no network the no-network error is shown with the flag set to true;
                // otherwise the no-data empty state is shown.
                if (!Constant.ishasNet)
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                else
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
            }
        });

    }

    @Override
    public void setLoading() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null)
                    mLoadingView.showLoading();
            }
        });
    }

    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the same no-network message and icon as the empty case without a network.
                if (mLoadingView != null)
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
            }
        });

    }

    @Override
    public void setFailView(final String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the presenter's reason text with the failed-load icon and false as the
                // last flag, unlike the network and request errors, which pass true.
                if (mLoadingView != null)
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, false);
            }
        });

    }

    @Override
    public void requestError(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The msg argument is not displayed; a fixed loading-error string is shown
                // instead.
                if (mLoadingView != null)
                    mLoadingView.showError(getResources().getString(R.string.loading_error), R.drawable.ic_no_activity, true);
            }
        });
    }

    @Override
    public void setData(final List<RoomBean.BodyBean> list) {
        LogUtil.d("获取数据成功");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null)
                    mLoadingView.showContent();
                // The new list replaces the old one rather than being appended, so each refresh
                // redraws the whole grid.
                mList = list;
                mRoomAdapter.setData(mList);
            }
        });
    }

    //刷新
    @Override
    public void onRefresh() {
        LogUtil.d("刷新数据");
        // The spinner is turned off at once rather than when data arrives; progress is then shown
        // through the loading view callbacks.
        if (mSwipeItem != null)
            mSwipeItem.setRefreshing(false);
        // Sends the same four ids as the first load, so a refresh reloads the same floor.
        mPresenter.getData(gid, area_id, task_id, floor_id);
    }
}
