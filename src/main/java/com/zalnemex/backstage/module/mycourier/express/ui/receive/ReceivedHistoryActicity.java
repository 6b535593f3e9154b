/*
 * Shows the order list for state 2 as a paged pull-to-refresh list, ten orders per request.
 * sgetallbillinfo posts the page request, and its callback parses the reply with Gson and hands a
 * good body to setUIData. setUIData replaces or appends rows in mBills according to isRefresh, and
 * compares the row count with the server's total to decide whether pull-up may load more.
 * Pull-down, retry and changed() restart at page 1, while pull-up asks for mStart, the page after
 * the last one listed. Tapping a row opens the detail screen with that order's id.
 */
package com.zalnemex.backstage.module.mycourier.express.ui.receive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.drasavia.lib.log.Logger;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.express.adapter.YiubAdapter;
import com.zalnemex.backstage.module.mycourier.express.entity.ExpressDetailedInfo;
import com.zalnemex.backstage.module.mycourier.express.entity.ExpressDetaileds;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 已揽件 历史
 */
public class ReceivedHistoryActicity extends BaseActivity implements ReceiveExpressActivityNewJib.OrderChangedListener
        , View.OnClickListener {

    /**
     * Sent as the state form field of every list request from this screen; the pending-orders
     * fragment posts 1 to the same endpoint.
     */
    private static final Integer SATE_RECEIVER = 2;
    /**
     * Rows behind the list, created on the first successful page and handed to YiubAdapter by
     * reference, so later clear and addAll calls reach the screen through notifyDataSetChanged
     * alone.
     */
    private List<ExpressDetailedInfo> mBills;

    private AloadingView loadingLayout;
    /**
     * Total number of orders the server reports, refreshed by every successful page; once
     * mBills.size() reaches it, pull-up loading is turned off.
     */
    private int count;
    private Handler handler = new Handler();
    private YiubAdapter mYiubAdapter;
    /**
     * Next page to request, 1-based. Pull-down, retry and changed() set it back to 1, and it
     * becomes start + 1 only after a page has been merged.
     */
    private Integer mStart = 1;

    private PullToRefreshListView mListView;

    /**
     * Posts page start with a page size of 10. The loading view appears only while no rows exist,
     * so a refresh over a filled list keeps the rows visible. A transport error or an unusable
     * reply shows the error view and releases the pull indicator. start is final because the
     * callback reads it later to compute the next page.
     */
    private void sgetallbillinfo(final int start) {

        HashMap<String, String> params = new HashMap<>();
        params.put("state", SATE_RECEIVER.toString());
        params.put("psize", "10");
        params.put("page", "" + start);

        String url = "https://api.example/corbie/mapp/cabzoo/order/list";
        WebSev.postRequest(mContext, url, params, new MyStringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                if (mBills == null || mBills.size() <= 0)
                    loadingLayout.showLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingLayout.showError();
                mListView.onRefreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {

                Log.d("onResponse ===== ", response);
                Gson gson = new Gson();
                HttpResult<ExpressDetaileds> company = null;
                try {
                    // The TypeToken keeps the generic body type, so Gson builds ExpressDetaileds
                    // inside HttpResult. Malformed JSON is logged and leaves company null, which
                    // falls to the error branch.
                    company = gson.fromJson(response, new TypeToken<HttpResult<ExpressDetaileds>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    Log.e(TAG, "history parse failed", e);
                }

                // Only code 0 with a body changes the list; any other reply leaves the rows as
                // they were and is reported like a failed request.
                if (null != company && company.getCode() == 0 && company.getBody() != null) {
                    setUIData(company.getBody());
                    // Uses the requested page rather than incrementing mStart, so a reply to page
                    // 1 after a pull-down sets 2 even if mStart was changed in the meantime.
                    mStart = start + 1;
                } else {
                    loadingLayout.showError();
                    mListView.onRefreshComplete();
                }
            }
        });

        // The page counter advances only when a page has been listed, to the page after it.
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.frag_yiub_express);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.act_express_history);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, this);
        mListView = (PullToRefreshListView) findViewById(R.id.xListView);
        // BOTH starts with pull-up enabled; setUIData narrows it to PULL_FROM_START once every
        // counted order is listed.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The pull-to-refresh list puts its header row at position 0, so position 1 maps
                // to mBills index 0.
                ExpressDetailedInfo bill = mBills.get(arg2 - 1);
                Intent intent = new Intent(mContext, ReceiveExpressDetailActivity.class);
                // The detail screen receives only the order id under ORDER_ID and is started
                // without a request code.
                intent.putExtra("ORDER_ID", bill.id);
                startActivity(intent);

            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mStart = 1;
                // isRefresh makes the returned page replace the rows instead of being appended.
                isRefresh = true;
                sgetallbillinfo(mStart);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isRefresh = false;
                // When every counted order is already listed, pull-up makes no request and the
                // list switches to pull-down only; with count 23 and 23 rows, nothing is fetched.
                if (mBills.size() >=count ) {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    sgetallbillinfo(mStart);
                }

            }
        });
        loadingLayout = (AloadingView) findViewById(R.id.loadingview);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mStart = 1;
                // Same restart as a pull-down: page 1, replacing whatever rows exist.
                isRefresh = true;
                sgetallbillinfo(mStart);
            }
        });
        loadingLayout.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for page 1 without resetting mStart or isRefresh, so the page is merged
                // according to isRefresh as last set.
                sgetallbillinfo(1);
            }
        });


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // First load is page 1, since mStart starts at 1; isRefresh is false, which makes no
        // difference while mBills is still empty.
        sgetallbillinfo(mStart);
    }

    /**
     * True after a pull-down or a retry; setUIData uses it to choose between replacing and
     * appending.
     */
    boolean isRefresh = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The header back icon closes the screen.
            case R.id.header_left_iv:
                finish();
                break;
        }
    }




    /**
     * Merges one page into mBills, then updates the list mode and the loading view. With count 23,
     * page 1 brings 10 rows and 10 < 23 keeps BOTH; page 2 makes 20, still BOTH; page 3 makes 23,
     * which switches to PULL_FROM_START. Any exception while merging shows the error view instead.
     */
    public void setUIData(ExpressDetaileds expressDetaileds) {
        List<ExpressDetailedInfo> expressDetailedList = expressDetaileds.order_list;
        count = expressDetaileds.count;

        try {
            if (mBills == null)
                mBills = new ArrayList<>();
            if (isRefresh) {
                mBills.clear();
            }
            // --- get list then notify list view adapter ---
            mBills.addAll(expressDetailedList);

            if (mBills.size() >=count ) {
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // The adapter is built once over mBills; after that only a change notification is
            // needed, because it holds the same list.
            if (mYiubAdapter == null) {
                mYiubAdapter = new YiubAdapter(this, mBills);
                mListView.setAdapter(mYiubAdapter);
            } else {
                mYiubAdapter.notifyDataSetChanged();
            }
            /*
             * loadingLayout for content.
             */
            if (count == 0) {
                // A zero total shows the empty view, whose click requests page 1 again.
                loadingLayout.showEmpty("暂无记录", R.drawable.iv_no_result_icon);
            } else {
                loadingLayout.showContent();
            }
            mListView.onRefreshComplete();
        } catch (Exception e) {
            loadingLayout.showError();
            mListView.onRefreshComplete();
        }
    }

    private void onLoad() {
        mListView.onRefreshComplete();
    }

    /**
     * OrderChangedListener callback. On RESULT_OPEN_SUCESS the rows are cleared and shown empty at
     * once, then page 1 is loaded; since mBills is empty, that page fills it whether isRefresh is
     * set or not. Any other result code changes nothing, and the request code is not checked.
     */
    @Override
    public void changed(int requestCode, int resultCode, Intent data) {
        Logger.d(TAG, "changed resultCode " + resultCode);
        if (resultCode == ReceiveExpressActivityNewJib.RESULT_OPEN_SUCESS) {
            mBills.clear();

            mYiubAdapter.notifyDataSetChanged();

            //刷新请求
            mStart = 1;
            sgetallbillinfo(mStart);
        }
    }
}
