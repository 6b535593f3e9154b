/*
 * Shows the evaluation of a repair order. The first comment of the list passed in the arguments
 * fills a RecyclerView, and a reply button that opens ReplyCommentActivity is shown when that
 * comment's is_cmnted flag is not 1. Tapping the comment's detail entry opens
 * EvaluateDetailActivity with that comment's text, time, user and scores, and a successful reply
 * closes the host activity. onCreateView fills everything in a fixed order: views are bound, then
 * arguments read, then the list built.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.ReplyCommentActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.adapter.EvaluateAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.ui.EvaluateDetailActivity;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RepairManDetailEvaluateNewFragment extends BaseFragment implements RepairItemClickListener.Callback {
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.reply_btn)
    Button mReplyBtn;
    @InjectView(R.id.reply_layout)
    RelativeLayout mReplyLayout;
    @InjectView(R.id.aloadingView)
    AloadingView mAloadingView;

    private EvaluateAdapter mAdapter;
    private int mOrderId;
    private String parent_id;
    /**
     * Starts empty so the guards below see an empty list when there are no arguments; only element
     * 0 is ever used.
     */
    private ArrayList<RepairDetailBeanNew.CmntBean> cmnt_list = new ArrayList<>(); //存储评论列表信息
    /**
     * Scores of the first comment; stays null when there is no first comment, which turns the
     * detail click into a no-op.
     */
    private ArrayList<RepairDetailBeanNew.CmntBean.ScoreBean> score_list;//存储评论详情信息

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.repair_fragment_evaluate_new, container);
        // Binding has to come before initData, which sets visibility on mReplyLayout and
        // mReplyBtn.
        ButterKnife.inject(this, view);
        initData();
        // Runs after initData so the adapter sees the comment list read from the arguments.
        initRecyclerView();
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrderId = bundle.getInt("order_id");
            // A bundle without cmnt_list sets the field to null, so later uses check for null,
            // either directly or through score_list.
            cmnt_list = (ArrayList<RepairDetailBeanNew.CmntBean>) bundle.getSerializable("cmnt_list");

            if(cmnt_list != null && cmnt_list.size() > 0) {
                RepairDetailBeanNew.CmntBean cmntBean0 = cmnt_list.get(0);
                if(cmntBean0 != null){
                    score_list = (ArrayList<RepairDetailBeanNew.CmntBean.ScoreBean>) cmntBean0.score_list;
                    parent_id = cmntBean0.id;
                    // A value of 1 hides the whole reply area; any other value shows both the
                    // layout and the button.
                    if (cmntBean0.is_cmnted == 1) {
                        mReplyLayout.setVisibility(View.GONE);
                    } else {
                        mReplyBtn.setVisibility(View.VISIBLE);
                        mReplyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 初始化评论列表
     */
    private void initRecyclerView() {
        //对Recycleview初始化
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置Item之间的间隔
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        //创建适配器，并在适配器中增加点击评论详情的监听事件
        mAdapter = new EvaluateAdapter(getActivity(), this);
        // With no comments the adapter gets no data and the list stays empty.
        if (cmnt_list != null && cmnt_list.size() > 0) {
            mAdapter.setData(cmnt_list.get(0));
        }
        mMyRecycleView.setAdapter(mAdapter);

        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the intents in click and onClick.
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void click(View v, int position) {
        //点击评论详情，获取到评论列表的所有信息
        switch (v.getId()) {
            case R.id.detail:
                // score_list is non-null only when cmnt_list has a first element, so the get(0)
                // calls below are covered by this check.
                if (score_list != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Packs the first comment's fields and scores into a nested bundle, passed
                    // under the extra key bundle.
                    bundle.putString("content", cmnt_list.get(0).content);
                    bundle.putString("create_time", cmnt_list.get(0).create_time);
                    bundle.putSerializable("user_info", cmnt_list.get(0).user_info);
                    bundle.putSerializable("mList", score_list);
                    intent.putExtra("bundle", bundle);
                    intent.setClass(mContext, EvaluateDetailActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {

    }

    //评论时的点击事件
    @OnClick(R.id.reply_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reply_btn:
                Intent intent = new Intent();
                // Sends role 2, the order id and parent_id, the first comment's id, to
                // ReplyCommentActivity; parent_id is null when no comment was passed.
                intent.putExtra("role", 2);
                intent.putExtra("order_id", mOrderId);
                intent.putExtra("parent_id", parent_id);
                //将所有信息传递到回复页面
                intent.setClass(mContext, ReplyCommentActivity.class);
                // Request code 0 matches the case handled in onActivityResult.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only RESULT_OK closes the host activity; a cancelled reply leaves this screen
                // open.
                if (resultCode == Activity.RESULT_OK)
                    getActivity().finish();
                break;
        }

    }

}
