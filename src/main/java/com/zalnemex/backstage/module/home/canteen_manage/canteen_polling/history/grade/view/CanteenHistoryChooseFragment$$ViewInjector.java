/*
 * Looks up the recycler list and the loading view of a CanteenHistoryChooseFragment by id and
 * stores them in its fields; reset nulls both when the fragment's view is torn down.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class CanteenHistoryChooseFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CanteenHistoryChooseFragment target, Object source) {
        View view;
        // If the id is missing from the layout, findRequiredView fails with a message naming this
        // field.
        view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
        target.mMyRecycleView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = (AloadingView) view;
    }

    public static void reset(CanteenHistoryChooseFragment target) {
        target.mMyRecycleView = null;
        target.mLoadingView = null;
    }
}
