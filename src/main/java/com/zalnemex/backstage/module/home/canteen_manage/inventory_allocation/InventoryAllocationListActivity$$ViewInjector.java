/*
 * Binds the inventory allocation list screen's views to the activity's fields and routes clicks to
 * its onClick. inject must run after the layout is set, because each lookup is required. reset
 * clears the fields that inject filled.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class InventoryAllocationListActivity$$ViewInjector {
    /**
     * Each findRequiredView looks up one id in source and fails with the quoted description if the
     * layout lacks it; the cast then stores the view in the matching field. Three views (the add
     * button, the dim background and the header back icon) forward clicks to the same
     * target.onClick, which tells them apart by view id.
     */
    public static void inject(ButterKnife.Finder finder, final InventoryAllocationListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.bt_add_allocation, "field 'mBtAddAllocation' and method 'onClick'");
        target.mBtAddAllocation = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = (AloadingView) view;
        view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
        target.mSwipeItem = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.ll_select_area, "field 'll_select_area'");
        target.ll_select_area = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.fl_allocation_contain, "field 'flContain'");
        target.flContain = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.fl_bg, "field 'fl_bg' and method 'onClick'");
        target.fl_bg = (FrameLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        // The back icon gets only a listener and no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls the seven fields set in inject; the listeners attached in inject are not removed here.
     */
    public static void reset(InventoryAllocationListActivity target) {
        target.mRecyclerView = null;
        target.mBtAddAllocation = null;
        target.mLoadingView = null;
        target.mSwipeItem = null;
        target.ll_select_area = null;
        target.flContain = null;
        target.fl_bg = null;
    }
}
