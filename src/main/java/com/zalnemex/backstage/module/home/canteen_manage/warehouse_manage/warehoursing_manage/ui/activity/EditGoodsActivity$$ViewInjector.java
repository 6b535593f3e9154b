/*
 * Binds six views from the source into the activity's fields by id, casting each one to its widget
 * type. Clicks on the grey background and on both header icons are routed to the activity's
 * onClick. reset nulls those same six fields, so the activity no longer holds the views.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class EditGoodsActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final EditGoodsActivity target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.listView_left, "field 'listViewLeft'");
		target.listViewLeft = (android.widget.ListView) view;
		view = finder.findRequiredView(source, R.id.listView_right, "field 'listViewRight'");
		target.listViewRight = (android.widget.ListView) view;
		view = finder.findRequiredView(source, R.id.fl_containner, "field 'flContainner'");
		target.flContainner = (android.widget.FrameLayout) view;
		view = finder.findRequiredView(source, R.id.ll_goods_info, "field 'llGoodsInfo'");
		target.llGoodsInfo = (android.widget.LinearLayout) view;
		// The grey background is both stored in a field and given a click listener, so a tap on it
		// reaches onClick, which closes the item dialog layer.
		view = finder.findRequiredView(source, R.id.fl_gary_bg, "field 'flGaryBg' and method 'onClick'");
		target.flGaryBg = (android.widget.RelativeLayout) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
		// The cast requires the layout's loadingView id to be an AloadingView; any other view type
		// fails here during inject.
		target.loadingView = (com.zalnemex.backstage.view_tools.AloadingView) view;
		view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.header_right_iv, "method 'onClick'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
	}

	/**
	 * Only the fields are cleared here; the click listeners set in inject stay on the views.
	 */
	public static void reset(EditGoodsActivity target)
	{
		target.listViewLeft = null;
		target.listViewRight = null;
		target.flContainner = null;
		target.llGoodsInfo = null;
		target.flGaryBg = null;
		target.loadingView = null;
	}
}
