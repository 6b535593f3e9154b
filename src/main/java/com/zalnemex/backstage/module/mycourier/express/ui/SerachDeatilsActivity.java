/*
 * Shows the details of one bill passed in the intent under "bill": tracking code, arrival time,
 * storage address and courier phone. When the bill's charge info allows pickup, the delivery
 * section is made visible. Tapping the one-key pickup row starts PositionConfirmActivity with the
 * whole bill, waiting for a result under Constans.EXPRESS_PICKUP_ADDR_REQUEST_CODE. Without a bill
 * only the header is set up, and the detail views stay unbound.
 */
package com.zalnemex.backstage.module.mycourier.express.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.express.entity.Bill;
import com.zalnemex.backstage.module.mycourier.module.common.config.Constans;
import com.zalnemex.backstage.module.mycourier.module.common.ui.PositionConfirmActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

/**
 * 快递的查询详情界面
 */

public class SerachDeatilsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_expressNumValue, tv_inTimeValue, tv_saveAddrValue, tv_couierPhoneNum, tv_company_name;
    private LinearLayout ll_a_key_to_take, ll_scan_to_take, ll_delivery;
    /**
     * Copied from the bill in initUI.
     */
    private String order_status;
    private String order_storage_type;
    private boolean packup_aviliable;
    private Bill bill;


    @Override
    public void initUI(Bundle savedInstanceState) {
        setContentView(R.layout.act_received_express_detail);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.tv_billserch);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, this);
        ll_delivery = (LinearLayout) findViewById(R.id.ll_delivery);
        // Everything below depends on this bill, so a missing extra leaves the detail views empty
        // and without click listeners.
        bill = (Bill)  getIntent().getSerializableExtra("bill");
        if (bill!=null) {

            order_storage_type = bill.storage_type;
            order_status =bill.status;

            tv_expressNumValue = (TextView) findViewById(R.id.tv_expressNumValue);
            tv_inTimeValue = (TextView) findViewById(R.id.tv_inTimeValue);
            tv_saveAddrValue = (TextView) findViewById(R.id.tv_saveAddrValue);
            tv_couierPhoneNum = (TextView) findViewById(R.id.tv_couierPhoneNum);

            tv_company_name = (TextView) findViewById(R.id.tv_company_name);

            ll_a_key_to_take = (LinearLayout) findViewById(R.id.ll_a_key_to_take);
            ll_scan_to_take = (LinearLayout) findViewById(R.id.ll_a_key_to_take);

            tv_expressNumValue.setText(bill.exp_code);
            tv_inTimeValue.setText(bill.in_time);
            // The storage address comes from the bill's address object through getAddr.
            tv_saveAddrValue.setText(bill.addr_info.getAddr()); // 存放快递的地址信息
            String cursor = bill.courier_info.phone;
            // The courier phone is shown as plain text.
            tv_couierPhoneNum.setText(cursor);

            ll_a_key_to_take.setOnClickListener(this);
            ll_scan_to_take.setOnClickListener(this);

            //是否支持一键拿快递,支持时显示
            packup_aviliable = bill.charge_info.packup_aviliable;

            // The section is only ever made visible here, never hidden, so when pickup is not
            // allowed it keeps the layout's own visibility.
            if (packup_aviliable) {
                ll_delivery.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;

            case R.id.ll_a_key_to_take:
                Intent intent1 = new Intent(SerachDeatilsActivity.this, PositionConfirmActivity.class);
                // The whole bill is forwarded under "orderInfo" so the confirmation screen has the
                // same order data.
                intent1.putExtra("orderInfo", bill);
                startActivityForResult(intent1, Constans.EXPRESS_PICKUP_ADDR_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


}
