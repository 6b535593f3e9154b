/*
 * Looks up the three views RepairDetailEvaluateNewFragment needs in its inflated root and stores
 * them in its fields. Taps on the reply button go to the fragment's onClick(View), which branches
 * on the view id. reset clears the three fields again.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class RepairDetailEvaluateNewFragment$$ViewInjector {
	public static void inject(final ButterKnife.Finder finder, final RepairDetailEvaluateNewFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
		target.mMyRecycleView = (RecyclerView) view;
		view = finder.findRequiredView(source, R.id.reply_btn, "field 'mReplyBtn' and method 'onClick'");
		target.mReplyBtn = (Button) view;
		view.setOnClickListener(
				new View.OnClickListener() {
					@Override public void onClick(
						android.view.View p0
					) {
						// The tapped view is passed on, because the fragment's handler chooses its
						// action from that view's id.
						target.onClick(p0);
					}
				});
		target.mAloadingView = (AloadingView) finder.findRequiredView(source, R.id.aloadingView, "field 'mAloadingView'");
	}

	/**
	 * Runs from the fragment's onDestroyView, so the fragment holds no views between onDestroyView
	 * and the next onCreateView.
	 */
	public static void reset(RepairDetailEvaluateNewFragment target) {
		target.mMyRecycleView = null;
		target.mReplyBtn = null;
		target.mAloadingView = null;
	}
}
