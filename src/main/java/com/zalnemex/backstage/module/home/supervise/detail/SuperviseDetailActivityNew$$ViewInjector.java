/*
 * Copies the ten header views of the detail screen from a source view into the activity's fields,
 * and clears those fields again. The activity passes its inflated header layout to
 * ButterKnife.inject, which leads to inject here, and calls ButterKnife.reset in onDestroy, which
 * leads to reset. Both methods touch the same fields, so a field added to one must be added to the
 * other.
 */
package com.zalnemex.backstage.module.home.supervise.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class SuperviseDetailActivityNew$$ViewInjector {

    /**
     * Each lookup goes through findRequiredView, which fails when the id is missing from source;
     * the quoted text names the field in that error. The cast that follows throws
     * ClassCastException if the layout uses a different view type for that id.
     */
    public static void inject(ButterKnife.Finder finder, final SuperviseDetailActivityNew target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'mIvUserPhoto'");
        target.mIvUserPhoto = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
        target.mTvUsername = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_role, "field 'mTvRole'");
        target.mTvRole = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_service_project, "field 'mTvServiceProject'");
        target.mTvServiceProject = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.rv_photos, "field 'mRvPhotos'");
        target.mRvPhotos = (MyRecycleView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_read, "field 'mTvRead'");
        target.mTvRead = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
        target.mTvComment = (TextView) view;
    }

    /**
     * Nulls exactly the fields that inject sets, so the activity no longer holds the header views
     * after it is destroyed.
     */
    public static void reset(SuperviseDetailActivityNew target) {
        target.mIvUserPhoto = null;
        target.mTvUsername = null;
        target.mTvRole = null;
        target.mTvServiceProject = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mRvPhotos = null;
        target.mTvDate = null;
        target.mTvRead = null;
        target.mTvComment = null;
    }
}
