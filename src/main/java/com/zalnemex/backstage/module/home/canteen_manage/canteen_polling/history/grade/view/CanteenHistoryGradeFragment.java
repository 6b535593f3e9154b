/*
 * Shows the graded items of one canteen polling object together with their summed score, and opens
 * a detail screen for a tapped item. onCreateView reads the task ids from the arguments, attaches
 * to a CanteenGradePresenterImpl and requests the grades. The CanteenGradeView callbacks then
 * drive the AloadingView on the UI thread, and setData also fills the adapter and the total label.
 * The list received in setData is shared by the adapter and by click, which looks items up by
 * adapter position and passes them on as Parcelables.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.presenter.CanteenGradePresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.presenter.CanteenGradePresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.view.CanteenGradeView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.adapter.CanteenHistoryGradeAdapter;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

public class CanteenHistoryGradeFragment extends BaseFragment implements CanteenGradeView, MyListener.Callback {

    private CanteenGradePresenter mPresenter;
    private CanteenHistoryGradeAdapter mGradeAdapter;
    private List<CanteenGradeBean.BodyBean.ResultListBean> mResultListBeen = new ArrayList<>();
    @InjectView(R.id.my_recycleView)
    MyRecycleView mMyRecycleView;
    @InjectView(R.id.bt_grades)
    TextView mBtGrades;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    private CanteenGradeBean.BodyBean mBodyBean;
    /**
     * Written only in setData, so it holds the total of the last non-empty list received.
     */
    private int mScore = 0;
    @InjectView(R.id.remarks_layout)
    LinearLayout mRemarksLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the polling history parent layout; the parts this screen does not use are
        // switched off below.
        View view = setRootView(R.layout.activity_polling_history_parent, container);
        ButterKnife.inject(this, view);

        mPresenter = new CanteenGradePresenterImpl(mContext);
        mPresenter.attachView(this);


        // Besides gid and task_id, this screen also takes object_type from the task; these fields
        // are not declared here. Without a taskBean they keep their prior values, and a missing
        // object_id reads as 0.
        TaskBean mTaskBean = getArguments().getParcelable("taskBean");
        if (mTaskBean != null) {
            gid = mTaskBean.getGid();
            task_id = mTaskBean.getTask_id();
            object_type = mTaskBean.getObject_type();
        }

        object_id = getArguments().getInt("object_id");

        mPresenter.getData(gid,task_id,object_id);

        // The remarks row stays hidden and pull-to-refresh is disabled, so the retry button on the
        // loading view is the only way to reload.
        mRemarksLayout.setVisibility(View.GONE);
        mSwipeItem.setEnabled(false);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mGradeAdapter = new CanteenHistoryGradeAdapter(mContext, this);
        mMyRecycleView.setAdapter(mGradeAdapter);

        // When Constant.ishasNet is false, retry shows the refresh hint as a toast and sends
        // nothing; otherwise it repeats the same getData call with the stored ids.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!Constant.ishasNet){
                    MyToast.makeText(mContext,mContext.getResources().getString(R.string.aloading_refresh)).show();
                }else {
                    mPresenter.getData(gid,task_id,object_id);
                }
            }
        });

        return view;
    }

    /**
     * ButterKnife.reset nulls the injected views, and the null checks on mLoadingView in the
     * callbacks below rely on that.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    /**
     * The argument is ignored; Constant.ishasNet alone picks between the no-network error view and
     * the no-data empty view.
     */
    @Override
    public void setEmptyView(String emptyView) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!Constant.ishasNet){
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network,
                            true);
                }else {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                }
            }
        });

    }

    @Override
    public void setLoading() {
        mLoadingView.showLoading();
    }

    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null mLoadingView means onDestroyView has already run, so a late result is
                // dropped instead of touching a view that is gone.
                if (mLoadingView != null) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network,
                            true);
                }
            }
        });
    }

    @Override
    public void setFailView(final String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showError(reason,R.drawable.iv_load_failed,
                            true);
                }
            }
        });
    }

    /**
     * Request errors show the no-data state; msg is not displayed.
     */
    @Override
    public void requestError(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                }
            }
        });
    }

    /**
     * Posted to the UI thread because it touches views. The early return covers results that
     * arrive after the view was destroyed.
     */
    @Override
    public void setData(final CanteenGradeBean.BodyBean bodyBean) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView == null) {
                    return;
                }
                mLoadingView.showContent();

                if (bodyBean != null) {
                    mBodyBean = bodyBean;
                    mResultListBeen = mBodyBean.getResultList();

                    // Empty results go to setEmptyView, which runs at once because this is already
                    // the UI thread, and replace the content state. mBtGrades is not updated in
                    // that case.
                    if (mResultListBeen.size() == 0) {
                        setEmptyView("");
                    } else {
                        mGradeAdapter.setData(mResultListBeen);

                        // Adds every item's score to mScore from 0. For example, scores 3, 5 and 2
                        // give 10, and the label reads "10分".
                        mScore = 0;
                        for (int i = 0; i < mResultListBeen.size(); i++) {
                            mScore += mResultListBeen.get(i).getScore();
                        }
                        mBtGrades.setText(String.valueOf(mScore) + "分");
                    }
                }
            }
        });
    }

    /**
     * No save is started from this screen, so the save callbacks are empty.
     */
    @Override
    public void saveSucceed() {

    }

    @Override
    public void saveFailed(String msg) {

    }

    /**
     * position indexes mResultListBeen, the same list the adapter was given. The item travels
     * inside a nested Bundle under "bundle" with the key "resultBean", so the receiver has to read
     * the "bundle" extra before it can get the item. title_str is forwarded unchanged from this
     * fragment's own arguments.
     */
    @Override
    public void click(View v, int position) {
        switch (v.getId()) {
            case R.id.grades_item:
                Intent intent = new Intent();
                intent.putExtra("title_str", getArguments().getString("title_str"));
                intent.setClass(mContext, CantoonGradeHistoryGradeActivity.class);
                CanteenGradeBean.BodyBean.ResultListBean resultBean = mResultListBeen.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("resultBean", resultBean);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }
}
