/*
 * Lists the polled objects of one history task in a pull-to-refresh RecyclerView and opens the
 * next history screen when a row is tapped. onCreateView reads the task ids and types from the
 * fragment arguments, builds the adapter and asks the FloorListPresenter for data. The presenter
 * answers through the FloorListView callbacks, and each UI callback here moves its work onto the
 * main thread with runOnUiThread. mList holds the list last handed to setData, and click reads
 * rows from it by position.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.floor.view;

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
import com.zalnemex.backstage.module.home.polling.polling_history.floor.adapter.FloorHistoryAdapter;
import com.zalnemex.backstage.module.home.polling.polling_history.grade.PollingHistoryGradeActivity;
import com.zalnemex.backstage.module.home.polling.polling_history.room.PollingHistoryRoomActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.Bean;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.bean.FloorBean;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.presenter.FloorListPresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.presenter.FloorListPresenterImpl;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.view.FloorListView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PollingHistoryFloorFragment extends BaseFragment implements FloorListView, MyListener.Callback, SwipeRefreshLayout.OnRefreshListener {

    private FloorHistoryAdapter mFloorAdapter;
    /**
     * Starts empty and is replaced, not filled, by setData, so it stays the same list object the
     * adapter was given and click positions match the rows on screen.
     */
    List<FloorBean.BodyBean> mList = new ArrayList<>();
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    /**
     * Created and attached in onCreateView, detached in onDestroyView.
     */
    private FloorListPresenter mPresenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.activity_recycleview,container);
        // Must run before any bound view is used, because the three view fields stay null until it
        // does.
        ButterKnife.inject(this,view);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);
        mPresenter = new FloorListPresenterImpl(mContext);
        // Registers this fragment as the target of the presenter's callbacks; onDestroyView undoes
        // this with detachView.
        mPresenter.attachView(this);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL_LIST));
        mMyRecycleView.setAdapter(mFloorAdapter);
        // getArguments must not be null, so the creator of this fragment has to set these keys;
        // any missing int key reads as 0.
        evaluate_type = getArguments().getInt("evaluate_type");
        task_id = getArguments().getInt("task_id");
        object_type = getArguments().getInt("object_type");
        area_id=getArguments().getInt("AREA_ID");
        gid = getArguments().getInt("gid");

        // The adapter receives this fragment as its MyListener.Callback so row taps come back to
        // click; it also receives object_type and evaluate_type, which is why those are read
        // first.
        mFloorAdapter = new FloorHistoryAdapter(mContext, this, object_type, evaluate_type);
        mMyRecycleView.setAdapter(mFloorAdapter);
        // First load; the result comes back through setData or one of the empty, error or failure
        // callbacks.
        mPresenter.getData(object_type, gid,area_id, task_id);
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without network, retry only shows a toast; with network it reruns the same
                // request as a pull-to-refresh.
                if (!Constant.ishasNet) {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                } else {
                    onRefresh();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset the bound views are null, which is why most UI callbacks check them before
        // use; detaching stops the presenter from calling back into this fragment.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    @Override
    public void click(View v, int position) {
        // Every tapped row passes its name as the next screen's title, along with the task's
        // evaluate_type, task_id, object_type and gid.
        Intent intent = new Intent();
        // position must lie inside mList, because get throws otherwise.
        intent.putExtra("title_str", mList.get(position).getName());
        intent.putExtra("evaluate_type", evaluate_type);
        intent.putExtra("task_id", task_id);
        intent.putExtra("object_type", object_type);
        intent.putExtra("gid", gid);
        switch (v.getId()) {
            case R.id.floor_item_:
                // object_type chooses the next screen. POLLING_FLOOR_FLAG opens the grade history,
                // and POLLING_ROOM_FLAG opens the room history and also forwards AREA_ID. Other
                // types and other view ids start nothing. For example, a tap on row 2 sends
                // mList.get(2).getId() as object_id.
                switch (getArguments().getInt("object_type")) {
                    case Constant.POLLING_FLOOR_FLAG: {
                        intent.putExtra("object_id", mList.get(position).getId());
                        intent.setClass(mContext, PollingHistoryGradeActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case Constant.POLLING_ROOM_FLAG: {
                        intent.putExtra("object_id", mList.get(position).getId());
                        intent.putExtra("AREA_ID",area_id);
                        intent.setClass(mContext, PollingHistoryRoomActivity.class);
                        startActivity(intent);
                    }
                    break;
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
                // The pull spinner is cleared before the early return, so it stops even when the
                // loading view is already gone.
                if(mSwipeItem!=null){
                    mSwipeItem.setRefreshing(false);
                }
                if (mLoadingView == null)
                    return;
                // Constant.ishasNet separates an empty result caused by missing network, which
                // shows an error with retry, from a genuinely empty list.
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
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingView.showLoading();
            }
        });
    }

    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers a callback that arrives after onDestroyView has reset the
                // views.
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
                // The presenter's reason text is shown as given, with retry enabled.
                if (mLoadingView != null)
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, true);
            }
        });
    }

    @Override
    public void requestError(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // msg is not displayed; the user always sees the fixed loading_error text.
                if (mLoadingView != null)
                    mLoadingView.showError(getResources().getString(R.string.loading_error), R.drawable.ic_no_activity, true);
            }
        });
    }

    @Override
    public void setData(final List<FloorBean.BodyBean> list) {
        LogUtil.d("setData");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null)
                    mLoadingView.showContent();
                // Keeps the presenter's own list so that click positions line up with what the
                // adapter shows.
                mList = list;
                mFloorAdapter.setData(mList);
            }
        });
    }

    /**
     * FloorListView requires the four upload callbacks, but this screen gives them no behaviour.
     */
    @Override
    public void uploadBefore() {

    }

    @Override
    public void uploadSuccess(Bean bean) {

    }

    @Override
    public void uploadFailed(String msg) {

    }

    @Override
    public void upLoadNetError() {

    }
    @Override
    public void onRefresh() {
        // Stops the pull spinner at once; the outcome of the reload then arrives through the view
        // callbacks.
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        mPresenter.getData(object_type, gid, area_id, task_id);
    }
}
