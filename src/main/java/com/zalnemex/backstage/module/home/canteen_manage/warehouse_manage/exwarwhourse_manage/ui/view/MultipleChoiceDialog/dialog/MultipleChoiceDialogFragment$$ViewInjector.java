/*
 * Binds the tab strip, pager, close icon, title text and title bar of MultipleChoiceDialogFragment
 * to its fields by resource id, and clears them again. Each lookup goes through the ButterKnife
 * Finder, which names the field when the required view is missing.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.NoScrollViewPager;

public class MultipleChoiceDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MultipleChoiceDialogFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.vp_view, "field 'vpView'");
    target.vpView = (NoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = (ImageView) view;
    // The close icon's click is forwarded to the fragment's onClick, which dispatches on the view
    // id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (RelativeLayout) view;
  }

  /**
   * Nulls the five view fields so the fragment stops referencing the old views; the click listener
   * set above stays on the icon view.
   */
  public static void reset(MultipleChoiceDialogFragment target) {
    target.tabs = null;
    target.vpView = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.llTitle = null;
  }
}
