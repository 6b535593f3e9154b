/*
 * Shows the rooms of one floor as a grid and lets the user open the grading screen for a room. The
 * area info from the arguments supplies the gid, area, task and floor ids sent to
 * RoomListPresenterImpl. The presenter answers through the RoomListView callbacks, which switch
 * the loading view between loading, empty, error and content, and hand the list to RoomAdapter. A
 * room tap arrives in click and starts MyGradeModeActivity with request code 3; an OK result from
 * that screen triggers a new fetch.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalnemex.backstage.module.home.polling.polling_main.bean.MyAreaInfoBean;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.MyGradeModeActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;
import com.zalnemex.backstage.module.home.polling.polling_main.room.adapter.RoomAdapter;
import com.zalnemex.backstage.module.home.polling.polling_main.room.bean.RoomBean;
import com.zalnemex.backstage.module.home.polling.polling_main.room.presenter.RoomListPresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.room.presenter.RoomListPresenterImpl;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间列表
 */
public class RoomListFragment extends BaseFragment implements RoomListView, MyListener.Callback, SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    private RoomAdapter mRoomAdapter;
    /**
     * Holds the latest list from setData; click reads rooms from it by adapter position, so it
     * must match what the adapter is showing.
     */
    private List<RoomBean.BodyBean> mList = new ArrayList<>();
    private int floor_id = 0;
    /**
     * Position of the last tapped room, reused after the grading screen returns to redraw that
     * item.
     */
    private int mPosition = 0;
    private ArrayList<PollingBean.BodyBean.ListBean.TargetListBean> mTargetList = new ArrayList<>();
    private MyAreaInfoBean mMyAreaInfoBean = new MyAreaInfoBean();
    private RoomListPresenter mPresenter;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_room_list, container);
        ButterKnife.inject(this, view);

        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);

        mPresenter = new RoomListPresenterImpl(mContext);
        mPresenter.attachView(this);
        mTargetList = getArguments().getParcelableArrayList("target_list");
        mMyAreaInfoBean = getArguments().getParcelable("area_info");
        // Without area info the id fields keep whatever values they already held, and floor_id
        // stays 0.
        if (mMyAreaInfoBean != null) {
            gid = mMyAreaInfoBean.getGid();
            area_id = mMyAreaInfoBean.getArea_id();
            task_id = mMyAreaInfoBean.getTask_id();
            floor_id = mMyAreaInfoBean.getFloor_id();
        }
        //房间列表
        mRoomAdapter = new RoomAdapter(mContext, this, mMyAreaInfoBean);
        // Four room tiles per row.
        mMyRecycleView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mMyRecycleView.setAdapter(mRoomAdapter);
        mPresenter.getData(gid, area_id, task_id, floor_id);

        //刷新数据
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With Constant.ishasNet false, only a toast is shown and no request is made.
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
    public void click(View v, int position) {
        mPosition = position;
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.room_item_:
                // Example: a room whose isExempt is 1 only shows the exempt toast; any other value
                // goes on to the grading screen, but only if the target list from the arguments is
                // not null.
                if (mList.get(position).getIsExempt() == 1) {
                    MyToast.makeText(mContext, mContext.getString(R.string.building_polling_is_exempt)).show();
                } else {
                    intent.putExtra("title_str", mList.get(position).getName());
                    if (mTargetList == null) {
                        MyToast.makeText(mContext, mContext.getString(R.string.building_polling_no_target)).show();
                    } else {
                        intent.putParcelableArrayListExtra("target_list", mTargetList);
                        Bundle bundle = new Bundle();
                        // Marks the area info as a room object, with this room's id and completion
                        // state, before it is sent; the same instance is changed in place, so each
                        // later tap overwrites these values.
                        mMyAreaInfoBean.setObject_type(Constant.POLLING_ROOM_FLAG);
                        mMyAreaInfoBean.setObject_id(mList.get(position).getId());
                        mMyAreaInfoBean.setIs_complete(mList.get(position).getIsComplete());
                        bundle.putParcelable("area_info", mMyAreaInfoBean);
                        intent.putExtra("bundle", bundle);
                        intent.setClass(mContext, MyGradeModeActivity.class);
                        // Request code 3 is the one matched in onActivityResult.
                        startActivityForResult(intent, 3);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 3 refreshes; a cancelled grading screen leaves the list
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    LogUtil.d("更新数据列表");
                    onRefresh();
                    // Redraws the tapped tile at once with the data currently held; the list
                    // requested by onRefresh replaces it when setData is called.
                    mRoomAdapter.notifyItemChanged(mPosition);
                    break;
            }
        }
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setEmptyView(final String emptyView) {
        // Each callback posts to the UI thread through runOnUiThread, so the presenter may call it
        // from any thread; the null checks skip views that ButterKnife.reset cleared after
        // onDestroyView.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    // Picks the no-network error with retry, or the generic no-data empty state,
                    // depending on Constant.ishasNet.
                    if (!Constant.ishasNet) {
                        mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                    } else {
                        mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                    }
                }
            }
        });
    }

    @Override
    public void setLoading() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showLoading();
                }
            }
        });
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
                    // The given reason is shown with the retry flag false, unlike the network
                    // error above.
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
                    mLoadingView.showEmpty(msg, R.drawable.ic_no_activity);
                }
            }
        });
    }

    @Override
    public void setData(final List<RoomBean.BodyBean> list) {
        LogUtil.d("获取数据成功");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Takes the list reference rather than a copy, so click reads exactly the list
                // handed to the adapter.
                mList = list;
                if (mLoadingView != null) {
                    mLoadingView.showContent();
                }
                mRoomAdapter.setData(mList);
            }
        });
    }

    @Override
    public void onRefresh() {
        LogUtil.d("刷新数据");
        if (mSwipeItem != null) {
            // The swipe spinner is hidden right away, before the request starts, rather than when
            // results arrive.
            mSwipeItem.setRefreshing(false);
        }
        // Fetches again with the ids read in onCreateView; the retry button and the grading-screen
        // result both come through here.
        mPresenter.getData(gid, area_id, task_id, floor_id);
    }
}
