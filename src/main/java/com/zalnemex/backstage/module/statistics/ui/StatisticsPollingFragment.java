/*
 * Fills the shared top and bottom statistics panels with polling statistics fetched from the
 * server. The top panel gets yesterday's totals and a query series chosen by query type and day
 * span. The bottom panel gets a ranking list filtered by day range and difficulty stars. Clicks in
 * either panel arrive through the overridden click methods, which store the selection in a field
 * and request again with the stored values. Each request posts the organisation id, parses the
 * reply with Gson into an HttpResult and updates the UI only when the reply is non-null with code
 * 0 and a body.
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
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 巡检数据统计
 */
public class StatisticsPollingFragment extends StatisticsBaseFragment {
    /**
     * Ranking rows given to the bottom panel; cleared before a new request and refilled from each
     * reply.
     */
    private ArrayList<Billboards.Billboard> mList = new ArrayList<>();
    /**
     * Total count from the last ranking reply.
     */
    private int count;
    /**
     * Day span for the query series; starts at the 7-day type and is changed by clickDaysTop.
     */
    private int mSelectDays = StatisticTopFragment.X_LENGHT_TYPE_7;

    @Override
    public void onResume() {
        super.onResume();
        if (mStatisticTopFragment != null) {
            mStatisticTopFragment.setHideView();
        }

        initUi();
        initData();

    }

    /**
     * Labels the three figures and the three query buttons of the shared top panel for polling;
     * since onResume calls it, mStatisticTopFragment must already be set by then.
     */
    protected void initUi() {
        mStatisticTopFragment.setHideView();
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title1, "昨日完成");
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title2, "未完成");
        mStatisticTopFragment.setStatTitle(R.id.tv_stat_target_title3, "平均巡检时间");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query1, "已完成");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query2, "未完成");
        mStatisticTopFragment.setStatQueryText(R.id.tv_query3, "平均巡检时间");

    }


    @Override
    public void clickQueryTop(int index) {
        // Stored first so later day-span changes reuse this query type.
        mSelectQuery = index;
        // Each known index sends the same request with the stored day span; any other index is
        // stored but nothing is sent.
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

    @Override
    public void clickDaysTop(int index) {
        // Same pattern: the span is saved and the series fetched again with the current query
        // type; unknown indexes send nothing.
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


    @Override
    public void clickBottomDaysTop(int index) {
        mBillboardDays = index;
        // The old rows are cleared at once, before any reply arrives.
        mList.clear();
        // Each known range requests the ranking with the current stars filter; other indexes are
        // stored but nothing is sent.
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

    @Override
    public void clickBottomifficultyMiddle(int index) {
        // The star count becomes the difficulty filter for the ranking request; only the five star
        // constants start a fetch.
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

    @Override
    public void onLoadMore() {

    }

    @Override
    public void initDragNextData() {

    }

    public void initData() {
        getStatYesterday();
        // Uses the first query type here rather than mSelectQuery, and leaves the stored selection
        // unchanged.
        getStatQuery(mSelectDays, StatisticTopFragment.STAT_QUERY1);
    }

    public void getStatYesterday() {
        Map<String, String> map = new HashMap<>();
        // The id is turned into text by concatenation, so 12 is sent as "12".
        map.put("org_id", "" + mUserInfo.getOrg_id());
        WebSev.postRequest(getActivity(), "https://api.backstage.example/corbie/mapp/inspect/stat/yesterday", map,
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e(e);
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(response);
                        HttpResult<StatIndex> company = new Gson().fromJson(
                                response,
                                new TypeToken<HttpResult<StatIndex>>() {
                                }.getType());
                        // Any reply that fails this check, including one that parses to null, is
                        // dropped without touching the UI.
                        if (company != null && company.getCode() == 0
                                && company.getBody() != null) {
                            setUIData(company.getBody());
                        }
                    }
                });
    }


    /**
     * type is final so the callback can pass it on, telling setStatQueryUIData which query the
     * series belongs to.
     */
    private void getStatQuery(int days, final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("org_id", "" + mUserInfo.getOrg_id());
        // days and type are sent as the stored constants themselves, not as counts derived from
        // them.
        map.put("days", "" + days);
        map.put("type", "" + type);

        WebSev.postRequest(getActivity(), "https://api.backstage.example/corbie/mapp/inspect/stat", map,
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e(e);
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(response);
                        HttpResult<StatQuerys> company = new Gson().fromJson(
                                response,
                                new TypeToken<HttpResult<StatQuerys>>() {
                                }.getType());
                        if (company != null && company.getCode() == 0
                                && company.getBody() != null) {
                            setStatQueryUIData(company.getBody(), type);
                        }
                    }
                });
    }


    private void getBillboard(int days, int stars) {
        Map<String, String> map = new HashMap<>();
        map.put("org_id", "" + mUserInfo.getOrg_id());
        map.put("days", String.valueOf(days));
        map.put("uid", String.valueOf(mUserInfo.getId()));
        // A stars value of -1 leaves difficulty out of the request, so the ranking is not filtered
        // by difficulty.
        if (stars != -1) {
            map.put("difficulty", String.valueOf(stars));
        }
        WebSev.postRequest(getActivity(), "https://api.backstage.example/corbie/mapp/inspect/rank_list", map,
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e(e);
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(response);
                        HttpResult<Billboards> company = new Gson().fromJson(
                                response,
                                new TypeToken<HttpResult<Billboards>>() {
                                }.getType());
                        if (company != null && company.getCode() == 0
                                && company.getBody() != null) {
                            count = company.getBody().count;
                            // Cleared again here because a request from initBottomData does not
                            // clear the list first, and the reply must replace the rows, not add
                            // to them.
                            mList.clear();
                            mList.addAll(company.getBody().list);
                            // The bottom panel gets this same list instance, then hides its
                            // feedback-rate view and shows that loading has finished.
                            mStatisticsBottomFragment.setData(mList);
                            mStatisticsBottomFragment.setVisibilityFeedbackRate(View.GONE);
                            mStatisticsBottomFragment.setLoadFinishUI();
                        }
                    }
                });
    }


    /**
     * Writes yesterday's completed count, the expired count and the average time with an "h"
     * suffix, so avg_time 2.5 is shown as "2.5h".
     */
    public void setUIData(StatIndex statIndex) {
        //昨日完成
        mStatisticTopFragment.setStatData(R.id.tv_stat_yesterday, ""
                + statIndex.complete_count);
        //未完成
        mStatisticTopFragment.setStatData(R.id.tv_stat_unfinished, ""
                + statIndex.expire_count);
        //平均巡检时间
        mStatisticTopFragment.setStatData(R.id.tv_stat_average_time, ""
                + statIndex.avg_time + "h");
    }


    @Override
    public void initBottomData() {
        // Fetches the ranking with the inherited day range and stars filter as they currently
        // stand.
        getBillboard(mBillboardDays, mBillboardStars);
    }
}
