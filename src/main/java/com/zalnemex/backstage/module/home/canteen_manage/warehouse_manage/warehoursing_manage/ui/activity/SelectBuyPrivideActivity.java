/*
 * Lists the suppliers of a warehouse group and returns the one the user taps to the calling
 * screen. onCreate binds the views, reads the tag extra, builds the list and attaches a presenter.
 * It then requests the first page for a group id read from preferences. The presenter reports back
 * through setData, requestError and setEmptyView, which switch the loading view between content,
 * empty and error states. A tapped row is returned as a Parcelable under "part_privider" with
 * RESULT_OK. The search field instead opens SearchPrividerActivity and closes this screen.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.BuyPrividerAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.SupplierListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.PrividerPresentImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.List;

public class SelectBuyPrivideActivity extends BaseFragmentActivity implements BuyPrividerAdapter.callback,
        WareHoursingView<List<SupplierListBean>>, SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.my_recycleView)
    RecyclerView myRecycleView;
    public Activity mActivity;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout swipeItem;
    @InjectView(R.id.et_filter)
    EditText etFilter;
    @InjectView(R.id.tv_filter)
    TextView tvFilter;
    private BuyPrividerAdapter mPrividerAdapter;
    private List<SupplierListBean> mDataList;
    private PrividerPresentImpl prividerPresent;
    /**
     * Group id read from preferences; -1 means no group was stored and no request is made.
     */
    private int gid;
    /**
     * Page number and page size sent to the presenter; onRefresh sets page back to 1.
     */
    private int page = 1;
    private int pSize = 20;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * Value of the "select_privider_tag" extra, which may be null. It is passed unchanged to every
     * presenter request and to the search screen.
     */
    private String tag;
    @InjectView(R.id.loadingview)
    AloadingView loadingview;

    /**
     * 记录是否需要刷新
     */
    private boolean isRefresh;/**
     * 记录是否需要加载更多
     */
    public boolean isLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_buy_select_privider);
        ButterKnife.inject(this);
        // The pull spinner starts off; the first load is shown through loadingview instead.
        swipeItem.setRefreshing(false);
        swipeItem.setColorSchemeColors(this.getResources().getColor(R.color.blue_0f9cfe));
        swipeItem.setOnRefreshListener(this);
        initTitle();
        mActivity = this;
        tag = getIntent().getStringExtra("select_privider_tag");
        initView();
        initRecycleView();
        // The presenter is created and attached before any request, because its results come back
        // through this view's methods.
        prividerPresent = new PrividerPresentImpl<>(this);
        prividerPresent.attachView(this);
        // If the warehousing key is unset (-1), the exwarehouse key is tried. If both are -1, no
        // data is requested and setEmptyView shows the empty or no-network state.
        gid = PreferenceHelper.readInt(mContext, "warehoursing_group_list", -1);
        if (gid == -1) {
            gid = PreferenceHelper.readInt(mContext, "exwarehourse_group_list", -1);
        }
        if (gid != -1) {
            prividerPresent.getBuyPrividerData(gid, page, pSize, null, false, tag);
            loadingview.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry passes the literals 1 and 20, not the page and pSize fields.
                    prividerPresent.getBuyPrividerData(gid, 1, 20, null, false, tag);
                }
            });
        } else {
            LogUtil.i("==================gid不存在");
            setEmptyView("服务器异常");
        }
    }

    private void initView() {
        // 搜索框仅作为进入搜索页的入口，不允许直接输入
        etFilter.setCursorVisible(false);
        etFilter.setInputType(InputType.TYPE_NULL);
    }

    private void initRecycleView() {
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        myRecycleView.setLayoutManager(layoutManager);
        // When the list is scrolled to its end, the footer is set to TheEnd rather than loading
        // another page. onRefresh puts it back to Normal.
        myRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                RecyclerViewStateUtils.setFooterViewState(mActivity, myRecycleView, 1, LoadingFooter.State.TheEnd, null);
            }
        });
        // The supplier adapter receives the data, while the header/footer wrapper around it is
        // what the RecyclerView shows. The null check keeps both adapters if this runs again.
        if (null == mPrividerAdapter) {
            mPrividerAdapter = new BuyPrividerAdapter(mContext, this);
            adapter = new HeaderAndFooterRecyclerViewAdapter(mPrividerAdapter);
        }
        myRecycleView.setHasFixedSize(true);
        myRecycleView.setAdapter(adapter);
    }

    private void initTitle() {
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.select_privider);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
    }

    @OnClick({R.id.tv_filter, R.id.et_filter, R.id.header_left_iv})
    public void onClick(View com) {
        switch (com.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.et_filter:
            case R.id.tv_filter:
                Bundle bundle = new Bundle();
                Intent intent = new Intent(this, SearchPrividerActivity.class);
                intent.putExtra("select_privider_tag", tag);
                intent.putExtras(bundle);
                startActivity(intent);
                // This screen closes after starting the search screen, so going back from search
                // does not return here.
                finish();
                break;

        }
    }

    @Override
    public void click(View com, int position) {
        //选中供货商
        if (null == this.mDataList) {
            return;
        }
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the chosen supplier from the result extras under this key.
        bundle.putParcelable("part_privider", this.mDataList.get(position));
        data.putExtras(bundle);
        setResult(Activity.RESULT_OK, data);
        finish();
    }


    @Override
    public void setData(final List<SupplierListBean> dataList) {
        // The update runs through runOnUiThread, so it works whichever thread the presenter calls
        // from. The loadingview check makes callbacks that arrive after onDestroy's reset return
        // early.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == loadingview) {
                    return;
                }
                loadingview.showContent();
                // The spinner is stopped only if a pull-to-refresh started this load.
                if (isRefresh && null != swipeItem) {
                    swipeItem.setRefreshing(false);
                }
                // Each call replaces the whole list rather than appending a page.
                mDataList = dataList;
                mPrividerAdapter.setData(mDataList);
                mPrividerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * This overload with a code argument does nothing here.
     */
    @Override
    public void setData(int code, List<SupplierListBean> dataList) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, which is why the async callbacks check for null.
        ButterKnife.reset(this);
    }

    @Override
    public void setLoading() {
        loadingview.showLoading();
    }

    @Override
    public void onRefresh() {
        // Marks this load as a refresh so that setData will stop the spinner. It then reloads page
        // 1 and resets the footer from TheEnd to Normal.
        isRefresh = true;
        page = 1;
        RecyclerViewStateUtils.setFooterViewState(mActivity, myRecycleView, 1, LoadingFooter.State.Normal, null);
        prividerPresent.getBuyPrividerData(gid, page, pSize, null, false, tag);
    }

    @Override
    public void requestError(String msg) {
        // The message is not shown. The spinner stops, and the empty state appears if views are
        // still bound.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != swipeItem) {
                    swipeItem.setRefreshing(false);
                }
                if (null == loadingview) {
                    return;
                }
                loadingview.showEmpty();
            }
        });

    }

    @Override
    public void setEmptyView(String emptyView) {
        // The text argument is ignored. Constant.ishasNet chooses between a retryable no-network
        // error and a no-data message.
        if (swipeItem != null) {
            swipeItem.setRefreshing(false);
        }
        if (loadingview != null) {
            if (!Constant.ishasNet) {
                loadingview.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
            } else {
                loadingview.showEmpty(mContext.getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
            }
        }
    }

    @Override
    protected void jumpAcToLogin() {
        // Delegates the login redirect to the base activity's jumpToLogin.
        jumpToLogin();
    }

}
