/*
 * Binds the three views of the floor history fragment by id. inject looks each one up through the
 * Finder, which treats it as required, and casts it into the matching fragment field. reset nulls
 * those same fields so the fragment drops its view references once its view is torn down.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.floor.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class PollingHistoryFloorFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.polling.polling_history.floor.view.PollingHistoryFloorFragment target, Object source) {
        View view;
        // The quoted text names the target field and is used in the Finder's error message when
        // the id is not found.
        view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
        target.mMyRecycleView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
        target.mSwipeItem = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = (AloadingView) view;
    }

    public static void reset(com.zalnemex.backstage.module.home.polling.polling_history.floor.view.PollingHistoryFloorFragment target) {
        target.mMyRecycleView = null;
        target.mSwipeItem = null;
        target.mLoadingView = null;
    }
}
