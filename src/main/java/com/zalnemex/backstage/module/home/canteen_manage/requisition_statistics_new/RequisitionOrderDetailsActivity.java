/*
 * Shows one materials requisition order. onCreate reads the order id, origin index and group id
 * from the intent and asks the presenter for the order's details, and the presenter answers
 * through setData, showLoading or onFailed. setData fills the header texts, decides whether the
 * modify row shows, and hands the materials list to a MaterialsRequisitionDetailsFragment. The
 * modify button sends that same list to SelectRequisitionActivity, and an OK result from it closes
 * this screen. listBeen, the order last delivered to setData, is the state that the click handler
 * and the fragment share.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.presenter.MaterialsRequisitionPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MaterialsRequisitionNewView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;

public class RequisitionOrderDetailsActivity extends BaseFragmentActivity implements MaterialsRequisitionNewView<MaterialsRequisitionDetailsBean> {

    @InjectView(R.id.header_root)
    RelativeLayout header_root;
    @InjectView(R.id.bt_modify)
    Button bt_modify;
    @InjectView(R.id.ll_modify)
    LinearLayout ll_modify;
    @InjectView(R.id.tv_order_number)
    TextView tv_order_number;
    @InjectView(R.id.tv_start)
    TextView tv_start;
    @InjectView(R.id.tv_create_time)
    TextView tv_create_time;
    @InjectView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @InjectView(R.id.tv_team)
    TextView tv_team;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;

    private MaterialsRequisitionPresenterImpl mPresenter;
    /**
     * Holds the latest order from setData. onClick reads its list, id and house_id, so it is null
     * until the first successful load.
     */
    private MaterialsRequisitionDetailsBean listBeen;

    /**
     * An origin_index of 1 hides the modify row and is also passed on to the fragment. A missing
     * extra reads as 0.
     */
    private int mOriginIndex;
    private int mOrderid;
    private int mGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_materials_requisition_details);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_materials_requisition_details);
        HeaderHelper.initMenu(RequisitionOrderDetailsActivity.this, R.id.header_left_iv, R.drawable.common_back_selector);
        ScrollView sv_root = (ScrollView) this.findViewById(R.id.sv_root);
        sv_root.smoothScrollTo(0, 20);

        mOriginIndex = getIntent().getIntExtra("origin_index", 0);
        mOrderid = getIntent().getIntExtra("order_id", 0);
        mGroupId = getIntent().getIntExtra("gid", 0);
        mPresenter = new MaterialsRequisitionPresenterImpl(mContext);
        mPresenter.attachView(this);
        mPresenter.getMaterialsRequisitionDetails(mOrderid);
    }

    @OnClick({R.id.bt_modify, R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                RequisitionOrderDetailsActivity.this.finish();
                break;
            case R.id.bt_modify:
                LogUtil.d("修改订单");
                // Copying count into select_count makes the selection screen start from the
                // quantities already in the order; for example, a material with count 5 opens with
                // 5 selected.
                for (Materials p : listBeen.list) {
                    p.select_count = p.count;
                }
                Intent intent = new Intent(this, SelectRequisitionActivity.class);
                intent.putExtra("submit_start", 1);
                intent.putExtra("order_id", listBeen.id);
                // The cast needs listBeen.list to be an ArrayList at runtime; any other List type
                // throws ClassCastException here.
                intent.putExtra("materiel_list", (ArrayList<Materials>) listBeen.list);
                intent.putExtra("warehouse_id", 0);
                intent.putExtra("house_id", listBeen.house_id);
                intent.putExtra("stock_count", -1);
                intent.putExtra("is_transform", 1);
                intent.putExtra("is_processed", -1);
                intent.putExtra("gid", mGroupId);
                // Request code 0 is the one onActivityResult checks before finishing.
                startActivityForResult(intent, 0);
                break;

        }
    }

    @Override
    public void setData(MaterialsRequisitionDetailsBean listBeen) {
        mLoadingView.showContent();
        this.listBeen = listBeen;
        tv_order_number.setText(listBeen.apply_no);
        tv_create_time.setText(listBeen.create_time);
        tv_start.setText(listBeen.status_desc);
        tv_team.setText(listBeen.ref_name);
        // A total_amount of -1 shows as "--"; any other value goes through
        // MoneyFormatUtil.format_fen_as_yuan_two_decimal.
        if (listBeen.total_amount == -1) {
            tv_total_amount.setText("--");
        } else {
            tv_total_amount.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(listBeen.total_amount));
        }
        // The modify row shows only when the screen was not opened with origin_index 1 and the
        // order status is 1; for example, origin 0 with status 2 hides it.
        if (mOriginIndex == 1) {
            ll_modify.setVisibility(View.GONE);
        } else {
            if (listBeen.status == 1) {
                ll_modify.setVisibility(View.VISIBLE);
            } else {
                ll_modify.setVisibility(View.GONE);
            }
        }
        // Every call replaces whatever fragment is already in fragment_container.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        MaterialsRequisitionDetailsFragment materialsRequisitionDetailsFragment = new MaterialsRequisitionDetailsFragment();
        Bundle b = new Bundle();
        b.putSerializable("list", (ArrayList<Materials>) this.listBeen.list);
        b.putInt("origin_index", mOriginIndex);
        materialsRequisitionDetailsFragment.setArguments(b);
        transaction.replace(R.id.fragment_container, materialsRequisitionDetailsFragment);
        // commitAllowingStateLoss lets the replace go through even if the activity state was
        // already saved, at the cost that this fragment change may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showLoading() {
        mLoadingView.showLoading();
    }

    @Override
    public void onFailed(String message, int errorCode) {
        // The error view is shown only if the loading view was bound; otherwise the failure is
        // ignored.
        if (mLoadingView != null)
            mLoadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 0 closes this screen; a cancelled edit leaves the details
        // shown as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                RequisitionOrderDetailsActivity.this.finish();
            }
        }
    }
}
