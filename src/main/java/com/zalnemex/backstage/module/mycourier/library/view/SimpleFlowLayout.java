/*
 * Subclasses the library FlowLayout without changing its behaviour. The three constructors only
 * forward their arguments, so all wrapping and margin handling comes from the parent class.
 */
package com.zalnemex.backstage.module.mycourier.library.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * 流式布局：子View从左到右排列，一行放不下时换行，子View保留各自的margin。
 */
public class SimpleFlowLayout extends FlowLayout {

	public SimpleFlowLayout(Context context) {
		super(context);
	}

	public SimpleFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleFlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
