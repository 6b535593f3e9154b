/*
 * Binds the five views of a HomeTopAdapter.MyViewHolder row, namely logo image, title, red dot,
 * description and the clickable container, to its fields and clears them again. inject finds each
 * id in source through the finder, casts it to the field's widget type and assigns it, failing
 * when a required id is missing. reset nulls every field so the holder drops its view references.
 */
package com.zalnemex.backstage.module.home.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

// Generated code from Butter Knife. Do not modify!
public class HomeTopAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeTopAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repair_img, "field 'mRepairImg'");
    target.mRepairImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.repair_title, "field 'mRepairTitle'");
    target.mRepairTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.redDot, "field 'mRedDot'");
    target.mRedDot = (ImageView) view;
    view = finder.findRequiredView(source, R.id.repair_content, "field 'mRepairContent'");
    target.mRepairContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.repairs_btn, "field 'mRepairsBtn'");
    target.mRepairsBtn = (LinearLayout) view;
  }

  public static void reset(HomeTopAdapter.MyViewHolder target) {
    target.mRepairImg = null;
    target.mRepairTitle = null;
    target.mRedDot = null;
    target.mRepairContent = null;
    target.mRepairsBtn = null;
  }
}
