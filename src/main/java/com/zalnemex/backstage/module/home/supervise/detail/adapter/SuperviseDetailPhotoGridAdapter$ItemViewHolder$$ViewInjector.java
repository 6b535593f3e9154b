/*
 * Binds the single square image view of a photo-grid cell to ItemViewHolder.mSivImg by looking up
 * siv_img in the source view. reset sets that field back to null, and inject must run before the
 * field is used.
 */
package com.zalnemex.backstage.module.home.supervise.detail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.SquareImageView;

public class SuperviseDetailPhotoGridAdapter$ItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.supervise.detail.adapter.SuperviseDetailPhotoGridAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.siv_img, "field 'mSivImg'");
        target.mSivImg = (SquareImageView) view;
    }

    public static void reset(com.zalnemex.backstage.module.home.supervise.detail.adapter.SuperviseDetailPhotoGridAdapter.ItemViewHolder target) {
        target.mSivImg = null;
    }
}
