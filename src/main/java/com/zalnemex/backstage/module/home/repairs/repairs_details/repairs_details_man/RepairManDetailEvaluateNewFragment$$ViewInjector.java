/*
 * Binds the four view fields of RepairManDetailEvaluateNewFragment to views looked up by id,
 * routes the reply button's clicks to the fragment's onClick, and clears those fields again in
 * reset.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class RepairManDetailEvaluateNewFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RepairManDetailEvaluateNewFragment target, Object source) {
        View view;
        // Each lookup is required; the quoted description names the field in the error raised when
        // the id is missing from source.
        view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
        target.mMyRecycleView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.reply_btn, "field 'mReplyBtn' and method 'onClick'");
        target.mReplyBtn = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Cast and stored in one step because no listener needs this view afterward.
        target.mReplyLayout = (RelativeLayout) finder.findRequiredView(source, R.id.reply_layout, "field 'mReplyLayout'");
        view = finder.findRequiredView(source, R.id.aloadingView, "field 'mAloadingView'");
        target.mAloadingView = (AloadingView) view;
    }

    /**
     * Nulls the references so the fragment no longer holds views once they are torn down.
     */
    public static void reset(RepairManDetailEvaluateNewFragment target) {
        target.mMyRecycleView = null;
        target.mReplyBtn = null;
        target.mReplyLayout = null;
        target.mAloadingView = null;
    }
}
