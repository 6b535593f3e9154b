/*
 * Butter Knife binder for SuperviseRepliedListAdapter.VH. inject looks up eight views by id in
 * source (title, state, content, photo grid, read count, comment count, date and root layout) and
 * casts each to its field's type, so the item layout must contain every id with a matching view
 * class. VH's constructor calls ButterKnife.inject, which leads here, and reset nulls the same
 * eight fields.
 */
package com.zalnemex.backstage.module.home.supervise.reply.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SuperviseRepliedListAdapter$VH$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SuperviseRepliedListAdapter.VH target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_photos, "field 'mRvPhotos'");
    target.mRvPhotos = (MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.tv_read, "field 'mTvRead'");
    target.mTvRead = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = (LinearLayout) view;
  }

  /**
   * Releases all eight view references held by the holder.
   */
  public static void reset(SuperviseRepliedListAdapter.VH target) {
    target.mTvTitle = null;
    target.mTvState = null;
    target.mTvContent = null;
    target.mRvPhotos = null;
    target.mTvRead = null;
    target.mTvComment = null;
    target.mTvDate = null;
    target.mLlRoot = null;
  }
}
