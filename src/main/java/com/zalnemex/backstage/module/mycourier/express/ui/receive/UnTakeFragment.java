/*
 * Lists pending orders (state 1) from the same order-list endpoint as a paged pull-to-refresh
 * list, ten per request, and passes the server total to UserUtils as the unpicked count.
 * onCreateView wires the list and loading view and starts the first request at once.
 * onActivityCreated then registers the fragment with its ReceiveExpressActivityNewJib host as an
 * OrderChangedListener, whose changed() reloads after a detail or pay result. setUIData merges
 * each successful page according to isRefresh and advances mStart. The adapter's positioning
 * callback leads through a location-permission check to MultyLocationActivity.
 */
package com.zalnemex.backstage.module.mycourier.express.ui.receive;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.drasavia.lib.log.Logger;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.mycourier.express.adapter.DueinAdapter;
import com.zalnemex.backstage.module.mycourier.express.entity.ExpressDetailedInfo;
import com.zalnemex.backstage.module.mycourier.express.entity.ExpressDetaileds;
import com.zalnemex.backstage.module.mycourier.module.common.model.Logis;
import com.zalnemex.backstage.module.mycourier.module.common.ui.MultyLocationActivity;
import com.zalnemex.backstage.module.mycourier.utils.UserUtils;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 待揽件
 */
