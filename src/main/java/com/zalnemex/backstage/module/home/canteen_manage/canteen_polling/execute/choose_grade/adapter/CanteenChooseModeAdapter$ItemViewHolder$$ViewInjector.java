/*
 * Binds the five views of one CanteenChooseModeAdapter row holder by id and clears them again.
 * inject looks up each id under the row view as a required view and casts it to the field's type,
 * and reset nulls the same fields.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.choose_grade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class CanteenChooseModeAdapter$ItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.choose_grade.adapter.CanteenChooseModeAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        // The cast requires R.id.choose_list to be a MyRecycleView. The holder constructor then
        // sets its layout manager and adapter, so this injection has to come first.
        view = finder.findRequiredView(source, R.id.choose_list, "field 'mChooseList'");
        target.mChooseList = (MyRecycleView) view;
        view = finder.findRequiredView(source, R.id.iv_add_image, "field 'mIvAddImage'");
        target.mIvAddImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_delete_image, "field 'mIvDeleteImage'");
        target.mIvDeleteImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.remarks_layout, "field 'mRemarksLayout'");
        target.mRemarksLayout = (LinearLayout) view;
    }

    /**
     * Clears all five fields. The holder cannot be used again until inject runs again.
     */
    public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.choose_grade.adapter.CanteenChooseModeAdapter.ItemViewHolder target) {
        target.mTitle = null;
        target.mChooseList = null;
        target.mIvAddImage = null;
        target.mIvDeleteImage = null;
        target.mRemarksLayout = null;
    }
}
