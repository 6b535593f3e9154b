/*
 * Binds the repair detail fragment's widgets to their fields by hand. inject looks up each
 * required view by id in the given source, casts it to the field's type and stores it on the
 * target. Nine of the views also get a listener that passes the click to the target's single
 * onClick, which then switches on the view id. reset undoes the field half by setting every bound
 * field back to null, and is called from the fragment when its view is torn down.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.ui.CountdownTextView;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class RepairManDetailNewFragment$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it; source is the object the
   * Finder searches for each id.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewFragment target, Object source) {
    View view;
    // findRequiredView throws with this description string when the id is absent from source, so a
    // layout missing any of these ids stops injection at that point and leaves the later fields
    // unset.
    view = finder.findRequiredView(source, R.id.more, "field 'mMore' and method 'onClick'");
    // The cast throws ClassCastException if the layout element at this id is not a TextView; each
    // cast below has the same rule for its own type.
    target.mMore = (TextView) view;
    // Each listener only passes the click to target.onClick, so click handling for all nine wired
    // views lives in one switch on the view id; a new clickable view needs both a listener here
    // and a case in that switch.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onClick'");
    target.mPhone = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // timer and space_button are bound without a listener, so clicks on them reach no handler from
    // this class.
    view = finder.findRequiredView(source, R.id.timer, "field 'timer'");
    target.timer = (CountdownTextView) view;
    view = finder.findRequiredView(source, R.id.space_button, "field 'space_button'");
    target.space_button = (Button) view;
    view = finder.findRequiredView(source, R.id.ask_help, "field 'ask_help' and method 'onClick'");
    target.ask_help = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.record_request, "field 'record_request' and method 'onClick'");
    target.record_request = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_record, "field 'add_record' and method 'onClick'");
    target.add_record = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.start_deal, "field 'start_deal' and method 'onClick'");
    target.start_deal = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forward_work, "field 'forward_work' and method 'onClick'");
    target.forward_work = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.catch_order, "field 'catch_order' and method 'onClick'");
    target.catch_order = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.street_title, "field 'mStreetTitle'");
    target.mStreetTitle = (TextView) view;
    // The ids ask_btn and assign_btn feed the fields mIsProblem and mIsTrans; the pairing is fixed
    // by id here, not by field name.
    view = finder.findRequiredView(source, R.id.ask_btn, "field 'mIsProblem'");
    target.mIsProblem = (Button) view;
    view = finder.findRequiredView(source, R.id.assign_btn, "field 'mIsTrans'");
    target.mIsTrans = (Button) view;
    view = finder.findRequiredView(source, R.id.order_status, "field 'mOrderStatus'");
    target.mOrderStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvOrderId = (TextView) view;
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
    target.mDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername'");
    target.mUsername = (TextView) view;
    view = finder.findRequiredView(source, R.id.ratingBar_score, "field 'ratingBar_score'");
    target.ratingBar_score = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.no_rating, "field 'no_rating'");
    target.no_rating = (TextView) view;
    // Both recycler fields share the MyRecycleView type but come from different ids: one backs the
    // three-column image grid and the other backs the trace list, as the fragment sets them up.
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'grid_recycleView'");
    target.grid_recycleView = (MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.my_listview, "field 'mMyListView'");
    target.mMyListView = (MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.repair_man, "field 'mRepairMan'");
    target.mRepairMan = (TextView) view;
    view = finder.findRequiredView(source, R.id.repair_phone, "field 'mRepairPhone' and method 'onClick'");
    target.mRepairPhone = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.repair_layout, "field 'mRepairLayout'");
    target.mRepairLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.aloadingView, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.btn_layout, "field 'btn_layout'");
    target.btn_layout = (LinearLayout) view;
  }

  /**
   * Nulls every field inject assigned, so the fragment drops its references to the old view tree;
   * the click listeners stay attached to the views themselves.
   */
  public static void reset(com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewFragment target) {
    target.mMore = null;
    target.mPhone = null;
    target.timer = null;
    target.space_button = null;
    target.ask_help = null;
    target.record_request = null;
    target.add_record = null;
    target.start_deal = null;
    target.forward_work = null;
    target.catch_order = null;
    target.mStreetTitle = null;
    target.mIsProblem = null;
    target.mIsTrans = null;
    target.mOrderStatus = null;
    target.mTvOrderId = null;
    target.mCreateTime = null;
    target.mDesc = null;
    target.mAddress = null;
    target.mUsername = null;
    target.ratingBar_score = null;
    target.no_rating = null;
    target.grid_recycleView = null;
    target.mMyListView = null;
    target.mRepairMan = null;
    target.mRepairPhone = null;
    target.mRepairLayout = null;
    target.mLoadingView = null;
    target.btn_layout = null;
  }
}
