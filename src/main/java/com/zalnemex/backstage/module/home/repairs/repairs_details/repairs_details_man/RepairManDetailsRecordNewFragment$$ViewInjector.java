/*
 * Binds the record fragment's RecyclerView field from its inflated view and clears it again in
 * reset.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

/**
 * Auto-generated code. Do not modify.
 */
public class RepairManDetailsRecordNewFragment$$ViewInjector {
    /**
     * source is the fragment's root view; my_recycleView is looked up there and cast to
     * RecyclerView.
     */
    public static void inject(ButterKnife.Finder finder,
                              RepairManDetailsRecordNewFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
        target.mMyRecycleView = (RecyclerView) view;

    }

    public static void reset(
            RepairManDetailsRecordNewFragment target) {

        target.mMyRecycleView = null;
    }

}
