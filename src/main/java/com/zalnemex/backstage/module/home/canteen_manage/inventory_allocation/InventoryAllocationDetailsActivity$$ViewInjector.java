/*
 * Binds the details activity's views and click handlers from its layout, and clears them again.
 * inject looks up each view by id through the finder, casts it to the field's type and stores it
 * on the target. The back icon and the modify button both forward clicks to the target's single
 * onClick, which switches on the view id. reset clears the same fields that inject assigned.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class InventoryAllocationDetailsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InventoryAllocationDetailsActivity target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is not found in source,
        // so every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = (AloadingView) view;
        view = finder.findRequiredView(source, R.id.bt_modify, "field 'bt_modify' and method 'onClick'");
        target.bt_modify = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_in_warehouse, "field 'mTvInWarehouse'");
        target.mTvInWarehouse = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_out_warehouse, "field 'mTvOutWarehouse'");
        target.mTvOutWarehouse = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_applicant, "field 'mTvApplicant'");
        target.mTvApplicant = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'mTvApplyTime'");
        target.mTvApplyTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'mTvTotalAmount'");
        target.mTvTotalAmount = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_allocation_number, "field 'mTvAllocationNumber'");
        target.mTvAllocationNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_modify, "field 'mLlModify'");
        target.mLlModify = (LinearLayout) view;
        // The back icon gets only a listener and no field, which is why reset has nothing of it to
        // clear.
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field that inject assigned; the click listeners already set on the views stay in
     * place.
     */
    public static void reset(InventoryAllocationDetailsActivity target) {
        target.mLoadingView = null;
        target.bt_modify = null;
        target.mTvInWarehouse = null;
        target.mTvOutWarehouse = null;
        target.mTvApplicant = null;
        target.mTvApplyTime = null;
        target.mTvTotalAmount = null;
        target.mTvStatus = null;
        target.mTvAllocationNumber = null;
        target.mLlModify = null;
    }
}
