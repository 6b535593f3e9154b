/*
 * Shows a statistics line chart together with four query tabs, three period tabs (7, 15 or 30
 * days) and four summary text fields. onCreateView inflates the layout, binds the views, then
 * configures the chart and axes and reads the two tab colors. onActivityCreated then loads an
 * empty data set and marks the first query tab as selected. Tab clicks are only recolored here;
 * choosing data is left to the OnStatTopClickListener, which is expected to push values back
 * through setData, setStatData, setStatTitle and setStatQueryText. mMaxY and mLabelCount are
 * shared between setData and initXY, which reapplies the axis settings on every data load.
 */
package com.zalnemex.backstage.module.statistics.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.graphic.MyMarkerView;

import java.util.ArrayList;

public class StatisticTopFragment extends BaseFragment {
    /**
     * Period lengths in days, passed to clickDaysTop. The field mXlenghtType keeps the last one
     * chosen.
     */
    public static final int X_LENGHT_TYPE_7 = 7;
    public static final int X_LENGHT_TYPE_15 = 15;
    public static final int X_LENGHT_TYPE_30 = 30;
    /**
     * Query codes passed to clickQueryTop, one per query tab.
     */
    public static final int STAT_QUERY1 = 1;
    public static final int STAT_QUERY2 = 2;
    public static final int STAT_QUERY3 = 3;
    public static final int STAT_QUERY4 = 4;

