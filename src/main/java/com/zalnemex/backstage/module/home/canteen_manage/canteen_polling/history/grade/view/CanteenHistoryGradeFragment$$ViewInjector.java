/*
 * Binds the five views a CanteenHistoryGradeFragment uses (the list, score label, swipe container,
 * loading view and remarks row) from its root view by id, and nulls them all in reset.
 * ButterKnife.inject in onCreateView drives inject, and ButterKnife.reset in onDestroyView drives
 * reset.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class CanteenHistoryGradeFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CanteenHistoryGradeFragment target, Object source) {
        View view;
        // Each lookup fails with the quoted field name if its id is missing from the inflated
        // layout, so all five ids must exist in it.
        view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
        target.mMyRecycleView = (MyRecycleView) view;
        view = finder.findRequiredView(source, R.id.bt_grades, "field 'mBtGrades'");
        target.mBtGrades = (TextView) view;
        view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
        target.mSwipeItem = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = (AloadingView) view;
        view = finder.findRequiredView(source, R.id.remarks_layout, "field 'mRemarksLayout'");
        target.mRemarksLayout = (LinearLayout) view;
    }

    public static void reset(CanteenHistoryGradeFragment target) {
        target.mMyRecycleView = null;
        target.mBtGrades = null;
        target.mSwipeItem = null;
        target.mLoadingView = null;
        target.mRemarksLayout = null;
    }
}
