/*
 * Wires the five views of a SelectPollingItemAdapter row. inject looks up rb_select, tv_name,
 * tv_desc, bt_details and polling_item_ as required views and casts each to ImageView, TextView or
 * LinearLayout, matching its field's type. reset nulls all five fields.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class SelectPollingItemAdapter$ItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SelectPollingItemAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_select, "field 'rb_select'");
        target.rb_select = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
        target.tv_desc = (TextView) view;
        view = finder.findRequiredView(source, R.id.bt_details, "field 'bt_details'");
        target.bt_details = (TextView) view;
        // polling_item_ is cast to LinearLayout, so the row container in the layout must be one.
        // It is the view that takes the whole-row click listener.
        view = finder.findRequiredView(source, R.id.polling_item_, "field 'polling_item_'");
        target.polling_item_ = (LinearLayout) view;
    }

    public static void reset(SelectPollingItemAdapter.ItemViewHolder target) {
        target.rb_select = null;
        target.tv_name = null;
        target.tv_desc = null;
        target.bt_details = null;
        target.polling_item_ = null;
    }
}
