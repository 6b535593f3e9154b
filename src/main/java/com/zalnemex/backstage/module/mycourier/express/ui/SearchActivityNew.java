/*
 * Looks up a shipment by tracking number and company, keeps past lookups in a local FinalDb table,
 * and opens the logistics detail screen. The company comes back from ExpressListActivity under
 * request code 1, and the tracking number is typed or returned by ScanActivity under
 * PAGE_REQUEST_CODE. The picked company fills mExpressName, mImgUrl and expressId, which every
 * search path needs. onResume reloads the history into mExpressList, which the adapter shares, and
 * switches between the empty and content views. The delete dialog repeats that reload, and every
 * search ends in doSearchExpressNo.
 */
package com.zalnemex.backstage.module.mycourier.express.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.drasavia.lib.log.Logger;
import com.drasavia.lib.utils.DeviceUtil;
import com.drasavia.lib.utils.NetUtils;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.express.entity.ExpressCompany;
import com.zalnemex.backstage.module.mycourier.express.entity.QueryExpressInfo;
import com.zalnemex.backstage.module.mycourier.express.ui.receive.ExpressLogisticsDetailActivity;
import com.zalnemex.backstage.module.mycourier.express.ui.send.ExpressListAdapter;
import com.zalnemex.backstage.module.mycourier.library.view.ScrolledListView;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zbar.lib.ScanActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 快递查询
 */

public class SearchActivityNew extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, AdapterView.OnItemClickListener {
    private EditText et_search;
    private LinearLayout ll_express_company;
    private Button bt_express;
    private ImageView iv_clear_edit;
    private ScrolledListView lv_history_express;
    /**
     * Created on the first onResume over mExpressList. Later resumes only call
     * notifyDataSetChanged, because the list object is refilled in place.
     */
    private ExpressListAdapter adapter;
    private FinalDb mFinalDb;
    /**
     * Created once in initUI and never replaced, only cleared and refilled, so the adapter holding
     * it always sees the current rows.
     */
    private List<QueryExpressInfo> mExpressList;
    /**
     * Request code for the scanner result. The company picker uses the literal 1, so the two must
     * stay different for onActivityResult to tell them apart.
     */
    private static final int PAGE_REQUEST_CODE = 2;
    /**
     * Stays null until a company is picked; both search paths refuse to search while it is empty.
     */
    private String mExpressName;
    private String mImgUrl;
    public static final String SEARCH_HISTORY_BD_NAME = "expressDB";
    private ScrollView sv_content;
    private Dialog dialog;
    private AloadingView loadingLayout;
    /**
     * Defaults to 0 until a company is picked. It is turned into text with expressId + "", so 12
     * becomes "12".
     */
    private int expressId;


