/*
 * Shows a parcel's tracking trail in a pull-to-refresh list. initData reads the express id, number
 * and name from the launching intent and, when id and number are both present, calls
 * getExpressDate. Pull-to-refresh, the retry tap and the empty-view tap all call that same method.
 * getExpressDate posts the two codes and parses the reply with Gson into ExpressSearchInfo,
 * keeping its trace list and order in fields. The inner adapter reads those fields each time it
 * draws, so after it is created a reply only needs to notify it. initData uses views found in
 * initUI, so initUI must have run first.
 */
package com.zalnemex.backstage.module.mycourier.express.ui.receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.express.entity.ExpressSearchInfo;
import com.zalnemex.backstage.module.mycourier.utils.JsonUtil;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class ExpressLogisticsDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to pull from the start only, so only a downward pull at the top re-requests the trail.
     */
    private PullToRefreshListView xlv_logisticsInfomation;
    private LogisticsInformationAdapter logisticsInformationAdapter;
    private String expressId;
    private String expressCode;
    private String expressName;
    /**
     * The adapter reads this field directly; each non-empty reply replaces the whole list rather
     * than appending, so a refresh shows only the latest trail.
     */
    private List<ExpressSearchInfo.Trarce> logisticsInfos =
            new ArrayList<>();
    private AloadingView loadingLayout;
    private TextView tv_orderNumber;
    /**
     * Set from each non-empty reply; when null, the first row hides its link to the order detail
     * screen.
     */
    private ExpressSearchInfo.Order order;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_express_logistics_detail);
        tv_orderNumber = (TextView) findViewById(R.id.tv_orderNumber);
        xlv_logisticsInfomation = (PullToRefreshListView) findViewById(R.id.xlv_logisticsInfomation);
        xlv_logisticsInfomation.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        xlv_logisticsInfomation.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reads the fields at pull time, so a refresh always uses the codes that initData
                // stored.
                getExpressDate(expressCode, expressId);
            }
        });
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.express_msg);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, this);
        loadingLayout = (AloadingView) findViewById(R.id.loadingview);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            expressId = intent.getStringExtra("express_id");
            expressCode = intent.getStringExtra("express_no");
            expressName = intent.getStringExtra("express_name");
            // If either code is missing, no request is sent and no retry or empty listeners are
            // attached.
            if (expressId != null && expressCode != null) {
                tv_orderNumber.setText(expressName + "  " + expressCode);
                getExpressDate(expressCode, expressId);

                loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getExpressDate(expressCode, expressId);
                    }
                });

                loadingLayout.setOnEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getExpressDate(expressCode, expressId);
                    }
                });
            }
        }
    }

    /**
     * Every handled outcome (network error, null result, parse error, empty list, content) ends
     * with onRefreshComplete, so the pull spinner stops whether or not the data changed.
     */
    private void getExpressDate(String expressCode, String expressId) {
        Map<String, String> params = new HashMap<>();
        params.put("express_id", expressId);
        params.put("exp_code", expressCode);
        new WebSev();
        WebSev.postRequest(ExpressLogisticsDetailActivity.this, "https://api.school.example/corbie/mapp/cabzoo/express/trace_list", params, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Runs before the request is sent, so a pull refresh also switches the screen to
                // the loading state.
                loadingLayout.showLoading();
            }

            @Override
            public String parseNetworkResponse(Response response, int id) throws IOException {
                Log.d("parseNetworkResponse", response.toString());
                // Only logs, then returns the body unchanged as the string later passed to
                // onResponse.
                return super.parseNetworkResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("onError", e.toString());
                loadingLayout.showError();
                xlv_logisticsInfomation.onRefreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("onResponse", response);
                try {
                    // parseBody's output goes to Gson; a JSONException it throws is caught below
                    // and shown as the error state.
                    ExpressSearchInfo logisticsInfo = new Gson().fromJson(JsonUtil.parseBody(response), new TypeToken<ExpressSearchInfo>() {
                    }.getType());
                    if (logisticsInfo == null) {
                        loadingLayout.showError();
                        xlv_logisticsInfomation.onRefreshComplete();
                    } else {
                        // An empty trace list shows the empty view and leaves the previous list
                        // and order in place.
                        if (logisticsInfo.tarce_list.size() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                            // Swapping the field is enough for the adapter, because getCount and
                            // getView read logisticsInfos at draw time.
                            logisticsInfos = logisticsInfo.tarce_list;
                            order = logisticsInfo.order;

                            // The adapter is created and attached on the first non-empty reply
                            // only; later replies just notify it so the list redraws.
                            if (logisticsInformationAdapter != null) {
                                logisticsInformationAdapter.notifyDataSetChanged();
                            } else {
                                logisticsInformationAdapter = new LogisticsInformationAdapter();
                                xlv_logisticsInfomation.setAdapter(logisticsInformationAdapter);
                            }
                        }
                        xlv_logisticsInfomation.onRefreshComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingLayout.showError();
                    xlv_logisticsInfomation.onRefreshComplete();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
        }
    }

    /**
     * Holds no copy of the data; it reads logisticsInfos, order, expressName and expressCode from
     * the activity each time it binds a row.
     */
    private class LogisticsInformationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return logisticsInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder = null;
            ExpressSearchInfo.Trarce logisticsInfo = logisticsInfos.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(ExpressLogisticsDetailActivity.this).inflate(R.layout.act_express_logistics_detail_list_item, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.view_topLine = convertView.findViewById(R.id.view_topLine);
                mViewHolder.view_middleLine = convertView.findViewById(R.id.view_middleLine);
                mViewHolder.iv_indicator = (ImageView) convertView.findViewById(R.id.iv_indicator);
                mViewHolder.tv_orderStatusDesc = (TextView) convertView.findViewById(R.id.tv_orderStatusDesc);
                mViewHolder.tv_express_name = (TextView) convertView.findViewById(R.id.tv_express_name);
                mViewHolder.tv_orderStatusTime = (TextView) convertView.findViewById(R.id.tv_orderStatusTime);
                mViewHolder.ll_viewExpressInfo = (LinearLayout) convertView.findViewById(R.id.ll_viewExpressInfo);
                mViewHolder.rl_logisticsInformationHolder = (RelativeLayout) convertView.findViewById(R.id.rl_logisticsInformationHolder);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // Row 0 is styled as the latest event. With three entries, row 0 takes this branch,
            // row 2 the last-row branch and row 1 the middle branch. With one entry, row 0 is
            // checked first, so it gets the latest style and the last-row branch never runs.
            if (position == 0) {
                mViewHolder.ll_viewExpressInfo.setVisibility(View.VISIBLE);
                mViewHolder.tv_express_name.setVisibility(View.VISIBLE);
                mViewHolder.view_topLine.setVisibility(View.GONE);
                // Each branch sets the indicator image, size and colours again, because a recycled
                // row may still carry another branch's style.
                ViewGroup.LayoutParams layoutParams;
                mViewHolder.iv_indicator.setImageResource(R.drawable.express_order_status_latest);
                layoutParams = mViewHolder.iv_indicator.getLayoutParams();
                layoutParams.width = dip2px(mContext, 16);
                layoutParams.height = dip2px(mContext, 16);
                mViewHolder.iv_indicator.setLayoutParams(layoutParams);
                mViewHolder.tv_orderStatusTime.setTextColor(getResources().getColor(R.color.light_green));
                mViewHolder.tv_orderStatusDesc.setTextColor(getResources().getColor(R.color.light_green));
                // getDimension returns pixels, px2sp turns them into whole sp, and setTextSize
                // with one argument takes sp.
                mViewHolder.tv_orderStatusDesc.setTextSize(px2sp(mContext, getResources().getDimension(R.dimen.textsize_12)));
                // A single entry has no row below it, so the connecting line under the indicator
                // is hidden.
                if (1 == getCount()) {
                    mViewHolder.view_middleLine.setVisibility(View.GONE);
                } else {
                    mViewHolder.view_middleLine.setVisibility(View.VISIBLE);
                }

                if (null == order) {
                    mViewHolder.ll_viewExpressInfo.setVisibility(View.GONE);
                } else {
                    mViewHolder.ll_viewExpressInfo.setVisibility(View.VISIBLE);
                    // The listener is set again each time row 0 is bound; the tap handler reads
                    // order when tapped.
                    mViewHolder.rl_logisticsInformationHolder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ReceiveExpressDetailActivity.class);
                            // The extra is the order id as an int, as the detail screen reads it.
                            // The click reads the field when tapped, so it uses the order from
                            // the latest reply.
                            intent.putExtra("ORDER_ID", order.id);
                            startActivity(intent);
                        }
                    });
                }
            } else if (getCount() - 1 == position) {
                mViewHolder.ll_viewExpressInfo.setVisibility(View.GONE);
                mViewHolder.view_topLine.setVisibility(View.VISIBLE);
                mViewHolder.view_middleLine.setVisibility(View.GONE);
                mViewHolder.tv_express_name.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams;
                mViewHolder.iv_indicator.setImageResource(R.drawable.express_order_status_normal);
                layoutParams = mViewHolder.iv_indicator.getLayoutParams();
                layoutParams.width = dip2px(mContext, 10);
                layoutParams.height = dip2px(mContext, 10);
                mViewHolder.iv_indicator.setLayoutParams(layoutParams);
                mViewHolder.tv_orderStatusTime.setTextColor(getResources().getColor(R.color.txt_black));
                mViewHolder.tv_orderStatusDesc.setTextColor(getResources().getColor(R.color.txt_black));
                mViewHolder.tv_orderStatusDesc.setTextSize(px2sp(mContext, getResources().getDimension(R.dimen.textsize_10)));
            } else {
                mViewHolder.tv_express_name.setVisibility(View.GONE);
                mViewHolder.ll_viewExpressInfo.setVisibility(View.GONE);
                mViewHolder.view_topLine.setVisibility(View.VISIBLE);
                mViewHolder.view_middleLine.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams;
                mViewHolder.iv_indicator.setImageResource(R.drawable.express_order_status_normal);
                layoutParams = mViewHolder.iv_indicator.getLayoutParams();
                layoutParams.width = dip2px(mContext, 10);
                layoutParams.height = dip2px(mContext, 10);
                mViewHolder.iv_indicator.setLayoutParams(layoutParams);
                mViewHolder.tv_orderStatusTime.setTextColor(getResources().getColor(R.color.txt_black));
                mViewHolder.tv_orderStatusDesc.setTextColor(getResources().getColor(R.color.txt_black));
                mViewHolder.tv_orderStatusDesc.setTextSize(px2sp(mContext, getResources().getDimension(R.dimen.textsize_10)));
            }
            // Time and station text are set outside the branches, so every row shows its own trace
            // entry.
            mViewHolder.tv_orderStatusTime.setText(logisticsInfo.accept_time);
            mViewHolder.tv_orderStatusDesc.setText(logisticsInfo.accept_station);
            // Set on every row, but shown only in row 0, since the other branches hide this view.
            mViewHolder.tv_express_name.setText(expressName + "  订单号：" + expressCode);
            return convertView;
        }
    }

    /**
     * Caches the row's views and is stored as the row's tag, so a recycled row skips the
     * findViewById calls.
     */
    private class ViewHolder {
        View view_topLine;
        View view_middleLine;
        ImageView iv_indicator;
        TextView tv_orderStatusTime;
        TextView tv_orderStatusDesc;
        TextView tv_express_name;
        LinearLayout ll_viewExpressInfo;
        RelativeLayout rl_logisticsInformationHolder;
    }

    /**
     * Divides by the font scale and adds 0.5 before truncating, which rounds positive values; for
     * example, 32 px at scaledDensity 3 gives 10.67 + 0.5 = 11.17, so 11 sp.
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Multiplies by the screen density and rounds the same way; for example, 16 dp at density 1.5
     * gives 24 + 0.5 = 24.5, so 24 px.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
