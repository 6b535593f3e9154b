/*
 * Lets a user see an order's current difficulty rating and submit a new one through the repair
 * presenter. onCreate reads "order_id" and "difficulty" from the intent, renders the current value
 * with setRatingDifficulty, then creates and attaches the presenter. Tapping the right-hand header
 * sends set_star's rating. The presenter reports back through RepairViewNew callbacks, and on this
 * screen only showLoading and the set-score pair act. On success the new value becomes the
 * displayed rating and is posted on EventBus.
 */
package com.zalnemex.backstage.module.home.repairs.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.AloadingView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RepairSetDifficultyActivity extends BaseFragmentActivity implements RepairViewNew {

    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.header_middle_title)
    TextView mHeaderMiddleTitle;
    @InjectView(R.id.header_right_tv)
    TextView mHeaderRightTv;
    @InjectView(R.id.ratingBar_score_show)
    RatingBar star_show;
    @InjectView(R.id.no_rating_mark)
    TextView no_star_mark;
    @InjectView(R.id.ratingBar_score)
    RatingBar set_star;
    @InjectView(R.id.aloadingView)
    AloadingView mLoadingView;


    /**
     * Zero means no rating yet, and it is also the value when the intent lacks the extra.
     */
    private int previous_difficulty;//先前的评分
    private RepairPresenterNew mSetScorePresenter;
    /**
     * Passed unchanged to the presenter on submit; it stays 0 when there is no intent or no
     * "order_id" extra.
     */
    private int mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_repair_set_score);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "难度系数评定");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_right_tv, "提交");

        Intent intent = getIntent();
        if (intent != null) {
            mOrderId = intent.getIntExtra("order_id", 0);
            previous_difficulty = intent.getIntExtra("difficulty", 0);
        }

        // The display must be set before any submit, so that the current difficulty is visible as
        // soon as the screen opens.
        setRatingDifficulty();

        // The presenter has to exist before a tap reaches onClick. It is created last, after the
        // views are bound and the initial rating is shown.
        mSetScorePresenter = new RepairPresenterImplNew(this);
        mSetScorePresenter.attachView(this);
    }

    /**
     * 设置难度评定
     */
    public void setRatingDifficulty() {
        // A value of 0 or below hides the display bar and shows the no-rating label. A positive
        // value such as 3 shows three filled stars.
        if (previous_difficulty <= 0) {
            star_show.setVisibility(View.GONE);
            no_star_mark.setVisibility(View.VISIBLE);
        } else {
            star_show.setVisibility(View.VISIBLE);
            no_star_mark.setVisibility(View.GONE);
            star_show.setRating(previous_difficulty);
        }
    }

    @OnClick({R.id.header_left_iv, R.id.ll_header_right_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.ll_header_right_ll:
                // The rating is cast to int, so a fractional value such as 3.5 is sent as 3.
                mSetScorePresenter.setDifficulty("https://backend.example/corbie/cuckoo/mapp/order/set_difficulty", mOrderId, (int) set_star.getRating());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void showLoading() {
        // The presenter calls this when a request starts; each set-score callback below switches
        // the view back to content.
        mLoadingView.showLoading();
    }

    /**
     * The list, deal, assign and catch callbacks are required by RepairViewNew and take no action
     * on this screen.
     */
    @Override
    public void onRepairListSucceed(RepairBeanNew listBeans) {

    }

    @Override
    public void onRepairListFailed(String msg, int code) {

    }

    @Override
    public void onDealSucceed(String resutlt) {

    }

    @Override
    public void onDealFailed(String msg, int code) {

    }

    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> list) {

    }

    @Override
    public void onAssignPeopleListFailed(String msg, int code) {

    }

    @Override
    public void onAssignSucceed(String msg) {

    }

    @Override
    public void onAssignFailed(String msg, int code) {

    }

    @Override
    public void onCatchSucceed(String msg) {

    }

    @Override
    public void onCatchFailed(String msg, int code) {

    }

    @Override
    public void onSetScoreSucceed(String msg) {
        mLoadingView.showContent();
        // The submitted value becomes the new baseline. It uses the same int cast as onClick, so
        // the displayed value matches what was sent.
        previous_difficulty = (int) set_star.getRating();
        setRatingDifficulty();
        // The new difficulty is sent as a string under the key "repair_man_set_score_change_data"
        // for EventBus subscribers.
        EventBus.getDefault().post(new JSJEvent("repair_man_set_score_change_data", String.valueOf(previous_difficulty)));
        MyToast.makeText(mContext, "设置难度系数成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSetScoreFailed(String msg, int code) {
        // On failure the previous rating stays displayed, and set_star keeps the user's choice for
        // another try.
        mLoadingView.showContent();
        MyToast.makeText(mContext, "设置难度系数失败", Toast.LENGTH_SHORT).show();
    }
}