public class UnTakeFragment extends BaseFragment implements View.OnClickListener
        , ReceiveExpressActivityNewJib.OrderChangedListener, DueinAdapter.OnClickItemPositioningListener {

    /**
     * Posted as the state form field; the history screen sends 2 to the same endpoint.
     */
    private static final Integer SATE_DUEIN = 1;
    private List<ExpressDetailedInfo> mBills;
    private PullToRefreshListView mListView;
    private DueinAdapter mDueinAdapter;

    /**
     * Server total from the last successful non-empty result. Besides gating pull-up, it is stored
     * through UserUtils.setUnpickCount.
     */
    private int count;
    /**
     * Set in onActivityCreated; the cast requires the hosting activity to be a
     * ReceiveExpressActivityNewJib.
     */
    ReceiveExpressActivityNewJib expressActivity;

    private AloadingView loadingLayout;
    /**
     * Order info from the last positioning click, kept so skipNextPage can still read it after the
     * permission dialog returns.
     */
    private Logis mInfo;
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_duein_express,null);
        // Fills dm with the display metrics before any adapter exists; setUIData later passes dm
        // to DueinAdapter.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mListView = (PullToRefreshListView) view.findViewById(R.id.xListView);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // The header row occupies position 0, so the tapped order sits at position minus
                // one; that index is kept in onClickIndex.
                onClickIndex = arg2 - 1;
                ExpressDetailedInfo bill = mBills.get(onClickIndex);
                Intent intent = new Intent(mContext, ReceiveExpressDetailActivity.class);
                intent.putExtra("ORDER_ID", bill.id);
                // Started through the activity, with the request code that changed() filters on.
                getActivity().startActivityForResult(intent, ReceiveExpressActivityNewJib.PAGE_REQUEST_CODE_OPEN);
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mStart = 1;
                // isRefresh makes the page-1 reply replace the rows instead of being appended.
                isRefresh = true;
                sgetallbillinfo(mStart);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isRefresh = false;
                LogUtil.e(mStart + "");
                // Stops loading once every counted order is listed, leaving only pull-down;
                // otherwise it appends page mStart.
                if (mBills.size() >=count ) {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    sgetallbillinfo(mStart);
                }

            }
        });
        loadingLayout = (AloadingView) view.findViewById(R.id.loadingview);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same restart as a pull-down: page 1, replacing the rows.
                mStart = 1;
                isRefresh = true;
                sgetallbillinfo(mStart);
            }
        });
        loadingLayout.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests page 1 without changing mStart or isRefresh.
                sgetallbillinfo(1);
            }
        });
        // The first load starts here, before onActivityCreated has registered the fragment with
        // its host.
        sgetallbillinfo(mStart);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A host of any other type throws ClassCastException at this cast.
        expressActivity = (ReceiveExpressActivityNewJib) getActivity();
        expressActivity.addListener(this);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Either empty-state view id requests page 1 again, leaving mStart and isRefresh
            // unchanged.
            case R.id.lb_data_empty:
            case R.id.tv_data_empty:
                sgetallbillinfo(1);
                break;
        }
    }

    /**
     * Next 1-based page to request; pull-down, retry and both branches of changed() reset it to 1.
     */
    private int mStart = 1;

    /**
     * mStart is not advanced here. It moves forward in setUIData only after a non-empty page has
     * been merged.
     */
    private void sgetallbillinfo(int start) {

        // Posts page start, ten per page, with the same fields as the history screen apart from
        // state.
        HashMap<String, String> params = new HashMap<>();
        params.put("state", SATE_DUEIN.toString());
        params.put("psize", "10");
        params.put("page", "" + start);

        WebSev web = new WebSev();
        String url = "https://api.example/corbie/mapp/cabzoo/order/list";
        WebSev.postRequest(mContext, url, params, new MyStringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The loading page appears only while the adapter shows no rows, so refreshing a
                // filled list keeps it on screen.
                if (mDueinAdapter != null && mDueinAdapter.getCount() > 0) {
                    LogUtil.d("ExpressUntakeHttpResponseHandler1.requestStart.REQUEST_SGETALLBILLINFO:: do not need to show loading page... count =  " + (mDueinAdapter == null ? "null" : mDueinAdapter.getCount()));
                } else {
                    LogUtil.d("ExpressUntakeHttpResponseHandler1.requestStart.REQUEST_SGETALLBILLINFO:: show loading page...");
                    loadingLayout.showLoading();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingLayout.showError();
                mListView.onRefreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d("onResponse ===== ", response);
                Gson gson = new Gson();
                HttpResult<ExpressDetaileds> company = null;
                try {
                    // Malformed JSON is logged and leaves company null, which counts as a failed
                    // reply below.
                    company = gson.fromJson(response, new TypeToken<HttpResult<ExpressDetaileds>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    LogUtil.e(e.toString());
                }

                // A failed or unusable reply shows the error view only when no rows are displayed;
                // otherwise the rows stay. The pull indicator is released after either branch.
                if (null != company && company.getCode() == 0 && company.getBody() != null) {
                    setUIData(company.getBody());
                } else if (mDueinAdapter == null || mDueinAdapter.getCount() == 0) {
                    loadingLayout.showError();
                }
                mListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * True after pull-down, retry or a pay result, and set back to false by pull-up; when true,
     * setUIData clears the rows before adding the page.
     */
    boolean isRefresh = false;

    /**
     * Handles one successful page. A zero total shows the empty view and leaves mBills, the mode
     * and mStart as they were. Otherwise the page is merged, mStart moves on by one and the total
     * goes to UserUtils. With count 12, page 1 gives 10 rows, 10 < 12 keeps BOTH and mStart
     * becomes 2; page 2 adds 2, and 12 >= 12 switches to PULL_FROM_START.
     */
    public void setUIData(ExpressDetaileds expressDetaileds) {
        List<ExpressDetailedInfo> expressDetailedList = expressDetaileds.order_list;
        count = expressDetaileds.count;
        if (count == 0) {
            loadingLayout.showEmpty("暂无记录", R.drawable.iv_no_result_icon);
        } else {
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
            if (mDueinAdapter == null) {
                // Built once over mBills with the display metrics. The fragment is registered as
                // its positioning listener, so the adapter's positioning clicks arrive in
                // clickPositioning.
                mDueinAdapter = new DueinAdapter(getActivity(), this, mBills, dm);
                mDueinAdapter.setOnClickItemPositioningListener(this);
                mListView.setAdapter(mDueinAdapter);

            } else {
                mDueinAdapter.notifyDataSetChanged();
            }
            /*
             * loadingLayout for content.
             */
            mStart++;
            loadingLayout.showContent();
            // Runs on every result with a non-zero total, so the stored count follows the latest
            // server figure.
            UserUtils.setUnpickCount(count);
        }
        // --- hide loading progressbar ---
        mListView.onRefreshComplete();
    }

    private void onLoad() {
        mListView.onRefreshComplete();
    }

    private int onClickIndex;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("requestCode " + requestCode + ",resultCode " + resultCode);
        // Only records the result code in open_result; reloading is driven through changed().
        open_result = resultCode;
        super.onActivityResult(requestCode, resultCode, data);
    }

    private int open_result;


    @Override
    public void changed(int requestCode, int resultCode, Intent data) {
        LogUtil.d("changed resultCode " + resultCode);
        // The first request comes from a row tap and the second from elsewhere; only the listed
        // result codes trigger a reload.
        if (requestCode == ReceiveExpressActivityNewJib.PAGE_REQUEST_CODE_OPEN) { // 点击条目 需要对返回进行筛选
            // Clearing first empties the list on screen at once, and the page-1 reply then fills
            // an empty list whether isRefresh is set or not.
            if (resultCode == ReceiveExpressActivityNewJib.RESULT_OPEN_SUCESS) {
                mBills.clear();
                mDueinAdapter.notifyDataSetChanged();

                //刷新请求
                mStart = 1;
                sgetallbillinfo(mStart);
            }
        } else if (requestCode == ReceiveExpressActivityNewJib.PAGE_REQUEST_CODE_PAY) {
            // Only result code 1 from the pay request reloads.
            if (resultCode == 1) {
                // Restarts paging at page 1; isRefresh makes that page replace the current rows.
                mStart = 1;
                isRefresh = true;
                sgetallbillinfo(mStart);
            }
        }

    }


    /*
     * Request Code 用以处理定位请求.
     */
    private static final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 1;

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Request code 1 is the location request from addPermission; any other code goes to the
        // default fragment handling.
        switch (requestCode) {
            case REQUEST_CODE_SOME_FEATURES_PERMISSIONS: {
                // Each granted entry opens the location screen and each denied one shows a toast;
                // addPermission asks for a single permission, so at most one screen opens per
                // request.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.e("TTT", "Permissions --> Permission Granted: " + permissions[i]);
                        skipNextPage();
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Log.e("TTT", "Permissions --> Permission Denied: " + permissions[i]);
                        MyToast.makeText(mContext, "您取消了授权", Toast.LENGTH_SHORT).show();
                    }
                }

            }
            break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void addPermission() {

        // Runtime permissions exist from API 23; on older versions the permission is granted at
        // install, so the screen opens directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int hasCallPhonePermission = ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            List<String> permissions = new ArrayList<String>();
            // If the permission is already granted, navigation happens now; otherwise the request
            // goes out and navigation waits for onRequestPermissionsResult.
            if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                skipNextPage();
            }
            if (!permissions.isEmpty()) {
                // Fragment.requestPermissions delivers the answer to this fragment's
                // onRequestPermissionsResult under code 1.
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_SOME_FEATURES_PERMISSIONS);
            }
        } else {
            skipNextPage();
        }

    }

    /**
     * Filled from the default display in onCreateView and shared with DueinAdapter.
     */
    DisplayMetrics dm = new DisplayMetrics();

    @Override
    public void clickPositioning(Logis info) {
        /* 定位,跳转多功能界面 */

        mInfo = info;
        // mInfo is set before the permission check because skipNextPage may run later, from
        // onRequestPermissionsResult.
        addPermission();


    }

    /**
     * Opens MultyLocationActivity with the Logis from the last positioning click under the
     * logisinfo key.
     */
    private void skipNextPage() {
        Intent intent = new Intent(mContext, MultyLocationActivity.class);
        intent.putExtra("logisinfo", mInfo);
        mContext.startActivity(intent);
    }
}
