/*
 * Shows a paged PO list for the supplier id passed in the intent and the group id read from
 * preferences, and hands the row the user picks back to the caller. onCreate, the retry button,
 * pull-to-refresh and scrolling to the end all ask the presenter for a page. The presenter answers
 * through the POInfoView callbacks setPOListData, requestError, setEmptyView and setLoading. The
 * shared fields page, isRefresh and isLoadMore decide whether an answer replaces the list or is
 * appended to it. Picking a row asks for its detail, and setPODetailData returns the row and that
 * detail with RESULT_OK, then closes the screen.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.PODetailAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.POListAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.WarehoursingAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PODetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.POListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.SelectPOListAndDetailPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.POInfoView;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.List;

public class SelectPOActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener,
        WarehoursingAdapter.Callback,POInfoView,PODetailAdapter.onPoItemClickListener,POListAdapter.Callback {

    @InjectView(R.id.my_recycleView)
    RecyclerView mRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView loadingview;


    /**
     * Wraps mPoDetailAdapter so that RecyclerViewStateUtils can show a loading footer below the
     * rows.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private POListAdapter mPoDetailAdapter;
    private Activity mActivity;
private SelectPOListAndDetailPresenterImpl  mPresenterimpl;
/**
 * The rows on screen; click, clickLookDetail and setPODetailData index into it by adapter
 * position, so it must match what the adapter was last given.
 */
