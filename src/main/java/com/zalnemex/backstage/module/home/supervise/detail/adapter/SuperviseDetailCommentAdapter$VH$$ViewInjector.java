/*
 * Binds each view of a supervise comment row to its field on SuperviseDetailCommentAdapter.VH, and
 * can clear those fields again. inject looks up each resource id in the source view through a
 * ButterKnife finder and casts the result to the field's type. It must run before the holder's
 * fields are read, and after reset every bound field is null.
 */
package com.zalnemex.backstage.module.home.supervise.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class SuperviseDetailCommentAdapter$VH$$ViewInjector {
    /**
     * findRequiredView treats a missing id as an error, and the quoted string names the field for
     * that error message. A view whose class does not match the field fails at the cast instead.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.supervise.detail.adapter.SuperviseDetailCommentAdapter.VH target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_comment_user_photo, "field 'mIvCommentUserPhoto'");
        target.mIvCommentUserPhoto = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_comment_username, "field 'mTvCommentUsername'");
        target.mTvCommentUsername = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_comment_role, "field 'mTvCommentRole'");
        target.mTvCommentRole = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_comment_department, "field 'mTvCommentDepartment'");
        target.mTvCommentDepartment = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
        target.mTvCommentContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.rv_photos, "field 'mRvPhotos'");
        target.mRvPhotos = (MyRecycleView) view;
        view = finder.findRequiredView(source, R.id.tv_comment_date, "field 'mTvCommentDate'");
        target.mTvCommentDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_comment_delete, "field 'mTvCommentDelete'");
        target.mTvCommentDelete = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_comment_floor, "field 'mTvCommentFloor'");
        target.mTvCommentFloor = (TextView) view;
    }

    /**
     * Undoes inject by setting all nine bound fields back to null, so the holder no longer refers
     * to the row's views.
     */
    public static void reset(com.zalnemex.backstage.module.home.supervise.detail.adapter.SuperviseDetailCommentAdapter.VH target) {
        target.mIvCommentUserPhoto = null;
        target.mTvCommentUsername = null;
        target.mTvCommentRole = null;
        target.mTvCommentDepartment = null;
        target.mTvCommentContent = null;
        target.mRvPhotos = null;
        target.mTvCommentDate = null;
        target.mTvCommentDelete = null;
        target.mTvCommentFloor = null;
    }
}
