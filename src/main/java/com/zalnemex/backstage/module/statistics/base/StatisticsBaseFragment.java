/*
 * Hosts a two-page statistics screen inside a DragLayout, with a top chart fragment and a bottom
 * fragment, and listens for clicks from both. onCreateView inflates the layout, reuses or creates
 * the two child fragments, and wires a drag listener that refreshes the bottom page and then calls
 * the subclass hook initDragNextData. Subclasses pass query results to setStatQueryUIData, which
 * turns a StatQuerys into value strings, axis labels and a y-axis maximum for the top chart. The
 * public mSelect and mBillboard fields hold the current choices shared with subclasses.
 */
package com.zalnemex.backstage.module.statistics.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.search.bean.Bean;
import com.zalnemex.backstage.module.statistics.model.StatQuerys;
import com.zalnemex.backstage.module.statistics.ui.StatisticTopFragment;
import com.zalnemex.backstage.module.statistics.ui.StatisticsBottomFragmentNew;
import com.zalnemex.backstage.view_tools.stick.DragLayout;

public abstract class StatisticsBaseFragment extends BaseFragment implements StatisticTopFragment.OnStatTopClickListener, StatisticsBottomFragmentNew.OnDayTopClickListener {
    public StatisticTopFragment mStatisticTopFragment;
    public StatisticsBottomFragmentNew mStatisticsBottomFragment;
    @InjectView(R.id.top)
    LinearLayout mTop;
    @InjectView(R.id.bottom)
    LinearLayout mBottom;
    @InjectView(R.id.draglayout)
    DragLayout mDraglayout;
    public int mSelectDays = StatisticTopFragment.X_LENGHT_TYPE_7; // 默认选中
    public int mBillboardDays = StatisticsBottomFragmentNew.BILLBOARD_YESTERDAY;
    public int mBillboardStars = -1; // 默认展示全部
    public int mSelectQuery = StatisticTopFragment.STAT_QUERY1;

    private String[] pending;
    private String[] doing;
    private String[] all;

    public StatisticsBaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = setRootView(R.layout.fragment_statistics_repair, container);
        ButterKnife.inject(this, root);

        // After a configuration change the child fragment manager restores the children into
        // R.id.top and R.id.bottom, so they are looked up first; new ones are created only if
        // either one is missing.
        mStatisticTopFragment = (StatisticTopFragment) getChildFragmentManager().findFragmentById(R.id.top);
        mStatisticsBottomFragment = (StatisticsBottomFragmentNew) getChildFragmentManager().findFragmentById(R.id.bottom);
        boolean restored = mStatisticTopFragment != null && mStatisticsBottomFragment != null;
        if (!restored) {
            mStatisticTopFragment = new StatisticTopFragment();
            mStatisticsBottomFragment = new StatisticsBottomFragmentNew();
        }
        // Listeners are set on new and restored children alike, so both report clicks to this
        // fragment.
        mStatisticTopFragment.setOnStatTopClickListener(this);
        mStatisticsBottomFragment.setOnDayTopClickListener(this);
        // Adding only when nothing was restored avoids placing a second copy over the restored
        // fragments.
        if (!restored) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.bottom, mStatisticsBottomFragment)
                    .add(R.id.top, mStatisticTopFragment)
                    .commit();
        }

        // When the user drags to the next page, initView runs on the bottom fragment first, then
        // the subclass's initDragNextData.
        DragLayout.ShowNextPageNotifier nextInfo = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                mStatisticsBottomFragment.initView();
                initDragNextData();
            }
        };
        mDraglayout.setNextPageListener(nextInfo);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 拖动到下一页时加载数据
     */
    public abstract void initDragNextData();

    /**
     * 设置界面上统计的数据
     *
     * @param query  数据源
     * @param number 设置的类型
     */
    public void setStatQueryUIData(Bean query, int number) {
        // Callers must pass a StatQuerys; any other Bean throws ClassCastException here.
        StatQuerys statQuerys = (StatQuerys) query;
        //数据不为空时才设置图表数据
        if (statQuerys.count != 0) {
            // The series length comes from list.size(); count serves only as the empty check
            // above.
            int k = statQuerys.list.size();
            String[] yVals1 = new String[k];
            String[] axisVals1 = new String[k];
            int max = 0;
            // Every branch builds the same axis labels; only STAT_QUERY4 multiplies the value by
            // 100, so 0.5 becomes "50.0".
            if (number == StatisticTopFragment.STAT_QUERY4) { // 百分比
                for (int i = 0; i < yVals1.length; i++) {
                    yVals1[i] = statQuerys.list.get(i).value * 100 + "";
                    String date = statQuerys.list.get(i).date;
                    int index = date.indexOf("-");
                    // Keeps everything after the first hyphen, so a yyyy-MM-dd date becomes MM-dd;
                    // with no hyphen indexOf returns -1 and the whole string is kept.
                    axisVals1[i] = date.substring(index + 1, date.length());
                }
            } else if (number == StatisticTopFragment.STAT_QUERY3) {
                for (int i = 0; i < yVals1.length; i++) {
                    yVals1[i] = statQuerys.list.get(i).value + "";
                    String date = statQuerys.list.get(i).date;
                    int index = date.indexOf("-");
                    axisVals1[i] = date.substring(index + 1, date.length());
                }
            } else if (number == StatisticTopFragment.STAT_QUERY2) {
                for (int i = 0; i < yVals1.length; i++) {
                    yVals1[i] = statQuerys.list.get(i).value + "";
                    String date = statQuerys.list.get(i).date;
                    int index = date.indexOf("-");
                    axisVals1[i] = date.substring(index + 1, date.length());
                }
            } else if (number == StatisticTopFragment.STAT_QUERY1) {
                for (int i = 0; i < yVals1.length; i++) {
                    yVals1[i] = statQuerys.list.get(i).value + "";
                    String date = statQuerys.list.get(i).date;
                    int index = date.indexOf("-");
                    axisVals1[i] = date.substring(index + 1, date.length());
                }
            }
            // Finds the peak, truncated to int: values 3.7 and 8.2 give max 3 and then 8.
            for (int x = 0; x < yVals1.length; x++) {
                if (Float.parseFloat(yVals1[x]) > max) {
                    max = (int) Float.parseFloat(yVals1[x]);
                }
            }
            // Adds headroom above the peak: percentages always use 100, other types add 2 so 8
            // becomes 10, and STAT_QUERY3 goes straight to 6 when the peak is 6 or less.
            if (number == StatisticTopFragment.STAT_QUERY4) {
                max = 100;
            } else if (number == StatisticTopFragment.STAT_QUERY3) {
                if (max > 6) {
                    max = max + 2;
                } else {
                    max = 6;
                }
            } else {
                max = max + 2;
            }
            // Sets a floor of 6 for every type, so a peak of 3 gives 3 + 2 = 5, which is raised to
            // 6.
            if (max <= 6) {
                max = 6;
            }
            // Hands the value strings, labels, computed maximum and query type to the top chart.
            mStatisticTopFragment.setData(yVals1, axisVals1, max, 6, number);
        }
    }

    /**
     * Returns the larger of max and the integers in number from index 1 onward; each of those
     * entries must parse as an int, or NumberFormatException is thrown.
     */
    public int getMax(String[] number, int max) {
        for (int x = 1; x < number.length; x++) {
            if (Integer.parseInt(number[x]) > max) {
                max = Integer.parseInt(number[x]);
            }
        }
        return max;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields once the view is gone, since the fragment instance can
        // outlive its view.
        ButterKnife.reset(this);
    }

}
