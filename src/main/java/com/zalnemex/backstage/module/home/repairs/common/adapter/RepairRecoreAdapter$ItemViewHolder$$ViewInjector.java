/*
 * Binds the five views of a RepairRecoreAdapter row into the holder by id: three TextViews, a
 * MyRecycleView and a RelativeLayout. reset clears all five. The holder's constructor calls
 * ButterKnife.inject, which reaches this inject, and then uses mMyRecycleView at once, so these
 * fields are set before that code runs.
 */
package com.zalnemex.backstage.module.home.repairs.common.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

@SuppressWarnings( "unchecked" )
public class RepairRecoreAdapter$ItemViewHolder$$ViewInjector
{
    public static void inject( ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.common.adapter.RepairRecoreAdapter.ItemViewHolder target, Object source )
    {
        View view;
        view = finder.findRequiredView( source, R.id.repairman_name, "field 'mRepairmanName'" );
        target.mRepairmanName = ( android.widget.TextView ) view;
        view = finder.findRequiredView( source, R.id.repairman_create_time, "field 'mRepairmanCreateTime'" );
        target.mRepairmanCreateTime = ( android.widget.TextView ) view;
        view = finder.findRequiredView( source, R.id.forward_des, "field 'mForwardDes'" );
        target.mForwardDes = ( android.widget.TextView ) view;
        // The cast requires the my_recycleView id to point at a MyRecycleView in the layout; any
        // other widget type fails here with a ClassCastException.
        view = finder.findRequiredView( source, R.id.my_recycleView, "field 'mMyRecycleView'" );
        target.mMyRecycleView = ( com.zalnemex.backstage.view_tools.MyRecycleView ) view;
        view = finder.findRequiredView( source, R.id.rl_edit, "field 'rl_edit'" );
        target.rl_edit = ( android.widget.RelativeLayout ) view;
    }

    public static void reset( com.zalnemex.backstage.module.home.repairs.common.adapter.RepairRecoreAdapter.ItemViewHolder target )
    {
        target.mRepairmanName = null;
        target.mRepairmanCreateTime = null;
        target.mForwardDes = null;
        target.mMyRecycleView = null;
        target.rl_edit = null;
    }
}
