/*
 * Binds the details activity's views and click handlers. inject looks up each view by id in source
 * through the Finder and casts it into the matching field of target. For six of those views it
 * also installs a listener that forwards to target.onClick. reset nulls the same twelve fields
 * afterwards. The description string given to each lookup names the field, and the method where
 * one is bound, so a missing id is reported against them.
 */
package com.zalnemex.backstage.module.mine.fragment.person.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MyDeatilsActivity$$ViewInjector {
  /**
   * target is final so that each anonymous listener can capture it. Every view is looked up as
   * required, so the layout holding all twelve ids must already be in place when this runs.
   */
  public static void inject(ButterKnife.Finder finder, final MyDeatilsActivity target, Object source) {
    View view;
    // view is reused for each lookup that also gets a listener, so the field and the listener are
    // set on the same object.
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    // Each listener passes the clicked view to the activity's single onClick, which tells the six
    // views apart by id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views with no click binding are cast straight into their field without going through view.
    target.mIvUserHead = (ImageView) finder.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead'");
    view = finder.findRequiredView(source, R.id.rl_user_head, "field 'mRlUserHead' and method 'onClick'");
    target.mRlUserHead = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mTvPhonenumValue = (TextView) finder.findRequiredView(source, R.id.tv_phonenum_value, "field 'mTvPhonenumValue'");
    // Plain fields are also fetched through view; without a listener this has the same result as
    // the direct casts.
    view = finder.findRequiredView(source, R.id.tv_name_value, "field 'mTvNameValue'");
    target.mTvNameValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_male, "field 'mTvDetailMale'");
    target.mTvDetailMale = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_selsct_sex, "field 'mReSelsctSex' and method 'onClick'");
    target.mReSelsctSex = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_belong_job, "field 'mTvBelongJob'");
    target.mTvBelongJob = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_change_password, "field 'mTvChangePassword' and method 'onClick'");
    target.mTvChangePassword = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_exit_current_account, "field 'mTvExitCurrentAccount' and method 'onClick'");
    target.mTvExitCurrentAccount = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mLlDeatils = (LinearLayout) finder.findRequiredView(source, R.id.ll_deatils, "field 'mLlDeatils'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in inject stay on the views.
   */
  public static void reset(MyDeatilsActivity target) {
    target.mHeaderLeftIv = null;
    target.mIvUserHead = null;
    target.mRlUserHead = null;
    target.mTvPhonenumValue = null;
    target.mTvNameValue = null;
    target.mTvDetailMale = null;
    target.mReSelsctSex = null;
    target.mTvBelongJob = null;
    target.mTvChangePassword = null;
    target.mTvExitCurrentAccount = null;
    target.mLlDeatils = null;
    target.rlName = null;
  }
}
