/*
 * Shows statistics for one group and zone. Each resume labels the top panel, then posts two
 * requests: one for yesterday's figures, and one for the selected query tab over the selected day
 * range. Each reply fills its own part of the top panel. The bottom ranking list is fetched
 * through getBillboard when the base class calls initBottomData, or when the user changes the
 * ranking's day range or difficulty. Every selection is kept in a field, so each click handler
 * re-sends its request with the other current choices unchanged. Failed requests are only logged,
 * and replies without code 0 and a body change nothing.
 */
package com.zalnemex.backstage.module.statistics.ui;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.statistics.base.StatisticsBaseFragment;
import com.zalnemex.backstage.module.statistics.model.Billboards;
import com.zalnemex.backstage.module.statistics.model.StatIndex;
import com.zalnemex.backstage.module.statistics.model.StatQuerys;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class StatisticsRepairFragment extends StatisticsBaseFragment {
    /**
     * Total taken from the latest successful ranking reply; it is overwritten on each one.
     */
    private int count;
    /**
     * Day-range constant sent as the days parameter of the query request; it starts at the
     * seven-day option and only clickDaysTop changes it.
     */
    private int mSelectDays = StatisticTopFragment.X_LENGHT_TYPE_7;
    private int mGroupId;
    private int mZoneId;
    /**
     * Ranking rows for the bottom panel; the same list instance is cleared and refilled on every
     * successful reply before it is handed to the bottom fragment.
     */
    private ArrayList<Billboards.Billboard> mList = new ArrayList<>();

    /**
     * Re-reads group_id and zone_id from the fragment arguments on every resume, so both keys must
     * be present and hold integers, because the cast unboxes them. The labels are set before the
     * two requests are started.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mStatisticTopFragment != null) {
            mStatisticTopFragment.setShowView();
        }
        mGroupId = (int) getArguments().get("group_id");
        mZoneId = (int) getArguments().get("zone_id");
        initUi();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("onHiddenChanged");
    }

    /**
     * Sets the titles of the four top statistics and the four query tabs; mStatisticTopFragment is
     * used without the null check onResume makes, so it must exist by this point.
     */
    protected void initUi() {
        mStatisticTopFragment.setShowView();
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title1, "昨日完成");
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title2, "未完成");
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title3, "平均处理时间");
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title4, "好评率");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query1, "已完成");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query2, "未完成");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query3, "平均处理时间");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query4, "好评率");
    }

    /**
     * Starts both top requests at once; they complete independently, in either order. The query
     * always asks for STAT_QUERY1 with the current day range.
     */
    public void initData() {
        getStatYesterday(mGroupId, mZoneId);
        getStatQuery(mGroupId, mZoneId, mSelectDays, StatisticTopFragment.STAT_QUERY1);
    }

    /**
     * Only stores the ids and sends no request; the next onResume replaces both with the values
     * from the arguments.
     */
    public void refreshGroupId(int group_id, int zone_id) {
        mGroupId = group_id;
        mZoneId = zone_id;
    }

    @Override
    public void initDragNextData() {
    }

    //获取昨日统计数据
    private void getStatYesterday(int group_id, int zone_id) {
        // Sends group_id and zone_id as strings and parses the reply into HttpResult<StatIndex>;
        // only code 0 with a non-null body reaches setUIData, so any other reply leaves the
        // previous figures on screen.
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(group_id));
        params.put("zone_id", String.valueOf(zone_id));
        WebSev.postRequest(getActivity(), "https://api.statistics.example/corbie/cuckoo/mapp/stat/yesterday", params, new MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(response);
                HttpResult<StatIndex> company = new Gson().fromJson(response, new TypeToken<HttpResult<StatIndex>>() {
                }.getType());
                if (company != null) {
                    if (company.getCode() == 0) {
                        if (company.getBody() != null) {
                            setUIData(company.getBody());
                        }
                    }
                }
            }
        });
    }

    //获取统计查询数据
    private void getStatQuery(int group_id, int zone_id, int days, int type) {
        // Sends the same filters plus days and type. type is captured by the callback and passed
        // to setStatQueryUIData, so the reply is drawn for the tab it was requested for even if
        // mSelectQuery changes while the request is in flight.
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(group_id));
        params.put("zone_id", String.valueOf(zone_id));
        params.put("days", "" + days);
        params.put("type", "" + type);
        WebSev.postRequest(getActivity(), "https://api.statistics.example/corbie/cuckoo/mapp/stat/query", params, new MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(response);
                HttpResult<StatQuerys> company = new Gson().fromJson(response, new TypeToken<HttpResult<StatQuerys>>() {
                }.getType());
                if (company != null) {
                    if (company.getCode() == 0) {
                        if (company.getBody() != null) {
                            setStatQueryUIData(company.getBody(), type);
                        }
                    }
                }
            }
        });
    }

    //获取底部排行榜数据
    private void getBillboard(int group_id, int zone_id, int days, int stars) {
        // A stars value of -1 leaves out the difficulty parameter, so the ranking is unfiltered by
        // difficulty; any other value is sent as difficulty.
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(group_id));
        params.put("zone_id", String.valueOf(zone_id));
        params.put("days", String.valueOf(days));
        if(stars != -1)
            params.put("difficulty", String.valueOf(stars));
        WebSev.postRequest(getActivity(), "https://api.statistics.example/corbie/cuckoo/mapp/stat/rank_list", params, new MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(response);
                HttpResult<Billboards> company = new Gson().fromJson(response, new TypeToken<HttpResult<Billboards>>() {
                }.getType());
                if (company != null) {
                    if (company.getCode() == 0) {
                        if (company.getBody() != null) {
                            // On success the rows replace the old ones rather than being appended.
                            // The bottom fragment then gets the list, shows its feedback-rate
                            // column and leaves its loading state.
                            count = company.getBody().count;
                            mList.clear();
                            mList.addAll(company.getBody().list);
                            mStatisticsBottomFragment.setData(mList);
                            mStatisticsBottomFragment.setVisibilityFeedbackRate(View.VISIBLE);
                            mStatisticsBottomFragment.setLoadFinishUI();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the ranking with the base class's current day range and difficulty fields.
     */
    @Override
    public void initBottomData() {
        getBillboard(mGroupId, mZoneId, mBillboardDays, mBillboardStars);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Each value falls back to zero when the server sends an empty string; otherwise it is shown
     * as sent. The average time gets an h suffix: avg_time "2.5" shows as 2.5h, and "" shows as
     * 0h. The praise rate is passed through unchanged.
     */
    public void setUIData(StatIndex statIndex) {
        if ("".equals(statIndex.complete_count)) {
            mStatisticTopFragment.setStatData(R.id.tv_stat_yesterday, "0");
        } else {
            mStatisticTopFragment.setStatData(R.id.tv_stat_yesterday, "" + statIndex.complete_count);
        }
        if ("".equals(statIndex.expire_count)) {
            mStatisticTopFragment.setStatData(R.id.tv_stat_unfinished, "0");
        } else {
            mStatisticTopFragment.setStatData(R.id.tv_stat_unfinished, "" + statIndex.expire_count);
        }
        if ("".equals(statIndex.avg_time)) {
            mStatisticTopFragment.setStatData(R.id.tv_stat_average_time, "0h");
        } else {
            mStatisticTopFragment.setStatData(R.id.tv_stat_average_time, statIndex.avg_time + "h");
        }
        if ("".equals(statIndex.praise_rate)) {
            mStatisticTopFragment.setStatData(R.id.tv_stat_good_reputation, "0");
        } else {
            mStatisticTopFragment.setStatData(R.id.tv_stat_good_reputation, statIndex.praise_rate);
        }
    }

    /**
     * Stores the tab in mSelectQuery, then re-queries with the current day range; an index outside
     * the four query constants is stored but sends nothing.
     */
    @Override
    public void clickQueryTop(int index) {
        mSelectQuery = index;
        switch (index) {
            case StatisticTopFragment.STAT_QUERY1:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
            case StatisticTopFragment.STAT_QUERY2:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
            case StatisticTopFragment.STAT_QUERY3:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
            case StatisticTopFragment.STAT_QUERY4:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
        }
    }

    /**
     * Stores the day range, then re-queries the current tab; only the seven-, fifteen- and
     * thirty-day constants start a request.
     */
    @Override
    public void clickDaysTop(int index) {
        mSelectDays = index;
        switch (index) {
            case StatisticTopFragment.X_LENGHT_TYPE_7:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
            case StatisticTopFragment.X_LENGHT_TYPE_15:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
            case StatisticTopFragment.X_LENGHT_TYPE_30:
                getStatQuery(mGroupId, mZoneId, mSelectDays, mSelectQuery);
                break;
        }
    }

    /**
     * Stores the ranking day range and empties the rows, then refetches with the current
     * difficulty; an index outside the four range constants only clears the list.
     */
    @Override
    public void clickBottomDaysTop(int index) {
        mBillboardDays = index;
        mList.clear();
        switch (index) {
            case StatisticsBottomFragmentNew.BILLBOARD_YESTERDAY:
                getBillboard(mGroupId, mZoneId, mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.BILLBOARD_SEVEN:
                getBillboard(mGroupId, mZoneId, mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.BILLBOARD_FITTEEN:
                getBillboard(mGroupId, mZoneId, mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.BILLBOARD_THIRTY:
                getBillboard(mGroupId, mZoneId, mBillboardDays, mBillboardStars);
                break;
        }
    }

    /**
     * Stores the ranking difficulty and empties the rows, then refetches with the current day
     * range; only the five star constants send a request, and other values just clear the list.
     */
    @Override
    public void clickBottomifficultyMiddle(int index) {
        mBillboardStars = index;
        mList.clear();
        switch (index) {
            case StatisticsBottomFragmentNew.STAR_NUM_ONE:
                getBillboard(mGroupId, mZoneId, mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.STAR_NUM_TWO:
                getBillboard(mGroupId, mZoneId, mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.STAR_NUM_THREE:
                getBillboard(mGroupId, mZoneId, mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.STAR_NUM_FOUR:
                getBillboard(mGroupId, mZoneId, mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.STAR_NUM_FIVE:
                getBillboard(mGroupId, mZoneId, mBillboardDays, mBillboardStars);
                break;
        }
    }
}
