/*
 * Buyer picker: it loads the buyer lists for a group through PrividerPresentImpl, shows them in a
 * RecyclerView via BuyerAdapter, and returns the tapped buyer to the caller as an activity result.
 * The group id is read from preferences, with a second key as fallback; without one, no request is
 * made and the empty or no-network state is shown. The presenter reports back through the
 * WareHoursingView methods, which switch loadingview between loading, content and empty.
 * setLoading, setData and requestError make their view changes through runOnUiThread. Tapping the
 * search box hands the loaded data to SearchBuyerActivity and closes this screen.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.DirectEntryWareHourseBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.adapter.BuyerAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.bean.BuyerBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.PrividerPresentImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

public class SelectBuyerActivity extends BaseFragmentActivity implements WareHoursingView<DirectEntryWareHourseBean.BodyBean>, BuyerAdapter.callback {

    @InjectView(R.id.et_filter)
    EditText etFilter;
    @InjectView(R.id.tv_filter)
    TextView tvFilter;
    @InjectView(R.id.my_recycleView)
    RecyclerView myRecycleView;
    @InjectView(R.id.loadingview)
    AloadingView loadingview;
    @InjectView(R.id.layour_search)
    FrameLayout layourSearch;

    /**
     * Group id for the request; -1 means neither preference key held a value.
     */
    private int gid;
    private String tag;
    private BuyerAdapter mBuyerAdapter;
    private PrividerPresentImpl prividerPresent;
    private BuyerBean mDataList;
    @InjectView(R.id.activity_select_privider)
    LinearLayout activitySelectPrivider;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.ll_select_area)
    LinearLayout llSelectArea;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_select_privider);
        ButterKnife.inject(this);
        initTitle();
        tag = getIntent().getStringExtra("select_privider_tag");
        // Example: if "warehoursing_group_list" is unset (-1) but "exwarehourse_group_list" holds
        // 5, gid becomes 5 and the first page is requested.
        gid = PreferenceHelper.readInt(mContext, "warehoursing_group_list", -1);
        if(gid==-1){
            gid = PreferenceHelper.readInt(mContext, "exwarehourse_group_list", -1);
        }
        initView();
        initRecycleView();
        // Created before the request so that setData can fill it. It stays empty until data
        // arrives, and it is what gets handed to the search screen.
        mDataList = new BuyerBean();
        prividerPresent = new PrividerPresentImpl(this);
        prividerPresent.attachView(this);
        if (gid != -1) {
            // Requests page 1 with 20 entries for this group; the results arrive through setData
            // or requestError.
            prividerPresent.getPrividerData(gid, 1, 20);
        } else {
            // With no group id there is nothing to request, so the empty or no-network state is
            // shown directly.
            setEmptyView("服务器异常");
            LogUtil.i("================gid 不存在");
        }
    }

    /**
     * The box here only works as a button: with TYPE_NULL and no cursor, no text can be typed in
     * it. The actual typing happens in SearchBuyerActivity.
     */
    private void initView() {
        etFilter.setCursorVisible(false);
        etFilter.setInputType(InputType.TYPE_NULL);
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        // The divider decoration below is always vertical, whatever orientation is picked here.
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation); //判断方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        myRecycleView.setLayoutManager(layoutManager);
        myRecycleView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        myRecycleView.setHasFixedSize(true);
        // The adapter is created once and reused; this activity is its callback and receives
        // clickUsedBuyer and clickAllBuyer.
        if (mBuyerAdapter == null) {
            mBuyerAdapter = new BuyerAdapter(mContext, this);
        }
        myRecycleView.setAdapter(mBuyerAdapter);

    }

    private void initTitle() {
        HeaderHelper.setTitle(SelectBuyerActivity.this, R.id.header_middle_title, R.string.select_buyer);
        HeaderHelper.initMenu(SelectBuyerActivity.this, R.id.header_left_iv, R.drawable.common_back_selector);
    }

    @OnClick({R.id.et_filter, R.id.tv_filter, R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids open the search screen with the current mDataList, which is still empty if
            // loading has not finished, and with the tag from the starting intent. This screen
            // then closes, so the search screen takes its place.
            case R.id.et_filter:
            case R.id.tv_filter:
                Bundle bundle = new Bundle();
                Intent intent = new Intent(this, SearchBuyerActivity.class);
                bundle.putParcelable("all_privider",mDataList);
                intent.putExtra("select_privider_tag",tag);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.header_left_iv:
                finish();
                break;
        }
    }


    /**
     * Both lists are filled only when user_list is non-empty; used_list is stored as it comes,
     * even if null or empty. A null loadingview means the views were cleared in onDestroy, so a
     * late result is dropped.
     */
    @Override
    public void setData(final DirectEntryWareHourseBean.BodyBean dataList) {


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingview == null) return;
                loadingview.showContent();
                if (dataList != null && dataList.getUser_list() != null && dataList.getUser_list().size() > 0) {
                    mDataList.setUsedBuyer(dataList.getUsed_list());
                    mDataList.setAllbuyer(dataList.getUser_list());
                    mBuyerAdapter.setData(mDataList);
                    mBuyerAdapter.notifyDataSetChanged();

                } else {
                    loadingview.showEmpty();
                }
            }
        });

    }

    /**
     * The variant of the view callback that carries a code; it does nothing here.
     */
    @Override
    public void setData(int code, DirectEntryWareHourseBean.BodyBean dataList) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * 点击UsedBuyer
     */
    @Override
    public void clickUsedBuyer(View view, int position) {
        if (mDataList != null) {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("part_privider", (Parcelable) mDataList.getUsedBuyer().get(position));
            bundle.putInt("object_type", 1);
            data.putExtras(bundle);
            setResult(-1, data);
            finish();
        }
    }

    /**
     * Same as clickUsedBuyer but takes the item from the full list and marks it with object_type
     * 2, so the caller can tell which list the choice came from.
     */
    @Override
    public void clickAllBuyer(View view, int positon) {
        if (mDataList != null) {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("part_privider", (Parcelable) mDataList.getAllbuyer().get(positon));
            bundle.putInt("object_type", 2);
            data.putExtras(bundle);
            setResult(-1, data);
            finish();
        }
    }

    /**
     * Any request failure shows the plain empty state; msg is not displayed.
     */
    @Override
    public void requestError(String msg) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingview == null) return;
                loadingview.showEmpty();
            }
        });

    }

    @Override
    public void setLoading() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingview != null) {
                    loadingview.showLoading();
                }

            }
        });

    }

    /**
     * Runs on the calling thread, not through runOnUiThread; onCreate calls it on the main thread.
     * Constant.ishasNet decides the state: without a network it shows an error with a refresh
     * label, otherwise the no-data view. The emptyView text is not used.
     */
    @Override
    public void setEmptyView(String emptyView) {
        if (loadingview != null) {
            if (!Constant.ishasNet) {
                loadingview.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
            } else {
                loadingview.showEmpty(mContext.getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
            }
        }
    }
}
