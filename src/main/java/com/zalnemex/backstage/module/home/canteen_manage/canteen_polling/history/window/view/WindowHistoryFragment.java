/*
 * Shows the windows of one inspection task as a two-column grid and opens
 * CanteenHistoryGradeActivity for the tapped window. onCreateView reads the task and partition
 * from the arguments, starts a WindowPresenterImpl load and sets up the adapter. The presenter
 * then reports back through the WindowView methods, each of which posts its work to the UI thread
 * and switches the loading view between content, empty and error states. mListBeen holds the last
 * delivered list, and click indexes into it.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.window.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.adapter.WindowAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.bean.WindowBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.presenter.WindowPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.presenter.WindowPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.view.WindowView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.CanteenHistoryGradeActivity;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;
import java.util.List;

public class WindowHistoryFragment extends BaseFragment implements WindowView, MyListener.Callback {


    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    private WindowPresenter mPresenter;
    private WindowAdapter mWindowAdapter;
    int partion_id;
    private TaskBean mTaskBean = new TaskBean();
    /**
     * Replaced wholesale by setData; click relies on it being the same list the adapter displays,
     * so that positions line up.
     */
    private List<WindowBean.BodyBean> mListBeen = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.activity_canteen_list, container);
        ButterKnife.inject(this, view);
        // Pull-to-refresh is turned off here; setEmptyView still clears any refreshing spinner.
        mSwipeItem.setEnabled(false);
        mPresenter = new WindowPresenterImpl(mContext);
        mPresenter.attachView(this);
        mTaskBean = getArguments().getParcelable("taskBean");
        // gid, task_id and evaluate_type are inherited fields; when no task was passed, they and
        // partion_id keep their prior values (partion_id stays 0), and the load below still runs
        // with them.
        if (mTaskBean != null) {
            gid = mTaskBean.getGid();
            task_id = mTaskBean.getTask_id();
            evaluate_type = mTaskBean.getEvaluate_type();
            partion_id = getArguments().getInt("partion_id");

        }
        mPresenter.getData(gid, task_id, partion_id);
        mMyRecycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mWindowAdapter = new WindowAdapter(mContext, this, mTaskBean);
        mMyRecycleView.setAdapter(mWindowAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Presenter callbacks already posted to the UI thread can still run after this, which is
        // why each one checks mLoadingView for null.
        mPresenter.detachView();
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setLoading() {
        mLoadingView.showLoading();
    }

    @Override
    public void setEmptyView(String resource) {
        // Posted to the UI thread so that the view updates happen on the main thread, whichever
        // thread invokes this.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);
                }
                if (mLoadingView == null) {
                    return;
                }
                // Constant.ishasNet picks the message: with no network the error view with the
                // refresh text is shown, otherwise the plain no-data view. The resource argument
                // is not used.
                if (!Constant.ishasNet) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                } else {
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                }
            }
        });
    }

    @Override
    public void click(View v, int position) {
        switch (v.getId()) {
            case R.id.room_item_:
                Intent intent = new Intent();
                intent.putExtra("title_str", mListBeen.get(position).getName());
                intent.putExtra("object_id", mListBeen.get(position).getId());
                Bundle bundle = new Bundle();
                bundle.putParcelable("taskBean", mTaskBean);
                intent.putExtra("bundle", bundle);
                intent.setClass(mContext, CanteenHistoryGradeActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null)
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
            }
        });
    }

    @Override
    public void setData(final List<WindowBean.BodyBean> listBeen) {
        LogUtil.d("获取数据成功");

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored before the null check, so the latest list is kept even if the view has
                // already been torn down.
                mListBeen = listBeen;
                if (mLoadingView == null) {
                    return;
                }
                mLoadingView.showContent();
                mWindowAdapter.setData(mListBeen);
            }
        });

    }


    @Override
    public void setFailView(final String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null)
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, false);
            }
        });
    }

    @Override
    public void requestError(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null)
                    mLoadingView.showError(msg, R.drawable.iv_load_failed, true);
            }
        });
    }
}
