/*
 * Binds the listview field of a ChoiceBaseFragment to the R.id.listview view found in the given
 * source, failing when that view is absent. reset sets the field back to null so the fragment
 * keeps no view reference.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class ChoiceBaseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.fragment.ChoiceBaseFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
  }

  public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.fragment.ChoiceBaseFragment target) {
    target.listview = null;
  }
}
