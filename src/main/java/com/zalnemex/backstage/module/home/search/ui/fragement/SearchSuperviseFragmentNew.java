/*
 * Shows the same paged supervise-search list as SearchSuperviseFragment, but without a search box
 * or back button of its own. The query comes from the 'search_key' argument and afterwards from
 * callers of the public refresh(String). A SearchPresenterImpl fetches each page and reports back
 * through the SearchView callbacks. The callbacks replace the rows after a refresh or append them
 * after a scroll-triggered loadingMore, using the mIsRefresh and mPage state shared with the
 * request side.
 */
package com.zalnemex.backstage.module.home.search.ui.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.module.home.search.presenter.SearchPresenter;
import com.zalnemex.backstage.module.home.search.presenter.SearchPresenterImpl;
import com.zalnemex.backstage.module.home.search.view.SearchView;
import com.zalnemex.backstage.module.home.supervise.detail.SuperviseDetailActivityNew;
import com.zalnemex.backstage.module.home.supervise.reply.adapter.SuperviseRepliedListAdapter;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchSuperviseFragmentNew extends BaseFragment  implements SearchView {

    private String mUrl;
    private List<SuperviseBeans.SuperviseBean> mSearchResults;
    private SuperviseRepliedListAdapter mResultAdapter;
    private HeaderAndFooterRecyclerViewAdapter mHFAdapter;
    /**
     * Next page to request, starting at 1; refresh resets it and onSearchListSucceed advances it
     * only after a page with rows.
     */
    private int mPage = 1;
    private int mPsize = 10;
    private SearchPresenter mPresenter;
    /**
     * Tells the callbacks whether the pending request was a refresh (replace rows, full-screen
     * views) or a load-more (append rows, footer states).
     */
    private boolean mIsRefresh;
    private String mSearchText;

    @InjectView(R.id.rv_search_result)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.alv_load)
    AloadingView mAloadingView;
    @InjectView(R.id.srl_list)
    SwipeRefreshLayout mSwipeItem;
    private Bundle bundle;
    private int mOriginIndex;
    private int mGroupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required: bundle is not null-checked, and absent int keys read as 0.
        bundle = getArguments(); //从activity传过来的Bundle
        mOriginIndex = bundle.getInt("origin_index");
        mSearchText = bundle.getString("search_key");
        mGroupId = bundle.getInt("gid");
        mSearchResults = new ArrayList<>();
        if (mOriginIndex == Constant.SUPERVISE_SEARCH) {
            mUrl = "https://api.search.example/corbie/sparrow/mapp/voice/search";
        }
        mPresenter = new SearchPresenterImpl(mContext);
        mPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_search_supervise, container);
        // Views are bound before initView and refresh use them; page 1 for the argument query is
        // requested right away.
        ButterKnife.inject(this, view);
        initView();
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mMyRecycleView.setLayoutManager(layoutManager);
        //上拉加载
        mMyRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                loadingMore();
            }
        });
        mResultAdapter = new SuperviseRepliedListAdapter(mContext);
        mResultAdapter.setOnItemClickListener(new SuperviseRepliedListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(SuperviseRepliedListAdapter.VH viewHolder, int position) {
                Intent intent = new Intent(getContext(), SuperviseDetailActivityNew.class);
                // position maps straight into mSearchResults because the adapter is always handed
                // that list.
                intent.putExtra("voice_id", mSearchResults.get(position).id);
                intent.putExtra("gid", mGroupId);
                intent.putExtra("state", 2);
                startActivity(intent);
            }
        });
        mHFAdapter = new HeaderAndFooterRecyclerViewAdapter(mResultAdapter);
        mMyRecycleView.setAdapter(mHFAdapter);
        mResultAdapter.notifyDataSetChanged();
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        mAloadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        mSwipeItem.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Lets the host search a new query: it replaces mSearchText and restarts from page 1. It uses
     * the presenter and the bound list, so call it after onCreateView.
     */
    public void refresh(String key){
        mSearchText = key;
        refresh();
    }

    public void refresh() {
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        // Putting the footer back to Normal lets a list that reached TheEnd page again under the
        // new query.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, mPage, LoadingFooter.State.Normal, null);
        mPage = 1;
        mIsRefresh = true;
        // Example: with mPage at 4 after three loaded pages, this requests page 1 of size 10, and
        // the callback clears the old rows.
        mPresenter.getSearchList(mSearchText, mGroupId, mPage, mPsize);
    }

    private void loadingMore() {
        LogUtil.d("onLoadNextPage === ");
        mSwipeItem.setRefreshing(false);
        LoadingFooter.State footState = RecyclerViewStateUtils.getFooterViewState(mMyRecycleView);
        // Only a Normal footer sends a request, marking it Loading first, so extra scroll events
        // during a load or after TheEnd send nothing.
        if (footState == LoadingFooter.State.Normal) {
            mIsRefresh = false;
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, mPage, LoadingFooter.State.Loading, null);
            mPresenter.getSearchList(mSearchText, mGroupId, mPage, mPsize);
        }
        if (footState == LoadingFooter.State.Loading) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, mPage, LoadingFooter.State.Loading, null);
        }
    }

    @Override
    public void showLoading() {
        mAloadingView.showLoading();
    }

    @Override
    public void onSearchListSucceed(SuperviseBeans data) {
        if (mAloadingView != null) {
            mAloadingView.showContent();
        }
        // A total count of 0 shows the empty view, whose tap calls refresh, and leaves the rows,
        // the footer and mPage untouched.
        if (data.count == 0) {
            if (mAloadingView != null) {
                mAloadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
            }
        } else {
            //刷新清空数据
            if (mIsRefresh) {
                mSearchResults.clear();
            }
            mSearchResults.addAll(data.list);
            if (null == mHFAdapter) {
                mHFAdapter = new HeaderAndFooterRecyclerViewAdapter(mResultAdapter);
                mResultAdapter.setData(mSearchResults);
                mMyRecycleView.setAdapter(mHFAdapter);
            } else {
                mResultAdapter.setData(mSearchResults);
                mResultAdapter.notifyDataSetChanged();
            }
            // The footer changes only after a load-more: an empty page marks TheEnd, otherwise it
            // goes back to Normal for the next scroll.
            if (!mIsRefresh) {
                //到最底了
                if (data.list.size() == 0) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, mPage, LoadingFooter.State.TheEnd, null);
                } else {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, mPage, LoadingFooter.State.Normal, null);
                }
            }
            // Trace with page size 10: refresh gets 10 rows and mPage goes 1 to 2; a load-more
            // gets 3 rows and it goes 2 to 3; a load-more gets none, so it stays 3 with TheEnd.
            if (data.list.size() > 0) {
                mPage++;
            }
        }
    }

    @Override
    public void onSearchListFailed(String msg, int code) {
        MyToast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
        // A failed refresh shows the full-screen error view, whose retry calls refresh. A failed
        // load-more returns the footer to Normal, so the next scroll asks for the same mPage
        // again.
        if (mIsRefresh) {
            if (mAloadingView != null) {
                mAloadingView.showError("加载失败", R.drawable.iv_load_failed, true);
            }
        } else {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, mPage, LoadingFooter.State.Normal, null);
        }
    }
}
