/*
 * Shows the details of one purchasing order. onCreate sets the layout, injects the views, sets up
 * the header and asks a PurchasingManagerPresenterImpl for the order whose id comes from the
 * launching intent. The presenter then drives the screen through showLoading, onFailed and
 * setData. setData fills the text fields from the bean and adds a
 * MaterialsRequisitionDetailsFragment that carries the bean's material list. The back icon
 * finishes the activity.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.bean.PurchasingManagerDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.presenter.PurchasingManagerPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.presenter.PurchasingManagerPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.view.PurchasingManagerView;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsRequisitionDetailsFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;

/**
 * 采购管理详情页面
 */

public class PurchasingManagerDetailsActivity extends BaseFragmentActivity implements PurchasingManagerView<PurchasingManagerDetailsBean> {

    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.tv_purchasing_number)
    TextView mTvPurchasingNumber;
    @InjectView(R.id.tv_warehouse_name)
    TextView mTvWarehouseName;
    @InjectView(R.id.tv_privider_name)
    TextView mTvPrividerName;
    @InjectView(R.id.tv_name)
    TextView mTvDocumentMakerName;
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @InjectView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @InjectView(R.id.tv_status)
    TextView mTvStatus;
    @InjectView(R.id.tv_purchasing_total)
    TextView mTvPurchasingTotal;
    /**
     * Holds the last bean handed to setData; the fragment arguments are read from this field,
     * which at that point is the same object as the parameter.
     */
    private PurchasingManagerDetailsBean listBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_purchasing_manager_details);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_purchasing_manager_detail);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        // If the extra is missing, the order id is 0, and 0 is still sent to the presenter.
        int orderId = getIntent().getIntExtra("order_id", 0);
        PurchasingManagerPresenter purchasingManagerPresenter = new PurchasingManagerPresenterImpl<>(this);
        purchasingManagerPresenter.attachView(this);
        purchasingManagerPresenter.getPurchasingDetails(orderId);
    }

    @OnClick(R.id.header_left_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        mLoadingView.showLoading();
    }

    @Override
    public void onFailed(String message, int state) {
        // The message and state are ignored, so every failure shows the same error state of the
        // loading view.
        mLoadingView.showError();
    }

    @Override
    public void setData(PurchasingManagerDetailsBean listBeen) {
        // Content is shown even when listBeen is null; in that case the fields keep their layout
        // text and no fragment is added.
        mLoadingView.showContent();
        this.listBeen = listBeen;
        if (listBeen != null) {
            mTvPurchasingNumber.setText(String.valueOf(listBeen.order_no));
            mTvWarehouseName.setText(listBeen.house_name + " " + listBeen.warehouse_name);
            mTvPrividerName.setText(listBeen.supplier_name);
            mTvDocumentMakerName.setText(listBeen.create_uname);
            mTvCreateTime.setText(listBeen.create_time);
            mTvPurchasingTotal.setText("¥ " + MoneyFormatUtil.format_fen_as_yuan_two_decimal(listBeen.amount));
            // An amount of -1 shows as "--" instead of a price; any other value, zero included, is
            // formatted with a ¥ prefix.
            if (listBeen.amount == -1) {
                mTvTotalAmount.setText("--");
            } else {
                mTvTotalAmount.setText("¥ " + MoneyFormatUtil.format_fen_as_yuan_two_decimal(listBeen.amount));
            }
            // Status 1 is coloured green and every other value, unknown ones included, yellow; the
            // text itself comes from status_desc.
            if (listBeen.status == 1) {
                mTvStatus.setTextColor(getResources().getColor(R.color.green_47e099));
            } else {
                mTvStatus.setTextColor(getResources().getColor(R.color.yellow_ffae45));
            }
            mTvStatus.setText(listBeen.status_desc);
            //加载领料详情布局
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            MaterialsRequisitionDetailsFragment fragment = new MaterialsRequisitionDetailsFragment();
            Bundle bundle = new Bundle();
            // The raw ArrayList cast lets putSerializable accept the list under the key "list"; a
            // materiel_list of another List class would throw ClassCastException here.
            bundle.putSerializable("list", (ArrayList) this.listBeen.materiel_list);
            fragment.setArguments(bundle);
            transaction.add(R.id.fragment_container, fragment);
            // commitAllowingStateLoss lets the transaction run even if setData arrives after the
            // activity state was saved, at the cost of the added fragment possibly being lost on
            // restore.
            transaction.commitAllowingStateLoss();

        }
    }
}
