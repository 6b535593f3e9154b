/*
 * Binds the views of a MaterialsStatisticsActivity by resource id. Each finder.findRequiredView
 * result is cast into the matching target field. The two date labels and the header back icon get
 * listeners that forward to target.onClick. The description string names the field or method the
 * lookup is for. reset sets the four bound fields to null and leaves the click listeners on their
 * views.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class MaterialsStatisticsActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsStatisticsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    // The back icon is bound only for its click, so no field is stored for it.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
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
   * Only the fields are cleared, so a view that is still attached keeps forwarding clicks to the
   * target.
   */
  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsStatisticsActivity target) {
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.mLoadingView = null;
    target.mMyRecycleView = null;
  }
}
