/*
 * Binds the title and content text views of a PollingObjectAdapter row. inject finds tv_title and
 * tv_content as required views in the source and casts each to TextView, and reset sets both
 * fields back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingObjectAdapter$ItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PollingObjectAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = (TextView) view;
    }

    public static void reset(PollingObjectAdapter.ItemViewHolder target) {
        target.tv_title = null;
        target.tv_content = null;
    }
}
