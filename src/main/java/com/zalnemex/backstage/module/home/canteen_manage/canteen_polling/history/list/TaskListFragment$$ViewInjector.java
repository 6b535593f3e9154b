/*
 * Binds TaskListFragment's list views from source, the inflated root the fragment passes in: the
 * RecyclerView, the SwipeRefreshLayout, the AloadingView status view and the create button. No
 * click handlers are wired here. reset nulls all four fields, so fragment code that runs after it,
 * such as a late presenter callback, must check them for null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class TaskListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, TaskListFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
        target.mMyRecycleView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
        target.mSwipeItem = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = (AloadingView) view;
        view =  finder.findRequiredView(source, R.id.create_polling, "field 'mCreatePolling'");
        target.mCreatePolling = (Button) view;
    }

    public static void reset(TaskListFragment target) {
        target.mMyRecycleView = null;
        target.mSwipeItem = null;
        target.mLoadingView = null;
        target.mCreatePolling = null;
    }
}
