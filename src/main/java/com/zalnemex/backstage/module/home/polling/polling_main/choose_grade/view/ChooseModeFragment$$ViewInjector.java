/*
 * Binds the scoring fragment's views and click handling. inject looks up each required view by
 * resource id in the given source, casts it to the field's type and stores it on the target. For
 * the add-image, remarks, delete-image and save views it also installs a listener that forwards
 * the clicked view to the target's single onClick. reset clears the same seven fields, so the
 * fragment holds no views once its view is torn down.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class ChooseModeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.view.ChooseModeFragment target, Object source) {
    View view;
    // findRequiredView takes a description string that is used when reporting a missing id, so a
    // missing id fails at bind time instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.grades_item, "field 'mGradesItem'");
    target.mGradesItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_add_image, "field 'mIvAddImage' and method 'onClick'");
    target.mIvAddImage = (ImageView) view;
    // All four clickable views share this listener shape; the target's onClick tells them apart by
    // view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.remarks_tv, "field 'mRemarksTv' and method 'onClick'");
    target.mRemarksTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_delete_image, "field 'mIvDeleteImage' and method 'onClick'");
    target.mIvDeleteImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The loading view gets no click handler here; the fragment sets its retry listener itself.
    target.mLoadingView = (AloadingView) finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onClick'");
    target.mBtSave = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Reached through ButterKnife.reset from the fragment's onDestroyView; afterwards every bound
   * field is null, which is why the fragment's UI callbacks check mLoadingView first.
   */
  public static void reset(com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.view.ChooseModeFragment target) {
    target.mMyRecycleView = null;
    target.mGradesItem = null;
    target.mIvAddImage = null;
    target.mRemarksTv = null;
    target.mIvDeleteImage = null;
    target.mLoadingView = null;
    target.mBtSave = null;
  }
}
