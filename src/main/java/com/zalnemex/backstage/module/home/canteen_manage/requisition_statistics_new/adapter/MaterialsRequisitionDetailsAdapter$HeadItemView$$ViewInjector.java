/*
 * Sets the single tv_total_amount TextView of a MaterialsRequisitionDetailsAdapter.HeadItemView
 * from source through the ButterKnife finder, failing when the view is absent. reset clears the
 * field again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MaterialsRequisitionDetailsAdapter$HeadItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MaterialsRequisitionDetailsAdapter.HeadItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tv_total_amount'");
    target.tv_total_amount = (TextView) view;
  }

  public static void reset(MaterialsRequisitionDetailsAdapter.HeadItemView target) {
    target.tv_total_amount = null;
  }
}
