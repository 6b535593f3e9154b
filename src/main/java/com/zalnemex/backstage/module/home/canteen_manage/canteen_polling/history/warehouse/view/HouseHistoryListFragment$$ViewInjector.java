/*
 * Finds the fragment's list, swipe-refresh container and loading view under source and stores each
 * on the HouseHistoryListFragment. findRequiredView fails if any of the three ids is missing from
 * the inflated layout.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.warehouse.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class HouseHistoryListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, HouseHistoryListFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
        target.mMyRecycleView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
        target.mSwipeItem = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = (AloadingView) view;
    }

    /**
     * Called from the fragment's onDestroyView; after it runs, the fragment's view fields are
     * null, which its posted callbacks check for.
     */
    public static void reset(HouseHistoryListFragment target) {

        // View resetting
        target.mMyRecycleView = null;
        target.mSwipeItem = null;
        target.mLoadingView = null;
    }
}
