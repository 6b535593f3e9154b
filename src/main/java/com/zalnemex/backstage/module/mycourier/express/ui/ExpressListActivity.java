/*
 * Shows a list of express companies fetched from the server and returns the tapped one to the
 * caller. initUI wires the header, the list and the loading view, and initData starts requestData.
 * The request callback moves the loading view to loading, then to error, empty or content, and
 * setUIData stores a non-empty list in mData and hands it to the adapter. A tap reads mData at the
 * tapped position and finishes with RESULT_OK, carrying the company under VALUE. The retry and
 * empty actions both run the same request again.
 */
package com.zalnemex.backstage.module.mycourier.express.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.drasavia.lib.log.Logger;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.express.adapter.ExpressListAdapter;
import com.zalnemex.backstage.module.mycourier.express.entity.ExpressCompany;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 快递列表页
 */
public class ExpressListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String EXPRESS_LIST = "EXPRESS_LIST";
    /**
     * Extra key for the chosen ExpressCompany in the result Intent; SearchActivityNew reads the
     * result back through this same constant.
     */
    public static final String VALUE = "expressinfo";
    ListView mListview;
    /**
     * Built when the field is initialised, with the activity as its context, and attached to the
     * list in initUI.
     */
    ExpressListAdapter mAdapter = new ExpressListAdapter(this);
    /**
     * Replaced only when a non-empty list arrives, so it always matches what the adapter was last
     * given; onItemClick indexes into it by position.
     */
    List<ExpressCompany> mData;
    private AloadingView loadingLayout;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.a_common_list);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.express_complist);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        findViewById(R.id.header_left_iv).setOnClickListener(this);
        mListview = (ListView) findViewById(R.id.listview);
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(this);
        loadingLayout = (AloadingView) findViewById(R.id.loadingview);
        // Both the retry and the empty view re-issue the full request, and onBefore switches back
        // to the loading state first.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        loadingLayout.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestData();
    }

    /**
     * A null list changes nothing. An empty list shows the empty view but keeps the previous mData
     * and adapter contents. Only a non-empty list replaces both.
     */
    private void setUIData(List<ExpressCompany> list) {
        if (list != null) {
            if (list.size() == 0)
                loadingLayout.showEmpty();
            else {
                loadingLayout.showContent();
                mData = list;
                mAdapter.setList(mData);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into mData because the adapter was given this same list in
        // setUIData.
        ExpressCompany item = mData.get(position);
        Logger.e(TAG, item.toString());
        // SearchActivityNew reads this extra with getSerializableExtra under VALUE, so the company
        // has to stay Serializable.
        setResult(RESULT_OK, new Intent().putExtra(VALUE, item));
        finish();
    }

    private void requestData() {
        new WebSev();
        WebSev.postRequest(this, "https://api.courier.example/corbie/mapp/cabzoo/express/list", null, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Runs before every attempt, including retries, so an earlier error or empty view
                // is cleared.
                loadingLayout.showLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingLayout.showError();
            }

            @Override
            public void onResponse(String response, int id) {
                HttpResult<ArrayList<ExpressCompany>> company;
                try {
                    // The TypeToken keeps the generic type ArrayList<ExpressCompany> inside
                    // HttpResult, which plain class-based parsing would lose. A malformed body
                    // throws JsonParseException and ends in the error view.
                    company = new Gson().fromJson(response, new TypeToken<HttpResult<ArrayList<ExpressCompany>>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    loadingLayout.showError();
                    return;
                }
                // Only code 0 with a non-null body reaches the list. Any other reply shows the
                // error view.
                if (company != null && company.getCode() == 0 && company.getBody() != null) {
                    setUIData(company.getBody());
                } else {
                    loadingLayout.showError();
                }
                // Logged after the UI has been updated; String.valueOf prints "null" when parsing
                // gave no object.
                Log.d("ExpressWebSev======", String.valueOf(company));
            }
        });
    }
}
