/*
 * Links each view field of AdminRepairRightAdapter.ItemViewHolder to its widget in an item view,
 * and unlinks it again. inject looks up each id through the ButterKnife Finder on the source,
 * casts the result to the field's declared type and stores it on the holder. reset sets each of
 * those same 26 fields back to null. Any field that inject fills is also cleared in reset, so the
 * two methods must list the same fields.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class AdminRepairRightAdapter$ItemViewHolder$$ViewInjector {
    /**
     * findRequiredView fails at once when an id is missing from the source, and the quoted text
     * names the field in the error. The casts are not checked by the compiler, so a widget of
     * another type in the layout causes a ClassCastException here. imgAdapter is not set here,
     * because the holder constructor creates it.
     */
    public static void inject(ButterKnife.Finder finder, final AdminRepairRightAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.street_title, "field 'mStreetTitle'");
        target.mStreetTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.asist_btn, "field 'mAsistBtn'");
        target.mAsistBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.ask_btn, "field 'mAskBtn'");
        target.mAskBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.assign_btn, "field 'mAssignBtn'");
        target.mAssignBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.time_submit, "field 'mTimeSubmit'");
        target.mTimeSubmit = (TextView) view;
        view = finder.findRequiredView(source, R.id.order_address, "field 'mOrderAddress'");
        target.mOrderAddress = (TextView) view;
        // The id is ordere_name and the field is mOrdereName. Both keep that spelling, and both
        // must match the layout and the holder.
        view = finder.findRequiredView(source, R.id.ordere_name, "field 'mOrdereName'");
        target.mOrdereName = (TextView) view;
        view = finder.findRequiredView(source, R.id.repair_man, "field 'mRepairManName'");
        target.mRepairManName = (TextView) view;
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
        target.mPhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.repair_phone, "field 'mRepairPhone'");
        target.mRepairPhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
        target.mDesc = (TextView) view;
        view = finder.findRequiredView(source, R.id.grid_recycleView, "field 'mGridRecycleView'");
        target.mGridRecycleView = (MyRecycleView) view;
        view = finder.findRequiredView(source, R.id.bt_set_score, "field 'mBtSetScore'");
        target.mBtSetScore = (Button) view;
        view = finder.findRequiredView(source, R.id.bt_finish, "field 'mBtFinish'");
        target.mBtFinish = (Button) view;
        view = finder.findRequiredView(source, R.id.bt_assign, "field 'mBtAssign'");
        target.mBtAssign = (Button) view;
        view = finder.findRequiredView(source, R.id.bt_asist_assign, "field 'mAsistAssign'");
        target.mAsistAssign = (Button) view;
        view = finder.findRequiredView(source, R.id.bt_forward, "field 'mBtForward'");
        target.mBtForward = (Button) view;
        view = finder.findRequiredView(source, R.id.item, "field 'mItem'");
        target.mItem = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.status, "field 'mstatus'");
        target.mstatus = (TextView) view;
        // Some layout ids differ from their field names, such as btn_layout2 for btn_layout,
        // view_line for line_1px and no_rating for tv_no_rating. Renaming either side means
        // updating the holder's annotation too.
        view = finder.findRequiredView(source, R.id.btn_layout2, "field 'btn_layout'");
        target.btn_layout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.repair_layout, "field 'repair_layout'");
        target.repair_layout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_finish_time, "field 'll_finish_time'");
        target.ll_finish_time = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.view_line, "field 'line_1px'");
        // line_1px is declared as a plain View, so it is stored without a cast and any widget type
        // under that id is accepted.
        target.line_1px = view;
        view = finder.findRequiredView(source,R.id.tv_finish_time,"field 'tv_finish_time'");
        target.tv_finish_time = (TextView)view;
        view = finder.findRequiredView(source,R.id.no_rating,"field 'tv_no_rating'");
        target.tv_no_rating = (TextView)view;
        view = finder.findRequiredView(source,R.id.ratingBar_score,"field 'roating_score'");
        target.roating_score = (RatingBar)view;
    }

    /**
     * Only the injected fields are cleared. imgAdapter and the click listeners already set on the
     * views are left as they are.
     */
    public static void reset(AdminRepairRightAdapter.ItemViewHolder target) {
        target.mStreetTitle = null;
        target.mAsistBtn = null;
        target.mAskBtn = null;
        target.mAssignBtn = null;
        target.mTimeSubmit = null;
        target.mOrderAddress = null;
        target.mOrdereName = null;
        target.mRepairManName = null;
        target.mPhone = null;
        target.mRepairPhone = null;
        target.mDesc = null;
        target.mGridRecycleView = null;
        target.mBtSetScore = null;
        target.mBtFinish = null;
        target.mBtAssign = null;
        target.mAsistAssign = null;
        target.mBtForward = null;
        target.mItem = null;
        target.mstatus = null;
        target.btn_layout = null;
        target.repair_layout = null;
        target.ll_finish_time = null;
        target.line_1px = null;
        target.tv_finish_time = null;
        target.tv_no_rating = null;
        target.roating_score = null;
    }
}
