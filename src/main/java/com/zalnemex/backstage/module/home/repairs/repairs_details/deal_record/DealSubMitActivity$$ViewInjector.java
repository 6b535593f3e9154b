/*
 * Binds twelve view fields of DealSubMitActivity to views in its inflated layout by id, and wires
 * four click listeners. The cancel header, the selector row and the backdrop call the activity's
 * onClick(View); the right header calls clickCommitBtn. inject must run after the layout is set,
 * because every lookup is required. reset nulls the same twelve fields so the destroyed activity
 * keeps no views.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class DealSubMitActivity$$ViewInjector {
    /**
     * Each findRequiredView fails with its description string when the id is missing from source.
     * A layout without one of these ids stops injection at that lookup, and fields assigned before
     * it stay set.
     */
    public static void inject(ButterKnife.Finder finder, final DealSubMitActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_content, "field 'mImgContent'");
        target.mImgContent = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.header_left_tv, "field 'mHeaderLeftTv' and method 'onClick'");
        target.mHeaderLeftTv = (TextView) view;
        // The anonymous listener keeps a reference to target, which is why target is final. It
        // forwards the clicked view so the activity's onClick can switch on its id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.mHeaderMiddleTitle = (TextView) finder.findRequiredView(source, R.id.header_middle_title, "field 'mHeaderMiddleTitle'");
        view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv' and method 'clickCommitBtn'");
        target.mHeaderRightTv = (TextView) view;
        // This listener drops the clicked view because clickCommitBtn takes no arguments.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.clickCommitBtn();
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_assigned, "field 'mRlAssigned' and method 'onClick'");
        target.mRlAssigned = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.mEtDescription = (EditText) finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_select_people, "field 'tv_select_people'");
        target.tv_select_people = (TextView) view;
        view = finder.findRequiredView(source, R.id.fl_assign_contain, "field 'flContain'");
        target.flContain = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.fl_bg, "field 'fl_bg' and method 'onClick'");
        target.fl_bg = (FrameLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The activity switches this view between loading and content while lists load and submits
        // run.
        target.mLoadingView = (AloadingView) finder.findRequiredView(source, R.id.aloadingView, "field 'mLoadingView'");
    }

    /**
     * Clears only the fields; the click listeners set in inject are not removed here.
     */
    public static void reset(DealSubMitActivity target) {
        target.mImgContent = null;
        target.mTvTitle = null;
        target.mHeaderLeftTv = null;
        target.mHeaderMiddleTitle = null;
        target.mHeaderRightTv = null;
        target.mRlAssigned = null;
        target.mEtDescription = null;
        target.mTvNumber = null;
        target.tv_select_people = null;
        target.flContain = null;
        target.fl_bg = null;
        target.mLoadingView = null;
    }
}
