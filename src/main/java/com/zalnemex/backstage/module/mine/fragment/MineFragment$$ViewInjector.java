/*
 * Binds MineFragment's seven injected views to its fields and sends clicks on the feedback text,
 * the more text and the user info row to the fragment's single onClick. inject works against the
 * inflated view passed as source. reset nulls every field again; MineFragment calls it from
 * onDestroyView.
 */
package com.zalnemex.backstage.module.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MineFragment$$ViewInjector {
    /**
     * Each lookup fails with ButterKnife's error, using the given description, if the id is
     * absent, and each cast fails if the layout uses a different view type.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.mine.fragment.MineFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_defaultHeader, "field 'mIvDefaultHeader'");
        target.mIvDefaultHeader = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_accountName, "field 'mTvAccountName'");
        target.mTvAccountName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_accountManager, "field 'mTvAccountManager'");
        target.mTvAccountManager = (TextView) view;
        // The account manager row is bound as a field only, with no click handler.
        view = finder.findRequiredView(source, R.id.rl_accountManager, "field 'mRlAccountManager'");
        target.mRlAccountManager = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.feedback_tv, "field 'mFeedbackTv' and method 'onClick'");
        target.mFeedbackTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
        target.mTvMore = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_userInfo, "field 'mRlUserInfo' and method 'onClick'");
        target.mRlUserInfo = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears all seven fields, so the fragment holds no views after its view is destroyed; the
     * listeners stay on the views themselves.
     */
    public static void reset(com.zalnemex.backstage.module.mine.fragment.MineFragment target) {
        target.mIvDefaultHeader = null;
        target.mTvAccountName = null;
        target.mTvAccountManager = null;
        target.mRlAccountManager = null;
        target.mFeedbackTv = null;
        target.mTvMore = null;
        target.mRlUserInfo = null;
    }
}
