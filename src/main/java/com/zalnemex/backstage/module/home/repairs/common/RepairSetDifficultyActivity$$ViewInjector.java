/*
 * Binds RepairSetDifficultyActivity's header views, its two rating bars, the no-rating label and
 * the loading view. It routes clicks from the back icon and from the right-hand header container
 * to the activity's onClick. The right-hand TextView gets no listener of its own; its enclosing
 * ll_header_right_ll receives the tap instead. reset nulls every field that inject assigned and
 * leaves the listeners in place.
 */
package com.zalnemex.backstage.module.home.repairs.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class RepairSetDifficultyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.common.RepairSetDifficultyActivity target, Object source) {
    View view;
    // The back icon is both stored as a field and given a click listener, so one lookup serves
    // both purposes.
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This view is assigned straight from the lookup because it needs no listener.
    target.mHeaderMiddleTitle = (TextView) finder.findRequiredView(source, R.id.header_middle_title, "field 'mHeaderMiddleTitle'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv'");
    target.mHeaderRightTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ratingBar_score_show, "field 'star_show'");
    target.star_show = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.no_rating_mark, "field 'no_star_mark'");
    target.no_star_mark = (TextView) view;
    // star_show displays the saved difficulty, while set_star is the bar the user adjusts; a
    // submit reads set_star.
    view = finder.findRequiredView(source, R.id.ratingBar_score, "field 'set_star'");
    target.set_star = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.aloadingView, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    // Clicks are taken on the container around the right-hand text, so the whole header area is
    // tappable.
    view = finder.findRequiredView(source, R.id.ll_header_right_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.zalnemex.backstage.module.home.repairs.common.RepairSetDifficultyActivity target) {
    target.mHeaderLeftIv = null;
    target.mHeaderMiddleTitle = null;
    target.mHeaderRightTv = null;
    target.star_show = null;
    target.no_star_mark = null;
    target.set_star = null;
    target.mLoadingView = null;
  }
}
