/*
 * Shows one outbound warehouse record. onCreate reads the record id from the intent, creates the
 * presenter, attaches this activity as its view and requests the data. The presenter answers
 * through the WareHoursingView callbacks. Each callback posts its work to the UI thread and stops
 * early when loadingView is null, which is the state after onDestroy's ButterKnife.reset, so a
 * reply that arrives after the screen closes is dropped. setData fills the fields, using a
 * transfer layout when the type is 3 and a team layout otherwise.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter.EXWarehourseDetailListInfoAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXWareHourseListDetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter.EXWarehourseDetailPresenterimpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.MyListView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.AloadingView;

/**
 * @class describe 出库管理详情
 **/
public class EXWareHourseDetailActivity extends BaseFragmentActivity implements WareHoursingView<EXWareHourseListDetailBean> {
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.tv_batch_num)
    TextView tvBatchNum;
    @InjectView(R.id.tv_warehourse_name)
    TextView tvWarehourseName;
    @InjectView(R.id.tv_team_group)
    TextView tvTeamGroup;
    @InjectView(R.id.tv_team_person)
    TextView tvTeamPerson;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_material_group)
    TextView tvMaterialGroup;
    @InjectView(R.id.tv_person)
    TextView tvPerson;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.textView3)
    TextView textView3;
    @InjectView(R.id.tv_exwarehourse_time)
    TextView tvExwarehourseTime;
    @InjectView(R.id.tv_remart)
    TextView tvRemart;
    @InjectView(R.id.tv_exwarehourse_person)
    TextView tvExwarehoursePerson;
    @InjectView(R.id.tv_make_list_time)
    TextView tvMakeListTime;
    @InjectView(R.id.lv_goods_info)
    MyListView lvGoodsInfo;
    @InjectView(R.id.tv_end_total)
    TextView tvEndTotal;
    @InjectView(R.id.sv_detail)
    ScrollView svDetail;
    @InjectView(R.id.loading_view)
    AloadingView loadingView;
    //出库单id
    private int delivvery_id = 0;
    private int gid = 0;

    private EXWarehourseDetailPresenterimpl managePresenterimpl;//详情处理类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because inject looks up every bound
        // view in this layout.
        setRootView(R.layout.activity_exwarehourse_detail);
        ButterKnife.inject(this);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.exwarehourse_detail_info);
        // The caller must put an int under select_deliverry_tag. getInt gives 0 when the key is
        // absent, and getExtras gives null when the intent carries no extras at all.
        Bundle extras = getIntent().getExtras();
        delivvery_id = extras.getInt("select_deliverry_tag");
        managePresenterimpl = new EXWarehourseDetailPresenterimpl(this);
        // The view is attached before the request is sent, so the presenter has a target for its
        // reply.
        managePresenterimpl.attachView(this);
        managePresenterimpl.getEXWareHouseDetailData(0, 1, 20, delivvery_id);
        svDetail.smoothScrollTo(0, 20);
    }

    /**
     * Only the back button has a case, so a tap on header_right_tv reaches the switch and has no
     * effect.
     */
    @OnClick({R.id.header_left_iv, R.id.header_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
        }
    }

    @Override
    public void setData(final EXWareHourseListDetailBean dataList) {
        // The reply may arrive off the main thread, so all view updates are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView == null) return;
                // showContent runs first, and a null bean then switches to showEmpty, so for a
                // null result the empty state is what stays on screen, together with the network
                // toast.
                loadingView.showContent();
                if (dataList == null) {
                    loadingView.showEmpty();
                    MyToast.makeText(mContext, "请检查网络连接", 500).show();
                } else {
                    tvBatchNum.setText(dataList.getCode());
                    tvType.setText(dataList.getType_desc());
                    // The amount goes through MoneyFormatUtil into the materail_total string; the
                    // same text is written to tvMoney and tvEndTotal.
                    tvMoney.setText(EXWareHourseDetailActivity.this.getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(dataList.getAmount())));
                    tvRemart.setText(dataList.getRemark());
                    tvMakeListTime.setText(dataList.getCreate_time());
                    tvExwarehoursePerson.setText(dataList.getDelivery_uname());
                    tvExwarehourseTime.setText(dataList.getDelivery_date());
                    // Both boolean flags are passed to the adapter as false.
                    lvGoodsInfo.setAdapter(new EXWarehourseDetailListInfoAdapter(mContext, dataList.getMateriel_list(), false, false));
                    tvEndTotal.setText(EXWareHourseDetailActivity.this.getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(dataList.getAmount())));
                    //类型3：显示调出仓库与调入仓库
                    if (dataList.getType() == 3) {
                        tvWarehourseName.setText(getResources().getText(R.string.call_out_warehouse));
                        tvTeamGroup.setText(getResources().getText(R.string.call_in_warehouse_title));
                        tvTeamPerson.setText(getResources().getText(R.string.material_people));
                        tvName.setText(dataList.getHouse_name() + " " + dataList.getWarehouse_name());
                        tvMaterialGroup.setText(dataList.getEntry_house_name() + " " + dataList.getEntry_warehouse_name());
                        tvPerson.setText(dataList.getEntry_uname());
                    } else {
                        // For any other type, the title views keep the text from the layout.
                        // tvPerson joins the team user's name and phone with no separator between
                        // them.
                        tvMaterialGroup.setText(dataList.getTeam_name());
                        tvPerson.setText(dataList.getTeam_uname() + dataList.getPhone());
                        tvName.setText(dataList.getHouse_name() + " " + dataList.getWarehouse_name());
                    }
                }
            }
        });
    }

    /**
     * This overload, which takes a code, does nothing, so on this screen results arrive only
     * through the single-argument setData.
     */
    @Override
    public void setData(int code, EXWareHourseListDetailBean dataList) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // reset runs after super.onDestroy and nulls the bound fields; callbacks that arrive later
        // see a null loadingView and return.
        ButterKnife.reset(this);
    }

    @Override
    public void requestError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On an error the loading state is replaced by the content view and the
                // presenter's message is shown as a toast. The fields keep whatever they already
                // held.
                if (loadingView == null) return;
                loadingView.showContent();
                MyToast.makeText(mContext, msg, 500).show();
            }
        });
    }

    @Override
    public void setEmptyView(String emptyView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView == null) return;
                loadingView.showEmpty();
            }
        });
    }

    @Override
    public void setLoading() {
        // Switches the same loading view to its loading state, posted to the UI thread like the
        // other callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView == null) return;
                loadingView.showLoading();
            }
        });
    }
}
