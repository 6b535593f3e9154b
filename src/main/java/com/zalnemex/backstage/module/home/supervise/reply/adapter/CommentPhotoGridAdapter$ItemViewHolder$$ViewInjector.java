/*
 * Butter Knife binder for CommentPhotoGridAdapter's ItemViewHolder: inject looks up the siv_img
 * view inside source and stores it as the holder's SquareImageView.
 */
package com.zalnemex.backstage.module.home.supervise.reply.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.SquareImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CommentPhotoGridAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommentPhotoGridAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.siv_img, "field 'mSivImg'");
    target.mSivImg = (SquareImageView) view;
  }

  /**
   * Drops the view reference so the holder no longer points at the cell's image view.
   */
  public static void reset(CommentPhotoGridAdapter.ItemViewHolder target) {
    target.mSivImg = null;
  }
}
