/*
 * Connects SelectPOActivity to its layout: inject looks up the list, the swipe-refresh container
 * and the loading view by id in source, stores them in the activity's fields, and makes a click on
 * the header back icon call target.onClick. Each lookup goes through findRequiredView with a text
 * naming the field or method. reset sets the three view fields back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class SelectPOActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SelectPOActivity target, Object source)
  {
    target.mRecycleView = ((RecyclerView)finder.findRequiredView(source, R.id.my_recycleView, "field 'mRecycleView'"));
    target.mSwipeItem = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'"));
    target.loadingview = ((AloadingView)finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'"));
    finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'").setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
  }
  
  public static void reset(SelectPOActivity target)
  {
    target.mRecycleView = null;
    target.mSwipeItem = null;
    target.loadingview = null;
  }
}
