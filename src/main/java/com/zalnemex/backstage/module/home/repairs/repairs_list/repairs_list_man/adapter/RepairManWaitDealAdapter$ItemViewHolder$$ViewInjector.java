/*
 * Binds each view of one repair list row to its field in RepairManWaitDealAdapter.ItemViewHolder,
 * and can clear those fields again. inject looks up every view id in the source through the
 * ButterKnife finder, casts the view to the field's declared type and stores it; reset sets the
 * same fields back to null. The holder's constructor calls ButterKnife.inject before it touches
 * mGridRecycleView, and onBindViewHolder reads these fields, so inject must have filled them
 * first.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.ui.CountdownTextView;
import com.zalnemex.backstage.view_tools.MyRecycleView;

/**
 * Holds only static methods and no state; both work on the holder instance they are given.
 */
public class RepairManWaitDealAdapter$ItemViewHolder$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails when the id is not found under source; the
   * quoted third argument names the field in that error. A row layout lacking any of these 29 ids
   * cannot be bound.
   */
  public static void inject(ButterKnife.Finder finder, final RepairManWaitDealAdapter.ItemViewHolder target, Object source) {
    // One local is reused for every lookup, and each result is stored in its field before the next
    // lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.btn_layout, "field 'btn_layout'");
    // btn_layout is stored as a plain View with no cast, so any view class at that id is accepted.
    target.btn_layout = view;
    view = finder.findRequiredView(source, R.id.ratingBar_score, "field 'ratingBar_score'");
    // From here on each view is cast to its field's type; a view of an incompatible class at that
    // id throws ClassCastException at the cast.
    target.ratingBar_score = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.no_rating, "field 'no_rating'");
    target.no_rating = (TextView) view;
    view = finder.findRequiredView(source, R.id.asist_mark, "field 'asist_mark'");
    target.asist_mark = (Button) view;
    view = finder.findRequiredView(source, R.id.space_button, "field 'space_button'");
    target.space_button = (Button) view;
    view = finder.findRequiredView(source, R.id.timer, "field 'mTimer'");
    target.mTimer = (CountdownTextView) view;
    view = finder.findRequiredView(source, R.id.repair_man, "field 'mRepairMan'");
    target.mRepairMan = (TextView) view;
    view = finder.findRequiredView(source, R.id.repair_phone, "field 'mRepairPhone'");
    target.mRepairPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.repair_layout, "field 'mRepairLayout'");
    target.mRepairLayout = (LinearLayout) view;
    // The id ask_help fills the field getmAskBtn, while ask_btn fills mAskBtn further down; they
    // are two separate buttons.
    view = finder.findRequiredView(source, R.id.ask_help, "field 'getmAskBtn'");
    target.getmAskBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.add_record, "field 'mAddRecord'");
    target.mAddRecord = (Button) view;
    view = finder.findRequiredView(source, R.id.record_request, "field 'mRecordRequest'");
    target.mRecordRequest = (Button) view;
    view = finder.findRequiredView(source, R.id.start_deal, "field 'mStartDeal'");
    target.mStartDeal = (Button) view;
    view = finder.findRequiredView(source, R.id.forward_work, "field 'mForwardWork'");
    target.mForwardWork = (Button) view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.street_title, "field 'mStreetTitle'");
    target.mStreetTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ask_btn, "field 'mAskBtn'");
    target.mAskBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.assign_btn, "field 'mAssignBtn'");
    target.mAssignBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.catch_order, "field 'mCatchOrderBtn'");
    target.mCatchOrderBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.time_submit, "field 'mTimeSubmit'");
    target.mTimeSubmit = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_address, "field 'mOrderAddress'");
    target.mOrderAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.ordere_name, "field 'mOrdereName'");
    target.mOrdereName = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
    target.mDesc = (TextView) view;
    // mGridRecycleView has to be filled here, because the holder's constructor gives it a layout
    // manager and adapter right after injection.
    view = finder.findRequiredView(source, R.id.grid_recycleView, "field 'mGridRecycleView'");
    target.mGridRecycleView = (MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.reminder, "field 'mReminder'");
    target.mReminder = (TextView) view;
    view = finder.findRequiredView(source, R.id.item, "field 'mItem'");
    target.mItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_finish_time, "field 'll_finish_time'");
    target.ll_finish_time = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'tv_finish_time'");
    target.tv_finish_time = (TextView) view;
  }

  /**
   * Nulls exactly the 29 fields that inject sets, in the same order, so the holder stops holding
   * its views; imgAdapter is not part of this and keeps its value. Reading any of these fields
   * after reset without a new inject throws NullPointerException.
   */
  public static void reset(RepairManWaitDealAdapter.ItemViewHolder target) {
    target.btn_layout = null;
    target.ratingBar_score = null;
    target.no_rating = null;
    target.asist_mark = null;
    target.space_button = null;
    target.mTimer = null;
    target.mRepairMan = null;
    target.mRepairPhone = null;
    target.mRepairLayout = null;
    target.getmAskBtn = null;
    target.mAddRecord = null;
    target.mRecordRequest = null;
    target.mStartDeal = null;
    target.mForwardWork = null;
    target.mStatus = null;
    target.mStreetTitle = null;
    target.mAskBtn = null;
    target.mAssignBtn = null;
    target.mCatchOrderBtn = null;
    target.mTimeSubmit = null;
    target.mOrderAddress = null;
    target.mOrdereName = null;
    target.mPhone = null;
    target.mDesc = null;
    target.mGridRecycleView = null;
    target.mReminder = null;
    target.mItem = null;
    target.ll_finish_time = null;
    target.tv_finish_time = null;
  }
}
