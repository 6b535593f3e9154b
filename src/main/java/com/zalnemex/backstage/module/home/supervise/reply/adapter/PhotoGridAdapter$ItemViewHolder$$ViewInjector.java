/*
 * Butter Knife binder for PhotoGridAdapter's ItemViewHolder: inject finds siv_img in source and
 * assigns it as the holder's SquareImageView, and reset sets that field back to null.
 */
package com.zalnemex.backstage.module.home.supervise.reply.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.SquareImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PhotoGridAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PhotoGridAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.siv_img, "field 'mSivImg'");
    target.mSivImg = (SquareImageView) view;
  }

  public static void reset(PhotoGridAdapter.ItemViewHolder target) {
    target.mSivImg = null;
  }
}
