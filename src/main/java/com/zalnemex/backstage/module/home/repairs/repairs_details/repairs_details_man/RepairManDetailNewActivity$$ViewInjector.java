/*
 * Binds the detail activity's layout views to its fields and routes clicks to it, then undoes that
 * binding. inject looks up eleven views by resource id, casts each one to the field's declared
 * type, and stores it on the target. It also attaches click listeners to the back icon and the
 * root layout that forward to the activity's onClick. reset nulls the same eleven fields.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

/**
 * Auto-generated code. Do not modify.
 */
public class RepairManDetailNewActivity$$ViewInjector {
    /**
     * findRequiredView takes the field description as the text to report when an id is not found
     * in source. Each cast relies on the layout's view having the field's type.
     */
    public static void inject(ButterKnife.Finder finder, final RepairManDetailNewActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
        target.mHeaderLeftIv = (ImageView) view;
        // This listener and the one on rl_root both call the same target.onClick, which tells them
        // apart by the clicked view's id. target is final so the anonymous class can capture it.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });

        view = finder.findRequiredView(source, R.id.redDot, "field 'mRedDot'");
        target.mRedDot = (ImageView) view;

        view = finder.findRequiredView(source, R.id.tabPageindicator, "field 'mTabPageindicator'");
        target.mTabPageindicator = (TabPageIndicator) view;

        view = finder.findRequiredView(source, R.id.underlinePageindicator, "field 'mUnderlinePageindicator'");
        target.mUnderlinePageindicator = (UnderlinePageIndicator) view;

        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
        target.mViewpager = (ViewPager) view;

        view = finder.findRequiredView(source, R.id.aloadingView, "field 'mLoadingView'");
        target.mLoadingView = (AloadingView) view;

        view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragment_container'");
        target.fragment_container = (FrameLayout) view;

        view = finder.findRequiredView(source, R.id.ll_view_pager, "field 'll_view_pager'");
        target.ll_view_pager = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.fl_repair_details_contain, "field 'flContain'");
        target.flContain = (FrameLayout) view;

        view = finder.findRequiredView(source, R.id.fl_bg, "field 'fl_bg'");
        target.fl_bg = (FrameLayout) view;

        view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
        target.rl_root = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });


    }

    /**
     * Clears every reference that inject set, so the activity no longer holds its views. The click
     * listeners stay attached to the views themselves.
     */
    public static void reset(RepairManDetailNewActivity target) {

        target.mHeaderLeftIv = null;
        target.mRedDot = null;
        target.mTabPageindicator = null;
        target.mUnderlinePageindicator = null;
        target.mViewpager = null;
        target.mLoadingView = null;
        target.fragment_container = null;
        target.ll_view_pager = null;
        target.flContain = null;
        target.fl_bg = null;
        target.rl_root = null;
    }

}
