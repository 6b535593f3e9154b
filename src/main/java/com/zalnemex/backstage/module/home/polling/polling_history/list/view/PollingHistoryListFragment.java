package com.zalnemex.backstage.module.home.polling.polling_history.list.view;

import android.content.Intent;
import android.os.Bundle;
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
import com.zalnemex.backstage.module.home.polling.polling_history.floor.PollingHistoryFloorActivity;
import com.zalnemex.backstage.module.home.polling.polling_history.grade.PollingHistoryGradeActivity;
import com.zalnemex.backstage.module.home.polling.polling_history.list.adapter.PollingHistoryListAdapter;
import com.zalnemex.backstage.module.home.polling.polling_history.list.bean.PollingListBean;
import com.zalnemex.backstage.module.home.polling.polling_history.list.pesenter.PollingHistoryListPresenter;
import com.zalnemex.backstage.module.home.polling.polling_history.list.pesenter.PollingHistoryListPresenterImpl;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a paged list of polling history rows for the group id found in the fragment arguments.
 * onCreateView binds the views, attaches a presenter and asks for page 1, then sets up
 * pull-to-refresh, endless scrolling and a wrapping adapter. The presenter answers through setData
 * or the error, empty and login methods, and each one posts its work to the UI thread. setData
 * merges rows into mListBeen and pushes that list into the adapter. The isRefresh flag separates
 * first-page loads, which replace the list and may show full-screen states, from load-more pages,
 * which append and keep errors silent. Tapping a row opens a detail screen chosen by its object
 * type.
 */
