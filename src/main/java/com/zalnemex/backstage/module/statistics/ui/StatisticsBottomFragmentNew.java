/*
 * Shows a list of Billboards.Billboard items under two rows of filter buttons: a day range
 * (yesterday, 7, 15 or 30 days) and a star level from one to five. The fragment loads nothing
 * itself. It forwards taps and resumes to its OnDayTopClickListener, keeps the button highlights
 * in step, and feeds the items given to setData to a StatisticsListAdapter. mList and the adapter
 * outlive the view, so a recreated view gets the old adapter back.
 */
package com.zalnemex.backstage.module.statistics.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.statistics.adapter.StatisticsListAdapter;
import com.zalnemex.backstage.module.statistics.model.Billboards;

import java.util.ArrayList;

public class StatisticsBottomFragmentNew extends BaseFragment implements View.OnClickListener {
    /**
     * Day-range values sent through clickBottomDaysTop. Each equals the day count of its button,
     * with 1 for yesterday.
     */
    public static final int BILLBOARD_YESTERDAY = 1;
    public static final int BILLBOARD_SEVEN = 7;
    public static final int BILLBOARD_FITTEEN = 15;
    public static final int BILLBOARD_THIRTY = 30;
    /**
     * Star levels sent through clickBottomifficultyMiddle, 1 to 5 for one_star to five_star.
     */
    public static final int STAR_NUM_ONE = 1;
    public static final int STAR_NUM_TWO = 2;
    public static final int STAR_NUM_THREE = 3;
    public static final int STAR_NUM_FOUR = 4;
    public static final int STAR_NUM_FIVE = 5;
    @InjectView(R.id.total_height_listView)
    ListView mListView;
    @InjectView(R.id.bt_yesterday)
    TextView bt_yesterday;
    @InjectView(R.id.bt_day7)
    TextView bt_day7;
    @InjectView(R.id.bt_day15)
    TextView bt_day15;
    @InjectView(R.id.bt_day30)
    TextView bt_day30;
    @InjectView(R.id.tv_feedback_rate)
    TextView tv_feedback_rate;
    @InjectView(R.id.five_star)
    TextView five_star;
    @InjectView(R.id.four_star)
    TextView four_star;
    @InjectView(R.id.three_star)
    TextView three_star;
    @InjectView(R.id.two_star)
    TextView two_star;
    @InjectView(R.id.one_star)
    TextView one_star;

