/*
 * Fills the three view fields of a MaterialsRequisitionFragment from its inflated layout and later
 * nulls them again, so inject must run before any of those views is used.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class MaterialsRequisitionFragment$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, whose description string names the target field,
     * and the result is cast to that field's declared type.
     */
    public static void inject(ButterKnife.Finder finder, final MaterialsRequisitionFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
        target.mMyRecycleView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = (AloadingView) view;
        view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
        target.mSwipeItem = (SwipeRefreshLayout) view;
    }

    /**
     * Reached through ButterKnife.reset in the fragment's onDestroyView, so the fields stop
     * holding views of a torn-down layout.
     */
    public static void reset(MaterialsRequisitionFragment target) {
        target.mMyRecycleView = null;
        target.mLoadingView = null;
        target.mSwipeItem = null;
    }
}
