/*
 * Binds the repair status screen's views into five fields of RepairStatusActivity and sends taps
 * on the back header icon to its onClick. reset sets those fields back to null.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class RepairStatusActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is missing from source, so the
   * layout must contain all five ids. Each view is then cast to its field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final RepairStatusActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forward_des, "field 'mForwardDes'");
    target.mForwardDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    // The listener ignores the tapped view p0 and calls the activity's no-argument onClick, which
    // finishes the screen.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = (TextView) view;
  }

  /**
   * Nulls the same five fields that inject filled, so the activity keeps no view references once
   * it is destroyed.
   */
  public static void reset(RepairStatusActivity target) {
    target.mForwardDes = null;
    target.mHeaderLeftIv = null;
    target.mMyRecycleView = null;
    target.mName = null;
    target.mCreateTime = null;
  }
}
