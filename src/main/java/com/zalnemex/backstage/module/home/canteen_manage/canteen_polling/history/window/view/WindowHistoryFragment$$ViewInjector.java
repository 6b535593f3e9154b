/*
 * Binds the fragment's list, swipe layout and loading view by id into its fields; findRequiredView
 * fails with the given field description when an id is absent from the layout. reset nulls the
 * same three fields, and the fragment's callbacks check for that before touching the loading view.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.window.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class WindowHistoryFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, WindowHistoryFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
        target.mMyRecycleView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
        target.mSwipeItem = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = (AloadingView) view;
    }

    public static void reset(WindowHistoryFragment target) {
        target.mMyRecycleView = null;
        target.mSwipeItem = null;
        target.mLoadingView = null;
    }
}
