/*
 * Shows the remark text for one task. onCreate attaches a CanteenRemarkPresenterImpl and requests
 * data for the intent's "task_id". The presenter answers through the CanteenRemarkView callbacks,
 * which update mRemark on the UI thread. A non-empty answer is shown as is; an empty answer, a
 * failure or the empty-view callback all fall back to the remark_no string, and a failure also
 * raises a toast. onDestroy resets the views and detaches the presenter.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.presenter.CanteenRemarkPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.presenter.CanteenRemarkPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.view.CanteenRemarkView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

public class RemarkHistoryActivity extends BaseFragmentActivity implements CanteenRemarkView {
    @InjectView(R.id.remark)
    TextView mRemark;
    private CanteenRemarkPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_remark_history);
        ButterKnife.inject(this);
        mPresenter = new CanteenRemarkPresenterImpl(mContext);
        // Attaching before the getData call below gives the presenter this activity to report to.
        mPresenter.attachView(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "备注");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        // A missing extra makes the request for task 0.
        int task_id = getIntent().getIntExtra("task_id", 0);
        mPresenter.getData(task_id);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    @OnClick({R.id.header_left_iv})
    public void onClick() {
        finish();
    }

    /**
     * Both save callbacks have no effect on this screen, which only reads a remark.
     */
    @Override
    public void saveSucceed(String msg) {

    }

    @Override
    public void saveFailed(String msg) {

    }

    @Override
    public void getDataSucceed(final String msg) {
        // runOnUiThread runs the update at once when already on the main thread and otherwise
        // posts it there, so callbacks from any thread can touch mRemark.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRemark.setText(TextUtils.isEmpty(msg) ? mContext.getString(R.string.remark_no) : msg);
            }
        });
    }

    @Override
    public void getDataFailed(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(mContext, msg).show();
                mRemark.setText(mContext.getString(R.string.remark_no));
            }
        });
    }

    @Override
    public void setEmptyView(final String emptyView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRemark.setText(mContext.getString(R.string.remark_no));
            }
        });
    }
}
