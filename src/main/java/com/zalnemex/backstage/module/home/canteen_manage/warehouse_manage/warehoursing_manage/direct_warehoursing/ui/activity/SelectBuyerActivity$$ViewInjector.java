/*
 * Binds SelectBuyerActivity's views to its fields and wires up click forwarding. inject looks up
 * eight field views plus header_left_iv, which gets a listener but is kept in no field. et_filter,
 * tv_filter and header_left_iv all pass their clicks to target.onClick, which tells them apart by
 * id. reset nulls the eight fields and leaves the listeners in place. findRequiredView is used for
 * every id, and each description string names the field or method for its failure message.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SelectBuyerActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity.SelectBuyerActivity target, Object source) {
        View view;
        target.llSelectArea = (LinearLayout) finder.findRequiredView(source, R.id.ll_select_area, "field 'llSelectArea'");
        // This sets the activity's field named view; the local variable view is separate and only
        // holds views that get a listener.
        target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        view = finder.findRequiredView(source, R.id.et_filter, "field 'etFilter' and method 'onClick'");
        target.etFilter = (EditText) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
        target.tvFilter = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.layourSearch = (FrameLayout) finder.findRequiredView(source, R.id.layour_search, "field 'layourSearch'");
        target.myRecycleView = (RecyclerView) finder.findRequiredView(source, R.id.my_recycleView, "field 'myRecycleView'");
        target.loadingview = (AloadingView) finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
        target.activitySelectPrivider = (LinearLayout) finder.findRequiredView(source, R.id.activity_select_privider, "field 'activitySelectPrivider'");
        // This id is bound only to the method: the header back button has no field, so the view is
        // used just to attach the listener.
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears exactly the eight fields set in inject, so the activity holds no view after reset.
     */
    public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity.SelectBuyerActivity target) {
        target.llSelectArea = null;
        target.view = null;
        target.etFilter = null;
        target.tvFilter = null;
        target.layourSearch = null;
        target.myRecycleView = null;
        target.loadingview = null;
        target.activitySelectPrivider = null;
    }
}
