/*
 * Shows the grade results recorded for one object of a canteen polling task; tapping an item's
 * image opens a zoomed view of it. onCreateView reads the task and object ids from the fragment
 * arguments, attaches itself to a CanteenGradePresenterImpl and requests the data. The presenter
 * answers through the CanteenGradeView callbacks, which switch the AloadingView between its
 * loading, content, empty and error states on the UI thread. setData keeps the received list in
 * mResultListBeen and gives that same list to the adapter, so the positions passed back to click
 * index straight into it.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.adapter.CanteenHistoryChooseAdapter;
import com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CanteenHistoryChooseFragment extends BaseFragment implements CanteenGradeView, MyListener.Callback{

    private CanteenGradePresenter mPresenter;
    private CanteenHistoryChooseAdapter mAdapter;
    /**
     * Starts empty and is replaced by the received list in setData; click reads items from it by
     * adapter position.
     */
    private List<CanteenGradeBean.BodyBean.ResultListBean> mResultListBeen = new ArrayList<>();
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    /**
     * Holds the last non-null body received in setData, alongside its result list.
     */
    private CanteenGradeBean.BodyBean mBodyBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // setRootView comes from BaseFragment, and injection must follow it at once because every
        // step below uses the injected fields.
        View view = setRootView(R.layout.fragment_choose_mode,container);
        ButterKnife.inject(this, view);

        // attachView hands this fragment to the presenter as its CanteenGradeView, which is how
        // the results of getData come back.
        mPresenter = new CanteenGradePresenterImpl(mContext);
        mPresenter.attachView(this);

        // The fragment must be created with an arguments bundle. Without a taskBean, gid and
        // task_id (fields not declared here) keep whatever value they already had, and a missing
        // object_id reads as 0.
        TaskBean mTaskBean = getArguments().getParcelable("taskBean");
        if (mTaskBean != null) {
            gid = mTaskBean.getGid();
            task_id = mTaskBean.getTask_id();
        }

        object_id = getArguments().getInt("object_id");

        // The retry button reuses the same three ids, so they are kept in fields rather than
        // locals.
        mPresenter.getData(gid,task_id,object_id);

        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mAdapter = new CanteenHistoryChooseAdapter(mContext,this);

        mMyRecycleView.setAdapter(mAdapter);

        // Retry sends a new request only when Constant.ishasNet is true; otherwise it shows the
        // refresh hint as a toast and leaves the error view in place.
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
     * Clears the bindings and then detaches the presenter, undoing what onCreateView set up so
     * that a later onCreateView starts from fresh bindings and a new presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    /**
     * The emptyView argument is not read. Constant.ishasNet alone decides the state: the
     * network-error view when it is false, the no-data view when it is true.
     */
    @Override
    public void setEmptyView(String emptyView) {

        // Callbacks may be invoked off the main thread, so each change to the loading view is
        // posted with runOnUiThread.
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
                // mLoadingView becomes null once onDestroyView has run ButterKnife.reset, so a
                // response that arrives after the view is gone is dropped here.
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
     * msg is not shown; a failed request appears as the plain no-data state.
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

    @Override
    public void setData(final CanteenGradeBean.BodyBean bodyBean) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The content view is shown even when the body is null, and in that case nothing
                // else changes.
                mLoadingView.showContent();

                if (bodyBean != null) {
                    mBodyBean = bodyBean;
                    mResultListBeen = mBodyBean.getResultList();

                    // An empty list goes to setEmptyView, which overrides the content state just
                    // shown. Because this code is already on the UI thread, runOnUiThread there
                    // runs the update immediately.
                    if (mResultListBeen.size() == 0) {
                        setEmptyView("");
                    } else {
                        mAdapter.setData(mResultListBeen);
                    }
                }
            }
        });
    }

    /**
     * Nothing in this fragment starts a save, so these two view callbacks do nothing.
     */
    @Override
    public void saveSucceed() {

    }

    @Override
    public void saveFailed(String msg) {

    }


    /**
     * position comes from the adapter, which holds the same list as mResultListBeen, so it indexes
     * that list directly. For example, the third row passes 2, and that item's image URL is sent
     * as photo_path to ImgZoomInActivity.
     */
    @Override
    public void click(View v, int position) {
        switch (v.getId()) {
            case R.id.iv_add_image:
                Intent intent = new Intent();
                intent.putExtra("photo_path", mResultListBeen.get(position).getImgUrl());
                intent.setClass(mContext, ImgZoomInActivity.class);
                startActivity(intent);
                break;
        }
    }
}
