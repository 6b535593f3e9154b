/*
 * Binds the four views of one question row (name, creation time, description text and the nested
 * image list) from the given source onto a view holder, and reset nulls them again. Each lookup
 * carries a field description that Butter Knife reports if the required id is not found.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

// Generated code from Butter Knife. Do not modify!
public class RepairQuestionDescribeAdapter$ItemViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, RepairQuestionDescribeAdapter.ItemViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.repairman_name, "field 'mRepairmanName'");
    target.mRepairmanName = ((TextView)view);
    View view1 = finder.findRequiredView(source, R.id.repairman_create_time, "field 'mRepairmanCreateTime'");
    target.mRepairmanCreateTime = ((TextView)view1);
    View view2 = finder.findRequiredView(source, R.id.forward_des, "field 'mForwardDes'");
    target.mForwardDes = ((TextView)view2);
    // The nested list is cast to MyRecycleView, so the row layout's view with this id must be of
    // that type or the cast throws ClassCastException.
    View view3 = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = ((MyRecycleView)view3);
  }
  
  public static void reset(RepairQuestionDescribeAdapter.ItemViewHolder target)
  {
    target.mRepairmanName = null;
    target.mRepairmanCreateTime = null;
    target.mForwardDes = null;
    target.mMyRecycleView = null;
  }
}
