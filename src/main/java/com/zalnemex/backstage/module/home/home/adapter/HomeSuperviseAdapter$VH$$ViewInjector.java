/*
 * Binds the five views of a HomeSuperviseAdapter.VH row to its fields and clears them again.
 * inject looks each id up in source through the finder, casts it to the field's widget type and
 * assigns it; findRequiredView fails when the id is absent, and the quoted field name is the text
 * used in that failure. reset sets every bound field back to null so the holder no longer
 * references the views.
 */
package com.zalnemex.backstage.module.home.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

// Generated code from Butter Knife. Do not modify!
public class HomeSuperviseAdapter$VH$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeSuperviseAdapter.VH target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_read, "field 'mTvRead'");
    target.mTvRead = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = (LinearLayout) view;
  }

  public static void reset(HomeSuperviseAdapter.VH target) {
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvRead = null;
    target.mTvComment = null;
    target.mLlRoot = null;
  }
}