    /**
     * Extra keys doSearchExpressNo uses to pass the number, id and name, all as Strings.
     */
    public static final String KEY_EXPRESSNUM = "express_no";
    public static final String KEY_EXPRESS_ID = "express_id";
    public static final String KEY_EXPRESS_NAME = "express_name";

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.activity_search_new);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.express_search);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.ll_header_left_ll, this);
        et_search = (EditText) findViewById(R.id.et_search);
        ll_express_company = (LinearLayout) findViewById(R.id.ll_express_company);
        bt_express = (Button) findViewById(R.id.bt_express);
        iv_clear_edit = (ImageView) findViewById(R.id.iv_clear_edit);
        sv_content = (ScrollView) findViewById(R.id.sv_content);
        et_search.setOnEditorActionListener(this);
        ll_express_company.setOnClickListener(this);
        iv_clear_edit.setOnClickListener(this);
        findViewById(R.id.bt_search).setOnClickListener(this);
        findViewById(R.id.bt_scan).setOnClickListener(this);
        lv_history_express = (ScrolledListView) findViewById(R.id.lv_history_express);
        loadingLayout = (AloadingView) findViewById(R.id.loadingview);
        mExpressList = new ArrayList<>();
        mFinalDb = FinalDb.create(this, SEARCH_HISTORY_BD_NAME);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        loadingLayout.showLoading();
        mExpressList.clear();
        // Orders the stored QueryExpressInfo rows by id, descending.
        mExpressList.addAll(mFinalDb.findAll(QueryExpressInfo.class, "id desc"));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new ExpressListAdapter(this, mExpressList);
            lv_history_express.setAdapter(adapter);
        }

        // The item listener is set again on every resume, so history taps work from the first
        // visit on.
        lv_history_express.setOnItemClickListener(this);
        // With no history, both the empty view and the hidden scroll area show; otherwise the
        // content view shows.
        if (mExpressList.size() == 0) {
            loadingLayout.showEmpty();
            sv_content.setVisibility(View.GONE);
        } else {
            loadingLayout.showContent();
            sv_content.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_header_left_ll:
                finish();
                break;

            case R.id.bt_scan:
                intent = new Intent(this, ScanActivity.class);
                // Opens the scanner in code mode; its result text comes back under the "value"
                // extra.
                intent.putExtra("requesttype", ScanActivity.REQUEST_TYPE_CODE);
                startActivityForResult(intent, PAGE_REQUEST_CODE);
                break;

            case R.id.bt_search:
                // Trimmed before checking, so input made only of spaces counts as empty and only a
                // toast is shown.
                String expressNum = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(expressNum)) {
                    Toast.makeText(this, R.string.express_number_is_not_null, Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(mExpressName)) {
                    Toast.makeText(this, R.string.select_company, Toast.LENGTH_SHORT).show();
                    break;
                }
                QueryExpressInfo expressInfo = new QueryExpressInfo();
                expressInfo.setExpressName(mExpressName);
                expressInfo.setExpressNumber(expressNum);
                expressInfo.setExpressId(expressId + "");
                expressInfo.setIconUrl(mImgUrl);
                // 双引号转义,防止输入内容破坏查询条件
                List<QueryExpressInfo> resultList = mFinalDb.findAllByWhere(QueryExpressInfo.class, " expressName=\"" + mExpressName.replace("\"", "\"\"") + "\" and expressNumber =\"" + expressNum.replace("\"", "\"\"") + "\"");
                // A null result skips the save as well as a non-empty one. The search still runs
                // either way.
                if (resultList != null && resultList.size() == 0) {
                    mFinalDb.save(expressInfo);
                }
                doSearchExpressNo(expressId + "", expressNum, mExpressName);

                break;

            case R.id.iv_clear_edit://清空输入框

                et_search.setText("");

                break;
            case R.id.ll_express_company:
                Intent intent1 = new Intent(SearchActivityNew.this, ExpressListActivity.class);
                startActivityForResult(intent1, 1);                                                // 1为选择快递公司的请求码
                break;
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Unlike the button, this path does not
        // write a history record. Returning false lets the system go on with its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String expressNum = et_search.getText().toString().trim();

            if (TextUtils.isEmpty(expressNum)) {
                Toast.makeText(this, R.string.express_number_is_not_null, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mExpressName)) {
                Toast.makeText(this, R.string.select_company, Toast.LENGTH_SHORT).show();
            } else {
                doSearchExpressNo(expressId + "", expressNum, mExpressName);
            }
        }

        return false;
    }


    /**
     * 到查询结果界面的跳转事件
     *
     * @param expressId
     * @param expressno
     * @param expressName
     */
    private void doSearchExpressNo(String expressId, String expressno, String expressName) {
        // Without a network only a toast is shown and no screen opens.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            Toast.makeText(this, R.string.confirmation_network, Toast.LENGTH_SHORT).show();

        } else {
            Intent intent = new Intent(mContext, ExpressLogisticsDetailActivity.class);
            intent.putExtra(KEY_EXPRESS_ID, expressId);
            intent.putExtra(KEY_EXPRESSNUM, expressno);
            intent.putExtra(KEY_EXPRESS_NAME, expressName);
            startActivity(intent);


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (RESULT_OK == resultCode) {
            if (data == null)
                return;
            if (requestCode == PAGE_REQUEST_CODE) {
                // An empty scan result leaves the current text in place.
                String code = data.getStringExtra("value");
                if (!TextUtils.isEmpty(code)) {
                    et_search.setText(code);
                }
            } else if (requestCode == 1) {
                ExpressCompany info = (ExpressCompany) data.getSerializableExtra(ExpressListActivity.VALUE);
                // A missing company or one with an empty name is rejected with a toast, and the
                // previous selection stays.
                if (info == null || TextUtils.isEmpty(info.name)) {
                    Toast.makeText(mContext, "快递无效", Toast.LENGTH_SHORT).show();
                } else {
                    Logger.e(TAG, info.toString() + "," + info.exp100_code);
                    // These three fields are read later by the search button path, which builds
                    // the history record from them.
                    mExpressName = info.name;
                    mImgUrl = info.img;
                    expressId = info.id;
                    bt_express.setText(info.name);
                }

            }
        }
    }


    /**
     * 删除查询记录的确认对话框
     *
     * @param info
     */
    private void dialog(final QueryExpressInfo info) {
        // Confirmation dialog for deleting one history record; "yes" deletes it and reloads the
        // list the same way onResume does.
        dialog = new Dialog(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_express_delete, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_prompt);
        tv.setText(Html.fromHtml("<b>提示</b>"));
        dialog.setContentView(view);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int screenWidth = DeviceUtil.getScreenWidth(mContext);
        int screenHight = DeviceUtil.getScreenHight(mContext);
        // The window is sized after show() from the screen size: a 1080×1920 screen gives 864 wide
        // (80%) and 480 high (a quarter).
        double wedth = screenWidth * 0.8;
        params.width = (int) wedth;
        params.height = screenHight / 4;
        dialog.getWindow().setAttributes(params);
        Button btn_yes = (Button) view.findViewById(R.id.btn_yes);
        Button btn_no = (Button) view.findViewById(R.id.btn_no);
        ((ImageView) view.findViewById(R.id.iv_delete)).setVisibility(View.GONE);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is deleted before the list is refilled from the database, so the
                // removed row disappears on the next notify.
                mFinalDb.delete(info);
                dialog.dismiss();
                mExpressList.clear();
                mExpressList.addAll(mFinalDb.findAll(QueryExpressInfo.class, "id desc"));
                adapter.notifyDataSetChanged();
                // The empty/content switch is repeated here, so deleting the last record shows the
                // empty view.
                if (mExpressList.size() == 0) {
                    loadingLayout.showEmpty();
                    sv_content.setVisibility(View.GONE);
                } else {
                    loadingLayout.showContent();
                    sv_content.setVisibility(View.VISIBLE);
                }
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 跳转搜索结果界面
     *
     * @param position
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Guards against an empty list. The position indexes mExpressList directly because the
        // adapter shows this same list.
        if (mExpressList != null && mExpressList.size() > 0) {
            String expressNumber = mExpressList.get(position).getExpressNumber();
            String expressId = mExpressList.get(position).getExpressId();
            String expressName = mExpressList.get(position).getExpressName();
            // A history tap searches with the stored id string and does not change the current
            // company selection.
            doSearchExpressNo(expressId, expressNumber, expressName);
        }

    }

}