    @InjectView(R.id.lineChart)
    LineChart mLineChart;                           // 图表
    private String[] mDefaulY;                      // 默认显示界面的Y轴 为空
    private String[] mDefaulX;                      // 默认显示界面的X轴
    /**
     * Both mMaxY and mLabelCount are 0 until setData runs. At that point the first initXY call in
     * onCreateView sets a left axis maximum of 0 with 0 labels, and the real values only arrive
     * with the first setData call.
     */
    private int mMaxY;                              // 最大值
    private int mLabelCount;                        // y轴标签个数
    @InjectView(R.id.tv_query1)
    TextView tv_query1;
    @InjectView(R.id.tv_query2)
    TextView tv_query2;
    @InjectView(R.id.tv_query3)
    TextView tv_query3;
    @InjectView(R.id.tv_query4)
    TextView tv_query4;
    @InjectView(R.id.tv_seven_days)
    TextView tv_seven_days;
    @InjectView(R.id.tv_fifteen_days)
    TextView tv_fifteen_days;
    @InjectView(R.id.tv_thirty_days)
    TextView tv_thirty_days;
    @InjectView(R.id.ll_yesterday)
    LinearLayout ll_yesterday;
    @InjectView(R.id.ll_no_complete)
    LinearLayout ll_no_complete;
    @InjectView(R.id.ll_deal_time)
    LinearLayout ll_deal_time;
    @InjectView(R.id.ll_praise)
    LinearLayout ll_praise;
    /**
     * Read in onCreateView and used by setClickUi. Blue marks the selected tab, and mColorBlack is
     * the text color of the unselected query tabs.
     */
    private int mColorBlue;
    private int mColorBlack;
    @InjectView(R.id.tv_stat_yesterday)
    TextView tv_stat_yesterday;
    @InjectView(R.id.tv_stat_unfinished)
    TextView tv_stat_unfinished;
    @InjectView(R.id.tv_stat_average_time)
    TextView tv_stat_average_time;
    @InjectView(R.id.tv_stat_good_reputation)
    TextView tv_stat_good_reputation;
    @InjectView(R.id.tv_stat_target_title1)
    TextView tv_stat_target_title1;
    @InjectView(R.id.tv_stat_target_title2)
    TextView tv_stat_target_title2;
    @InjectView(R.id.tv_stat_target_title3)
    TextView tv_stat_target_title3;
    @InjectView(R.id.tv_stat_target_title4)
    TextView tv_stat_target_title4;
    @InjectView(R.id.view_line)
    View view_line;
    /**
     * onClick calls this listener without a null check, so it must be set through
     * setOnStatTopClickListener before the user can tap any tab.
     */
    private OnStatTopClickListener listener;
    private int mXlenghtType = X_LENGHT_TYPE_7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = setRootView(R.layout.statistics_top, container);
        // Views must be bound before initChart and initXY, since both dereference mLineChart.
        ButterKnife.inject(this, rootView);
        initData();
        initChart();
        initXY();
        // The colors are read here, which is before onActivityCreated calls setClickUi, so the
        // first highlight already has real colors rather than 0.
        mColorBlue = getResources().getColor(R.color.blue_0f9cfe);
        mColorBlack = getResources().getColor(R.color.neighbor_prompt_gray);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Installs a data object with no points or labels, so the chart has data attached before
        // setData is ever called. It then highlights the first query tab to match the listener's
        // first expected query.
        initLine(new ArrayList<Entry>(), new ArrayList<String>());
        setClickUi(R.id.tv_query1);
    }


    /**
     * Touch stays on while drag, scale and pinch zoom are off, so a touch can only select a point
     * to show the marker view. The right axis and legend are hidden.
     */
    private void initChart() {
        mLineChart.setDescription("");
        mLineChart.setAlpha(0.8f);    //  半透明
        mLineChart.setBorderColor(Color.rgb(213, 216, 214));
        mLineChart.setTouchEnabled(true);    // 可触摸、点击、拖拉
        mLineChart.setDragEnabled(false);    // 可拖拉
        mLineChart.setScaleEnabled(false);    // 可缩放
        mLineChart.setPinchZoom(false);    // 双手操作
        mLineChart.setBackgroundResource(R.drawable.shape_blue_gradient);  // 渐变背景
        mLineChart.setDrawGridBackground(false); // 是否显示网格背景
        mLineChart.setGridBackgroundColor(Color.TRANSPARENT); // 网格背景颜色
        mLineChart.setHighlightPerDragEnabled(false);    // 按下某点是否显示当前位置
        mLineChart.setDrawBorders(false);    // 是否绘制边框线
        //右侧Y轴
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);   // 右侧不显示
        // 图例
        Legend mLegend = mLineChart.getLegend();
        mLegend.setEnabled(false);
        // Extra padding in chart units for the left, top, right and bottom edges, which leaves
        // room for the marker and axis labels inside the gradient background.
        mLineChart.setExtraOffsets(10, 20, 20, 20);    // 偏移量
        mLineChart.setScaleMinima(0.5f, 1f);
        //点击图标弹出对话框
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.graph_marker_view);
        mLineChart.setMarkerView(mv);
    }

    /**
     * Called from onCreateView and again from every setData, so the left axis always reflects the
     * current mMaxY and mLabelCount.
     */
    private void initXY() {
        //X轴
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);    // 显示在底部
        xAxis.setTextSize(10f);    // 字体大小
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setSpaceBetweenLabels(2);    // 间隔2个显示
        xAxis.setTextColor(Color.WHITE);    // 字体颜色
        // The skip value of 2 is cleared again by resetLabelsToSkip on the next line, which hands
        // label skipping back to the chart's automatic calculation.
        xAxis.setLabelsToSkip(2);
        xAxis.resetLabelsToSkip();
        xAxis.setDrawGridLines(false);    // 不绘制网格线
        xAxis.setAvoidFirstLastClipping(true);    // 避免第一个和最后一个标签被裁剪
        //左侧Y轴
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setAxisLineColor(Color.WHITE);
        // Passing false means the count is a target, not a forced count. For example, setData with
        // mMaxY 100 and mLabelCount 5 gives a left axis from 0 to 100 with about five labels.
        leftAxis.setLabelCount(mLabelCount, false);   // 标签个数
        leftAxis.setStartAtZero(true);//设置轴从0开始
        leftAxis.setAxisMaxValue(mMaxY);
        leftAxis.setAxisMinValue(0);
        leftAxis.setDrawGridLines(false);   // 不绘制网格线
        leftAxis.setEnabled(true);
    }

    /**
     * 初始化数据
     **/
    private void initData() {
        mDefaulY = new String[]{};
        mDefaulX = new String[]{"0", "0", "0", "0", "0", "0", "0"};
    }

    /**
     * 设置数据
     *
     * @param mYdata
     */
    public void setData(String[] mYdata, String[] mXdata, int mMaxY, int mLabelCount, int type) {
        this.mMaxY = mMaxY;
        this.mLabelCount = mLabelCount;
        initXY();
        ArrayList<String> xVals = new ArrayList<String>();
        // 这里循环添加数据
        for (int i = 0; i < mXdata.length; i++) {
            xVals.add(mXdata[i]);
        }
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < mYdata.length; i++) {
            yVals.add(new Entry(Float.parseFloat(mYdata[i]), i));
        }
        initLine(yVals, xVals);
        // The animation runs 500 ms on each axis and redraws the chart as it plays, so no separate
        // invalidate is needed after loading data.
        mLineChart.animateXY(500, 500);
    }

    /**
     * 初始化线条
     */
    private void initLine(ArrayList<Entry> yVals, ArrayList<String> xVals) {
        // 创建一个数据集,并给它一个类型
        LineDataSet set1 = new LineDataSet(yVals, "DataSet Line");
        set1.setDrawCubic(false);   // 折线是否为曲线
        set1.setCubicIntensity(0.2f);    // 曲线的圆滑度,越大圆滑度越高
        set1.setDrawFilled(false);   // 是否填充颜色
        set1.setDrawCircles(true);  // 是否画出点点(值的点)
        set1.setLineWidth(1f);    // 线宽
        set1.setCircleSize(3f);    // 设置小圆点的大小
        set1.setCircleColor(Color.WHITE);   // 小圆点的颜色
        set1.setCircleColorHole(Color.TRANSPARENT);  // 小圆点中间的颜色
        set1.setHighLightColor(Color.TRANSPARENT);   // 高亮颜色
        set1.setColor(Color.WHITE);    // 线条颜色
            set1.setDrawValues(false);   // 是否在点上显示值
        // 将x轴数据和y轴数据打包成Data数据（用来传给图表展示的数据）
        LineData data = new LineData(xVals, set1);
        mLineChart.setData(data);
    }

    @OnClick({R.id.tv_seven_days, R.id.tv_fifteen_days, R.id.tv_thirty_days, R.id.tv_query1,
            R.id.tv_query2, R.id.tv_query3,R.id.tv_query4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_query1:
                listener.clickQueryTop(STAT_QUERY1);
                mLineChart.invalidate();
                setClickUi(R.id.tv_query1);
                break;
            case R.id.tv_query2:
                listener.clickQueryTop(STAT_QUERY2);
                mLineChart.invalidate();
                setClickUi(R.id.tv_query2);
                break;
            case R.id.tv_query3:
                listener.clickQueryTop(STAT_QUERY3);
                mLineChart.invalidate();
                setClickUi(R.id.tv_query3);
                break;
            case R.id.tv_query4:
                listener.clickQueryTop(STAT_QUERY4);
                mLineChart.invalidate();
                setClickUi(R.id.tv_query4);
                break;
            case R.id.tv_seven_days:
                // The field is updated before the listener call, so the listener receives the new
                // period and any later read of mXlenghtType sees it too.
                mXlenghtType = X_LENGHT_TYPE_7;
                listener.clickDaysTop(mXlenghtType);
                setClickUi(R.id.tv_seven_days);
                mLineChart.invalidate();
                break;
            case R.id.tv_fifteen_days:
                mXlenghtType = X_LENGHT_TYPE_15;
                listener.clickDaysTop(mXlenghtType);
                setClickUi(R.id.tv_fifteen_days);
                mLineChart.invalidate();
                break;
            case R.id.tv_thirty_days:
                mXlenghtType = X_LENGHT_TYPE_30;
                listener.clickDaysTop(mXlenghtType);
                setClickUi(R.id.tv_thirty_days);
                mLineChart.invalidate();
                break;
        }
    }

    /**
     * Shows the praise block, the fourth query tab and the divider together, while setHideView
     * hides all three as a set.
     */
    public void setShowView() {
        ll_praise.setVisibility(View.VISIBLE);
        tv_query4.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
    }

    public void setHideView() {
        // GONE also removes the three views from layout, so the remaining tabs take up their
        // space.
        ll_praise.setVisibility(View.GONE);
        tv_query4.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
    }

    /**
     * msgType is a view id such as R.id.tv_stat_unfinished, not one of the STAT_QUERY codes. For
     * example, setStatData(R.id.tv_stat_unfinished, "12") writes "12" to that field, and an
     * unmatched id is ignored.
     */
    public void setStatData(int msgType, String data) {
        switch (msgType) {
            case R.id.tv_stat_yesterday:
                tv_stat_yesterday.setText(data);
                break;
            case R.id.tv_stat_unfinished:
                tv_stat_unfinished.setText(data);
                break;
            case R.id.tv_stat_average_time:
                tv_stat_average_time.setText(data);
                break;
            case R.id.tv_stat_good_reputation:
                tv_stat_good_reputation.setText(data);
                break;
        }
    }

    /**
     * Same id-based dispatch as setStatData, applied to the four title views. Unknown ids change
     * nothing.
     */
    public void setStatTitle(int msgType, String data) {
        switch (msgType) {
            case R.id.tv_stat_target_title1:
                tv_stat_target_title1.setText(data);
                break;
            case R.id.tv_stat_target_title2:
                tv_stat_target_title2.setText(data);
                break;
            case R.id.tv_stat_target_title3:
                tv_stat_target_title3.setText(data);
                break;
            case R.id.tv_stat_target_title4:
                tv_stat_target_title4.setText(data);
                break;
        }
    }

    /**
     * Sets a query tab's label by its view id. It leaves the tab's selected color as it was.
     */
    public void setStatQueryText(int msgType, String data) {
        switch (msgType) {
            case R.id.tv_query1:
                tv_query1.setText(data);
                break;
            case R.id.tv_query2:
                tv_query2.setText(data);
                break;
            case R.id.tv_query3:
                tv_query3.setText(data);
                break;
            case R.id.tv_query4:
                tv_query4.setText(data);
                break;
        }
    }

    //选择不同的时间段后，对应的图标修改颜色
    private void setClickUi(int msgType) {
        switch (msgType) {
            case R.id.tv_seven_days:
                tv_seven_days.setTextColor(Color.WHITE);
                tv_fifteen_days.setTextColor(mColorBlue);
                tv_thirty_days.setTextColor(mColorBlue);
                tv_seven_days.setBackgroundColor(mColorBlue);
                tv_fifteen_days.setBackgroundColor(Color.WHITE);
                tv_thirty_days.setBackgroundColor(Color.WHITE);
                break;
            case R.id.tv_fifteen_days:
                tv_seven_days.setTextColor(mColorBlue);
                tv_fifteen_days.setTextColor(Color.WHITE);
                tv_thirty_days.setTextColor(mColorBlue);
                tv_seven_days.setBackgroundColor(Color.WHITE);
                tv_fifteen_days.setBackgroundColor(mColorBlue);
                tv_thirty_days.setBackgroundColor(Color.WHITE);
                break;
            case R.id.tv_thirty_days:
                tv_seven_days.setTextColor(mColorBlue);
                tv_fifteen_days.setTextColor(mColorBlue);
                tv_thirty_days.setTextColor(Color.WHITE);
                tv_seven_days.setBackgroundColor(Color.WHITE);
                tv_fifteen_days.setBackgroundColor(Color.WHITE);
                tv_thirty_days.setBackgroundColor(mColorBlue);
                break;
            case R.id.tv_query1:
                tv_query1.setTextColor(mColorBlue);
                tv_query2.setTextColor(mColorBlack);
                tv_query3.setTextColor(mColorBlack);
                tv_query4.setTextColor(mColorBlack);
                break;
            case R.id.tv_query2:
                tv_query1.setTextColor(mColorBlack);
                tv_query2.setTextColor(mColorBlue);
                tv_query3.setTextColor(mColorBlack);
                tv_query4.setTextColor(mColorBlack);
                break;
            case R.id.tv_query3:
                tv_query1.setTextColor(mColorBlack);
                tv_query2.setTextColor(mColorBlack);
                tv_query3.setTextColor(mColorBlue);
                tv_query4.setTextColor(mColorBlack);
                break;
            case R.id.tv_query4:
                tv_query1.setTextColor(mColorBlack);
                tv_query2.setTextColor(mColorBlack);
                tv_query3.setTextColor(mColorBlack);
                tv_query4.setTextColor(mColorBlue);
                break;
        }
    }

    /**
     * The host receives clickDaysTop with 7, 15 or 30, and clickQueryTop with 1 to 4. It is
     * expected to answer by calling setData and the text setters.
     */
    public interface OnStatTopClickListener {
        void clickDaysTop(int type);

        void clickQueryTop(int queryType);
    }

    /**
     * Replaces any earlier listener, and only one is kept at a time.
     */
    public void setOnStatTopClickListener(OnStatTopClickListener listener) {
        this.listener = listener;
    }
}
