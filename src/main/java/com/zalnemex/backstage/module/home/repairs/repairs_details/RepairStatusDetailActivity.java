/*
 * Shows a repair order's number, its status text and a vertical list of trace steps, all taken
 * from the starting intent's "bundle" extra. The first element of the bundle's "list" entry is
 * cast to a list of trace beans and handed to MyDetailListAdapter. Taps inside that list arrive
 * through the Callback methods click and clickImage.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailListAdapter;
import com.zalnemex.backstage.module.home.repairs.common.bean.MyTraceListBean;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：步骤详情
 */

public class RepairStatusDetailActivity extends BaseFragmentActivity implements RepairItemClickListener.Callback {

    private Bundle mBundle;
    /**
     * Raw list read from the bundle's "list" entry. Only its element at index 0 is used, and that
     * element is the trace list.
     */
    ArrayList mList = new ArrayList<>();

    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.header_middle_title)
    TextView mHeaderMiddleTitle;
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.order_id)
    TextView mOrderId;
    @InjectView(R.id.order_status)
    TextView mOrderStatus;

    /**
     * This field and mTraceList both hold the same object, mList.get(0), under two element types.
     * Because the casts are unchecked, an element of the wrong type fails with ClassCastException
     * only when it is read as a bean.
     */
    List<RepairDetailBeanNew.TraceBean> mTraceListBeen;
    List<MyTraceListBean.TraceBean> mTraceList;

    private MyDetailListAdapter mListAdapter;
    @InjectView(R.id.order_name_pre)
    TextView mOrderNamePre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_repair_status_detail);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.street_mate_status);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

        mBundle = getIntent().getBundleExtra("bundle");
        // Only for the admin role is the order label prefix replaced. Otherwise the layout's own
        // text is kept.
        if (admin == Constant.ADMIN) {
            mOrderNamePre.setText("报修工单：");
        }

        // Without a bundle, the order number and status keep their layout text and the list gets
        // no adapter.
        if (mBundle != null) {
            LogUtil.e("order_no==" + mBundle.getString("order_no"));
            mOrderId.setText(mBundle.getString("order_no"));
            mOrderStatus.setText(mBundle.getString("status_desc"));
            // The bundle must carry a "list" entry with at least one element, because index 0 is
            // read without a size check.
            mList = mBundle.getParcelableArrayList("list");
            mTraceListBeen = (List<RepairDetailBeanNew.TraceBean>) mList.get(0);
            mTraceList = (List<MyTraceListBean.TraceBean>) mList.get(0);

            mMyRecycleView.setLayoutManager(new LinearLayoutManager(this));
            mListAdapter = new MyDetailListAdapter(this, this, 1);
            // The adapter receives mTraceListBeen, so the positions it reports back index into
            // that list.
            mListAdapter.setData(mTraceListBeen);
            mListAdapter.notifyDataSetChanged();
            mMyRecycleView.setAdapter(mListAdapter);
        }
    }

    @OnClick(R.id.header_left_iv)
    public void onClick() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * Both trace button ids share one branch that looks up the step at the reported position. Any
     * other view id falls through with no action.
     */
    @Override
    public void click(View v, int position) {

        switch (v.getId()) {
            case R.id.detail_trace_btn_1:
            case R.id.detail_trace_btn_2:
                // The position must be within mTraceListBeen's size, or get throws
                // IndexOutOfBoundsException.
                RepairDetailBeanNew.TraceBean bean = mTraceListBeen.get(position);

                break;
        }


    }

    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {

    }
}
