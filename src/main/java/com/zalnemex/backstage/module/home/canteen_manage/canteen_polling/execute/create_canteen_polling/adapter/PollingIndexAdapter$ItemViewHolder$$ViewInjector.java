/*
 * Wires the three views of a PollingIndexAdapter item holder. inject finds each id as a required
 * view in the source and casts it to its field's type, so a layout missing tv_name, tv_item or
 * recyclerview fails during inject rather than at bind time. reset clears all three fields.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingIndexAdapter$ItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PollingIndexAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_item, "field 'tv_item'");
        target.tv_item = (TextView) view;
        // The nested list is cast to RecyclerView, so the layout's recyclerview id must be a
        // RecyclerView or the cast throws.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) view;
    }

    public static void reset(PollingIndexAdapter.ItemViewHolder target) {
        target.tv_name = null;
        target.tv_item = null;
        target.recyclerview = null;
    }
}
