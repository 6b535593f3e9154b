/*
 * Binds the single list view from the given source onto TeamFragment.listview, failing if the
 * layout lacks that id; reset nulls it again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class TeamFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TeamFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (ListView) view;
    }

    public static void reset(TeamFragment target) {
        target.listview = null;
    }
}
