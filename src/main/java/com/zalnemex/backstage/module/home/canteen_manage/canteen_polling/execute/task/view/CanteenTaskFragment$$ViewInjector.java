/*
 * Binds the views a CanteenTaskFragment declares to the views found in its layout, and clears them
 * again. inject looks up each required view by id, casts it to the field's type and stores it on
 * the fragment. The backdrop and the create button also get listeners that forward every tap to
 * the fragment's onClick, which tells them apart by view id. reset nulls the same six fields so
 * the fragment keeps no view references once its view is gone.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class CanteenTaskFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CanteenTaskFragment target, Object source) {
        View view;
        // The description string is what findRequiredView reports if the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.fl_bg, "field 'mFlBg' and method 'onClick'");
        target.mFlBg = (FrameLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.mFlContain = (FrameLayout) finder.findRequiredView(source, R.id.fl_contain, "field 'mFlContain'");
        view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
        target.mMyRecycleView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
        target.mSwipeItem = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = (AloadingView) view;
        view = finder.findRequiredView(source, R.id.create_polling, "field 'mCreatePolling' and method 'onClick'");
        target.mCreatePolling = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Counterpart of inject, reached through ButterKnife.reset in the fragment's onDestroyView; it
     * must clear the same fields inject sets.
     */
    public static void reset(CanteenTaskFragment target) {
        target.mFlBg = null;
        target.mFlContain = null;
        target.mMyRecycleView = null;
        target.mSwipeItem = null;
        target.mLoadingView = null;
        target.mCreatePolling = null;
    }
}
