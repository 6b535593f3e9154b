/*
 * Shows the problem descriptions of a repair order in a RecyclerView through
 * RepairQuestionDescribeAdapter. The descriptions are a serialized ProblemBean list read from the
 * "problem_list" argument. The list has no row click handling. Views are bound by ButterKnife in
 * onCreateView and released in onDestroyView.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.adapter.RepairQuestionDescribeAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 类介绍: 维修问题描述列表
 */
public class RepairQuestionDescribeNewFragment extends BaseFragment{
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;

    private RepairQuestionDescribeAdapter mRecoreAdapter;

    ArrayList<RepairDetailBeanNew.ProblemBean> problemList;

    private int repair_sub;
    private Bundle mBundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.repair_progress_question_deail_layout_new, container);
        ButterKnife.inject(this, view);
        mBundle = getArguments();

        if (mBundle != null) {
            repair_sub = mBundle.getInt("repair_sub");
            // The cast needs an ArrayList at runtime. The list stays null without arguments and is
            // then given to the adapter as null.
            problemList = (ArrayList <RepairDetailBeanNew.ProblemBean>) mBundle.getSerializable("problem_list");

        }
        int orientation = getResources().getConfiguration().orientation;
        orientation = getLayoutManagerOrientation(orientation);
        // The list direction comes from the device orientation, mapped by the base fragment's
        // helper, and is never reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), orientation, false);
        mMyRecycleView.setLayoutManager(layoutManager);
        mRecoreAdapter = new RepairQuestionDescribeAdapter(mContext);
        mRecoreAdapter.setData(problemList);
        mMyRecycleView.setAdapter(mRecoreAdapter);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the adapter built there gets this context.
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound list view so the fragment does not keep the destroyed view tree.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }
}
