/*
 * Runs a supplier search for one term and lists the matches; picking a row posts it as a
 * PrividerEvent and closes the host activity. onCreateView reads the term and a jump tag from the
 * arguments, picks a group id from preferences, sets up the list, then asks PrividerPresentImpl
 * for page 1. The presenter answers through the WareHoursingView callbacks, chiefly setData and
 * requestError, which hop onto the UI thread. A SelectTagEvent received over EventBus reruns the
 * search in place with a new term. mDataList holds the last non-empty reply and is what a row
 * click indexes into.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.BuyPrividerAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.SupplierListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.PrividerEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.SelectTagEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.PrividerPresentImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class SearchPrividerResultFragment extends BaseFragment
        implements BuyPrividerAdapter.callback, WareHoursingView<List<SupplierListBean>> {

    @InjectView(R.id.my_recycleView)
    RecyclerView myRecycleView;
    @InjectView(R.id.loadingview)
    AloadingView loadingview;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private BuyPrividerAdapter prividerAdapter;
    /**
     * Null whenever the last reply was null or empty, otherwise that reply.
     */
    private List<SupplierListBean> mDataList;
    /**
     * Current search term, replaced by each non-empty SelectTagEvent and reused by retry.
     */
    private String tag;
    /**
     * Neither value changes in this class, so each request asks for page 1 with ten results.
     */
    private int page = 1, pageSize = 10;
    /**
     * Parsed from the "select_privider_tag" argument and returned unchanged in every
     * PrividerEvent.
     */
    private int jumpTag;
    private PrividerPresentImpl prividerPresent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_search_privider_result, container);
        ButterKnife.inject(this, view);
        // The guard avoids the exception EventBus throws on a second register, which would happen
        // when the view is recreated, since unregistering only occurs in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        // Both argument keys must be present: a missing "search_info" fails at tag.trim(), and
        // Integer.valueOf throws for a missing or non-numeric tag string, while "2" parses to 2.
        tag = bundle.getString("search_info");
        jumpTag = Integer.valueOf(bundle.getString("select_privider_tag"));

        //用户组id
        gid = PreferenceHelper.readInt(mContext, "warehoursing_group_list", -1);
        if(gid == -1) {
            gid = PreferenceHelper.readInt(mContext, "exwarehourse_group_list", -1);
        }
        // The list and its adapter are set up before the presenter starts, so they exist by the
        // time a reply reaches setData.
        initView();

        prividerPresent = new PrividerPresentImpl(mContext);
        // attachView makes this fragment the view the presenter reports results to.
        prividerPresent.attachView(this);
        // A term of only spaces counts as empty: "  " trims to "", so the empty state and a toast
        // appear and no request is sent.
        if (TextUtils.isEmpty(tag.trim())) {
            loadingview.showEmpty();
            MyToast.makeText(mContext, "没有搜索到结果", 500).show();
        } else {
            prividerPresent.getBuyPrividerData(gid, page, pageSize, tag, false, "1");
        }


        // Retry repeats the same empty check and request using the current tag, so a term set
        // later by a SelectTagEvent is the one retried.
        loadingview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(tag.trim())) {
                    loadingview.showEmpty();
                    MyToast.makeText(mContext, "没有搜索到结果", 500).show();
                } else {
                    prividerPresent.getBuyPrividerData(gid, page, pageSize, tag, false, "1");
                }
            }
        });
        return view;
    }

    private void initView() {
        initRecycleView();
    }

    /**
     * MainThread delivery lets this handler touch views directly, unlike setData, which posts to
     * the UI thread itself.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshResult(SelectTagEvent tagEvent) {
        // An empty event hands the adapter mDataList again and then shows the empty state and a
        // toast.
        if (tagEvent.isEmpty()) {
            prividerAdapter.setData(mDataList);
            prividerAdapter.notifyDataSetChanged();
            loadingview.showEmpty();
            MyToast.makeText(mContext, "没有搜索到结果", 500).show();

        } else {
            // Overwriting tag makes later retries use this term; page stays 1.
            tag = tagEvent.getInfo();
            prividerPresent.getBuyPrividerData(gid, page, pageSize, tag, false, "1");
        }
    }

    private void initRecycleView() {
        //获取屏幕方向
        int ori = getResources().getConfiguration().orientation;
        // getLayoutManagerOrientation turns the screen orientation into the list's scroll
        // direction.
        int orientation = getLayoutManagerOrientation(ori);

        //初始化布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, orientation, false);
        myRecycleView.setLayoutManager(linearLayoutManager);

        //添加分隔线
        myRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));

        //添加滑动监听
        myRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(true,true) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
            }
        });

        // The check keeps the existing adapters when the view is recreated, so the previous
        // results are attached to the new RecyclerView.
        if (prividerAdapter == null) {
            prividerAdapter = new BuyPrividerAdapter(mContext, this);
            adapter = new HeaderAndFooterRecyclerViewAdapter(prividerAdapter);
        }
        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip a
        // full layout pass.
        myRecycleView.setHasFixedSize(true);
        // The wrapping adapter is what gets attached, so header and footer rows can sit around the
        // supplier rows.
        myRecycleView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void click(View v, int position) {
        // position indexes mDataList, which matches the rows only while it holds the list last
        // given to the adapter; the activity then finishes and a subscriber handles the chosen
        // supplier.
        EventBus.getDefault().post(new PrividerEvent(mDataList.get(position), jumpTag));
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register, keeping the fragment subscribed across view recreation
        // until it is destroyed.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    @Override
    public void setData(final List<SupplierListBean> dataList) {
        // A reply that arrives after the fragment has left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        // The presenter may call back off the main thread, so view changes are posted to the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // loadingview is null after ButterKnife.reset, so a reply landing after
                // onDestroyView changes nothing.
                if (loadingview == null) {
                    return;
                }
                if(dataList == null || dataList.size() == 0) {
                    mDataList = null;
                    loadingview.showEmpty();
                } else {
                    mDataList = dataList;
                }
                // The adapter always gets the raw reply, including null or an empty list.
                prividerAdapter.setData(dataList);
                prividerAdapter.notifyDataSetChanged();
                // Content is shown only for a non-empty reply, so an empty one leaves the empty
                // state visible.
                if (mDataList != null) {
                    loadingview.showContent();
                }
            }
        });
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setEmptyView(String msg) {

    }

    @Override
    public void setLoading() {
        // Changes the loading view on the UI thread, like the other callbacks.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingview.showLoading();
            }
        });
    }

    @Override
    public void setNetError() {

    }

    @Override
    public void setFailView(String reason) {
    }

    @Override
    public void requestError(final String errorMessage) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingview != null) {
                    // Constant.ishasNet picks the message: with no network, the error state with
                    // refresh text and the no-network icon; with a network, the failure shows as a
                    // no-data state.
                    if (!Constant.ishasNet) {
                        loadingview.showError(
                                mContext.getResources().getString(R.string.aloading_refresh),
                                R.drawable.ic_no_network, true);
                    } else {
                        loadingview.showEmpty(
                                mContext.getResources().getString(R.string.no_data),
                                R.drawable.ic_no_activity);
                    }
                }
            }
        });
    }

    @Override
    public void setData(int Maxpage, List<SupplierListBean> dateList) {

    }
}
