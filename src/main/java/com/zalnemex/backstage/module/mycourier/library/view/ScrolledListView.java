/*
 * Overrides only measurement; the constructors pass straight through to ListView.
 */
package com.zalnemex.backstage.module.mycourier.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView中的ListView：高度为全部行的高度，由外层滚动。
 */
public class ScrolledListView extends ListView {

	public ScrolledListView(Context context) {
		super(context);
	}

	public ScrolledListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrolledListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top two
		// bits hold the mode. AT_MOST with this size lets the list report its full content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