    /**
     * Highlight colour, read in onCreateView. setClickUi and setClickUi2 need it set first, which
     * holds because onResume follows onCreateView.
     */
    private int mColorBlue;
    private int mVisibility;
    private ArrayList<Billboards.Billboard> mList = new ArrayList<Billboards.Billboard>();
    private StatisticsListAdapter mStatisticsListAdapter;
    private OnDayTopClickListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_statistics_street_mate1, container);
        ButterKnife.inject(this, view);
        // An adapter left over from an earlier view is reattached here, since setData only sets
        // the adapter on the ListView when it first creates it.
        if (mStatisticsListAdapter != null) {
            mListView.setAdapter(mStatisticsListAdapter);
        }
        bt_yesterday.setOnClickListener(this);
        bt_day7.setOnClickListener(this);
        bt_day15.setOnClickListener(this);
        bt_day30.setOnClickListener(this);

        five_star.setOnClickListener(this);
        four_star.setOnClickListener(this);
        three_star.setOnClickListener(this);
        two_star.setOnClickListener(this);
        one_star.setOnClickListener(this);

        mColorBlue = getResources().getColor(R.color.blue_0f9cfe);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks the host for the initial data and resets the highlights to yesterday
        // with no star chosen. A range picked before pausing is therefore no longer shown as
        // chosen.
        if (listener != null) {
            listener.initBottomData();
        }
        // reset to "yesterday" with no star filter highlighted
        setClickUi(R.id.bt_yesterday);
        // 0 matches no star id, so every star button is left unselected.
        setClickUi2(0);
    }


    public void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Copies the items into mList rather than keeping the caller's list. The first call creates
     * the adapter on mList and so needs the view to exist; later calls only refresh it.
     */
    public void setData(ArrayList<Billboards.Billboard> list) {
        mList.clear();
        mList.addAll(list);
        if (mStatisticsListAdapter == null) {
            mStatisticsListAdapter = new StatisticsListAdapter(getActivity());
            mStatisticsListAdapter.setData(mList);
            mListView.setAdapter(mStatisticsListAdapter);
        } else {
            mStatisticsListAdapter.setData(mList);
            mStatisticsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap first tells the host the chosen value, if a host is set, then moves the
        // highlight. With no host, only the highlight changes.
        switch (v.getId()) {
            case R.id.bt_day15:
                if (listener != null) {
                    listener.clickBottomDaysTop(BILLBOARD_FITTEEN);
                }
                setClickUi(R.id.bt_day15);
                break;
            case R.id.bt_day30:
                if (listener != null) {
                    listener.clickBottomDaysTop(BILLBOARD_THIRTY);
                }
                setClickUi(R.id.bt_day30);
                break;
            case R.id.bt_day7:
                if (listener != null) {
                    listener.clickBottomDaysTop(BILLBOARD_SEVEN);
                }
                setClickUi(R.id.bt_day7);
                break;
            case R.id.bt_yesterday:
                if (listener != null) {
                    listener.clickBottomDaysTop(BILLBOARD_YESTERDAY);
                }
                setClickUi(R.id.bt_yesterday);
                break;
            case R.id.one_star:
                if (listener != null) {
                    listener.clickBottomifficultyMiddle(STAR_NUM_ONE);
                }
                setClickUi2(R.id.one_star);
                break;
            case R.id.two_star:
                if (listener != null) {
                    listener.clickBottomifficultyMiddle(STAR_NUM_TWO);
                }
                setClickUi2(R.id.two_star);
                break;
            case R.id.three_star:
                if (listener != null) {
                    listener.clickBottomifficultyMiddle(STAR_NUM_THREE);
                }
                setClickUi2(R.id.three_star);
                break;
            case R.id.four_star:
                if (listener != null) {
                    listener.clickBottomifficultyMiddle(STAR_NUM_FOUR);
                }
                setClickUi2(R.id.four_star);
                break;
            case R.id.five_star:
                if (listener != null) {
                    listener.clickBottomifficultyMiddle(STAR_NUM_FIVE);
                }
                setClickUi2(R.id.five_star);
                break;
        }
    }

    /**
     * Marks exactly one day button as chosen with white text on blue and sets the other three to
     * blue text on white. An id outside the four leaves all colours as they were.
     */
    private void setClickUi(int id) {
        switch (id) {
            case R.id.bt_yesterday:
                bt_yesterday.setTextColor(Color.WHITE);
                bt_day7.setTextColor(mColorBlue);
                bt_day15.setTextColor(mColorBlue);
                bt_day30.setTextColor(mColorBlue);
                bt_yesterday.setBackgroundColor(mColorBlue);
                bt_day7.setBackgroundColor(Color.WHITE);
                bt_day15.setBackgroundColor(Color.WHITE);
                bt_day30.setBackgroundColor(Color.WHITE);
                break;
            case R.id.bt_day7:
                bt_yesterday.setTextColor(mColorBlue);
                bt_day7.setTextColor(Color.WHITE);
                bt_day15.setTextColor(mColorBlue);
                bt_day30.setTextColor(mColorBlue);
                bt_yesterday.setBackgroundColor(Color.WHITE);
                bt_day7.setBackgroundColor(mColorBlue);
                bt_day15.setBackgroundColor(Color.WHITE);
                bt_day30.setBackgroundColor(Color.WHITE);
                break;
            case R.id.bt_day15:
                bt_yesterday.setTextColor(mColorBlue);
                bt_day7.setTextColor(mColorBlue);
                bt_day15.setTextColor(Color.WHITE);
                bt_day30.setTextColor(mColorBlue);
                bt_yesterday.setBackgroundColor(Color.WHITE);
                bt_day7.setBackgroundColor(Color.WHITE);
                bt_day15.setBackgroundColor(mColorBlue);
                bt_day30.setBackgroundColor(Color.WHITE);
                break;
            case R.id.bt_day30:
                bt_yesterday.setTextColor(mColorBlue);
                bt_day7.setTextColor(mColorBlue);
                bt_day15.setTextColor(mColorBlue);
                bt_day30.setTextColor(Color.WHITE);
                bt_yesterday.setBackgroundColor(Color.WHITE);
                bt_day7.setBackgroundColor(Color.WHITE);
                bt_day15.setBackgroundColor(Color.WHITE);
                bt_day30.setBackgroundColor(mColorBlue);
                break;
        }
    }

    /**
     * Unlike setClickUi, first sets all five star buttons to unselected, so an id that matches no
     * case, such as 0, leaves none chosen. Example: R.id.three_star resets all five, then gives
     * three_star white text on blue.
     */
    private void setClickUi2(int id) {
        five_star.setTextColor(mColorBlue);
        four_star.setTextColor(mColorBlue);
        three_star.setTextColor(mColorBlue);
        two_star.setTextColor(mColorBlue);
        one_star.setTextColor(mColorBlue);
        five_star.setBackgroundColor(Color.WHITE);
        four_star.setBackgroundColor(Color.WHITE);
        three_star.setBackgroundColor(Color.WHITE);
        two_star.setBackgroundColor(Color.WHITE);
        one_star.setBackgroundColor(Color.WHITE);
        switch (id) {
            case R.id.one_star:
                one_star.setTextColor(Color.WHITE);
                one_star.setBackgroundColor(mColorBlue);
                break;
            case R.id.two_star:
                two_star.setTextColor(Color.WHITE);
                two_star.setBackgroundColor(mColorBlue);
                break;
            case R.id.three_star:
                three_star.setTextColor(Color.WHITE);
                three_star.setBackgroundColor(mColorBlue);
                break;
            case R.id.four_star:
                four_star.setTextColor(Color.WHITE);
                four_star.setBackgroundColor(mColorBlue);
                break;
            case R.id.five_star:
                five_star.setTextColor(Color.WHITE);
                five_star.setBackgroundColor(mColorBlue);
                break;
        }
    }

    public void setOnDayTopClickListener(OnDayTopClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the host for a chosen day range, a chosen star level and the first data load.
     */
    public interface OnDayTopClickListener {
        void clickBottomDaysTop(int days);

        void clickBottomifficultyMiddle(int starNum);

        void initBottomData();

        void onLoadMore();
    }

    public void setLoadUIHide() {
    }

    /**
     * Uses the adapter without a null check, so call it only after setData has created it.
     */
    public void setLoadFinishUI() {
        mStatisticsListAdapter.notifyDataSetChanged();
    }

    /**
     * Takes a View visibility constant and applies it to the feedback-rate header and, if the
     * adapter exists yet, to the adapter too.
     */
    public void setVisibilityFeedbackRate(int visibility){
        mVisibility = visibility;
        if(mStatisticsListAdapter!=null){
            mStatisticsListAdapter.setVisibilityFeedbackRate(visibility);
        }
        tv_feedback_rate.setVisibility(visibility);
    }
}
