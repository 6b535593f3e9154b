/*
 * Binds six views of the step detail screen into RepairStatusDetailActivity's fields, casting each
 * to its declared type. Taps on the back header icon go to the activity's onClick, and reset
 * clears the same six fields.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RepairStatusDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RepairStatusDetailActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    // The clicked view is ignored, and onClick finishes the activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.header_middle_title, "field 'mHeaderMiddleTitle'");
    target.mHeaderMiddleTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.order_id, "field 'mOrderId'");
    target.mOrderId = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_status, "field 'mOrderStatus'");
    target.mOrderStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_name_pre, "field 'mOrderNamePre'");
    target.mOrderNamePre = (TextView) view;
  }

  /**
   * Setting the fields to null keeps the destroyed activity from holding its views.
   */
  public static void reset(RepairStatusDetailActivity target) {
    target.mHeaderLeftIv = null;
    target.mHeaderMiddleTitle = null;
    target.mMyRecycleView = null;
    target.mOrderId = null;
    target.mOrderStatus = null;
    target.mOrderNamePre = null;
  }
}
