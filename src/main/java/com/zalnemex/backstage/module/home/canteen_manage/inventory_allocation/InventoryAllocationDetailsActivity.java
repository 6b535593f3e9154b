/*
 * Shows one inventory allocation apply record and lets its applicant open it for editing. onCreate
 * binds the views, reads the order id from the intent and asks the presenter to load the record.
 * The presenter then reports back through the view callbacks showLoading, onFailed and setData.
 * setData fills the header fields, hands the item list to a details fragment and decides whether
 * the modify row appears. After a successful edit, the result is passed back and this screen
 * closes.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.BaseMVPActivity;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.presenter.InventoryAllovationDetailsPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.view.InventoryAllovationDetailsView;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsRequisitionDetailsFragment;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;

/**
 * 库存调拨申请详情
 */


public class InventoryAllocationDetailsActivity extends BaseMVPActivity<InventoryAllovationDetailsView, InventoryAllovationDetailsPresenter> implements InventoryAllovationDetailsView {


    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.bt_modify)
    Button bt_modify;
    @InjectView(R.id.tv_in_warehouse)
    TextView mTvInWarehouse;
    @InjectView(R.id.tv_out_warehouse)
    TextView mTvOutWarehouse;
    @InjectView(R.id.tv_applicant)
    TextView mTvApplicant;
    @InjectView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @InjectView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @InjectView(R.id.tv_status)
    TextView mTvStatus;
    @InjectView(R.id.tv_allocation_number)
    TextView mTvAllocationNumber;
    @InjectView(R.id.ll_modify)
    LinearLayout mLlModify;
    /**
     * Read from the "order_id" extra and 0 when that extra is absent; it is reused when opening
     * the edit screen.
     */
    private int mOrderId;
    /**
     * The last record delivered to setData; it is null until then and is sent whole to the edit
     * screen.
     */
    private MaterialsRequisitionDetailsBean mListBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_inventory_allocation_details);
        // Runs after setRootView so that the bound ids can be found in the layout set there.
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_inventory_allocation);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        mOrderId = getIntent().getIntExtra("order_id", 0);
        getPresenter().getInventoryAllocationDetails(mOrderId);
    }

    @OnClick({R.id.header_left_iv,R.id.bt_modify})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.bt_modify:
                // Opens the editor in edit mode (flag 1) with the current record and order id;
                // request code 0 is the one onActivityResult checks.
                Intent intent = new Intent(this, AddAllocationApplyActivity.class);
                intent.putExtra("edit_allocation_apply_flag",1);
                intent.putExtra("allocation_details",mListBeen);
                intent.putExtra("order_id", mOrderId);
                startActivityForResult(intent,0);
                break;
        }
    }

    @Override
    public void showLoading() {
        mLoadingView.showLoading();
    }

    @Override
    public void onFailed(String msg, int code) {
        mLoadingView.showError();
    }

    @Override
    public void setData(final MaterialsRequisitionDetailsBean listBean) {
        mLoadingView.showContent();
        mListBeen = listBean;
        // The in-warehouse line joins house_name and ref_name with a space, while the
        // out-warehouse line shows house_name alone.
        mTvInWarehouse.setText(listBean.house_name + " " + listBean.ref_name);
        mTvOutWarehouse.setText(listBean.house_name);
        mTvApplicant.setText(listBean.uid_name);
        mTvApplyTime.setText(Tools.getCreateTime(listBean.create_time));
        mTvAllocationNumber.setText(listBean.apply_no);
        // A total_amount of -1 is shown as "--"; any other value goes through the money formatter
        // and gets a yuan sign prefix.
        if (listBean.total_amount == -1) {
            mTvTotalAmount.setText("--");
        } else {
            mTvTotalAmount.setText("¥ " + MoneyFormatUtil.format_fen_as_yuan_two_decimal(listBean.total_amount));
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        MaterialsRequisitionDetailsFragment fragment = new MaterialsRequisitionDetailsFragment();
        Bundle bundle = new Bundle();
        // The item list is cast to ArrayList so it can travel as a Serializable fragment argument;
        // the cast throws if list holds another List type.
        bundle.putSerializable("list", (ArrayList) listBean.list);
        fragment.setArguments(bundle);
        transaction.add(R.id.fragment_container, fragment);
        // commitAllowingStateLoss lets the fragment be added even if the activity state was
        // already saved by the time the data arrives.
        transaction.commitAllowingStateLoss();
        // Editing is offered only when status is 1 and the record's uid equals the logged-in
        // user's id; for example, status 1 with another user's uid hides the row.
        if (listBean.status == 1 && listBean.uid == mUserInfo_.getId()) {
            mLlModify.setVisibility(View.VISIBLE);
        } else {
            mLlModify.setVisibility(View.GONE);
        }
        // The colour depends on status alone: green for 1 and yellow for every other value.
        if (listBean.status == 1) {
            mTvStatus.setTextColor(getResources().getColor(R.color.green_47e099));
        } else {
            mTvStatus.setTextColor(getResources().getColor(R.color.yellow_ffae45));
        }
        mTvStatus.setText(listBean.status_desc);
    }

    @Override
    @NonNull
    public InventoryAllovationDetailsPresenter createPresenter() {
        return new InventoryAllovationDetailsPresenter(this, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from request 0, the edit screen, reports success to the caller and
        // closes this screen; any other result leaves it open.
        if(resultCode == RESULT_OK && requestCode ==0){
            setResult(RESULT_OK);
            finish();
        }
    }
}
