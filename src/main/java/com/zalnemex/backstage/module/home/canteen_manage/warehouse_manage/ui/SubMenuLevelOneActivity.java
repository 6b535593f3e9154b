/*
 * Shows a menu level passed in the Intent as a list of AppBean.MenuBean, and opens a screen chosen
 * by the tapped row's type string. onCreate sets up the RecyclerView and adapter before initData
 * fills the adapter, because initData calls mAdapter directly. The tapped row's position indexes
 * mEntryData to pick the name and group list, or the sub_list, that are sent to the next screen.
 * Most branches also remove or write a red_dot_ preference named after the type, and the list is
 * refreshed after every tap.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view.CanteenTaskActivity;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.InventoryAllocationListActivity;
import com.zalnemex.backstage.module.home.canteen_manage.purchasing_manager.PurchasingManagerListActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsRequisitionActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.adapter.SubMenuLevelOneAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.EXWarehourseManageActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.WarehoursingManagentActivity;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.RepairActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManActivity;
import com.zalnemex.backstage.module.statistics.ui.StatisticsActivity;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.io.Serializable;
import java.util.List;

public class SubMenuLevelOneActivity extends BaseFragmentActivity {
    /**
     * These are the Intent extra keys: TITLE holds an optional header title and DATA holds a
     * Serializable List of AppBean.MenuBean, so callers must use these exact keys.
     */
    public static final String TITLE = "SubMenuLevelOneActivity_title";
    public static final String DATA = "SubMenuLevelOneActivity_data";
    @InjectView(R.id.rv_list)
    RecyclerView rvList;
    private SubMenuLevelOneAdapter mAdapter;
    /**
     * Rows shown by the adapter; click positions index into this list, so it must be the same list
     * given to mAdapter.setData.
     */
    private List<AppBean.MenuBean> mEntryData;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_sun_menu_level_one);
        ButterKnife.inject(this);
        // Default title; initData replaces it when the TITLE extra is a non-empty string.
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.manager);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        // Order matters here: initRecycleView creates mAdapter, and initData would hit a null
        // adapter if it ran first.
        initRecycleView();
        initData();
    }

    /**
     * Reads the Intent extras; without a DATA list the activity is finished, since the click
     * handler would have nothing to index.
     */
    private void initData() {
        mEntryData = (List<AppBean.MenuBean>) getIntent().getSerializableExtra(DATA);
        title = getIntent().getStringExtra(TITLE);
        if (mEntryData == null) {
            finish();
        } else {
            // An empty or null TITLE keeps the default title set in onCreate.
            if (!TextUtils.isEmpty(title)) {
                HeaderHelper.setTitle(this, R.id.header_middle_title, title);
            }
            // The adapter receives mEntryData, and notifyDataSetChanged redraws every row from it.
            mAdapter.setData(mEntryData);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initRecycleView() {
        // getLayoutManagerOrientation, from the base activity, turns the device configuration
        // orientation into the value passed as the LinearLayoutManager orientation.
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new SubMenuLevelOneAdapter(mContext);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SubMenuLevelOneAdapter.OnClickListener() {
            @Override
            public void onClick(View view) {
                // entry type and list position are stored on the item view as tags
                String type = (String) view.getTag(R.id.tabs);
                // The adapter must set both tags on the clicked view, and the position tag is
                // unboxed to int, so it must hold an Integer.
                int position = (int) view.getTag(R.id.tv_position);
                Intent intent = null;
                // A type string with no matching case leaves intent null and starts nothing, but
                // the list is still refreshed below.
                switch (type) {
                    // Opens the next menu level: the entry's name becomes its TITLE and its
                    // sub_list becomes its DATA, the two keys SubMenuLevelTwoActivity reads.
                    case "1100":
                        intent = new Intent(mContext, SubMenuLevelTwoActivity.class);
                        intent.putExtra(SubMenuLevelTwoActivity.TITLE, mEntryData.get(position).name);
                        intent.putExtra(SubMenuLevelTwoActivity.DATA, (Serializable) mEntryData.get(position).sub_list);
                        startActivity(intent);
                        break;
                    case "1101":
                        intent = new Intent(mContext, WarehoursingManagentActivity.class);
                        // For 1101 and 1102 the group list comes from the first sub_list element,
                        // not from the entry itself. For example, tapping position 2 reads
                        // mEntryData.get(2).sub_list.get(0).group_list, so sub_list must hold at
                        // least one element.
                        intent.putExtra("group_list", (Serializable) mEntryData.get(position).sub_list.get(0).group_list);
                        intent.putExtra("group_default_name", (Serializable) mEntryData.get(position).name);    //默认元素
                        startActivity(intent);
                        // Deletes the red_dot_ key matching this type, after the screen has been
                        // started.
                        PreferenceHelper.remove(mContext, "red_dot_1101");
                        break;
                    case "1102":
                        intent = new Intent(mContext, EXWarehourseManageActivity.class);
                        intent.putExtra("group_list", (Serializable) mEntryData.get(position).sub_list.get(0).group_list);
                        intent.putExtra("group_default_name", (Serializable) mEntryData.get(position).name);    //默认元素
                        startActivity(intent);
                        PreferenceHelper.remove(mContext, "red_dot_1102");
                        break;
                    // From here on, each case passes the entry's own group_list and name under the
                    // same two extra keys.
                    case "1200":
                        intent = new Intent(mContext, MaterialsRequisitionActivity.class);
                        intent.putExtra("group_list", (Serializable) mEntryData.get(position).group_list);
                        intent.putExtra("group_default_name", (Serializable) mEntryData.get(position).name);    //默认元素
                        startActivity(intent);
                        PreferenceHelper.remove(mContext, "red_dot_1200");
                        break;
                    case "1300":
                        intent = new Intent(mContext, CanteenTaskActivity.class);
                        intent.putExtra("group_list", (Serializable) mEntryData.get(position).group_list);
                        intent.putExtra("group_default_name", (Serializable) mEntryData.get(position).name);    //默认元素
                        startActivity(intent);
                        PreferenceHelper.remove(mContext, "red_dot_1300");
                        break;
                    case "1400":
                        // This type writes false to its red_dot_ key instead of removing it, and
                        // does so before starting the screen; 1500 does the same.
                        PreferenceHelper.write(mContext, "red_dot_1400", false);
                        intent = new Intent(mContext, InventoryAllocationListActivity.class);
                        intent.putExtra("group_default_name", (Serializable) mEntryData.get(position).name);    //默认元素
                        intent.putExtra("group_list", (Serializable) mEntryData.get(position).group_list);
                        startActivity(intent);
                        break;
                    case "1500":
                        PreferenceHelper.write(mContext, "red_dot_1500", false);
                        intent = new Intent(mContext, PurchasingManagerListActivity.class);
                        intent.putExtra("group_default_name", (Serializable) mEntryData.get(position).name);    //默认元素
                        intent.putExtra("group_list", (Serializable) mEntryData.get(position).group_list);
                        startActivity(intent);
                        break;
                    case "2100":
                        intent = new Intent(mContext, RepairActivity.class);
                        intent.putExtra("group_list", (Serializable) mEntryData.get(position).group_list);
                        intent.putExtra("group_default_name", (Serializable) mEntryData.get(position).name);    //默认元素
                        startActivity(intent);
                        PreferenceHelper.remove(mContext, "red_dot_2100");
                        break;
                    case "2200":
                        intent = new Intent(mContext, RepairManActivity.class);
                        intent.putExtra("group_list", (Serializable) mEntryData.get(position).group_list);
                        intent.putExtra("group_default_name", (Serializable) mEntryData.get(position).name);    //默认元素
                        startActivity(intent);
                        PreferenceHelper.remove(mContext, "red_dot_2200");
                        break;
                    case "2300":
                        intent = new Intent(mContext, StatisticsActivity.class);
                        intent.putExtra("group_list", (Serializable) mEntryData.get(position).group_list);
                        intent.putExtra("group_default_name", (Serializable) mEntryData.get(position).name);    //默认元素
                        startActivity(intent);
                        PreferenceHelper.remove(mContext, "red_dot_2300");
                        break;
                }
                // Runs after every tap, whichever branch ran, so rows are rebound after any
                // red_dot_ preference change.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Bound to the header back icon; closes this menu level.
     */
    @OnClick(R.id.header_left_iv)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the rvList reference set by inject once the activity is destroyed.
        ButterKnife.reset(this);
    }
}
