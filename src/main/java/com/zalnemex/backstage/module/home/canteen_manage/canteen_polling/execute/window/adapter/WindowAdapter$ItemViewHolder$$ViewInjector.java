/*
 * Binds the four views of one window grid row: inject looks each id up in source through the
 * Finder and casts the result into the matching holder field, and reset sets the same four fields
 * back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

/**
 * ButterKnife injector for WindowAdapter.ItemViewHolder (annotation processing is off, so it is
 * kept by hand like the others in the tree).
 */
public class WindowAdapter$ItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.adapter.WindowAdapter.ItemViewHolder target, Object source) {
        View view;
        // The last argument names the field in the error findRequiredView raises when the id is
        // absent from the row layout.
        view = finder.findRequiredView(source, R.id.tv_room, "field 'mTvRoom'");
        target.mTvRoom = (TextView) view;
        view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
        target.mImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.scores, "field 'mScores'");
        target.mScores = (TextView) view;
        view = finder.findRequiredView(source, R.id.room_item_, "field 'mRoomItem'");
        target.mRoomItem = (LinearLayout) view;
    }

    /**
     * After reset the holder's views are null until inject runs again.
     */
    public static void reset(com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.adapter.WindowAdapter.ItemViewHolder target) {
        target.mTvRoom = null;
        target.mImg = null;
        target.mScores = null;
        target.mRoomItem = null;
    }
}
