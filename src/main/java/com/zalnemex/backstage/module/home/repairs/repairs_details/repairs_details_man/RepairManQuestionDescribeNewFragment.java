/*
 * Shows a list of question entries (asker name, creation time, description and images) in a
 * RecyclerView. onCreateView inflates the layout, binds the views, chooses the entries and hands
 * them to RepairQuestionDescribeAdapter. The list runs in the direction returned by
 * getLayoutManagerOrientation. The adapter is built from mContext, so onAttach must already have
 * stored the context. onDestroyView undoes the view binding.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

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
import java.util.List;

/**
 * Description:提问描述
 */
public class RepairManQuestionDescribeNewFragment extends BaseFragment {

    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    private RepairQuestionDescribeAdapter mRecoreAdapter;
    private Bundle mBundle;
    private ArrayList<RepairDetailBeanNew.ProblemBean> problemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = setRootView(R.layout.repair_progress_question_deail_layout_new, container);
        ButterKnife.inject(this, rootView);
        // Three locally built entries are the list shown when the fragment has no arguments. Their
        // names, times and descriptions end in 0 to 2, and each has the same three image
        // addresses.
        problemList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            List<String> list = new ArrayList<>();
            list.add("http://i1.hexunimg.cn/2014-08-15/167580248.jpg");
            list.add("http://img3.imgtn.bdimg.com/it/u=4166721891,1503444760&fm=21&gp=0.jpg");
            list.add("http://img04.tooopen.com/images/20131127/sy_49063222117.jpg");
            RepairDetailBeanNew.ProblemBean bean = new RepairDetailBeanNew.ProblemBean();
            RepairDetailBeanNew.UserInfo userInfo = new RepairDetailBeanNew.UserInfo();
            userInfo.name = "名字" + i;
            bean.user_info = userInfo;
            bean.create_time = "创建时间" + i;
            bean.desc = "问题描述问题描述问题描述问题描述问题描述问题描述问题描述问题描述问题描述" + i;
            bean.img_list = list;
            problemList.add(bean);
        }
        mBundle = getArguments();
        // When arguments are present, the built list is replaced by the "problem_list" value even
        // if that key is missing. A missing key gives null, and setData turns null into an empty
        // list, so the screen shows no rows instead of failing.
        if (mBundle != null) {
            problemList = (ArrayList<RepairDetailBeanNew.ProblemBean>) mBundle.getSerializable("problem_list");
        }
        // The current configuration orientation is mapped by the base class helper into the
        // orientation passed to LinearLayoutManager. Reverse layout stays off, so items run from
        // the start edge.
        int requestedOrientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), requestedOrientation, false);
        mMyRecycleView.setLayoutManager(linearLayoutManager);
        mRecoreAdapter = new RepairQuestionDescribeAdapter(mContext);
        mRecoreAdapter.setData(problemList);
        mMyRecycleView.setAdapter(mRecoreAdapter);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The adapter in onCreateView is created from mContext, so this assignment has to happen
        // before the view is built, which the fragment lifecycle order provides.
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the injected field lets the RecyclerView and its adapter be collected while the
        // fragment instance outlives its view.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
