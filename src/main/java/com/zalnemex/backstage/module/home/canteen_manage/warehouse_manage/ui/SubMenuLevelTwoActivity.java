/*
 * Shows the second menu level: the sub_list that a level-one row passes under DATA, with the row's
 * name under TITLE. It opens a screen for the tapped row. The adapter is created in
 * initRecycleView before initData hands it the list, and taps are routed by the row's type tag and
 * position tag. Only types 1101 and 1102 open a screen, and each removes its red_dot_ preference
 * after starting it.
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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.adapter.SubMenuLevelTwoAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.EXWarehourseManageActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.WarehoursingManagentActivity;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.io.Serializable;
import java.util.List;

public class SubMenuLevelTwoActivity extends BaseFragmentActivity {
    /**
     * These are the extra keys read by initData; SubMenuLevelOneActivity fills them for its 1100
     * rows.
     */
    public static final String TITLE = "SubMenuLevelTwoActivity_title";
    public static final String DATA = "SubMenuLevelTwoActivity_data";
    @InjectView(R.id.rv_list)
    RecyclerView rvList;
    private SubMenuLevelTwoAdapter mAdapter;
    private List<AppBean.MenuBean> mEntryData;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the level-one screen, which supplies rv_list and the header
        // views.
        setRootView(R.layout.activity_sun_menu_level_one);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.manager);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        initRecycleView();
        initData();
    }

    /**
     * Reads DATA and TITLE from the Intent. The list is passed to setData as read, with no null
     * check, and a non-empty title replaces the R.string.manager default.
     */
    private void initData() {
        mEntryData = (List<AppBean.MenuBean>) getIntent().getSerializableExtra(DATA);
        title = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(title)) {
            HeaderHelper.setTitle(this, R.id.header_middle_title, title);
        }
        mAdapter.setData(mEntryData);
    }

    private void initRecycleView() {
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new SubMenuLevelTwoAdapter(mContext);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SubMenuLevelTwoAdapter.OnClickListener() {
            @Override
            public void onClick(View view) {
                // entry type and list position are stored on the item view as tags
                String type = (String) view.getTag(R.id.tabs);
                // The position indexes mEntryData, which must be the list given to the adapter.
                int position = (int) view.getTag(R.id.tv_position);
                Intent intent;
                // Any other type string matches no case and opens nothing; the list is still
                // refreshed after the switch.
                switch (type) {
                    case "1101":
                        // Shows a toast before opening the screen.
                        MyToast.makeText(mContext, "入库管理", 500).show();
                        intent = new Intent(mContext, WarehoursingManagentActivity.class);
                        // Here group_list is taken from the entry itself, because these entries
                        // are already a level-one row's sub_list. Level one reads
                        // sub_list.get(0).group_list for the same types.
                        intent.putExtra("group_list", (Serializable) mEntryData.get(position).group_list);
                        intent.putExtra("group_default_name", (Serializable) mEntryData.get(position).name);    //默认元素
                        startActivity(intent);
                        PreferenceHelper.remove(mContext, "red_dot_1101");
                        mAdapter.notifyDataSetChanged();
                        break;
                    case "1102":
                        intent = new Intent(mContext, EXWarehourseManageActivity.class);
                        intent.putExtra("group_list", (Serializable) mEntryData.get(position).group_list);
                        intent.putExtra("group_default_name", (Serializable) mEntryData.get(position).name);    //默认元素
                        startActivity(intent);
                        PreferenceHelper.remove(mContext, "red_dot_1102");
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                // Rebinds all rows after every tap so they reflect a removed red_dot_ key.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.header_left_iv)
    public void onClick() {
        // The back icon closes this level and returns to the screen that started it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
