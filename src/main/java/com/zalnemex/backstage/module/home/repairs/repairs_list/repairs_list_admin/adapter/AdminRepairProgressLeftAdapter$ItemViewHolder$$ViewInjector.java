/*
 * Binds and clears the row views of AdminRepairProgressLeftAdapter.ItemViewHolder: inject casts
 * the views found by id onto tv_name and ll_item, and reset sets both to null.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class AdminRepairProgressLeftAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AdminRepairProgressLeftAdapter.ItemViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming this field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = (LinearLayout) view;
  }

  public static void reset(AdminRepairProgressLeftAdapter.ItemViewHolder target) {
    target.tv_name = null;
    target.ll_item = null;
  }
}
