/*
 * Fills SelectTeamAdapter.ItemViewHolder's tv_team_name, tv_canteen_name and team_item_ fields
 * from the row view by id, using ButterKnife's finder; reset sets all three back to null.
 * findRequiredView throws when an id is absent, so the row layout needs all three views.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class SelectTeamAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectTeamAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'tv_team_name'");
    target.tv_team_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_canteen_name, "field 'tv_canteen_name'");
    target.tv_canteen_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.team_item_, "field 'team_item_'");
    target.team_item_ = (LinearLayout) view;
  }

  public static void reset(SelectTeamAdapter.ItemViewHolder target) {
    target.tv_team_name = null;
    target.tv_canteen_name = null;
    target.team_item_ = null;
  }
}
