/*
 * Binds the views of a PublicSuperviseActivity to its fields. inject looks up each view by
 * resource id in the given source through the ButterKnife finder, casts it to the field's type and
 * stores it on the target. reset later clears those same fields. The back icon is the only view
 * that also gets a listener, which forwards clicks to the activity's onClick. inject needs the
 * layout holding these ids to be in place already.
 */
package com.zalnemex.backstage.module.home.supervise.publictopic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class PublicSuperviseActivity$$ViewInjector {
    /**
     * findRequiredView fails with an error naming the field from its description string when an id
     * is not found, so every view listed here must exist in the layout. Each cast assumes the
     * view's class matches the field's type.
     */
    public static void inject(ButterKnife.Finder finder, final PublicSuperviseActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_left_tv, "field 'mHeaderLeftTv'");
        target.mHeaderLeftTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
        target.mHeaderLeftIv = (ImageView) view;
        // The anonymous listener captures target, which is why that parameter is final. The
        // clicked view p0 is ignored because the activity's onClick takes no arguments.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_header_left_ll, "field 'mLlHeaderLeftLl'");
        target.mLlHeaderLeftLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.header_middle_title, "field 'mHeaderMiddleTitle'");
        target.mHeaderMiddleTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
        target.mIvArrow = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectArea'");
        target.mLlSelectArea = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.view, "field 'mView'");
        target.mView = (View) view;
        view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv'");
        target.mHeaderRightTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.header_right_iv, "field 'mHeaderRightIv'");
        target.mHeaderRightIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.redDot, "field 'mRedDot'");
        target.mRedDot = (ImageView) view;
        view = finder.findRequiredView(source, R.id.header_right_layout, "field 'mHeaderRightLayout'");
        target.mHeaderRightLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ll_header_right_ll, "field 'mLlHeaderRightLl'");
        target.mLlHeaderRightLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.header_root, "field 'mHeaderRoot'");
        target.mHeaderRoot = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rv_public_list, "field 'mRvPublicList'");
        target.mRvPublicList = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.srl_list, "field 'mSrlList'");
        target.mSrlList = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.alv_load, "field 'mAloadingView'");
        target.mAloadingView = (AloadingView) view;
    }

    /**
     * Nulls all sixteen fields that inject assigned, in the same order, so the activity keeps no
     * references to its views. Listeners set on the views themselves are left in place.
     */
    public static void reset(PublicSuperviseActivity target) {
        target.mHeaderLeftTv = null;
        target.mHeaderLeftIv = null;
        target.mLlHeaderLeftLl = null;
        target.mHeaderMiddleTitle = null;
        target.mIvArrow = null;
        target.mLlSelectArea = null;
        target.mView = null;
        target.mHeaderRightTv = null;
        target.mHeaderRightIv = null;
        target.mRedDot = null;
        target.mHeaderRightLayout = null;
        target.mLlHeaderRightLl = null;
        target.mHeaderRoot = null;
        target.mRvPublicList = null;
        target.mSrlList = null;
        target.mAloadingView = null;
    }
}
