/*
 * Screen for viewing and editing the remark of one canteen inspection task, wired as view,
 * presenter and model. onCreate binds the views, creates the presenter and attaches itself, then
 * asks the presenter to load the remark for the task_id taken from the launching intent. The
 * loaded text, or a hint, comes back through the view callbacks. The remark_flag extra picks a
 * length cap and drives the live counter in the inner text watcher. Saving trims the text, refuses
 * an empty result, and finishes the screen once the presenter reports success.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.presenter.CanteenRemarkPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.presenter.CanteenRemarkPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.remark.view.CanteenRemarkView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

public class CanteenRemarkActivity extends BaseFragmentActivity implements CanteenRemarkView {

    @InjectView(R.id.et_description)
    EditText mEtDescription;
    @InjectView(R.id.tv_number)
    TextView mTvNumber;

    /**
     * Zero when the intent carries no task_id extra; the same id is sent with both the load and
     * the save.
     */
    private int task_id = 0;
    private CanteenRemarkPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.canteen_remark);
        ButterKnife.inject(this);
        //实例化P层
        mPresenter = new CanteenRemarkPresenterImpl(mContext);
        // attachView must come before getData below, because the presenter builds its model inside
        // attachView.
        mPresenter.attachView(this);
        //初始化标题头
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "备注");
        HeaderHelper.setTitle(this, R.id.header_right_tv, "保存");

        mEtDescription.addTextChangedListener(new MyTextWatcher());

        task_id = getIntent().getIntExtra("task_id", 0);
        mPresenter.getData(task_id);

        // Only these two flags cap the length, at 1000 and 200 characters. Any other value
        // leaves the field unlimited and the counter text unset.
        switch (getIntent().getIntExtra("remark_flag", 0)) {
            case Constant.REMARK_1000:
                //尝试设置输入内容的长度
                mEtDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
                mTvNumber.setText("1000字");
                break;
            case Constant.REMARK_200:
                //尝试设置输入内容的长度
                mEtDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                mTvNumber.setText("200字");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        // After detaching, presenter callbacks from a request still in flight do nothing, so they
        // never touch the views that reset has already cleared.
        mPresenter.detachView();
    }

    @OnClick({R.id.header_left_iv, R.id.header_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                //返回上一步
                finish();
                break;
            case R.id.header_right_tv:
                //是否有数据，没有不能点保存
                if (TextUtils.isEmpty(mEtDescription.getText().toString().trim())) {
                    MyToast.makeText(mContext, mContext.getString(R.string.remark_no_data)).show();
                    return;
                }
                //保存，跳到前个界面
                mPresenter.submitData(task_id, mEtDescription.getText().toString().trim());
                break;
        }
    }

    @Override
    public void saveSucceed(String msg) {
        // Each view callback posts its work with runOnUiThread, so the presenter may invoke these
        // callbacks from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(mContext, "保存成功").show();
                finish();
            }
        });
    }

    @Override
    public void saveFailed(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(mContext, msg).show();
            }
        });
    }

    @Override
    public void getDataSucceed(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null remark only gets the hint through setEmptyView; otherwise the text is
                // filled in and the cursor is moved to its end, so a 12-character remark puts the
                // cursor at 12.
                if (msg == null) {
                    //显示空布局
                    setEmptyView("备注");
                } else {
                    mEtDescription.setText(msg);
                    mEtDescription.setSelection(msg.length());
                }
            }
        });
    }

    @Override
    public void getDataFailed(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //显示空布局
                mEtDescription.setHint("备注");
                MyToast.makeText(mContext, "获取数据失败").show();
            }
        });
    }

    @Override
    public void setEmptyView(String emptyView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //显示空布局
                mEtDescription.setHint("备注");
            }
        });
    }

    /**
     * Keeps the counter in step with the field on every edit, reading remark_flag from the intent
     * again each time.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The count uses the trimmed text while the length filter counts raw characters, so
            // the input "  ab " shows 2/200字 even though it uses 5 of the 200 allowed characters.
            String  content= mEtDescription.getText().toString().trim();
            int n = content.length();
            // Any other flag leaves the counter text as it was.
            switch (getIntent().getIntExtra("remark_flag", 0)) {
                case Constant.REMARK_1000:
                    mTvNumber.setText(n + "/1000字");
                    break;
                case Constant.REMARK_200:
                    mTvNumber.setText(n + "/200字");
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
