/*
 * Shows the indicator list handed over by the item details screen. onCreate reads the
 * "target_list" and "index_type" extras and sets up a linear list with dividers. It then passes
 * the list to setData, which builds the adapter with the index type on the first call and only
 * swaps the data on later calls.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.adapter.PollingIndexAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean.PollingItemDetails;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PollingIndexActivity extends BaseFragmentActivity {

    private ArrayList<PollingItemDetails.TargetBean> mTargetList;
    /**
     * The adapter receives this value only when it is created, so later setData calls keep the
     * first index type.
     */
    private String mIndexType;
    private PollingIndexAdapter mAdapter;


    @InjectView(R.id.recycleview)
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_polling_index);
        ButterKnife.inject(this);

        HeaderHelper.setTitle(this, R.id.header_middle_title, "巡检指标");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

        // The list direction is derived from the current screen configuration through
        // getLayoutManagerOrientation.
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,orientation,false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(mContext,1));

        // The cast expects an ArrayList of TargetBean. If the extra is missing, the list is null
        // and goes to the adapter as is.
        mTargetList = (ArrayList<PollingItemDetails.TargetBean>) getIntent().getSerializableExtra("target_list");
        mIndexType = getIntent().getStringExtra("index_type");//评分模式

        setData(mTargetList);
    }

    @OnClick({R.id.header_left_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                this.finish();
                break;
        }
    }

    public void setData(List<PollingItemDetails.TargetBean> data) {
        // The first call creates and attaches the adapter. Later calls reuse it and call
        // notifyDataSetChanged so the list redraws with the new data.
        if (mAdapter == null) {
            mAdapter = new PollingIndexAdapter(mContext, mIndexType);
            mAdapter.setData(data);
            recyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        }
    }
}
