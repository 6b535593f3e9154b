/*
 * Shows one warehouse-entry record. onCreate binds the views, reads the record id from the intent
 * and the group id from preferences, and asks the presenter for the detail. The presenter reports
 * back through the WareHoursingView callbacks. Each callback that touches the UI posts its work
 * with runOnUiThread. setData fills the header fields, sets the goods list adapter and computes a
 * footer total from the goods lines. The loading view switches to content on success or failure,
 * and to empty when the request cannot be made.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.WarehoursingDetailListInfoAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.WareHourseEntryDetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.WarehoursingDetailPresenterimpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.AloadingView;

/**
 * Acts as the presenter's view, typed to the detail body bean that setData receives.
 */
public class WareHoursingDetailActivity extends BaseFragmentActivity implements WareHoursingView<WareHourseEntryDetailBean.BodyBean> {
    @InjectView(R.id.loadingView)
    AloadingView mLoadingView;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.tv_batch_num)
    TextView tvBatchNum;
    @InjectView(R.id.tv_num)
    TextView tvNum;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_person)
    TextView tvPerson;
    @InjectView(R.id.tv_contact)
    TextView tvContact;
    @InjectView(R.id.tv_remart)
    TextView tvRemart;
    @InjectView(R.id.tv_depart)
    TextView tvDepart;
    @InjectView(R.id.tv_make_list_person)
    TextView tvMakeListPerson;
    @InjectView(R.id.tv_make_list_time)
    TextView tvMakeListTime;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.lv_goods_info)
    ListView lvGoodsInfo;
    @InjectView(R.id.sv_detail)
    ScrollView svDetail;
    @InjectView(R.id.tv_end_total)
    TextView tvEndTotal;
    @InjectView(R.id.ll_dapart)
    LinearLayout llDapart;

    /**
     * Created and attached in onCreate before any request, so that its callbacks reach this
     * activity.
     */
    private WarehoursingDetailPresenterimpl managePresenterimpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_ware_hoursing_detail);
        ButterKnife.inject(this);
        // The department row starts hidden; setData fills tvDepart but never makes the row
        // visible.
        llDapart.setVisibility(View.GONE);

        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.put_in_warehourse_info);

        // mType is only checked for non-emptiness; it is not passed on to the presenter.
        String mType = getIntent().getStringExtra("list_detail_type");
        String mId = getIntent().getStringExtra("select_warehourse_tag");
        managePresenterimpl = new WarehoursingDetailPresenterimpl(this);
        managePresenterimpl.attachView(this);

        // The key is written by WarehoursingManagentActivity and removed in its onDestroy, so -1
        // means no group is stored.
        int gid = PreferenceHelper.readInt(mContext, "warehoursing_group_list", -1);
        // All three values must be present. If, for example, the group key was already removed,
        // gid is -1 and no request is sent.
        if (!TextUtils.isEmpty(mType) && !TextUtils.isEmpty(mId) && gid != -1) {
            // Sends the group id and record id together with the fixed values 1 and 20.
            managePresenterimpl.getWareHousingDetailData(gid, 1, 20, mId);
        } else {
            // setEmptyView ignores its text, so only the empty state of the loading view is shown.
            setEmptyView("服务器异常");
        }
        // This runs right after the request is issued, before any data has filled the scroll view.
        svDetail.smoothScrollTo(0, 20);
    }

    /**
     * Only the back icon has a case; it finishes the activity.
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
    public void setData(final WareHourseEntryDetailBean.BodyBean dataList) {
        // Views are changed inside runOnUiThread, which runs at once when already on the UI thread
        // and posts otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null body skips every field, but the loading view still switches to content
                // below.
                if (dataList != null) {
                    tvBatchNum.setText(dataList.getBatch_no());
                    tvPerson.setText(dataList.getSupplier_name());
                    tvType.setText(dataList.getType_desc());
                    tvNum.setText(dataList.getPurchase_no());
                    tvDepart.setText(dataList.getPur_org_name());
                    // Name and phone are joined with no separator, so "A" and "123" show as
                    // "A123".
                    tvContact.setText(dataList.getPurchase_uname() + dataList.getPhone());
                    // The amount goes through the fen-to-yuan formatter and is placed into the
                    // materail_total format string.
                    tvMoney.setText(getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(dataList.getAmount())));
                    // House name and warehouse name are joined with one space.
                    tvName.setText(dataList.getHouse_name() + " " + dataList.getWarehouse_name());
                    tvRemart.setText(dataList.getRemark());
                    tvMakeListPerson.setText(dataList.getCreate_uname());
                    tvMakeListTime.setText(dataList.getCreate_time());
                    lvGoodsInfo.setAdapter(new WarehoursingDetailListInfoAdapter(mContext, dataList.getMateriel_list(), true, false));

                    // Sums price times quantity over each goods line. For example, lines of (250,
                    // 4) and (100, 3) give 1000 + 300 = 1300 before formatting. The compound
                    // assignment narrows each product to int.
                    int total = 0;
                    for (MaterielListBean temp : dataList.getMateriel_list()
                            ) {
                        total += temp.getEntry_price() * temp.getEntry_num();
                    }
                    tvEndTotal.setText(getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(total)));


                }
                // Runs for both null and filled data, which ends the loading state either way.
                mLoadingView.showContent();
            }
        });
    }

    /**
     * The overload that carries a code has an empty body on this screen.
     */
    @Override
    public void setData(int code, WareHourseEntryDetailBean.BodyBean dataList) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields after the base teardown; later callbacks that touch views would
        // see nulls.
        ButterKnife.reset(this);
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setEmptyView(String emptyView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingView.showEmpty();
            }
        });
    }

    @Override
    public void setLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingView.showLoading();
            }
        });
    }

    @Override
    public void setNetError() {
        // An empty message is passed, so the toast carries no text.
        requestError("");
    }

    @Override
    public void setFailView(String reason) {
        requestError(reason);
    }

    @Override
    public void requestError(final String msg) {
        // Shows content first so the loading indicator is dismissed, then shows the message as a
        // toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingView.showContent();
                MyToast.makeText(WareHoursingDetailActivity.this.mContext, msg, 500).show();
            }
        });
    }
}
