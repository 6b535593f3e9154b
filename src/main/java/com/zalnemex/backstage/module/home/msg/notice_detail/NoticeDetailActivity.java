/*
 * Shows one notice's HTML body in a web view, fetched through a presenter that the screen creates
 * and attaches in initUI. initUI sets the layout and binds the views first. It then reads
 * notice_id from the intent and asks the presenter for the data, passing the inherited admin value
 * as the role. The presenter calls back into the NoticeDetailView methods here for the loading,
 * content, empty, error and session-expiry states. onDestroy resets the views and detaches from
 * the presenter. Some callbacks post their view changes with runOnUiThread and check the bound
 * view for null before touching it.
 */
package com.zalnemex.backstage.module.home.msg.notice_detail;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.home.msg.notice_detail.presenter.NoticeDetailPresenter;
import com.zalnemex.backstage.module.home.msg.notice_detail.presenter.NoticeDetailPresenterImpl;
import com.zalnemex.backstage.module.home.msg.notice_detail.view.NoticeDetailView;
import com.zalnemex.backstage.module.mycourier.library.view.ProgressWebView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.AloadingView;

public class NoticeDetailActivity extends BaseActivity implements NoticeDetailView {
    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.aloadingView)
    AloadingView mLoadingView;
    @InjectView(R.id.text)
    TextView mText;
    @InjectView(R.id.webView)
    ProgressWebView mWebView;

    private NoticeDetailPresenter mPresenter; //p层
    /**
     * Defaults to 0 when the intent carries no notice_id extra, and is sent to the request as it
     * is.
     */
    private int notice_id;//id

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.activity_notice_detail);
        // Binding must follow setRootView, because the injector's required lookups need the
        // layout's views to exist.
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.message_tv1);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.left_back);//返回箭头
        notice_id = getIntent().getIntExtra("notice_id", 0);
        mPresenter = new NoticeDetailPresenterImpl(mContext);
        mPresenter.attachView(this);
        mPresenter.getNoticeDetailData(admin, notice_id);
        WebSettings wSet = mWebView.getSettings();
        // JavaScript stays off, so the notice HTML renders without running its scripts.
        wSet.setJavaScriptEnabled(false);
        wSet.setDefaultTextEncodingName("UTF-8");//编码
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        // Detaching clears the presenter's view reference, and after that every presenter callback
        // for this screen does nothing.
        mPresenter.detachView();
    }

    @Override
    public void setContent(final String content) {//内容
        LogUtil.e(content);
        cancleLoading();
        // When StringUtil.isEmpty reports the content as empty, the no-data placeholder is shown
        // instead of loading a blank page.
        if (StringUtil.isEmpty(content)) {
            // Reached from the network thread too, so the view change goes to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLoadingView != null) {
                        mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                    }
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        // The charset is given inside the MIME type, so the HTML string is read as
                        // UTF-8.
                        mWebView.loadData(content, "text/html; charset=UTF-8", null);
                    }
                }
            });
        }
    }

    @Override
    public void setError(final String error) { //错误信息Toast
        cancleLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(mContext, error).show();
            }
        });
    }


    @OnClick(R.id.header_left_iv)
    public void onClick() {
        finish();
    }

    @Override
    public void setLoading() {
        showLoadingDialog();
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    /**
     * Chooses by the device's current connectivity. With no network it shows the refresh-style
     * error, otherwise the no-data placeholder. The emptyView text passed in is not displayed.
     */
    @Override
    public void setEmptyView(String emptyView) {
        cancleLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView == null) {
                    return;
                }
                if (!Utils.isNetworkAvailable(mContext)) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                } else {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                }
            }
        });
    }

    @Override
    public void setNetError() {
        cancleLoading();
        if (mLoadingView != null) {
            mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
        }
    }

    @Override
    public void setFailView(String reason) {
        cancleLoading();
        if (mLoadingView != null) {
            mLoadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        }
    }

    @Override
    public void requestError(String msg) {
        cancleLoading();
        if (mLoadingView != null) {
            if (!Utils.isNetworkAvailable(mContext)) {
                setNetError();
            } else {
                mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
            }
        }
    }
}
