/*
 * Shows the polling objects handed over in the launching Intent, with their count above the list.
 * onCreate reads the object type and the serialized object list from the extras. It then builds
 * the rows by type: the list is copied as-is, or each object's sub entries are expanded into rows.
 * Finally it passes the rows to setData, which writes the count and fills or refreshes the
 * adapter.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.adapter.PollingObjectAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean.PollingItemDetails;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检对象
 */
public class PollingObjectActivity extends BaseFragmentActivity {
    @InjectView(R.id.tv_polling_object_number)
    TextView tv_polling_object_number;
    @InjectView(R.id.recycleview)
    RecyclerView recyclerview;
    private PollingObjectAdapter mAdapter;
    // 巡检对象类型
    private int mObjectType;
    /**
     * Comes from the "object_list" extra. The warehouse, canteen and window cases iterate it, so
     * they need it present.
     */
    private List<PollingItemDetails.PollingObject> mObjectList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_polling_object);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "巡检对象");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        Intent intent = getIntent();
        // If there is no intent, the type stays 0 and the list stays null.
        if (intent != null) {
            mObjectType = intent.getIntExtra("object_type", 0);
            mObjectList = (List<PollingItemDetails.PollingObject>) intent.getSerializableExtra("object_list");
        }
        // 初始化界面
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        recyclerview.setLayoutManager(layoutManager);

        List<PollingItemDetails.PollingObject> data = new ArrayList<>();
        // For a type that matches no case, data stays empty and the screen shows a count of 0.
        switch (mObjectType) {
            case Constant.POLLING_WAREHOUSE:
            case Constant.POLLING_CANTEEN:
                data.addAll(mObjectList);
                break;
            // Parents are dropped and only their sub entries become rows. For example, two objects
            // with 3 and 2 sub entries give 5 rows. Each row is named after a sub entry and
            // carries that sub entry's own sub_list.
            case Constant.POLLING_WINDOW:
                // 将每个对象的下级展开为列表项
                for (PollingItemDetails.PollingObject pollingObject : mObjectList) {

                    for (PollingItemDetails.SubBean subBean : pollingObject.sub_list) {
                        PollingItemDetails.PollingObject objectBean = new PollingItemDetails.PollingObject();
                        objectBean.name = subBean.name;
                        objectBean.sub_list = subBean.sub_list;
                        data.add(objectBean);
                    }
                }


                break;

        }
        setData(data);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(final List<PollingItemDetails.PollingObject> data) {
        // The count is the size of the rows actually shown, so for the window type it is the
        // expanded total rather than the number of objects passed in.
        tv_polling_object_number.setText(String.valueOf(data.size()));
        // The adapter is created on the first call. Later calls reuse it and notify it of the new
        // data.
        if (mAdapter == null) {
            mAdapter = new PollingObjectAdapter(mContext);
            mAdapter.setData(data);
            recyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The header back arrow just closes the screen.
     */
    @OnClick({R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
        }
    }
}
