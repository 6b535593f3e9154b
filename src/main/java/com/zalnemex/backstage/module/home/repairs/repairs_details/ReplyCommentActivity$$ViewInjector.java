/*
 * Binds the reply screen's views to fields on ReplyCommentActivity and sends clicks on both header
 * text views to its onClick. inject runs once the layout exists, and reset clears the same five
 * references.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class ReplyCommentActivity$$ViewInjector {
    /**
     * Looks up each view by id in source through the finder, casts it to the field's type and
     * stores it on target. The description string names the field, so a missing id is reported
     * under that name.
     */
    public static void inject(ButterKnife.Finder finder, final ReplyCommentActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_left_tv, "field 'mHeaderLeftTv' and method 'onClick'");
        target.mHeaderLeftTv = (TextView) view;
        // Both header listeners pass on the clicked view itself, so the activity's onClick tells
        // left from right by the view's id.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override public void onClick(
                        View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv' and method 'onClick'");
        target.mHeaderRightTv = (TextView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override public void onClick(
                        View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
        target.mEtDescription = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.image_content, "field 'image_content'");
        target.image_content = (RecyclerView) view;
    }

    /**
     * Nulls all five fields set by inject, so the activity stops holding the views once they are
     * torn down.
     */
    public static void reset(ReplyCommentActivity target) {
        target.mHeaderLeftTv = null;
        target.mHeaderRightTv = null;
        target.mEtDescription = null;
        target.mTvNumber = null;
        target.image_content = null;
    }
}
