/*
 * Shows a full-screen line chart of fixed sample values on a gradient background, with touch, drag
 * and zoom all turned off. onCreate registers seven text buttons, then initChart sets chart-wide
 * styling, initXY styles the axes and setData builds and attaches the data set, before invalidate
 * draws the result. The helpers use mLineChart, so they must run after findViewById has set it.
 * Each button only shows a toast with its own label.
 */
package com.zalnemex.backstage.module.commit.graphic;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zalnemex.backstage.R;

import java.util.ArrayList;

/**
 * 统计图
 */
public class GraphActivity extends Activity implements View.OnClickListener {
    private LineChart mLineChart;
    private XAxis xAxis;
    private YAxis yAxis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.graph_view);
        mLineChart = (LineChart) findViewById(R.id.lineChart);
        TextView tv_all = (TextView) findViewById(R.id.tv_query1);
        TextView tv_pending = (TextView) findViewById(R.id.tv_query2);
        TextView tv_doing = (TextView) findViewById(R.id.tv_query3);
        TextView tv_completed = (TextView) findViewById(R.id.tv_query4);
        TextView tv_seven_days = (TextView) findViewById(R.id.tv_seven_days);
        TextView tv_fifteen_days = (TextView) findViewById(R.id.tv_fifteen_days);
        TextView tv_thirty_days = (TextView) findViewById(R.id.tv_thirty_days);
        tv_all.setOnClickListener(this);
        tv_pending.setOnClickListener(this);
        tv_doing.setOnClickListener(this);
        tv_completed.setOnClickListener(this);
        tv_seven_days.setOnClickListener(this);
        tv_fifteen_days.setOnClickListener(this);
        tv_thirty_days.setOnClickListener(this);
        initChart();
        initXY();
        setData();
        // Requests a redraw once styling, axes and data have all been applied.
        mLineChart.invalidate();
    }

    /**
     * 初始化x,y轴
     */
    private void initXY() {
        xAxis = mLineChart.getXAxis();
        // X labels sit below the plot in white over the blue gradient, without vertical grid
        // lines.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setLabelsToSkip(1);
        // resetLabelsToSkip returns label skipping to automatic calculation, so the fixed skip of
        // 1 set on the line above does not stay in effect.
        xAxis.resetLabelsToSkip();
        xAxis.setDrawGridLines(false);
        //设置坐标数据开头与结尾不被切断-
        xAxis.setAvoidFirstLastClipping(true);
        yAxis = mLineChart.getAxisLeft();
        yAxis.setTextSize(10f);
        yAxis.setTextColor(Color.WHITE);
        yAxis.setAxisLineColor(Color.WHITE);
        // Eight forced labels over the fixed 0–70 range fall every 10 units: 0, 10, up to 70. The
        // largest sample value, 60.67, stays under the maximum of 70.
        yAxis.setLabelCount(8, true);
        yAxis.setStartAtZero(true);
        yAxis.setAxisMaxValue(70f);
        yAxis.setAxisMinValue(0f);
        yAxis.setDrawGridLines(false);
        yAxis.setEnabled(true);
    }

    /**
     * 初始化线条的一些属性
     */
    private void initChart() {
        mLineChart.setDescription("");//图表描述字符串。
        mLineChart.setAlpha(0.8f);  //设置整个 Layout 的透明度，0.0f为完全透明，1.0f为完全不透明
        //设置边框颜色，必须同时调用 setDrawBorder(boolean enabled) 方法，并且参数为true时才有效，即才能显示。
        mLineChart.setBorderColor(Color.rgb(213, 216, 214));
        mLineChart.setTouchEnabled(false);//设置是否可以触摸
        mLineChart.setDragEnabled(false);//是否可以拖拽
        mLineChart.setScaleEnabled(false);//是否可以缩放
        mLineChart.setPinchZoom(false); //默认为false，不支持同时x,y轴缩放。
        mLineChart.setBackgroundResource(R.drawable.shape_blue_gradient);  //设置背景图片
        mLineChart.setDrawGridBackground(false);//设置是否显示表格颜色
        mLineChart.setGridBackgroundColor(Color.TRANSPARENT);  //表格的的颜色，在这里是是给颜色设置一个透明度
        mLineChart.setHighlightPerDragEnabled(false);   //能否拖拽高亮线(数据点与坐标的提示线)，默认是true
        mLineChart.setDrawBorders(false);  //是否显示边框
        // Only the left axis is shown, and it is the one initXY styles.
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getLegend().setEnabled(false);  //不显示图例
        // Extra padding of 10 on the left and right and 20 on the top and bottom, in the order
        // left, top, right, bottom.
        mLineChart.setExtraOffsets(10, 20, 10, 20);
        mLineChart.setScaleMinima(0.5f, 1f);//刚开始加载时图表缩放比例
        mLineChart.animateXY(3000, 3000); //设置动画效果
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Fixed x labels in month/day form. A value with x index i is placed under label i.
        String[] aa = new String[]{"6/3",
                "6/6","6/12","6/15", "6/18", "6/21", "6/24", "6/27",};

        // The y values are kept as strings and parsed below. Each must be a valid float, or
        // parseFloat throws NumberFormatException.
        String[] bb = new String[]{"12.00","16.34",
                "60.67", "50.90", "45.33", "35.33", "45.78"};
        ArrayList<String> xVals = new ArrayList<>();

        for (int i = 0; i < aa.length; i++) {
            xVals.add(aa[i]);
        }

        ArrayList<Entry> yVals = new ArrayList<>();

        for (int i = 0; i < bb.length; i++) {
            // Entry takes the value first and then its x index, so "16.34" becomes 16.34f at index
            // 1, under the label "6/6".
            yVals.add(new Entry(Float.parseFloat(bb[i]), i));
        }
        LineDataSet set1;

        set1 = new LineDataSet(yVals, "DataSet Line");
        // Points are joined by straight segments with no fill beneath them. Each point is drawn as
        // a white circle of size 3 with a transparent hole.
        set1.setDrawCubic(false);
        set1.setCubicIntensity(0.2f);
        set1.setDrawFilled(false);
        set1.setDrawCircles(true);
        set1.setLineWidth(1f);
        set1.setCircleSize(3f);
        set1.setCircleColor(Color.WHITE);
        set1.setCircleColorHole(Color.TRANSPARENT);
        // A transparent highlight and no value text leave only the line and its dots on screen.
        set1.setHighLightColor(Color.TRANSPARENT);
        set1.setColor(Color.WHITE);
        set1.setDrawValues(false);
        // LineData pairs the label list with the single data set, and setData hands it to the
        // chart for the next draw.
        LineData data = new LineData(xVals, set1);
        mLineChart.setData(data);

    }

    @Override
    public void onClick(View v) {
        // Each of the seven registered views shows a short toast with its own label. No branch
        // changes the chart data, and any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_query1:
                Toast.makeText(this, "全部", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_query2:
                Toast.makeText(this, "待处理", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_query3:
                Toast.makeText(this, "进行中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_query4:
                Toast.makeText(this, "已完成", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_seven_days:
                Toast.makeText(this, "7天", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_fifteen_days:
                Toast.makeText(this, "15天", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_thirty_days:
                Toast.makeText(this, "30天", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
