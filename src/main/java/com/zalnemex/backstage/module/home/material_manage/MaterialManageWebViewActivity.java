/*
 * Hosts the material requisition web pages in a JS-bridge WebView and answers two page requests.
 * getPageUrl reads the stored group list and intent extras and picks the detail page or the list
 * page. The getMappInfo handler returns group, app and user info as JSON. The addSign handler
 * opens the signature screen, keeps the page's callback, and replies "succeed" from
 * onActivityResult once a signature file exists. addFiles then offers that file for upload, and it
 * is deleted after a gateway success or when the activity is destroyed.
 */
package com.zalnemex.backstage.module.home.material_manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalnemex.backstage.module.commit.base.BaseWebViewActivity;
import com.zalnemex.backstage.module.commit.base.WebViewGatewayListener;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserInfo_;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.AddSignResultBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddSignActivity;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.mycourier.express.util.FileUtil;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MaterialManageWebViewActivity extends BaseWebViewActivity implements WebViewGatewayListener {

    /**
     * Request code that onActivityResult matches to recognise the signature screen's result.
     */
    private static final int REQUEST_SIGN = 1;
    private List<AppBean.GroupBean> mGroupList;
    /**
     * Signature file from the last successful signing, which is null until then.
     */
    private File mSingPath;
    /**
     * Callback of the latest addSign call, replaced by each new call, so only the most recent page
     * request receives "succeed".
     */
    private CallBackFunction mFunction;
    private int mRequisitionId = 0;
    private int mGroupId;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Besides choosing the URL, this sets mGroupList, mRequisitionId and mGroupId, and getMappInfo
     * reports the current mGroupId, which is still 0 if this has not yet run.
     */
    @Override
    public String getPageUrl() {
        mGroupList = (List<AppBean.GroupBean>) PreferenceHelper.getObject(mContext, "group_list");
        mRequisitionId = getIntent().getIntExtra("requisition_id", 0);
        mGroupId = getIntent().getIntExtra("gid", 0);
        // Fall back to the first stored group when none was passed in
        if (mGroupId == 0 && mGroupList != null && !mGroupList.isEmpty()) {
            // For example, with no gid extra and a stored list whose first group has id 7,
            // mGroupId becomes 7, while a missing or empty list leaves it at 0.
            AppBean.GroupBean groupBean = mGroupList.get(0);
            mGroupId = groupBean.id;
        }
        // A requisition_id extra of 42 opens the order detail page with requisition_id=42, and the
        // default of 0 opens the list page.
        return mRequisitionId != 0
                ? "https://api.campus.example/schoolh5/material/RequisitionsOrderDetail.html?requisition_id=" + mRequisitionId
                : "https://api.campus.example/schoolh5/material/RequisitionsList.html";
    }

    @Override
    public void registerHandler() {
        registMappInfoHandler();
        registSignHandler();
    }

    @Override
    public Map<String, File> addFiles() {
        Map<String, File> files = new HashMap<>();
        // mSingPath is dereferenced without a check, so a signing must have succeeded before this
        // is called.
        files.put(mSingPath.getAbsolutePath(), mSingPath);
        return files;
    }

    /**
     * On a URL containing "RequisitionsList" the activity finishes and true is returned to mark
     * back as handled, and every other page returns false so the WebView's own back handling
     * applies.
     */
    @Override
    public boolean setBackPressed(String url) {
        LogUtil.d("currentUrl==" + url);
        boolean isIntercept = false;
        if (url.contains("RequisitionsList")) {
            finish();
            isIntercept = true;
        }
        return isIntercept;
    }

    @Override
    public void onSucceed(String msg) {
        // Removes the uploaded signature file after the gateway reports success, although
        // mSingPath keeps pointing at the deleted path.
        if (mSingPath != null) {
            FileUtil.deleteFile(mSingPath.getPath());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String msg, int code) {

    }

    private void registMappInfoHandler() {
        // Replies with a JSON string of gid, app_id and user_name, where app_id falls back to 0
        // when "app_id_materials" was never stored, and a JSONException leaves the page's callback
        // unanswered.
        mJsBridgeWebView.registerHandler("getMappInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("gid", mGroupId);
                    int appId = PreferenceHelper.readInt(mContext, "app_id_materials", 0);
                    object.put("app_id", appId);
                    UserInfo_ userInfo_ = new UserInfo_(mContext);
                    object.put("user_name", userInfo_.getName());
                    function.onCallBack(object.toString());
                    LogUtil.d("mappInfo ::" + object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void registSignHandler() {

        // The data sent by the page is only logged, and every call opens the signature screen.
        mJsBridgeWebView.registerHandler("addSign", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.d("签名" + data);
                Intent intent = new Intent(mContext, AddSignActivity.class);
                startActivityForResult(intent, REQUEST_SIGN);
                // Kept so that onActivityResult, which runs after the signature screen closes, can
                // answer this page request.
                mFunction = function;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result returns early, so the pending addSign callback gets no
        // reply.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_SIGN:
                Bundle bundle = data.getExtras();
                // The result travels as a parcelable under the "save_path" key, and a missing bean
                // ends handling silently.
                AddSignResultBean addSignResultBean = bundle.getParcelable("save_path");
                if (addSignResultBean == null) return;
                boolean resultCode2 = addSignResultBean.isResultCode();
                if (resultCode2) {
                    LogUtil.d(addSignResultBean.toString());
                    LogUtil.d("getPath ====" + addSignResultBean.getSavePath().getPath());
                    LogUtil.d("getAbsolutePath === " + addSignResultBean.getSavePath().getAbsolutePath());
                    // The file is stored before the path check, so addFiles can see it even when
                    // no "succeed" reply is sent.
                    mSingPath = addSignResultBean.getSavePath();
                    if (!TextUtils.isEmpty(mSingPath.getPath())) {
                        // The page is told "succeed" only when the result reports success and the
                        // saved path is non-empty.
                        mFunction.onCallBack("succeed");
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes a signature that never reached onSucceed too, so a file from a signing that was
        // not uploaded does not stay on disk after the screen closes.
        if (mSingPath != null) {
            FileUtil.deleteFile(mSingPath.getPath());
        }
    }
}
