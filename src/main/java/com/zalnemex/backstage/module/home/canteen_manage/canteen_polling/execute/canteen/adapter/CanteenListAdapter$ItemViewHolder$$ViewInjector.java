/*
 * Binds the three views of one canteen list row to the fields of a
 * CanteenListAdapter.ItemViewHolder by resource id, and sets those fields back to null on reset.
 * The holder's ButterKnife.inject call leads here.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CanteenListAdapter$ItemViewHolder$$ViewInjector {
    /**
     * Each findRequiredView fails if the id is not in the source view, and the quoted field name
     * goes into its error message, so once this returns every field is set.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.adapter.CanteenListAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.data, "field 'mData'");
        target.mData = (TextView) view;
        view = finder.findRequiredView(source, R.id.num_percentage, "field 'mNumPercentage'");
        target.mNumPercentage = (TextView) view;
        view = finder.findRequiredView(source, R.id.data_item, "field 'mDataItem'");
        target.mDataItem = (LinearLayout) view;
    }

    public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.adapter.CanteenListAdapter.ItemViewHolder target) {
        target.mData = null;
        target.mNumPercentage = null;
        target.mDataItem = null;
    }
}
