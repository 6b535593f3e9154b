/*
 * Looks up the three views of a list row under the given root and stores them on a
 * WareHouseHistoryListAdapter.ItemViewHolder. Each lookup uses findRequiredView, so the row layout
 * must contain all three ids.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.warehouse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class WareHouseHistoryListAdapter$ItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, WareHouseHistoryListAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.data, "field 'mData'");
        target.mData = (TextView) view;
        view = finder.findRequiredView(source, R.id.num_percentage, "field 'mNumPercentage'");
        target.mNumPercentage = (TextView) view;
        view = finder.findRequiredView(source, R.id.data_item, "field 'mDataItem'");
        target.mDataItem = (LinearLayout) view;
    }

    /**
     * Drops the holder's references to the row views.
     */
    public static void reset(WareHouseHistoryListAdapter.ItemViewHolder target) {

        // View resetting
        target.mData = null;
        target.mNumPercentage = null;
        target.mDataItem = null;
    }
}
