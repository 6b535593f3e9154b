/*
 * Binds the four views of a CanteenHistoryChooseAdapter row holder: inject looks each one up by id
 * in source through the ButterKnife finder, casts it to its field type and stores it on the
 * holder, and reset sets the same four fields back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class CanteenHistoryChooseAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CanteenHistoryChooseAdapter.ItemViewHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every id
    // here must exist in the row layout and have the type of its cast.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.choose_list, "field 'mChooseList'");
    target.mChooseList = (MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.iv_add_image, "field 'mIvAddImage'");
    target.mIvAddImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.remarks_layout, "field 'mRemarksLayout'");
    target.mRemarksLayout = (LinearLayout) view;
  }

  public static void reset(CanteenHistoryChooseAdapter.ItemViewHolder target) {
    target.mTitle = null;
    target.mChooseList = null;
    target.mIvAddImage = null;
    target.mRemarksLayout = null;
  }
}
