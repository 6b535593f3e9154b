/*
 * Looks up MareModeFragment's views in a source by id, requiring each one to exist, and assigns
 * them to the fragment's fields. Clicks on the remarks text, the save button and both image views
 * all go to the fragment's single onClick, which tells them apart by view id. reset nulls the same
 * eight fields so the fragment keeps no views after teardown.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.grades.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class MareModeFragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing, and its description string names the field (and
   * handler) so that the failure says which binding broke. The cast then stores the view in the
   * fragment field.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.polling.polling_main.grades.view.MareModeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
    target.mTvItem = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_grades, "field 'mBtGrades'");
    // bt_grades is cast to TextView to match the fragment's field type, and it gets no click
    // listener; the fragment only sets its text.
    target.mBtGrades = (TextView) view;
    view = finder.findRequiredView(source, R.id.remarks_tv, "field 'mRemarksTv' and method 'onClick'");
    target.mRemarksTv = (TextView) view;
    // Each of the four anonymous listeners forwards to the same target.onClick, so the fragment
    // must switch on view.getId() to tell them apart.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onClick'");
    target.mBtSave = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_delete_image, "field 'mIvDeleteImage' and method 'onClick'");
    target.mIvDeleteImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_add_image, "field 'mIvAddImage' and method 'onClick'");
    target.mIvAddImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
  }

  /**
   * Clears every field that inject set; the fragment reaches this through ButterKnife.reset in
   * onDestroyView.
   */
  public static void reset(com.zalnemex.backstage.module.home.polling.polling_main.grades.view.MareModeFragment target) {
    target.mMyRecycleView = null;
    target.mTvItem = null;
    target.mBtGrades = null;
    target.mRemarksTv = null;
    target.mBtSave = null;
    target.mIvDeleteImage = null;
    target.mIvAddImage = null;
    target.mLoadingView = null;
  }
}
