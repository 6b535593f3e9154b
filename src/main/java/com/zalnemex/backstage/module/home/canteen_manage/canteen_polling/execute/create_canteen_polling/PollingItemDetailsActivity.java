/*
 * Loads one inspection item's details by project id, shows them, and lets the user open the item's
 * indicator list or object list. onCreate attaches the presenter and requests the details, and the
 * presenter answers through setData or onFailed. setData fills the labels and keeps the indicator
 * list, the object list, the object type and the grading description, which the two row clicks
 * pass on as extras. The rows send whatever those fields hold when tapped, so a tap before setData
 * has run sends nulls and an object type of 0.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean.PollingItemDetails;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.presenter.CanteenPollingPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.view.CanteenPollingView;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;

public class PollingItemDetailsActivity extends BaseFragmentActivity implements CanteenPollingView<PollingItemDetails> {

    @InjectView(R.id.tv_item_name)
    TextView tv_item_name;
    @InjectView(R.id.tv_item_dec)
    TextView tv_item_dec;
    @InjectView(R.id.tv_polling_type)
    TextView tv_polling_type;
    @InjectView(R.id.tv_polling_object_number)
    TextView tv_polling_object_number;
    @InjectView(R.id.tv_grade_mode)
    TextView tv_grade_mode;
    @InjectView(R.id.tv_polling_index_number)
    TextView tv_polling_index_number;
    @InjectView(R.id.ll_polling_index_number)
    LinearLayout ll_polling_index_number;
    @InjectView(R.id.ll_polling_object_number)
    LinearLayout ll_polling_object_number;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;

    private CanteenPollingPresenterImpl mPresenter;

    /**
     * Filled in setData from the loaded details. They are typed as ArrayList so they can be put
     * into an Intent as Serializable extras.
     */
    private ArrayList<PollingItemDetails.TargetBean> mTargetList;
    private ArrayList<PollingItemDetails.PollingObject> mObjectList;
    private int mObjectType;
    /**
     * Filled from evaluate_type_desc and sent to PollingIndexActivity as "index_type".
     */
    private String mIndexType;//评分模式
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_polling_item_details);
        ButterKnife.inject(this);

        HeaderHelper.setTitle(this, R.id.header_middle_title, "项目详情");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

        // A missing "project_id" extra gives 0, which is still sent with the request.
        int projectId = getIntent().getIntExtra("project_id", 0);

        mPresenter = new CanteenPollingPresenterImpl(mContext);
        mPresenter.attachView(this);

        // The answer arrives later through setData or onFailed; showLoading lets the presenter put
        // the loading view into its loading state meanwhile.
        mPresenter.getPollingItemDetails("https://api.school-service.example/corbie/swan/app/inspect/project/detail", projectId);
    }

    @OnClick({R.id.header_left_iv, R.id.ll_polling_index_number, R.id.ll_polling_object_number})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.ll_polling_index_number:
                Intent indexIntent = new Intent(this, PollingIndexActivity.class);
                // PollingIndexActivity casts "target_list" back to an ArrayList of TargetBean, so
                // the two screens must agree on that type.
                indexIntent.putExtra("target_list", mTargetList);
                indexIntent.putExtra("index_type", mIndexType);
                startActivity(indexIntent);
                break;
            case R.id.ll_polling_object_number:
                Intent objectIntent = new Intent(this, PollingObjectActivity.class);
                objectIntent.putExtra("object_list", mObjectList);
                objectIntent.putExtra("object_type", mObjectType);
                startActivity(objectIntent);
                break;
        }
    }

    @Override
    public void setData(PollingItemDetails data) {
        // Content is shown before the null check, so a null result hides the loading state and
        // leaves the labels unchanged.
        mLoadingView.showContent();
        if (data != null) {
            tv_item_name.setText(data.name);
            tv_item_dec.setText(data.summary);
            tv_polling_type.setText(data.object_type_desc);
            // The counts come from object_count and target_count, not from the sizes of the lists
            // passed on.
            tv_polling_object_number.setText(String.valueOf(data.object_count));
            tv_grade_mode.setText(data.evaluate_type_desc);
            tv_polling_index_number.setText(String.valueOf(data.target_count));
            // These casts require target_list and object_list to be ArrayList instances at run
            // time.
            mTargetList = (ArrayList<PollingItemDetails.TargetBean>) data.target_list;
            mObjectList = (ArrayList<PollingItemDetails.PollingObject>) data.object_list;
            mObjectType = data.object_type;
            mIndexType = data.evaluate_type_desc;
        }
    }

    @Override
    public void showLoading() {
        mLoadingView.showLoading();
    }

    @Override
    public void onFailed(String reason, int code) {
        // The null check skips the error state when mLoadingView is null, as it is after reset.
        // The error view shows a refresh text and a no-network icon; reason and code are not
        // shown.
        if (mLoadingView != null) {
            mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh),
                    R.drawable.ic_no_network, true);
        }
    }

}
