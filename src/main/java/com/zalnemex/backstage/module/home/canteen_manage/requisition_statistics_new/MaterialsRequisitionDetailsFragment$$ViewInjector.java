/*
 * Binds the details fragment's RecyclerView field by id; findRequiredView throws if the layout
 * lacks it, and reset nulls the field again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MaterialsRequisitionDetailsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MaterialsRequisitionDetailsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
  }

  public static void reset(MaterialsRequisitionDetailsFragment target) {
    target.mMyRecycleView = null;
  }
}
