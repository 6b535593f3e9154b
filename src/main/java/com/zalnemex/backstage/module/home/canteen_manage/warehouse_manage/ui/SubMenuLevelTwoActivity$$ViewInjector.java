/*
 * Connects SubMenuLevelTwoActivity to its layout. inject finds the list by R.id.rv_list and stores
 * it in rvList, and routes taps on the header back icon to the activity's onClick. reset clears
 * rvList when ButterKnife.reset runs in onDestroy.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class SubMenuLevelTwoActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final SubMenuLevelTwoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick();
        }
      });
  }

  public static void reset(SubMenuLevelTwoActivity target) {
    target.rvList = null;
  }

}
