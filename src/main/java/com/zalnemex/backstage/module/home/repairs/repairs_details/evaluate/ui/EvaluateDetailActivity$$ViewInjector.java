/*
 * Looks up the five views EvaluateDetailActivity needs through the ButterKnife finder, stores them
 * in the activity's fields and routes taps on the back icon to the activity's no-argument onClick;
 * reset clears the same five fields.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class EvaluateDetailActivity$$ViewInjector {
	public static void inject(final ButterKnife.Finder finder, final EvaluateDetailActivity target, Object source) {
		View view;
		// The description string names the field and the click method, and the finder reports it
		// when the id is missing from the source.
		view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
		target.mHeaderLeftIv = (ImageView) view;
		view.setOnClickListener(
				new View.OnClickListener() {
					@Override public void onClick(
						android.view.View p0
					) {
						target.onClick();
					}
				});
		// This view is only stored, with no listener, so it is cast straight from the lookup.
		target.mMyRecycleView = (MyRecycleView) finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
		view = finder.findRequiredView(source, R.id.name, "field 'mName'");
		target.mName = (TextView) view;
		view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
		target.mCreateTime = (TextView) view;
		view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
		target.mContent = (TextView) view;
	}

	/**
	 * Runs from the activity's onDestroy through ButterKnife.reset, so the activity stops holding
	 * its views once it is torn down.
	 */
	public static void reset(EvaluateDetailActivity target) {
		target.mHeaderLeftIv = null;
		target.mMyRecycleView = null;
		target.mName = null;
		target.mCreateTime = null;
		target.mContent = null;
	}
}
