/*
 * Binds the single RecyclerView field of RepairDetailsRecordNewFragment to the my_recycleView view
 * in inject, failing with the field description if that id is absent, and nulls it in reset.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RepairDetailsRecordNewFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailsRecordNewFragment target, Object source) {
        View view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
        target.mMyRecycleView = (android.support.v7.widget.RecyclerView) view;
    }

    /**
     * Called through ButterKnife.reset from the fragment's onDestroyView.
     */
    public static void reset(com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailsRecordNewFragment target) {
        target.mMyRecycleView = null;
    }
}
