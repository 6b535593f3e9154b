/*
 * Shows statistics scoped by the organisation id from mUserInfo, using the same top-panel and
 * bottom-ranking flow as the group-based screen. It shows three top statistics, and the top
 * fragment's extra view is hidden. Each resume relabels the panel and posts the yesterday and
 * query requests. Ranking requests also send the user id from mUserInfo. The day range, query tab,
 * ranking range and difficulty all live in base-class fields, so each click handler re-sends with
 * the other choices kept. Failed requests are only logged, and replies without code 0 and a body
 * change nothing.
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

public class StatisticsStreetMateFragment extends StatisticsBaseFragment {
    /**
     * Total from the latest successful ranking reply, overwritten on each one.
     */
    private int count;
    /**
     * Ranking rows for the bottom panel; the same list instance is cleared and refilled on each
     * successful reply.
     */
    private ArrayList<Billboards.Billboard> mList = new ArrayList<>();

    /**
     * Takes no ids from arguments; every request reads the organisation id from mUserInfo, so that
     * object must be set before the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mStatisticTopFragment != null) {
            mStatisticTopFragment.setHideView();
        }
        initUi();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("onHiddenChanged");
    }

    /**
     * Labels only three statistics and three query tabs; the fourth slot is not set here, and the
     * top fragment's extra view is hidden.
     */
    protected void initUi() {
        mStatisticTopFragment.setHideView();
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title1, "昨日完成");
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title2, "未完成");
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title3, "平均处理时间");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query1, "已完成");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query2, "未完成");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query3, "平均处理时间");
    }

    /**
     * Starts both top requests at once; each updates its own part of the panel when its reply
     * arrives, in either order.
     */
    public void initData() {
        getStatYesterday();
        getStatQuery(mSelectDays, StatisticTopFragment.STAT_QUERY1);
    }

    /**
     * Hides the feedback-rate column in the bottom fragment.
     */
    @Override
    public void initDragNextData() {
        mStatisticsBottomFragment.setVisibilityFeedbackRate(View.GONE);
    }

    //获取昨日统计数据
    private void getStatYesterday() {
        // Sends only org_id; unlike the other requests, the reply is not logged before it is
        // parsed.
        Map<String, String> params = new HashMap<>();
        params.put("org_id", String.valueOf(mUserInfo.getOrg_id()));
        WebSev.postRequest(getActivity(), "https://api.statistics.example/corbie/mapp/snap/stat/yesterday", params, new MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(e);
            }

            @Override
            public void onResponse(String response, int id) {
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
    private void getStatQuery(int days, int type) {
        // type is captured by the callback, so setStatQueryUIData draws the reply for the tab that
        // was requested, even if mSelectQuery changes meanwhile.
        Map<String, String> params = new HashMap<>();
        params.put("org_id", String.valueOf(mUserInfo.getOrg_id()));
        params.put("days", "" + days);
        params.put("type", "" + type);
        WebSev.postRequest(getActivity(), "https://api.statistics.example/corbie/mapp/snap/stat/query", params, new MyStringCallback() {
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
    private void getBillboard(int days, int stars) {
        // Sends org_id, days and uid. Whether difficulty is added depends on the mBillboardStars
        // field, while the value sent comes from stars; every caller here passes that field, so
        // the two always agree, and -1 leaves the filter out.
        Map<String, String> params = new HashMap<>();
        params.put("org_id", String.valueOf(mUserInfo.getOrg_id()));
        params.put("days", String.valueOf(days));
        params.put("uid", String.valueOf(mUserInfo.getId()));
        if (mBillboardStars != -1)
            params.put("difficulty", String.valueOf(stars));
        WebSev.postRequest(getActivity(), "https://api.statistics.example/corbie/mapp/snap/stat/rank_list", params, new MyStringCallback() {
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
                            // Success replaces the rows, keeps the feedback-rate column hidden and
                            // ends the bottom fragment's loading state.
                            count = company.getBody().count;
                            mList.clear();
                            mList.addAll(company.getBody().list);
                            mStatisticsBottomFragment.setData(mList);
                            mStatisticsBottomFragment.setVisibilityFeedbackRate(View.GONE);
                            mStatisticsBottomFragment.setLoadFinishUI();
                        }
                    }
                }
            }
        });
    }


    /**
     * Skips a null result and has no empty-string fallback, so an empty value shows as blank
     * rather than 0. The average time gets the 小时 suffix: avg_time "3" shows as 3小时.
     */
    public void setUIData(StatIndex statIndex) {
        if (statIndex != null) {
            mStatisticTopFragment.setStatData(R.id.tv_stat_yesterday, "" + statIndex.complete_count);
            mStatisticTopFragment.setStatData(R.id.tv_stat_unfinished, "" + statIndex.expire_count);
            mStatisticTopFragment.setStatData(R.id.tv_stat_average_time, statIndex.avg_time + "小时");
        }
    }

    /**
     * Stores the tab and re-queries; only the three query constants used here start a request.
     */
    @Override
    public void clickQueryTop(int index) {
        mSelectQuery = index;
        switch (index) {
            case StatisticTopFragment.STAT_QUERY1:
                getStatQuery(mSelectDays, mSelectQuery);
                break;
            case StatisticTopFragment.STAT_QUERY2:
                getStatQuery(mSelectDays, mSelectQuery);
                break;
            case StatisticTopFragment.STAT_QUERY3:
                getStatQuery(mSelectDays, mSelectQuery);
                break;
        }
    }

    /**
     * Stores the day range and re-queries the current tab for the seven-, fifteen- or thirty-day
     * constant; other values are stored without a request.
     */
    @Override
    public void clickDaysTop(int index) {
        mSelectDays = index;
        switch (index) {
            case StatisticTopFragment.X_LENGHT_TYPE_7:
                getStatQuery(mSelectDays, mSelectQuery);
                break;
            case StatisticTopFragment.X_LENGHT_TYPE_15:
                getStatQuery(mSelectDays, mSelectQuery);
                break;
            case StatisticTopFragment.X_LENGHT_TYPE_30:
                getStatQuery(mSelectDays, mSelectQuery);
                break;
        }
    }

    /**
     * Stores the ranking range and empties the rows, then refetches with the current difficulty;
     * an unknown range only clears the list.
     */
    @Override
    public void clickBottomDaysTop(int index) {
        mBillboardDays = index;
        mList.clear();
        switch (index) {
            case StatisticsBottomFragmentNew.BILLBOARD_YESTERDAY:
                getBillboard(mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.BILLBOARD_SEVEN:
                getBillboard(mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.BILLBOARD_FITTEEN:
                getBillboard(mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.BILLBOARD_THIRTY:
                getBillboard(mBillboardDays, mBillboardStars);
                break;
        }
    }

    /**
     * Stores the difficulty and empties the rows, then refetches with the current range; only the
     * five star constants send a request.
     */
    @Override
    public void clickBottomifficultyMiddle(int index) {
        mBillboardStars = index;
        mList.clear();
        switch (index) {
            case StatisticsBottomFragmentNew.STAR_NUM_ONE:
                getBillboard(mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.STAR_NUM_TWO:
                getBillboard(mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.STAR_NUM_THREE:
                getBillboard(mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.STAR_NUM_FOUR:
                getBillboard(mBillboardDays, mBillboardStars);
                break;
            case StatisticsBottomFragmentNew.STAR_NUM_FIVE:
                getBillboard(mBillboardDays, mBillboardStars);
                break;
        }
    }

    /**
     * Loads the ranking with the current base-class range and difficulty.
     */
    @Override
    public void initBottomData() {
        getBillboard(mBillboardDays, mBillboardStars);
    }

    /**
     * Empty, so no further ranking pages are requested; each reply replaces the whole list.
     */
    @Override
    public void onLoadMore() {

    }
}
