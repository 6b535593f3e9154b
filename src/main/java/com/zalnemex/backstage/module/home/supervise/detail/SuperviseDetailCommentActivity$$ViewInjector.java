/*
 * Binds the reply screen's views to its fields through ButterKnife and wires their clicks. inject
 * looks up each view by id in the source and stores it in the matching field, and reset sets those
 * fields back to null. The back icon and the right header container both send clicks to the
 * activity's single onClick, which tells them apart by view id. The activity calls reset from
 * onDestroy, which is why its callbacks check mLoadingView for null.
 */
package com.zalnemex.backstage.module.home.supervise.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SuperviseDetailCommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.supervise.detail.SuperviseDetailCommentActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, and the text names the field and the method for
    // that error.
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mHeaderMiddleTitle = (TextView) finder.findRequiredView(source, R.id.header_middle_title, "field 'mHeaderMiddleTitle'");
    // The right header text is bound as a field only; submit clicks come from ll_header_right_ll
    // instead.
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv'");
    target.mHeaderRightTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = (EditText) view;
    view = finder.findRequiredView(source, R.id.image_content, "field 'mImgContent'");
    target.mImgContent = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.aloadingView, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    // This id has no field, only the click binding that starts submission in onClick.
    view = finder.findRequiredView(source, R.id.ll_header_right_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.zalnemex.backstage.module.home.supervise.detail.SuperviseDetailCommentActivity target) {
    target.mHeaderLeftIv = null;
    target.mHeaderMiddleTitle = null;
    target.mHeaderRightTv = null;
    target.mEtDescription = null;
    target.mImgContent = null;
    target.mLoadingView = null;
  }
}
