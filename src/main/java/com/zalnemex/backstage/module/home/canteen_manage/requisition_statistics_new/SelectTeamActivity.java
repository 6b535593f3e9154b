/*
 * Shows a list of teams handed over in the launching Intent and, when a row is tapped, opens
 * SelectRequisitionActivity for that team. onCreate works in a fixed order: it installs the
 * layout, injects views, reads the extras, then gives the RecyclerView its layout manager, divider
 * and adapter. The activity is the adapter's Callback, so taps come back to click as a position
 * into the same list object given to the adapter.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter.SelectTeamAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.RequisitionTeamBean;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.List;

public class SelectTeamActivity extends BaseFragmentActivity implements SelectTeamAdapter.Callback {
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    private SelectTeamAdapter mSelectWarehourseAdapter;
    private List<RequisitionTeamBean> mWarehouseList;
    private int mGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_select_warehouse);
        // Injection follows setRootView so that the ids it looks up are in the installed layout.
        ButterKnife.inject(this);
        //初始化标题栏
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_materials_requisition);
        // Defaults to 0 when the launcher sends no gid; the value is only passed on to the next
        // screen.
        mGroupId = getIntent().getIntExtra("gid", 0);
        // Unchecked cast; this same list object feeds the adapter and is indexed in click, so
        // adapter positions match list indexes.
        mWarehouseList = (List<RequisitionTeamBean>) getIntent().getSerializableExtra("team_list");
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        //设置布局管理者
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        mMyRecycleView.setLayoutManager(layoutManager);
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mSelectWarehourseAdapter = new SelectTeamAdapter(mContext, this);
        mSelectWarehourseAdapter.setData(mWarehouseList);
        mMyRecycleView.setAdapter(mSelectWarehourseAdapter);
    }

    @OnClick(R.id.header_left_iv)
    public void onClick(View v) {
        // The back arrow in the header just closes this screen.
        finish();
    }

    @Override
    public void click(View v, int position) {
        // Opens the requisition screen for the tapped team, sending its house_id and team_id plus
        // the group id read in onCreate.
        Intent intent = new Intent(this, SelectRequisitionActivity.class);
        // The remaining extras are fixed values, identical for every team.
        intent.putExtra("submit_start", 0);
        intent.putExtra("house_id", mWarehouseList.get(position).house_id);
        intent.putExtra("team_id", mWarehouseList.get(position).team_id);
        intent.putExtra("gid", mGroupId);
        intent.putExtra("stock_count", -1);
        intent.putExtra("is_transform", 1);
        intent.putExtra("is_processed", -1);
        startActivity(intent);
    }
}
