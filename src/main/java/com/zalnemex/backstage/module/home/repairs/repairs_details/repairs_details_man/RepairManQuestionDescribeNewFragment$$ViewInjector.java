/*
 * Binds the fragment's RecyclerView field to the view with id my_recycleView inside the given
 * source, and reset nulls that field again; inject must run before the field is used.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

// Generated code from Butter Knife. Do not modify!
public class RepairManQuestionDescribeNewFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, RepairManQuestionDescribeNewFragment target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = ((RecyclerView)view);
  }
  
  public static void reset(RepairManQuestionDescribeNewFragment target)
  {
    target.mMyRecycleView = null;
  }
}
