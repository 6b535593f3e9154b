/*
 * Looks up the two header views in the source and sends their clicks to the activity's onClick.
 * Since no view is stored in a field, reset has nothing to clear.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CreateWareHoursingActivity$$ViewInjector
{
	/**
	 * findRequiredView fails when an id is missing from the source, so the layout must contain
	 * both header ids before the listeners can be attached.
	 */
	public static void inject(ButterKnife.Finder finder, final CreateWareHoursingActivity target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.header_right_tv, "method 'onClick'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(android.view.View p0)
			{
				target.onClick(p0);
			}
		});
	}

	public static void reset(CreateWareHoursingActivity target)
	{

	}
}
