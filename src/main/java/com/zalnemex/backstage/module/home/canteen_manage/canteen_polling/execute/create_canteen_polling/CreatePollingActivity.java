/*
 * Lets a user pick an inspection item and a start and end time, then submits a new inspection task
 * through the presenter. onCreate reads the group id, seeds default times into both labels and
 * attaches this activity as the presenter's view. onClick opens the item picker or a date dialog
 * and validates the form on submit, and onActivityResult stores the chosen item. The presenter
 * answers through setData on success or onFailed on error. mStartDate and mEndDate hold the
 * minute-precision strings that the labels show and the request sends, while mProjectId comes from
 * the picked item.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean.PollingItems;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.presenter.CanteenPollingPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.view.CanteenPollingView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.SelectDateDialogUtil;
import com.zalnemex.backstage.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CreatePollingActivity extends BaseFragmentActivity implements CanteenPollingView<HttpResult> {

    @InjectView(R.id.ll_select_item)
    LinearLayout ll_select_item;
    @InjectView(R.id.ll_select_start_date)
    LinearLayout ll_select_start_date;
    @InjectView(R.id.ll_select_end_date)
    LinearLayout ll_select_end_date;
    @InjectView(R.id.bt_ok)
    Button bt_ok;
    @InjectView(R.id.tv_item_name)
    TextView tv_item_name;
    @InjectView(R.id.tv_start_time)
    TextView tv_start_time;
    @InjectView(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Group id from the "gid" extra, 0 when absent; it is sent with the new task and passed on to
     * the item picker.
     */
    private int mGroupId;

    private CanteenPollingPresenterImpl mPresenter;

    private SelectDateDialogUtil mSelectTimeUtil;
    /**
     * A single "yyyy-MM-dd HH:mm" format both writes the picked dates into the labels and parses
     * the labels back on submit, so the two sides must keep the same pattern.
     */
    private SimpleDateFormat mSimpleDateFormat;
    private String mStartDate;
    private String mEndDate;
    private String mClickDate;


    /**
     * Stays 0 until onActivityResult copies the id of the selected item into it.
     */
    private int mProjectId;
    /**
     * Passed to the picker as "selected_polling_item"; it is null until the first selection
     * returns.
     */
    private PollingItems.PollingItemBean mSelectedPollingItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_create_polling);
        ButterKnife.inject(this);

        HeaderHelper.setTitle(this, R.id.header_middle_title, "创建巡检任务");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

        mPresenter = new CanteenPollingPresenterImpl(mContext);
        mPresenter.attachView(this);

        mGroupId = getIntent().getIntExtra("gid", 0);

        mSelectTimeUtil = new SelectDateDialogUtil();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // The end default appends " 00:00" to Tools.getTomorrowTime, so that value must be a bare
        // date for the result to parse with mSimpleDateFormat on submit.
        mStartDate = Tools.getCurrentTime30();
        mEndDate = Tools.getTomorrowTime() + " 00:00";
        // Captured once when the screen opens, at minute precision. Submit compares the start time
        // against the moment of the tap, not against this value.
        mClickDate = mSimpleDateFormat.format(new Date());

        // Both labels start filled, so the empty-text checks in onClick pass unless something
        // clears them.
        tv_start_time.setText(mStartDate);
        tv_end_time.setText(mEndDate);

    }

    @OnClick({R.id.header_left_iv, R.id.ll_select_item, R.id.ll_select_start_date, R.id.ll_select_end_date,
            R.id.tv_item_name, R.id.bt_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.ll_select_start_date:
                // The callback sets the field and the label together. This keeps the submit check,
                // which reads the label, in line with the request, which sends the field.
                mSelectTimeUtil.selectTimeDialog(this, mStartDate, mSimpleDateFormat.format(new Date()), new SelectDateDialogUtil.OnSelectDateOkClickListener() {
                    @Override
                    public void okClick(Date date) {
                        mStartDate = mSimpleDateFormat.format(date);
                        tv_start_time.setText(mStartDate);
                    }
                });
                break;
            case R.id.ll_select_end_date:
                if (TextUtils.isEmpty(tv_start_time.getText().toString().trim())) {
                    MyToast.makeText(this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    // The end dialog gets mStartDate as its second argument. If the start is
                    // changed afterwards, the end is not checked again until submit.
                    mSelectTimeUtil.selectTimeDialog(this, mEndDate, mStartDate, new SelectDateDialogUtil.OnSelectDateOkClickListener() {
                        @Override
                        public void okClick(Date date) {
                            mEndDate = mSimpleDateFormat.format(date);
                            tv_end_time.setText(mEndDate);
                        }
                    });
                }
                break;
            case R.id.bt_ok:
                if (TextUtils.isEmpty(tv_item_name.getText().toString().trim())) {
                    MyToast.makeText(mContext, "请选择巡检项目", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tv_start_time.getText().toString().trim()) || TextUtils.isEmpty(tv_end_time.getText().toString().trim())) {
                    MyToast.makeText(mContext, "请选择时间", Toast.LENGTH_SHORT).show();
                } else {
                    Date dateStart;
                    Date dateEnd;
                    Date clickDate;
                    try {
                        // Parsing the label text back through the same format gives Date values
                        // that can be compared by getTime.
                        dateStart = mSimpleDateFormat.parse(tv_start_time.getText().toString());
                        dateEnd = mSimpleDateFormat.parse(tv_end_time.getText().toString());
                        // The format drops seconds, so a start in the same minute as the tap
                        // still passes. For example, if the tap comes at 08:30:45, a
                        // start of 08:30 is accepted.
                        clickDate = mSimpleDateFormat.parse(mSimpleDateFormat.format(new Date()));
                        // Example: with a tap at 08:31 and a start of 08:30, the start-too-early
                        // toast shows. An end equal to the start is caught by the next check,
                        // because it uses <=.
                        if (dateStart.getTime() < clickDate.getTime()) {
                            MyToast.makeText(mContext, "开始时间不能小于现在时间", Toast.LENGTH_SHORT).show();
                        } else if (dateEnd.getTime() <= dateStart.getTime()) {
                            MyToast.makeText(mContext, "终止时间不能小于等于开始时间", Toast.LENGTH_SHORT).show();
                        } else {
                            // ":00" is appended so each time reaches the presenter as yyyy-MM-dd
                            // HH:mm:ss.
                            mPresenter.createPollingTask("https://api.school-service.example/corbie/swan/app/inspect/task/add", mGroupId, mProjectId, mStartDate+":00", mEndDate+":00");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ll_select_item:
            case R.id.tv_item_name:
                // The item row and the item label both open the picker with request code 0; its
                // answer is handled in onActivityResult.
                Intent intent = new Intent(this, SelectPollingItemActivity.class);
                intent.putExtra("selected_polling_item", mSelectedPollingItemBean);
                intent.putExtra("gid", mGroupId);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode. The picked item replaces the stored one,
        // and its name and id feed the label and mProjectId.
        if (resultCode == RESULT_OK) {
            mSelectedPollingItemBean = (PollingItems.PollingItemBean) data.getSerializableExtra("polling_item");
            tv_item_name.setText(mSelectedPollingItemBean.name);
            mProjectId = mSelectedPollingItemBean.id;
        }
    }

    @Override
    public void setData(HttpResult data) {
        MyToast.makeText(mContext, "创建成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onFailed(String reason, int code) {
        MyToast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
    }

}
