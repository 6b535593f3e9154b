/*
 * Looks up the three row views of a partition list item inside the item view and stores them in
 * the view holder's fields; reset sets those fields back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PartitionAdapter$ItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PartitionAdapter.ItemViewHolder target, Object source) {
        View view;
        // Each lookup fails, naming the quoted field, if its id is missing from the row layout.
        view = finder.findRequiredView(source, R.id.data, "field 'mData'");
        target.mData = (TextView) view;
        view = finder.findRequiredView(source, R.id.num_percentage, "field 'mNumPercentage'");
        target.mNumPercentage = (TextView) view;
        view = finder.findRequiredView(source, R.id.data_item, "field 'mDataItem'");
        target.mDataItem = (LinearLayout) view;
    }

    public static void reset(PartitionAdapter.ItemViewHolder target) {
        target.mData = null;
        target.mNumPercentage = null;
        target.mDataItem = null;
    }
}
