/*
 * Shows paged search results for supervise items inside a host activity. The query and group id
 * arrive in the fragment arguments, a SearchPresenterImpl fetches each page, and its SearchView
 * callbacks fill a list shown through a header/footer adapter. A keyboard search, a
 * pull-to-refresh and the loading view's retry or empty taps all go through refresh, which
 * restarts at page 1. Scrolling to the end goes through loadingMore for the next page. mIsRefresh
 * and mPage are shared between the request side and the callbacks and decide whether rows are
 * replaced or appended.
 */
package com.zalnemex.backstage.module.home.search.ui.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.module.home.search.presenter.SearchPresenter;
import com.zalnemex.backstage.module.home.search.presenter.SearchPresenterImpl;
import com.zalnemex.backstage.module.home.search.utils.SearchHistoryManager;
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

public class SearchSuperviseFragment extends BaseFragment implements TextView.OnEditorActionListener, SearchView {

    private String mUrl;
    private List<SuperviseBeans.SuperviseBean> mSearchResults;
    private SuperviseRepliedListAdapter mResultAdapter;
    private HeaderAndFooterRecyclerViewAdapter mHFAdapter;
    /**
     * Next page to request, starting at 1; refresh resets it and onSearchListSucceed advances it
     * only after a page that came back with rows.
     */
    private int mPage = 1;
    private int mPsize = 10;
    private SearchPresenter mPresenter;
    /**
     * True while the latest request came from refresh, false while it came from loadingMore; both
     * presenter callbacks branch on it.
     */
    private boolean mIsRefresh;
    /**
     * Query sent with every request; it starts as the 'search_key' argument and is replaced by the
     * text submitted from the search box.
     */
    private String mSearchText;
    @InjectView(R.id.back)
    ImageView mBack;
    @InjectView(R.id.search_et)
    EditText mSearchEt;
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
        // Arguments are required: bundle is used without a null check, absent int keys read as 0
        // and an absent 'search_key' reads as null.
        bundle = getArguments(); //从activity传过来的Bundle
        mOriginIndex = bundle.getInt("origin_index");
        mSearchText = bundle.getString("search_key");
        mGroupId = bundle.getInt("gid");
        mSearchResults = new ArrayList<>();
        if (mOriginIndex == Constant.SUPERVISE_SEARCH) {
            mUrl = "https://api.search.example/corbie/sparrow/mapp/voice/search";
        }
        // The view is attached here, before onCreateView calls refresh, so the first response has
        // this fragment to report to.
        mPresenter = new SearchPresenterImpl(mContext);
        mPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_search_supervise, container);
        // Views must be bound before initView, initSearch and refresh use them; page 1 for the
        // argument query is requested as soon as the view is built.
        ButterKnife.inject(this, view);
        initView();
        initSearch();
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.inject in onCreateView; the bound view fields stay null from here
        // until the view is created again.
        ButterKnife.reset(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean b = false;
        // A hardware Enter key calls this on key down and again on key up; only the key down searches.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        // IME_NULL comes from a hardware Enter key, IME_ACTION_SEARCH from the search button that
        // initSearch asks the keyboard for; any other action returns false so the editor handles
        // it itself.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The trimmed text becomes the query even when empty, and is stored in the supervise
            // search history before the request goes out.
            String key = mSearchEt.getText().toString().trim();
            mSearchText = key;
            new SearchHistoryManager("SearchHistoryManager_Supervise").put(key);
            //收起键盘
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard through the edited field's window token before loading the
            // new first page.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            refresh();
            b = true;
        }
        return b;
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
                // position indexes mSearchResults directly; the adapter is given this same list in
                // every setData call.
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

    private void initSearch() {
        // The hint shows the incoming query, or the default when it is null or empty; the field
        // itself starts empty.
        mSearchEt.setHint(TextUtils.isEmpty(mSearchText) ? "搜索" : mSearchText);
        mSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//搜索按钮
        mSearchEt.setOnEditorActionListener(this);
    }

    private void refresh() {
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        // Putting the footer back to Normal lets a list that reached TheEnd page again after the
        // new first page loads.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, mPage, LoadingFooter.State.Normal, null);
        // Example: after pages 1 and 2 loaded, mPage is 3; this requests page 1 again, and the
        // success callback clears the old rows because mIsRefresh is true.
        mPage = 1;
        mIsRefresh = true;
        mPresenter.getSearchList(mSearchText, mGroupId, mPage, mPsize);
    }

    private void loadingMore() {
        LogUtil.d("onLoadNextPage === ");
        mSwipeItem.setRefreshing(false);
        LoadingFooter.State footState = RecyclerViewStateUtils.getFooterViewState(mMyRecycleView);
        // Only a Normal footer starts a request, and it is moved to Loading first, so repeated
        // scroll events during a load or after TheEnd send nothing.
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
        // A total count of 0 shows the empty view and leaves the rows, the footer and mPage as
        // they are.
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
                // The adapter gets the same list object each time and is then redrawn in full.
                mResultAdapter.setData(mSearchResults);
                mResultAdapter.notifyDataSetChanged();
            }
            // The footer moves only after a load-more. An empty page marks TheEnd so loadingMore
            // stops requesting, and a non-empty one returns it to Normal for the next scroll.
            if (!mIsRefresh) {
                //到最底了
                if (data.list.size() == 0) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, mPage, LoadingFooter.State.TheEnd, null);
                } else {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, mPage, LoadingFooter.State.Normal, null);
                }
            }
            // Trace with mPsize 10: refresh gets 10 rows and mPage goes 1 to 2; a load-more of 4
            // rows makes it 3; a load-more of 0 rows sets TheEnd and leaves it at 3.
            if (data.list.size() > 0) {
                mPage++;
            }
        }
    }

    @Override
    public void onSearchListFailed(String msg, int code) {
        MyToast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
        // A failed load-more shows the toast and sets the footer back to Normal, so rows already
        // shown stay visible and mPage is unchanged for another try.
        if (mIsRefresh) {
            if (mAloadingView != null) {
                // A failed refresh shows the full-screen error view; its retry tap calls refresh,
                // as wired in initView.
                mAloadingView.showError("加载失败", R.drawable.iv_load_failed, true);
            }
        } else {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, mPage, LoadingFooter.State.Normal, null);
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