private List<POListBean.ListBean> mDataList;
    private String prividerId;//供应商id
    /**
     * One-based number of the page last requested; onRefresh sets it back to 1.
     */
    private int page=1;
    private int pSize=10;
    /**
     * -1 means no group was stored; onCreate and retry send no request in that case.
     */
    private int gid;
    /**
     * Set by click so that setPODetailData, which only receives the detail, knows which row to
     * return.
     */
    private int mPosition;

    /**
     * True from the start, so the first answer after onCreate is handled as a refresh that
     * replaces the list.
     */
    private boolean isRefresh = true;
    /**
     * Set only while a next-page request is in flight; setPOListData clears it on every answer.
     */
    private boolean isLoadMore=false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_select_po);
        ButterKnife.inject(this);
        mActivity=this;
        // The caller must start this screen with extras holding the supplier id under this key.
        prividerId =getIntent().getExtras().getString("select_privider_tag");
        // Falls back to -1 when no group id has been saved.
        gid= PreferenceHelper.readInt(mContext,"warehoursing_group_list",-1);
        initView();
        mPresenterimpl=new SelectPOListAndDetailPresenterImpl(mContext);
        mPresenterimpl.attachView(this);
        if (!TextUtils.isEmpty(prividerId)&& gid!=-1) {
            mPresenterimpl.getPOListData(1,page,pSize,1,gid,prividerId);//refush true  获取网络数据
        }else{
            setEmptyView("服务器异常");
            LogUtil.i("＝＝＝＝＝＝＝＝＝＝＝＝gid不存在");
        }

    }
    private void initView() {
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.select_po);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);
        initRecycleView();

        // Retry checks the supplier id and the group, and asks again for the current value of page.
        loadingview.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(prividerId) && gid!=-1) {
                    mPresenterimpl.getPOListData(1,page,pSize,1,gid,prividerId);//refush true
                }
            }
        });
    }
    private void initRecycleView() {
        //设置管理器
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        //分页加载
        mRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // A pull-to-refresh still in flight is left to finish; its result replaces the list.
                if (mSwipeItem != null && mSwipeItem.isRefreshing()) {
                    return;
                }
                if (isRefresh) {
                    isRefresh=false;
                    if (mSwipeItem != null) {
                        mSwipeItem.setRefreshing(false);
                    }
                }
                // Normal means no page is being fetched, so a new one may be asked for; Loading
                // means one is already in flight, so the footer is only shown again and no second
                // request goes out.
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecycleView);
                if (state == LoadingFooter.State.Normal) {
                    // page is raised only when the request is sent, so it always holds the number
                    // of the last page asked for.
                    page++;
                    isLoadMore=true;
                    RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.Loading, null);
                    // Example: after the first page, page is 1; the first scroll to the end sends
                    // page 2 and appends the answer.
                    mPresenterimpl.getPOListData(1,page,pSize,pSize,gid,prividerId);

                } else if (state == LoadingFooter.State.Loading) {
                    RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.Loading, null);
                }
            }
        });
        // The adapters are built once and kept, so onCreate creates them and later calls reuse
        // them.
        if (mPoDetailAdapter == null) {
            if (mPoDetailAdapter == null) {
                mPoDetailAdapter = new POListAdapter(mContext,this);
                adapter = new HeaderAndFooterRecyclerViewAdapter(mPoDetailAdapter);
            }
            mRecycleView.setHasFixedSize(true);
            mRecycleView.setAdapter(adapter);
        }
    }
    /**
     * Resets page and puts the footer back to Normal, so paging works again after an earlier
     * TheEnd; the answer replaces the list because isRefresh is true.
     */
    public void onRefresh() {
        isRefresh = true;
        page = 1;
       mPresenterimpl.getPOListData(1,page,pSize,1,gid, prividerId);//refush true  获取网络数据
        RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.Normal, null);
    }

    @Override
    public void click(View v, int position) {
        mPosition  =position;
        // The detail comes back through setPODetailData, which returns the result and closes the
        // screen.
        mPresenterimpl.getPODetailData(1,page,pSize,mDataList.get(position).getId());
    }


    @Override
    public void clickLookDetail(View v, int position) {
        Intent intent = new Intent(mContext, PODetailActivity.class);
        Bundle bundle = new Bundle();
        // Only the row's id is passed, as text, so PODetailActivity loads the detail itself.
        bundle.putString("SELECT_PO", String.valueOf(mDataList.get(position).getId()));
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @OnClick({R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            default:
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound views to null, which is why the UI callbacks below check them for null
        // before use.
        ButterKnife.reset(this);
    }

    @Override
    public void setPOListData(final List<POListBean.ListBean> dataList) {
        // Presenter callbacks may arrive off the main thread, so all view work is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null view means reset already ran in onDestroy; the answer is dropped.
                        if (loadingview == null) {
                            return;
                        }
                        loadingview.showContent();
                        if(isRefresh){
                            if (mSwipeItem != null) {
                                mSwipeItem.setRefreshing(false);
                            }
                            mDataList=dataList;
                            // An empty refresh still stores the empty or null list, so the adapter
                            // is cleared, and the empty state is shown.
                            if (dataList==null||dataList.size()==0){
                                setEmptyView("服务器异常");
                            }

                            isRefresh=false;
                        }
                        else if (isLoadMore){
                            if (dataList==null||dataList.size()==0){
                                // An empty next page marks the end of the list and leaves
                                // mDataList unchanged.
                                RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.TheEnd, null);
                            }else {
                                if (mDataList==null){
                                    mDataList=dataList;
                                }else {
                                    // Appends in place to the list the adapter already holds, so
                                    // earlier positions stay valid.
                                    mDataList.addAll(dataList);
                                }
                                RecyclerViewStateUtils.setFooterViewState(mActivity, mRecycleView, 1, LoadingFooter.State.Normal, null);
                            }

                        }else {
                            if (dataList==null||dataList.size()==0){
                                setEmptyView("服务器异常");
                            }else {
                                mDataList=dataList;
                            }

                        }
                        isLoadMore=false;
                        // The adapter always gets the whole list, never just the new page.
                        mPoDetailAdapter.setData(mDataList);
                        mPoDetailAdapter.notifyDataSetChanged();
                    }
                });
            }
        });


    }

    @Override
    public void setPODetailData(PODetailBean bean) {
        if (bean!=null){
            if(bean.getMateriel_list()!=null){
                List<MaterielListBean> materielList = bean.getMateriel_list();
                // Prefills each item's entry price with its reference price, so the caller starts
                // with that value.
                for (MaterielListBean tempBean:materielList) {
                    tempBean.setEntry_price(tempBean.getReference_price());
                }
            }
        }
        Intent data=new Intent();
        Bundle bundle=new Bundle();
        // Returns the row remembered in mPosition together with its detail; the detail may be
        // null.
        bundle.putParcelable("SELECT_PO",mDataList.get(mPosition));
        bundle.putParcelable("select_po_detail",bean);
        data.putExtras(bundle);
        this.setResult(RESULT_OK,data);
        finish();
       }

    @Override
    public void requestError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);
                }
                if (loadingview != null) {
                    loadingview.showContent();
                    if (!Constant.ishasNet) {//判断网络是否可用
                        loadingview.showError(mContext.getResources().
                                getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                    } else {
                        loadingview.showEmpty(mContext.getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                    }
                }
            }
        });
    }

    @Override
    public void setEmptyView(String msg) {
        // Shows the loading view's default empty state on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingview.showContent();
                loadingview.showEmpty();
            }
        });
    }

    @Override
    public void setLoading() {
        // Lets the presenter show the loading state while a request runs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingview.showLoading();
            }
        });
    }
}
