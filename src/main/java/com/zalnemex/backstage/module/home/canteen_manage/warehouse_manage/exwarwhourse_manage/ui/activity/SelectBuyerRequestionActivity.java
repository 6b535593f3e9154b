/*
 * Lists buyer requisitions for a warehouse and returns the one the user taps to the calling
 * activity. onCreate reads ids from the intent extras and a stored group id, then asks the
 * presenter to load. The presenter answers through setLoading, setData and requestError, which
 * post to the UI thread and move the loading view between loading, content and empty states. A row
 * tap comes back through the adapter's click callback, which packs the chosen item into the result
 * intent and closes the screen.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter.BuyerrequestionAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.BuyerRequestBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter.SelectRequestionPresentImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.List;

public class SelectBuyerRequestionActivity extends BaseFragmentActivity implements
        WareHoursingView<List<BuyerRequestBean>>,BuyerrequestionAdapter.callback{
    @InjectView(R.id.my_recycleView)
    RecyclerView myRecycleView;
    @InjectView(R.id.loading_view)
    AloadingView loadingView;
    private BuyerrequestionAdapter mWareHourseAdapter;
    private List<BuyerRequestBean> mDataList;
    private SelectRequestionPresentImpl wareHoursePresent;
    /**
     * Object type from the extras; it is -1 when the extra is absent, and that blocks the data
     * request.
     */
    private int type;
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setRootView(R.layout.activity_select_warehourse);
        ButterKnife.inject(this);
        initTitle();
        Bundle bundle = getIntent().getExtras();
        // Group id stored in preferences; it is -1 when never saved, and then the request below is
        // refused.
        int gid = PreferenceHelper.readInt(mContext, "exwarehourse_group_list", -1);
        int id = -1;
        // id is still -1 at this point, so only a missing bundle takes this branch and closes the
        // screen with a network error toast.
        if (bundle == null && id == -1){
            MyToast.makeText(mContext,"网络连接错误",500).show();
            finish();
        }else {
            // getInt returns 0 for a missing key, so warehouse_id and select_team fall back to 0,
            // not -1; only object_type uses -1 to mark absence.
            int warehourseId = bundle.getInt("warehouse_id");
            id = bundle.getInt("select_team");
            type = bundle.getInt("object_type",-1);
            initRecycleView();
            // The presenter is attached after initRecycleView, because its callbacks write into
            // mWareHourseAdapter.
            wareHoursePresent = new SelectRequestionPresentImpl(mContext);
            wareHoursePresent.attachView(this);
            // All three values must differ from -1; for example, a stored gid of -1 shows the
            // illegal-access toast and finishes without loading.
            if (id != -1 && gid != -1 && type != -1)
                wareHoursePresent.getBuyerRequestionData(gid,id,warehourseId,type);
            else {
                MyToast.makeText(mContext,"非法数据访问",500).show();
                finish();
            }
        }
    }

    /**
     * 初始化适配器
     */
    private void initRecycleView() {
        int orientation = getLayoutManagerOrientation(getResources()
                .getConfiguration().orientation);
        LinearLayoutManager manager = new LinearLayoutManager(mContext,
                orientation, false);
        // 设置楼层显示容器的管理者
        myRecycleView.setLayoutManager(manager);
        // 设置分隔线
        myRecycleView.addItemDecoration(new DividerItemDecoration(mContext,
                1));
        // 设置固定大小(控件的大小不影响内容的变化)
        myRecycleView.setHasFixedSize(true);
        // The adapter gets this activity as its callback, so row taps return to click.
        if (mWareHourseAdapter == null)
            mWareHourseAdapter = new BuyerrequestionAdapter(mContext,this);
        myRecycleView.setAdapter(mWareHourseAdapter);
    }

    /** 初始化标题 */
    private void initTitle() {
        HeaderHelper.setTitle(this, R.id.header_middle_title,
                R.string.select_requestion);
        HeaderHelper.initMenu(this, R.id.header_left_iv,
                R.drawable.common_back_selector);
    }

    @OnClick({R.id.header_left_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(final List<BuyerRequestBean> dataList) {
        // runOnUiThread lets the presenter call this from any thread while view changes still run
        // on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ButterKnife.reset in onDestroy nulls loadingView, so a response that arrives
                // after the screen is gone is dropped here.
                if (loadingView == null)
                    return;
                loadingView.showContent();
                // mDataList is kept so click can map a row position back to its item.
                mDataList = dataList;
                mWareHourseAdapter.setData(dataList);
                mWareHourseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setData(int code, List<BuyerRequestBean> data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the injected views, which the null checks in the callbacks rely on.
        ButterKnife.reset(this);
    }

    @Override
    public void click(View v, int position) {
        if (mDataList != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Position 0 is handled apart and carries no item. Position n returns item n-1; for
            // example, position 3 sends mDataList.get(2) with tag 0.
            if (position == 0) {
                intent.putExtra("select_requestion_tag", String.valueOf(-1));
            } else {
                intent.putExtra("select_requestion_tag", String.valueOf(0));
                bundle.putParcelable("part_warehourse", mDataList.get(position - 1));
            }
            intent.putExtras(bundle);
            // The caller reads the tag to learn the choice: -1 for the first row, 0 when
            // part_warehourse holds a requisition.
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void requestError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The error toast shows even after the views are unbound, but the empty state is
                // set only while loadingView is still bound.
                MyToast.makeText(mContext,msg,200).show();
                if (loadingView != null)
                    loadingView.showEmpty();
            }
        });
    }

    @Override
    public void setEmptyView(String emptyView) {
        if (loadingView != null) {
            // Connectivity is checked at this moment to pick between a refreshable no-network
            // error and a plain no-data message.
            if (!Utils.isNetworkAvailable(mContext))
                loadingView.showError(mContext.getResources().getString(
                        R.string.aloading_refresh), R.drawable.ic_no_network, true);
            else
                loadingView.showEmpty(mContext.getResources().getString(
                        R.string.no_data), R.drawable.ic_no_activity);
        }
    }

    @Override
    public void setLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped once the views are reset, so a late loading call after destroy does
                // nothing.
                if (loadingView != null)
                    loadingView.showLoading();
            }
        });
    }

}
