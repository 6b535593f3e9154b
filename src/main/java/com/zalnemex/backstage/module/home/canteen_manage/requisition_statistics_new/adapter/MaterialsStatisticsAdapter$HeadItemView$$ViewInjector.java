/*
 * Sets the tv_total_amount TextView of a MaterialsStatisticsAdapter.HeadItemView from source
 * through the ButterKnife finder, failing if the view is absent. reset sets the field back to
 * null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MaterialsStatisticsAdapter$HeadItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MaterialsStatisticsAdapter.HeadItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tv_total_amount'");
    target.tv_total_amount = (TextView) view;
  }

  public static void reset(MaterialsStatisticsAdapter.HeadItemView target) {
    target.tv_total_amount = null;
  }
}