public class PollingHistoryListFragment extends BaseFragment implements PollingHistoryListView,MyListener.Callback,SwipeRefreshLayout.OnRefreshListener{
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    private PollingHistoryListPresenter mPresenter;
    private PollingHistoryListAdapter mAdapter;
    /**
     * Wraps mAdapter so a loading footer can be shown; RecyclerViewStateUtils drives that footer's
     * state.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * One-based page sent to the presenter; onRefresh resets it to 1 and the scroll listener
     * increments it.
     */
    private int page  = 1;
    private int psize = 10;
    /**
     * 0 means the next result replaces the list, 1 means it is appended as a further page.
     */
    private int isRefresh = 0;
    /**
     * All rows loaded so far across pages; click indexes into it by position.
     */
    private List<PollingListBean.BodyBean.ListBean> mListBeen = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_polling_history_list,container);
        ButterKnife.inject(this,view);
        //初始化presenter
        mPresenter = new PollingHistoryListPresenterImpl(mContext);
        mPresenter.attachView(this);
        // Bundle.getInt returns 0 when the "gid" key is absent.
        gid = getArguments().getInt("gid");
        //请求网络数据
        mPresenter.getData(gid,page,psize);
        //刷新
        mSwipeItem.setOnRefreshListener(this);
        //设置出现的圆圈的颜色
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // The base listener calls onLoadNextPage when the list nears its end; both flags are
        // passed to it unchanged.
        mMyRecycleView.addOnScrollListener(new MyRecyclerOnScrollListener(true,true));
        //adapter设置
        mAdapter = new PollingHistoryListAdapter(mContext,this);
        adapter  = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        mMyRecycleView.setAdapter(adapter);
        // Retry reloads page 1 only while Constant.ishasNet is true; otherwise it just shows a
        // toast.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Constant.ishasNet){
                    //点击进行网络请求
                    PollingHistoryListFragment.this.onRefresh();
                }else {
                    MyToast.makeText(PollingHistoryListFragment.this.mContext,PollingHistoryListFragment.this.mContext.getResources().getString(R.string.aloading_refresh)).show();
                }

            }
        });
        return view;
    }

    /**
    * @desp  adapter点击响应事件
    */

    @Override
    public void click(View view, int potion) {
        // Every extra comes from the tapped row in mListBeen, so adapter positions must match that
        // list's order.
        Intent intent = new Intent();
        intent.putExtra("title_str",mListBeen.get(potion).getBuildingName());
        intent.putExtra("object_type",mListBeen.get(potion).getObjectType());
        intent.putExtra("evaluate_type",mListBeen.get(potion).getEvaluateType());
        intent.putExtra("task_id",mListBeen.get(potion).getTaskId());
        intent.putExtra("object_id",mListBeen.get(potion).getBuildingId());
        intent.putExtra("status",mListBeen.get(potion).getStatus());
        intent.putExtra("gid",gid);
        // Only taps on the item root id do anything; other view ids fall through.
        switch (view.getId()) {
            case R.id.polling_item_:
                // Building rows open the grade screen, while floor and room rows open the floor
                // screen with AREA_ID added; any other object type starts nothing.
                switch (mListBeen.get(potion).getObjectType()){
                    case Constant.POLLING_BUILDING_FLAG:
                        intent.setClass(mContext,PollingHistoryGradeActivity.class);
                        startActivity(intent);
                        break;
                    case Constant.POLLING_FLOOR_FLAG:
                    case Constant.POLLING_ROOM_FLAG:
                        intent.putExtra("AREA_ID",mListBeen.get(potion).getId());
                        intent.setClass(mContext,PollingHistoryFloorActivity.class);
                        startActivity(intent);
                        break;
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are cleared before the presenter detaches, so a callback still pending on the UI
        // thread must check for null views.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    @Override
    public void onRefresh() {
        // Back to replace mode, so the next setData clears old rows and errors show again.
        isRefresh = 0;
        mSwipeItem.setRefreshing(false);
        // The footer returns to Normal so load-more works again after it reached TheEnd.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
        page = 1;
        //拉取网络数据
        mPresenter.getData(gid,page,psize);
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setEmptyView(final String emptyView) {
        // Posted to the UI thread because the model may call back from another thread; the swipe
        // layout may already be null after onDestroyView.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mSwipeItem !=null) {
                    mSwipeItem.setRefreshing(false);
                }
                // The same empty callback shows either a no-network or a no-data message, chosen
                // by Constant.ishasNet.
                if(!Constant.ishasNet){
                    //无网络
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh),R.drawable.ic_no_network,true);

                }else {
                    //没信息
                    mLoadingView.showError(PollingHistoryListFragment.this.getResources().getString(R.string.no_data),R.drawable.ic_no_activity,true);

                }
            }
        });
    }

    @Override
    public void setLoading() {
        // The full-screen loader appears only for first-page loads; load-more relies on the
        // footer.
        if(isRefresh == 0){
            mLoadingView.showLoading();

        }
    }

    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Errors during load-more are ignored so rows already shown stay visible.
                if(isRefresh == 0){
                    if(mLoadingView != null) {
                        mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                    }
                }
            }
        });
    }

    @Override
    public void setFailView(final String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isRefresh == 0){
                    if(mLoadingView != null) {
                        mLoadingView.showError(reason, R.drawable.iv_load_failed, true);
                    }
                }
            }
        });
    }

    @Override
    public void requestError(String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isRefresh == 0){
                    if(mLoadingView != null) {
                        mLoadingView.showError(PollingHistoryListFragment.this.getResources().getString(R.string.loading_error), R.drawable.ic_no_activity, true);
                    }
                }
            }
        });
    }

    /**
     * The whole accumulated list is handed to the inner adapter and the wrapper is notified, so
     * header and footer positions stay in step.
     */
    private void onDataReady(List<PollingListBean.BodyBean.ListBean> listBeen) {
        if(listBeen != null) {
            if (adapter == null) {
                adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
            }
            mAdapter.setData(listBeen);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void setData(final List<PollingListBean.BodyBean.ListBean> listBeen) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Content is shown first; an empty first page switches back to the empty state
                // below.
                mLoadingView.showContent();
                //判断是否刷新,是的话就清空list,加载更多时不清空
                if (isRefresh == 0) {
                    mListBeen.clear();
                }
                //拿到网络数据
                if (listBeen.size() == 0) {
                    //传送过来的是空列表,添加空视图
                    if (isRefresh == 0) {
                        // An empty first page shows the placeholder and leaves the footer at
                        // Normal.
                        mLoadingView.showError();
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
                    } else {//没有新数据
                        // An empty further page sets the footer to TheEnd, so later scroll-to-end
                        // events send no request until a refresh.
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.TheEnd, null);
                    }
                }
                //将加载数据存入list中取
                mListBeen.addAll(listBeen);
                // Even an empty result goes to the adapter, so a refresh that returns nothing
                // clears the old rows.
                onDataReady(mListBeen);
            }
        });

    }

    /**
     * Turns reaching the end of the list into a request for the next page.
     */
    class MyRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {
        public MyRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mMyRecycleView);
            LogUtil.e("onLoadNextPage : " + state);
            // Example: after page 1 of 10 rows, reaching the end makes page 2 and calls
            // getData(gid, 2, 10), whose rows are appended to the first ten.
            page++;
            if (state == LoadingFooter.State.Normal) {
                // Set before the request so that setData appends and error callbacks stay silent;
                // it stays 1 until onRefresh.
                isRefresh = 1;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
                mPresenter.getData(gid, page, psize);
            }
        }


    }
}
