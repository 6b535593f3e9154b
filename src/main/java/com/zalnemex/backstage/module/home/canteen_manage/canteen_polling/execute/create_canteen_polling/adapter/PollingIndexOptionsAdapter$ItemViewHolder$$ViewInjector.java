/*
 * Connects the two text views of a PollingIndexOptionsAdapter option row. inject looks up
 * tv_option_name and tv_options as required views in the source and casts each to TextView. reset
 * nulls both fields so the holder keeps no view references.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingIndexOptionsAdapter$ItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PollingIndexOptionsAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_option_name, "field 'tv_option_name'");
        target.tv_option_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_options, "field 'tv_options'");
        target.tv_options = (TextView) view;
    }

    public static void reset(PollingIndexOptionsAdapter.ItemViewHolder target) {
        target.tv_option_name = null;
        target.tv_options = null;
    }
}
