/*
 * Binds the views of RepairDetailNewFragment's layout to its fields and wires three click
 * listeners; ButterKnife.inject and ButterKnife.reset in that fragment dispatch here. inject looks
 * up each id in the source with findRequiredView, which fails with the quoted field description
 * when the id is absent. It then casts the view to the field's type, so the widget types in the
 * layout must match these fields. The views more, phone and repair_phone also get listeners that
 * pass the clicked view to the fragment's onClick, which switches on its id. reset nulls every
 * field that inject sets, and the fragment must not use them again until inject runs.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class RepairDetailNewFragment$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can capture it. Each listener keeps a
     * reference to the fragment for as long as its view keeps the listener.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewFragment target, Object source) {
        View view = finder.findRequiredView(source, R.id.more, "field 'mMore' and method 'onClick'");
        target.mMore = (android.widget.TextView) view;
        // Passing the clicked view on lets one onClick method in the fragment tell more, phone and
        // repair_phone apart by id. Only these three views get a listener here.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onClick'");
        target.mPhone = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });

        // This view needs no listener, so it is cast and stored directly without going through the
        // shared view variable.
        target.mStreetTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.street_title, "field 'mStreetTitle'");
        view = finder.findRequiredView(source, R.id.order_status, "field 'mOrderStatus'");
        target.mOrderStatus = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
        target.mTvOrderId = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
        target.mCreateTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
        target.mDesc = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
        target.mAddress = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.username, "field 'mUsername'");
        target.mUsername = (android.widget.TextView) view;
        // Both list fields have the MyRecycleView type. The fragment later gives grid_recycleView
        // a three-column grid and mMyListView a vertical linear layout.
        view = finder.findRequiredView(source, R.id.my_recycleView, "field 'grid_recycleView'");
        target.grid_recycleView = (com.zalnemex.backstage.view_tools.MyRecycleView) view;
        view = finder.findRequiredView(source, R.id.my_listview, "field 'mMyListView'");
        target.mMyListView = (com.zalnemex.backstage.view_tools.MyRecycleView) view;

        view = finder.findRequiredView(source, R.id.appointment_time, "field 'mAppointmentTime'");
        target.mAppointmentTime = (android.widget.TextView) view;

        view = finder.findRequiredView(source, R.id.repair_man, "field 'mRepairMan'");
        target.mRepairMan = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.repair_phone, "field 'mRepairPhone' and method 'onClick'");
        target.mRepairPhone = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.repair_layout, "field 'mRepairLayout'");
        target.mRepairLayout = (android.widget.LinearLayout) view;

        view = finder.findRequiredView(source, R.id.aloadingView, "field 'mLoadingView'");
        target.mLoadingView = (AloadingView) view;

        // Both buttons are only bound here. The fragment shows or hides them according to
        // is_problem and is_trans.
        view = finder.findRequiredView(source, R.id.ask_btn, "field 'mIsProblem'");
        target.mIsProblem = (Button) view;

        view = finder.findRequiredView(source, R.id.assign_btn, "field 'mIsTrans'");
        target.mIsTrans = (Button) view;
        view = finder.findRequiredView(source, R.id.ratingBar_score, "field 'mDifficulty'");
        target.mDifficulty = (RatingBar) view;
        view = finder.findRequiredView(source, R.id.no_rating, "field 'no_rating'");
        target.no_rating = (TextView) view;
    }

    /**
     * Runs from ButterKnife.reset in the fragment's onDestroyView, so the fragment no longer
     * refers to the destroyed view tree.
     */
    public static void reset(com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewFragment target) {
        target.mMore = null;
        target.mPhone = null;

        target.mStreetTitle = null;
        target.mOrderStatus = null;
        target.mTvOrderId = null;
        target.mCreateTime = null;
        target.mDesc = null;
        target.mAddress = null;
        target.mUsername = null;
        target.grid_recycleView = null;
        target.mMyListView = null;

        target.mAppointmentTime = null;

        target.mRepairMan = null;
        target.mRepairPhone = null;

        target.mRepairLayout = null;
        target.mLoadingView = null;
        target.mIsProblem = null;
        target.mIsTrans = null;
        target.mDifficulty = null;
        target.no_rating = null;
    }
}
