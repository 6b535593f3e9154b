/*
 * Binds each of the seven views of one purchase-order row to its ItemViewHolder field and clears
 * them again. inject looks each view up by id in source and casts it to the field's type. reset
 * sets the same seven fields back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PurchasingListAdapter$ItemViewHolder$$ViewInjector {
    /**
     * Each findRequiredView call takes an id and a field label, so a layout that lacks one of
     * these ids fails during inject rather than leaving a null field. The casts assume cv_root is
     * a CardView and the other six ids are TextViews.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.adapter.PurchasingListAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_purchasing_num, "field 'tvPurchasingNum'");
        target.tvPurchasingNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_warehourse_name, "field 'tvWarehourseName'");
        target.tvWarehourseName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_purchasing_total, "field 'tvPurchasingTotal'");
        target.tvPurchasingTotal = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_creation_time, "field 'tvCreationTime'");
        target.tvCreationTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.cv_root, "field 'cvRoot'");
        target.cvRoot = (CardView) view;
    }

    /**
     * Nulls every field set by inject, so the holder no longer keeps the row's views.
     */
    public static void reset(com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.adapter.PurchasingListAdapter.ItemViewHolder target) {
        target.tvPurchasingNum = null;
        target.tvStatus = null;
        target.tvWarehourseName = null;
        target.tvPurchasingTotal = null;
        target.tvName = null;
        target.tvCreationTime = null;
        target.cvRoot = null;
    }
}
