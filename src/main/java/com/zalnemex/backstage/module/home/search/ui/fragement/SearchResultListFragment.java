/*
 * Shows paged repair-order search results in a swipe-to-refresh list, and opens a detail or image
 * screen when an item is tapped. The search key, role code, group and area/item filters come in
 * the fragment arguments, and onCreate picks the endpoint from the role code. onRefresh, the retry
 * and empty taps, refresh(key) and the keyboard search action each set mPage to 1 and call
 * getSearchList; scrolling to the end calls loadMore for the next page. getSearchList posts the
 * query and passes a successful body to setUIData, which appends to mList, advances mPage and sets
 * the footer to Normal or TheEnd. These paths share the loading view, the footer state and mPage,
 * and a late reply for a page other than mPage is ignored.
 */
package com.zalnemex.backstage.module.home.search.ui.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.module.home.search.adapter.SearchRepairResultAdapter;
import com.zalnemex.backstage.module.home.search.bean.SearchOrderInfos;
import com.zalnemex.backstage.module.home.search.utils.SearchHistoryManager;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 搜索结果页面 列表
 */
public class SearchResultListFragment extends BaseFragment
        implements RepairItemClickListener.Callback, TextView.OnEditorActionListener
        ,SwipeRefreshLayout.OnRefreshListener{
    private int mIndex;//是从搜索框还是学生搜索框
    /**
     * Selects the role: the admin order search picks the admin search endpoint and detail screen,
     * the repairman order search the
     * repair-staff ones. It also picks the history store. Any other value leaves mUrl null, so no
     * request is sent.
     */
    private int mSearchIndex;//根据搜索分类 选取对应的搜索链接


    /**
     * Filled by the view injector in onCreateView and set back to null in onDestroyView.
     */
    @InjectView(R.id.my_recycleView)
    RecyclerView mXRecycle;

    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;

    /**
     * Header/footer wrapper around mAdapter. It stays null until the first non-empty result, and
     * setUIData uses that null to choose between setAdapter and notifyDataSetChanged.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private SearchRepairResultAdapter mAdapter;
    private int mGroupId; //搜索类型
    private String mSearchText; //搜索关键字

    //获得搜索数据的内容
    private List<SearchOrderInfos.OrderInfo> mList = new ArrayList<>();
    /**
     * Holds the page the next request should ask for. Each new search resets it to 1, and
     * setUIData increments it after every page that has results. The response callbacks compare
     * their own page with it to drop outdated replies.
     */
    private int mPage = 1;//搜索页码
    /**
     * Search endpoint chosen in onCreate from mSearchIndex; getSearchList sends nothing while it
     * is null.
     */
    private String mUrl;


    @InjectView(R.id.loadingview)
    AloadingView loadingLayout;
    /**
     * Total number of matches reported by the server; setUIData compares mList.size() with it to
     * detect the last page.
     */
    private int mCount;

    //搜索需要的范围  state类型
    private int area_one_id;
    /**
     * These filter ids come from the arguments and are 0 when a key is absent, as Bundle.getInt
     * returns. They go into every request unchanged.
     */
    private int area_two_id;
    private int item_one_id;
    private int item_two_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获得 activity  传递过来的 数据
        Bundle bundle = getArguments();
        // Every load path sends mSearchText in the request, and onRefresh calls isEmpty on it, so
        // the arguments need a non-null search_key.
        mSearchText = bundle.getString("search_key");
        mIndex = bundle.getInt("origin_index");
        mSearchIndex = bundle.getInt("search_index");
        mGroupId = bundle.getInt("group_id");
        //范围
        item_one_id = bundle.getInt("item_one_id");
        item_two_id = bundle.getInt("item_two_id");
        area_one_id = bundle.getInt("area_one_id");
        area_two_id = bundle.getInt("area_two_id");

        //根据 mSearchIndex 确定搜索的范围
        switch (mSearchIndex){
            case Constant.REPAIR_EARCH://管理员  搜索
                mUrl = "https://api.backstage.example/corbie/cuckoo/mapp/order/search";
                break;
            case Constant.WAPP_REPAIR_EARCH://维修人员   搜索
                mUrl = "https://api.backstage.example/corbie/cuckoo/wapp/order/search";
                break;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_search_street_item, container);
        // Runs the generated view injector, so the three view fields can be used only after this
        // call.
        ButterKnife.inject(this, view);

        //横竖屏
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), orientation, false);
        mXRecycle.setLayoutManager(layoutManager);
        mXRecycle.getItemAnimator().setChangeDuration(0);
        // Reaching the end of the list calls loadMore, which requests the next page only while the
        // footer is Normal.
        mXRecycle.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(View view) {
                loadMore();
            }
        });

        // The fragment passes itself as the callback, so item taps arrive in click and image taps
        // in clickImage.
        mAdapter = new SearchRepairResultAdapter(mContext, 1, this);

        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);


        // Both the retry tap and the empty-state tap restart from page 1 through onRefresh.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        loadingLayout.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Starts the first page load as soon as the view is built.
        onRefresh();

        return view;
    }

    /*
   * 列表的点击事件
   * */
    @Override
    public void click(View v, final int position) {
        Intent intent = new Intent();
        // position indexes mList, the same list the adapter was given. The item route depends on
        // order state and role. Admins open RepairDetailNewActivity; anyone else opens
        // RepairManDetailNewActivity with a REPAIRMAN_STREET_MATE_* code as repair_sub. State 4
        // always opens the admin detail with repair_sub REPAIR_DEAL. Other states do nothing.
        switch (v.getId()) {
            case R.id.item:
                // Example: an order with state 3 in a repairman search opens
                // RepairManDetailNewActivity with repair_sub REPAIRMAN_STREET_MATE_FINISH.
                int sate = mList.get(position).state;
                switch (sate) {
                    case 1://待接单

                        if (mSearchIndex == Constant.REPAIR_EARCH) {//如果是管理员
                            intent = new Intent(getActivity(), RepairDetailNewActivity.class);
                            intent.putExtra("repair_sub", Constant.REPAIR_STAY_ASSIGN);
                            intent.putExtra("order_id",mList.get(position).id);
                            intent.putExtra("org_id",mList.get(position).org_id);
                            startActivity(intent);
                        } else {//如果是维修人员
                            intent = new Intent(getActivity(), RepairManDetailNewActivity.class);
                            intent.putExtra("order_id",mList.get(position).id);
                            intent.putExtra("org_id",mList.get(position).org_id);
                            intent.putExtra("repair_sub", Constant.REPAIRMAN_STREET_MATE_WAIT_DEAL);//维修待接单
                            startActivity(intent);
                        }

                        break;
                    case 2://待评论
                        if (mSearchIndex == Constant.REPAIR_EARCH) {//如果是管理员
                            intent = new Intent(getActivity(), RepairDetailNewActivity.class);
                            intent.putExtra("repair_sub", Constant.REPAIR_STAY_ASSIGN);
                            intent.putExtra("org_id",mList.get(position).org_id);
                            intent.putExtra("order_id",mList.get(position).id);
                            startActivity(intent);
                        } else {//如果是维修人员
                            intent = new Intent(getActivity(), RepairManDetailNewActivity.class);
                            intent.putExtra("order_id",mList.get(position).id);
                            intent.putExtra("org_id",mList.get(position).org_id);
                            intent.putExtra("repair_sub", Constant.REPAIRMAN_STREET_MATE_PROGRESS);//维修待评论
                            startActivity(intent);
                        }
                        break;
                    case 3://维修中
                        if (mSearchIndex == Constant.REPAIR_EARCH) {//如果是管理员
                            intent = new Intent(getActivity(), RepairDetailNewActivity.class);
                            // Only this admin in-progress route also sends position 0.
                            intent.putExtra("position", 0);
                            intent.putExtra("org_id",mList.get(position).org_id);
                            intent.putExtra("repair_sub", Constant.REPAIR_DEAL);
                            intent.putExtra("order_id",mList.get(position).id);
                            startActivity(intent);
                        } else {//如果是维修人员
                            intent = new Intent(getActivity(), RepairManDetailNewActivity.class);
                            intent.putExtra("order_id",mList.get(position).id);
                            intent.putExtra("org_id",mList.get(position).org_id);
                            intent.putExtra("repair_sub", Constant.REPAIRMAN_STREET_MATE_FINISH);//维修中
                            startActivity(intent);
                        }
                        break;
                    case 4://已完成

                        intent = new Intent(getActivity(), RepairDetailNewActivity.class);
                        intent.putExtra("repair_sub", Constant.REPAIR_DEAL);
                        intent.putExtra("order_id",mList.get(position).id);
                        intent.putExtra("org_id",mList.get(position).org_id);
                        startActivity(intent);
                        break;
                }

                break;
            case R.id.phone:
                // The number is read from the tapped view's tag under R.id.phone and passed to
                // Utils.callPhone; a view without that tag gives null.
                String phone = (String) v.getTag(R.id.phone);
                Utils.callPhone(getActivity(),phone);
                break;

        }

    }

    //查看大图

    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {
        Toast.makeText(mContext,"查看大图",Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(mContext, ShowPicActivity.class);
        // The cast needs urlList to be a Serializable list such as ArrayList; any other list
        // throws ClassCastException here.
        intent.putExtra("extra_pic_list", (Serializable) urlList);
        intent.putExtra("extra_position", position);
        startActivity(intent);
    }



    /*
    * 获得数据
    * */
    public void getSearchList(int group_id, final int page, String searchText, int area_one_id, int area_two_id, int item_one_id, int item_two_id) {
        //判断是否有网络
        if (!Utils.isNetworkAvailable(mContext)) {
            // Without a network the full-screen error is shown whatever the page. The footer goes
            // back to Normal for later pages, so scrolling can try again.
            loadingLayout.showError(mContext.getResources().getString(R.string.aloading_refresh),R.drawable.ic_no_network);
            resetLoadingFooter();
        } else {
            if (mUrl == null) return;//防止类型没对应
            // Every value is sent as a string, and psize is fixed at 10 results per page.
            Map<String, String> params = new HashMap<>();
            params.put("group_id", String.valueOf(group_id));
            params.put("keyword", searchText);
            params.put("area_one_id", String.valueOf(area_one_id));
            params.put("area_two_id", String.valueOf(area_two_id));
            params.put("item_one_id", String.valueOf(item_one_id));
            params.put("item_two_id", String.valueOf(item_two_id));
            params.put("page", String.valueOf(page));
            params.put("psize", String.valueOf(10));
            // The anonymous callback captures page, so each reply can be checked against the
            // current mPage.
            WebSev.postRequest(getActivity(), mUrl, params, new MyStringCallback() {



                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    // The callbacks drop responses whose page no longer matches mPage, then test
                    // mPage. Only a first-page load
                    // takes over the screen; later pages show progress in the footer.
                    if (mPage == 1&&loadingLayout!=null) {
                        loadingLayout.showLoading();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.e(e);
                    // Example: a page-2 load is still in flight when the user searches again and
                    // mPage becomes 1. The page-2 failure then returns here without touching the
                    // screen.
                    if (page != mPage) return;
                    if (mPage == 1&&loadingLayout!=null) {
                        loadingLayout.showError("加载失败",R.drawable.iv_load_failed,true);
                    }
                    resetLoadingFooter();

                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.e(response);
                    if (page != mPage) return;
                    // The footer is reset before parsing so that a later page goes back to Normal;
                    // setUIData may then move it on to TheEnd.
                    resetLoadingFooter();
                    if(mSwipeItem!=null){
                        mSwipeItem.setRefreshing(false);
                    }

                    Gson gson = new Gson();
                    HttpResult<SearchOrderInfos> company = gson.fromJson(response, new TypeToken<HttpResult<SearchOrderInfos>>() {
                    }.getType());

                    // Only code 0 with a non-null body updates the list; any other reply leaves
                    // the list and the loading view as they were.
                    if (company != null) {
                        if (company.getCode() == 0) {
                            if (company.getBody() != null) {
                                setUIData(company.getBody());
                            }

                        }

                    }

                }
            });

        }
    }

    /*
    * 设置返回结果
    * */


    public void setUIData(SearchOrderInfos searchOrderInfos) {

        // A body whose list is null changes nothing. Otherwise the loading view switches to
        // content before the count is checked.
        if (searchOrderInfos.list != null) {
            if (loadingLayout != null) {
                loadingLayout.showContent();
            }
            mCount = searchOrderInfos.count;//获得总条数
            // A zero count shows the empty view only on the first page; on a later page the list
            // stays as it is.
            if (mCount == 0) {
                if (mPage == 1&&loadingLayout!=null) {
                    loadingLayout.showEmpty(mContext.getResources().getString(R.string.no_data),R.drawable.ic_no_activity);
                }

            } else {

                // Page 1 replaces the earlier results and later pages append, so mList holds every
                // page loaded so far, in order.
                if (mPage == 1) {
                    mList.clear();
                }
                mList.addAll(searchOrderInfos.list);
                // The first non-empty result creates the wrapper and attaches it; later results
                // reuse it and only notify mAdapter.
                if (adapter == null) {
                    adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
                    mAdapter.setData(mList);
                    if (mXRecycle == null) return;
                    mXRecycle.setAdapter(adapter);
                } else {
                    mAdapter.setData(mList);
                    mAdapter.notifyDataSetChanged();
                }

                // Example with count 25: page 1 adds 10 and mPage becomes 2. Page 2 brings mList
                // to 20 and mPage to 3. Page 3 brings mList to 25, which reaches the count and
                // sets TheEnd, so loadMore stops asking.
                mPage++;
                if (mPage != 1) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
                }

                if (mList.size() >= mCount) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.TheEnd, null);
                }
            }

        }

    }

    /**
     * Runs from the scroll listener and clears the swipe spinner. It sends a request for mPage
     * only from the Normal footer state, after switching the footer to Loading, so Loading and
     * TheEnd never start another request.
     */
    private void loadMore() {
        mSwipeItem.setRefreshing(false);
        LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mXRecycle);
        LogUtil.d("onLoadNextPage === " + state);
        if (state == LoadingFooter.State.Normal) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Loading, null);
            getSearchList(mGroupId, mPage, mSearchText, area_one_id, area_two_id, item_one_id, item_two_id);
        }
        if (state == LoadingFooter.State.Loading) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Loading, null);
        }

    }

    /**
     * Puts the footer back to Normal after a later page fails or replies; on page 1 the footer is
     * left alone.
     */
    private void resetLoadingFooter() {
        if (mPage != 1 && mXRecycle != null) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
        }
    }


    /*
    * 软键盘搜索
    * */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the search action and the unspecified action id; any other action returns false
        // so the editor handles it.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            //保存对应的搜索历史记录

            switch (mSearchIndex){
                case Constant.REPAIR_EARCH://维修历史记录 存储
                    // Each role code writes to its own history key, so admin, repair-staff and the
                    // two people-search histories stay separate.
                    SearchHistoryManager mSearchHistoryManager = new SearchHistoryManager("SearchHistoryManager_Data");
                    mSearchHistoryManager.put(mSearchText);
                    break;
                case Constant.WAPP_REPAIR_EARCH:
                    SearchHistoryManager mSearchHistoryManager2 = new SearchHistoryManager("WAPP_SearchHistoryManager_Data");
                    mSearchHistoryManager2.put(mSearchText);
                    break;

                case Constant.SEARCH_POEOPLE_HISTORY://学生搜索历史记录
                    SearchHistoryManager mSearchHistoryManager3 = new SearchHistoryManager("SearchHistoryManager_Data_poeople");
                    mSearchHistoryManager3.put(mSearchText);
                    break;
                case Constant.WAPP_SEARCH_POEOPLE_HISTORY:
                    SearchHistoryManager mSearchHistoryManager4 = new SearchHistoryManager("WAPP_SearchHistoryManager_Data_poeople");
                    mSearchHistoryManager4.put(mSearchText);
                    break;

            }
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            mPage = 1;
            getSearchList(mGroupId, mPage, mSearchText, area_one_id, area_two_id, item_one_id, item_two_id);
            // Returning true tells the editor the action was handled.
            return true;

        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields; network callbacks that arrive later depend on the null
        // checks against them.
        ButterKnife.reset(this);
    }

    /**
     * Entry point for the host to run a new keyword: it replaces mSearchText and reloads from page
     * 1.
     */
    public void refresh(String key) {
        mSearchText = key;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        LogUtil.e("onRefresh");
        // The swipe spinner is hidden at once; onBefore shows first-page progress in the loading
        // view instead.
        if(mSwipeItem!=null){
            mSwipeItem.setRefreshing(false);
        }
        // The footer goes back to Normal so paging can resume after an earlier TheEnd.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
        // Resetting mPage makes replies to any older page request fail the page check and be
        // dropped.
        mPage = 1;
        if(mSearchText.isEmpty()){
            getSearchList(mGroupId, mPage, mSearchText, area_one_id, area_two_id, item_one_id, item_two_id);
        }else{
            getSearchList(mGroupId, mPage, mSearchText, area_one_id, area_two_id, item_one_id, item_two_id);
        }


    }
}
