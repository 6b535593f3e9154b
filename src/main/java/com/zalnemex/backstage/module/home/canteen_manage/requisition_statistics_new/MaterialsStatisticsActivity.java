/*
 * Shows a paged list of requisition statistics for one group over a date range, which starts as
 * the current calendar month. onCreate reads the group id and sets the default range. It then
 * wires an endless-scroll list and a retry button, and asks the presenter for page 1. The
 * presenter answers through showLoading, setData and onFailed. These use mPage to choose between
 * the full-screen loading view and the list footer. In the date dialog, picker changes go only
 * into the pending mInnerStartDate/mInnerEndDate. OK commits them to mStartDate/mEndDate, resets
 * mPage to 1 and reloads.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter.MaterialsStatisticsAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.StatisticsOrderListBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.presenter.MaterialsRequisitionPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MaterialsRequisitionNewView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.SelectDateDialogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Serves as the list adapter's item-click listener and as the presenter's view for
 * StatisticsOrderListBean results.
 */
public class MaterialsStatisticsActivity extends BaseFragmentActivity implements MaterialsStatisticsAdapter.OnItemClickListener, MaterialsRequisitionNewView<StatisticsOrderListBean> {
    @InjectView(R.id.tv_start_time)
    TextView tv_start_time;
    @InjectView(R.id.tv_end_time)
    TextView tv_end_time;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    private MaterialsRequisitionPresenterImpl mPresenter;
    private MaterialsStatisticsAdapter mAdapter;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * Read from the "group_id" extra, defaulting to 0. It is sent with every list request and
     * passed to the detail screen as "gid".
     */
    private int mGroupId;
    /**
     * Next page to request, starting at 1. setData advances it after a non-empty page, and OK in
     * the date dialog resets it to 1.
     */
    private int mPage = 1;
    private static final int mPsize = 10;
    private StatisticsOrderListBean listBeen;
    private LoadingFooter.State state;
    /**
     * 0 when the start label is selected in the dialog and 1 for the end label.
     * MyOnDateChangedListener reads it to decide which date a picker change updates.
     */
    private int clickTime;
    private SimpleDateFormat dateFormater;
    private Calendar calendarStart, calendarEnd;
    private Dialog mDialog;
    private SelectDateDialogUtil mSelectDateDialogUtil;
    private Dialog selectDateDialog;
    /**
     * mStartDate/mEndDate are the committed range shown in the header labels and sent to the
     * presenter. The Inner pair holds dialog edits until OK copies them over.
     */
    private String mStartDate, mEndDate, mInnerStartDate,
            mInnerEndDate;
    private TeamBean mGroupIdBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_materials_statistics);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so events stop arriving once the activity
        // is destroyed.
        EventBus.getDefault().register(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "统计");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

        mGroupId = getIntent().getIntExtra("group_id", 0);
        dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        final Calendar cal = Calendar.getInstance();   //获取当前系统时间
        // Moving to day 1 and then to getActualMaximum(DATE) spans the whole month. For example,
        // in a 30-day month the range runs from day 01 to day 30, formatted as yyyy-MM-dd.
        cal.set(Calendar.DATE, 1);//设置成 1号，即设置选中为本月一号
        mStartDate = dateFormater.format(cal.getTime());
        tv_start_time.setText(mStartDate);
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        mEndDate = dateFormater.format(cal.getTime());
        tv_end_time.setText(mEndDate);
        // The pending dates start equal to the committed ones, so OK without any picker change
        // keeps the same range.
        mInnerStartDate = mStartDate;
        mInnerEndDate = mEndDate;
        mSelectDateDialogUtil = new SelectDateDialogUtil();

        int Orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, Orientation, false);
        mMyRecycleView.setLayoutManager(layoutManager);
        mMyRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(final View view) {
                super.onLoadNextPage(view);
                LogUtil.d("onLoadNextPage === ");
                // A request starts only when the footer is Normal. While it is Loading, the state
                // is only set again, so repeated scroll callbacks do not send duplicate requests.
                // TheEnd falls through both branches, so no page is requested after the last one.
                state = RecyclerViewStateUtils.getFooterViewState(mMyRecycleView);
                if (state == LoadingFooter.State.Normal) {
                    RecyclerViewStateUtils.setFooterViewState(MaterialsStatisticsActivity.this, mMyRecycleView, mPage, LoadingFooter.State.Loading, null);
                    mPresenter.getMaterialsRequisitionStatisticsList(mGroupId, mStartDate, mEndDate, mPage, mPsize);
                } else if (state == LoadingFooter.State.Loading) {
                    RecyclerViewStateUtils.setFooterViewState(MaterialsStatisticsActivity.this, mMyRecycleView, mPage, LoadingFooter.State.Loading, null);
                }
            }
        });

        // Retry asks again for the current mPage with the committed dates.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 刷新
                LogUtil.e("刷新。。。");
                mPresenter.getMaterialsRequisitionStatisticsList(mGroupId, mStartDate, mEndDate, mPage, mPsize);
            }
        });

        // The scroll and retry listeners above read mPresenter only when they fire, after this
        // assignment. The first request for page 1 follows right after attachView.
        mPresenter = new MaterialsRequisitionPresenterImpl(mContext);
        mPresenter.attachView((MaterialsRequisitionNewView<StatisticsOrderListBean>) this);
        mPresenter.getMaterialsRequisitionStatisticsList(mGroupId, mStartDate, mEndDate, mPage, mPsize);
    }


    @OnClick({R.id.header_left_iv, R.id.tv_end_time, R.id.tv_start_time})
    public void onClick(View view) {
        // The back icon closes the screen. Each date label opens the dialog with 0 for start or 1
        // for end, which selects that label first.
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.tv_end_time:
                selectTimeDialog(this, 1);
                break;
            case R.id.tv_start_time:
                selectTimeDialog(this, 0);
                break;
        }
    }

    @Override
    public void setData(final StatisticsOrderListBean listBeen) {
        // count is compared below with the number of rows the adapter holds, so it is the total
        // across all pages. When it is zero, the empty view is shown and neither the list nor
        // mPage changes.
        if (listBeen.count == 0) {
            mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
        } else {
            mLoadingView.showContent();
            MaterialsStatisticsActivity.this.listBeen = listBeen;
            // On page 1 the old rows are cleared, so a reload after a new date range replaces the
            // list instead of appending to it.
            if (mPage == 1 && mAdapter != null) mAdapter.clearData();
            // The first non-empty result creates the item adapter and wraps it in
            // HeaderAndFooterRecyclerViewAdapter, which carries the loading footer the scroll
            // listener checks.
            if (mAdapter == null) {
                mAdapter = new MaterialsStatisticsAdapter(mContext, this);
                adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
                mAdapter.setData(listBeen);
                mMyRecycleView.setAdapter(adapter);
            } else {
                mAdapter.setData(listBeen);
            }
            if (mPage == 1) {
                RecyclerViewStateUtils.setFooterViewState(this, mMyRecycleView, mPage, LoadingFooter.State.Normal, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(this, mMyRecycleView, mPage, LoadingFooter.State.Normal, null);
            }

            // The footer goes back to Normal and switches to TheEnd once the adapter holds at
            // least count rows. With count 23 and pages of 10, it switches after the third page
            // (23 >= 23), which stops further scroll requests.
            if (mAdapter.getDataListSize() >= listBeen.count) {
                RecyclerViewStateUtils.setFooterViewState(this, mMyRecycleView, mPage, LoadingFooter.State.TheEnd, null);
            }

            // mPage advances only when the page returned rows, so a page that comes back empty is
            // requested again on the next scroll.
            if (listBeen.list.size() > 0) mPage++;
        }
    }

    /**
     * 选择日期对话框
     */
    public Dialog selectTimeDialog(Context context, int clickItem) {
        // One AlertDialog is created on first use and reused for every later opening, while each
        // call inflates a fresh content view. show() runs before the window's gravity, full-screen
        // size and content are set.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (mDialog == null) {
            mDialog = builder.create();
        }
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        View view = View.inflate(context, R.layout.activity_select_time, null);
        AbViewUtil.scaleContentView((ViewGroup) view);
        final TextView tv_date_start = (TextView) view.findViewById(R.id.tv_date_start);
        final TextView tv_date_end = (TextView) view.findViewById(R.id.tv_date_end);//结束时段
        final DatePicker datepicker = (DatePicker) view.findViewById(R.id.datepicker);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        RelativeLayout rl_option = (RelativeLayout) view.findViewById(R.id.rl_option);
        // The optional row in the time layout is hidden, leaving the two date labels, the picker
        // and the two buttons.
        rl_option.setVisibility(View.GONE);
        tv_date_start.setText(mStartDate);
        tv_date_end.setText(mEndDate);
        // A single listener handles both labels and both buttons, and shares the picker between
        // the start and end labels.
        MyOnClickListener clickListener = new MyOnClickListener(tv_date_start, tv_date_end, datepicker);
        tv_date_start.setOnClickListener(clickListener);
        tv_date_end.setOnClickListener(clickListener);
        btn_cancel.setOnClickListener(clickListener);
        btn_ok.setOnClickListener(clickListener);

        // performClick runs MyOnClickListener for the chosen label. That highlights the label,
        // sets clickTime and loads its committed date into the picker.
        if (clickItem == 0) {
            tv_date_start.performClick();
        } else {
            tv_date_end.performClick();
        }
        window.setContentView(view);
        return mDialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing the dialogs here and dropping their references keeps a dialog from staying
        // shown after the activity is gone.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (selectDateDialog != null) {
            selectDateDialog.dismiss();
            selectDateDialog = null;
        }
    }

    /**
     * Only the materials_item_ view reacts. It opens the delivery-order detail screen with
     * origin_index 1, the id of the row at position and the group id.
     */
    @Override
    public void click(View v, int position) {
        switch (v.getId()) {
            case R.id.materials_item_:
                Intent intent = new Intent(mContext, MaterialsStatisticsDeliveryOrderDetailsActivity.class);
                intent.putExtra("origin_index", 1);
                intent.putExtra("delivery_id", mAdapter.getDataList().get(position).id);
                intent.putExtra("gid", mGroupId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only page 1 uses the full-screen loading view. Later pages rely on the footer, which the
     * scroll listener has already set to Loading.
     */
    @Override
    public void showLoading() {
        if (mPage == 1) mLoadingView.showLoading();
    }


    /**
     * reason and code are not used. On page 1, an error view with a retry button is shown. On
     * later pages, the footer goes back to Normal so the next scroll can request the same page
     * again.
     */
    @Override
    public void onFailed(String reason, int code) {
        if (mLoadingView != null && mPage == 1) {
            mLoadingView.showError(mContext.getResources().getString(R.string.loading_fail),
                    R.drawable.iv_load_failed, true);
        }
        if (mPage > 1) {
            RecyclerViewStateUtils.setFooterViewState(this, mMyRecycleView, mPage, LoadingFooter.State.Normal, null);
        }
    }

    /**
     * Delivered on the main thread. The handler only logs the event key.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void selectItemRefresh(JSJEvent event) {
        String key = event.getKey();
        LogUtil.e(key);
    }

    /**
     * Writes picker changes only into the pending mInnerStartDate or mInnerEndDate and the dialog
     * labels. It reads clickTime when each change happens, not when the listener is created.
     */
    class MyOnDateChangedListener implements DatePicker.OnDateChangedListener {
        TextView tv_date_start;
        TextView tv_date_end;

        public MyOnDateChangedListener(TextView tv_date_start, TextView tv_date_end) {
            this.tv_date_start = tv_date_start;
            this.tv_date_end = tv_date_end;
        }


        /**
         * DatePicker的监听器，当DatePicker的日期发生变化时就会触发。
         */
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // calendarStart and calendarEnd are assigned when a label is clicked. selectTimeDialog
            // always clicks one label, so the calendar for the current clickTime is already set
            // here.
            if (clickTime == 0) {
                calendarStart.set(Calendar.YEAR, year);
                calendarStart.set(Calendar.MONTH, monthOfYear);
                calendarStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mInnerStartDate = dateFormater.format(calendarStart.getTime());
                tv_date_start.setText(mInnerStartDate);
            } else {
                calendarEnd.set(Calendar.YEAR, year);
                calendarEnd.set(Calendar.MONTH, monthOfYear);
                calendarEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mInnerEndDate = dateFormater.format(calendarEnd.getTime());
                tv_date_end.setText(mInnerEndDate);
            }
        }

    }

    class MyOnClickListener implements View.OnClickListener {
        private TextView tv_date_start;
        private TextView tv_date_end;
        private DatePicker datepicker;

        public MyOnClickListener(TextView tv_date_start, TextView tv_date_end,
                                 DatePicker datepicker) {
            this.tv_date_start = tv_date_start;
            this.tv_date_end = tv_date_end;
            this.datepicker = datepicker;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_date_start:
                    tv_date_start.setTextColor(getResources().getColor(
                            R.color.blue_0f9cfe));
                    tv_date_end.setTextColor(getResources().getColor(
                            R.color.gray_333333));

                    // clickTime is set before the picker is initialised, so the picker's changes
                    // are routed to the start date.
                    clickTime = 0;
                    // The picker starts from the committed mStartDate rather than any pending
                    // edit. The next line shows that date in the start label.
                    calendarStart = mSelectDateDialogUtil.getCalendarByInintData(
                            mStartDate, "yyyy-MM-dd");
                    mSelectDateDialogUtil.initDatepicker(datepicker,
                            calendarStart, new MyOnDateChangedListener(
                                    tv_date_start, tv_date_end));
                    mStartDate = dateFormater
                            .format(calendarStart.getTime());
                    tv_date_start.setText(mStartDate);
                    break;
                case R.id.tv_date_end:
                    tv_date_end.setTextColor(getResources().getColor(
                            R.color.blue_0f9cfe));
                    tv_date_start.setTextColor(getResources().getColor(
                            R.color.gray_333333));
                    // Same as the start branch, but it routes picker changes to the end date and
                    // starts from the committed mEndDate.
                    clickTime = 1;
                    calendarEnd = mSelectDateDialogUtil.getCalendarByInintData(
                            mEndDate, "yyyy-MM-dd");
                    mSelectDateDialogUtil.initDatepicker(datepicker,
                            calendarEnd, new MyOnDateChangedListener(
                                    tv_date_start, tv_date_end));
                    mEndDate = dateFormater.format(calendarEnd.getTime());
                    tv_date_end.setText(mEndDate);
                    break;
                // Cancel keeps the committed range and sets the Inner dates back to it, so a later
                // OK does not use the cancelled values.
                case R.id.btn_cancel:
                    mDialog.dismiss();
                    mInnerStartDate = mStartDate;
                    mInnerEndDate = mEndDate;
                    break;
                // OK copies the pending dates into the committed range and updates the header
                // labels. Resetting mPage to 1 makes setData clear the old rows when the new first
                // page arrives.
                case R.id.btn_ok:
                    mDialog.dismiss();
                    mEndDate = mInnerEndDate;
                    mStartDate = mInnerStartDate;
                    tv_start_time.setText(mStartDate);
                    tv_end_time.setText(mEndDate);
                    mPage = 1;
                    mPresenter.getMaterialsRequisitionStatisticsList(mGroupId, mStartDate, mEndDate, mPage, mPsize);
                    break;
            }

        }

    }


}
