/*
 * Evaluation tab of a repair detail. It reads the comment list and the repair_sub value from its
 * arguments and uses only the first comment. From that comment it takes the score items, the id,
 * the order id and the flag that decides whether the reply button shows. The reply button opens
 * ReplyCommentActivity for a result with request code 0, and a RESULT_OK answer closes the host
 * activity. The adapter calls back into click, which sends the first comment and its scores to
 * EvaluateDetailActivity.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin;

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

/**
 * 评价 Fragment
 */
public class RepairDetailEvaluateNewFragment extends BaseFragment implements RepairItemClickListener.Callback {

	@InjectView(R.id.my_recycleView)
	RecyclerView   mMyRecycleView;
	@InjectView(R.id.reply_btn)
	Button         mReplyBtn;
	@InjectView(R.id.aloadingView)
	AloadingView   mAloadingView;
	/**
	 * Replaced by the argument value, which can be null, so every later use checks both null and
	 * size.
	 */
	private ArrayList<RepairDetailBeanNew.CmntBean>       cmnt_list  = new ArrayList<>();
	private ArrayList<RepairDetailBeanNew.CmntBean.ScoreBean> score_list;
	private EvaluateAdapter                         mAdapter;
	/**
	 * mRepairSub, parent_id and mOrderId keep their defaults of 0, null and 0 when no first
	 * comment exists, and onClick sends them as they are.
	 */
	private int                                     mRepairSub;
	private String                                  parent_id;
	private int                                     mOrderId;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = setRootView(R.layout.repair_fragment_evaluate_new, container);
		// Must run before the arguments are read, since that code changes mReplyBtn's visibility.
		ButterKnife.inject(this, view);

		// 拿到the bundle
		Bundle bundle = getArguments();
		if (bundle != null) {
			cmnt_list = (ArrayList<RepairDetailBeanNew.CmntBean>) bundle.getSerializable("cmnt_list");
			// The arguments must hold repair_sub as an Integer, because the cast unboxes the
			// result of get.
			mRepairSub = (int) bundle.get("repair_sub");
			if (cmnt_list != null && cmnt_list.size() > 0) {
				RepairDetailBeanNew.CmntBean cmntBean0 = cmnt_list.get(0);
				if (cmntBean0 != null) {
					score_list = (ArrayList<RepairDetailBeanNew.CmntBean.ScoreBean>) cmntBean0.score_list;
					parent_id = cmntBean0.id;
					mOrderId = cmntBean0.order_id;
					// 如果评价过 则隐藏按钮
					if (cmntBean0.is_cmnted == 1) {
						mReplyBtn.setVisibility(View.GONE);
					} else {
						mReplyBtn.setVisibility(View.VISIBLE);
					}
				}

			}

		}
		mMyRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mMyRecycleView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
		mAdapter = new EvaluateAdapter(getActivity(), this);
		// The adapter gets the first comment bean alone, and a null or empty list leaves it with
		// no data.
		if (cmnt_list != null && cmnt_list.size() > 0) {
			mAdapter.setData(cmnt_list.get(0));
		}
		mMyRecycleView.setAdapter(mAdapter);
		mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});

		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// mContext is not declared in this class; it is the context that onClick and click later
		// use to build their Intents.
		this.mContext = context;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	@OnClick(R.id.reply_btn)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.reply_btn:
				//回复
				Intent intent = new Intent();
				intent.putExtra("role", 1);
				intent.putExtra("repair_sub", mRepairSub);
				intent.putExtra("order_id", mOrderId);
				intent.putExtra("parent_id", parent_id);
				intent.setClass(mContext, ReplyCommentActivity.class);
				// Request code 0 is the value onActivityResult checks.
				startActivityForResult(intent, 0);
				break;
		}
	}

	@Override
	public void click(View v, int position) {
		switch (v.getId()) {
			// The position is ignored, so every detail tap opens the first comment.
			case R.id.detail:
				// score_list can only be non-null after it was copied from a non-null first
				// comment, so cmnt_list.get(0) below always has an element to return.
				if (score_list != null) {
					// 跳转到当前维修的详情ui
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("content", cmnt_list.get(0).content);
					bundle.putString("create_time", cmnt_list.get(0).create_time);
					bundle.putSerializable("user_info", cmnt_list.get(0).user_info);
					bundle.putSerializable("mList", score_list);
					// The values travel inside a nested Bundle under the "bundle" key, which
					// EvaluateDetailActivity reads with getBundleExtra.
					intent.putExtra("bundle", bundle);
					intent.setClass(mContext, EvaluateDetailActivity.class);
					startActivity(intent);
				}
				break;
			default:
				break;
		}

	}


	@Override
	public void clickImage(View v, String url, int position, List<String> urlList) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A reply screen closed with any other result, or any other request code, leaves this
		// screen open.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			getActivity().finish();
		}
	}
}
