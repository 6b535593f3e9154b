/*
 * Connects the five views of one notice row to the fields of NoticeAdapter.ItemViewHolder by
 * layout id, and clears them again. inject must run on the row view before the holder's fields are
 * read, and reset nulls the same five fields.
 */
package com.zalnemex.backstage.module.home.msg.notice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class NoticeAdapter$ItemViewHolder$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, so a row layout missing any of these ids fails
     * here. The found view is cast to the type of the field it fills.
     */
    public static void inject(ButterKnife.Finder finder, final NoticeAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.first_img, "field 'mFirstImg'");
        target.mFirstImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.more, "field 'mMore'");
        target.mMore = (LinearLayout) view;
    }

    public static void reset(NoticeAdapter.ItemViewHolder target) {
        target.mTitle = null;
        target.mTime = null;
        target.mFirstImg = null;
        target.mContent = null;
        target.mMore = null;
    }
}
