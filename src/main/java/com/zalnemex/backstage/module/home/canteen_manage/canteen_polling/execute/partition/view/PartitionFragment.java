/*
 * Shows the partitions of one canteen inspection task as a refreshable list. onCreateView reads
 * the task bean and canteen id from the arguments, attaches a PartionPresenterImpl and asks it for
 * data. The presenter later calls setData or one of the state methods; these post their work to
 * the UI thread and switch the AloadingView between content, empty, loading and error states.
 * Tapping a row opens either a history window screen or a running window screen, depending on the
 * run_or_history_polling argument. Returning from the running screen reloads the list.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.adapter.PartitionAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.bean.PartionBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.presenter.PartionPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.presenter.PartionPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.WindowActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.window.WindowHistoryActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 分割区Fragment
 */
public class PartitionFragment extends BaseFragment implements PartionView, MyListener.Callback,SwipeRefreshLayout.OnRefreshListener{

    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    private PartitionAdapter mListAdapter;
    private PartionPresenter mPresenter;
    /**
     * Read from the arguments; getInt yields 0 when the key is absent.
     */
    private int canteen_id=0;
    /**
     * Records the last tapped row so that onActivityResult can refresh that row.
     */
    private int mPosition=0;
    /**
     * Replaced in onCreateView by the argument's parcelable, which may be null.
     */
    private TaskBean mTaskBean=new TaskBean();
    /**
     * Replaced as a whole by setData; click reads from it by adapter position.
     */
    private List<PartionBean.BodyBean> mListBean = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = setRootView(R.layout.activity_canteen_list, container);
        ButterKnife.inject(this,view);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);

        // attachView must come before getData, because the presenter builds its model there.
        mPresenter = new PartionPresenterImpl(mContext);
        mPresenter.attachView(this);
        //获取传入的数据
        mTaskBean=getArguments().getParcelable("taskBean");
        // Without a task bean, gid and task_id keep their existing values, and the null bean still
        // goes to the adapter and to later intents.
        if(mTaskBean!=null){
            gid=mTaskBean.getGid();
            task_id=mTaskBean.getTask_id();
        }
        canteen_id=getArguments().getInt("canteen_id");
        //请求数据
        mPresenter.getData(gid, task_id, canteen_id);

        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mListAdapter=new PartitionAdapter(mContext,this,mTaskBean);
        mMyRecycleView.setAdapter(mListAdapter);
        // Retry requests again only when Constant.ishasNet is true; otherwise a toast repeats the
        // no-network text.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否有网络
                if (!Constant.ishasNet) {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                } else {
                    onRefresh();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The injected fields become null here, which is why the callbacks below check them before
        // use.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    @Override
    public void click(View v, int position) {
        mPosition=position;
        Intent intent=new Intent();
        // The row's name becomes the next screen's title, and the task bean travels inside a
        // nested bundle under "bundle".
        intent.putExtra("title_str",mListBean.get(position).getName());
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.data_item://分区名条目
                // The screen depends on the run_or_history_polling argument: history mode opens
                // the history window list, run mode opens the window list for a result so this
                // list reloads on return, and any other value does nothing.
                switch (getArguments().getInt("run_or_history_polling")){
                    case Constant.HISTORY_POLLING:
                        LogUtil.d("历史巡检分区");
                        bundle.putParcelable("taskBean", mTaskBean);
                        intent.putExtra("bundle",bundle);
                        intent.putExtra("partion_id",mListBean.get(position).getPartitionId());
                        intent.setClass(mContext, WindowHistoryActivity.class);
                        startActivity(intent);
                        break;
                    case Constant.RUN_POLLING:
                        LogUtil.d("执行巡检分区");
                        bundle.putParcelable("taskBean",mTaskBean);
                        intent.putExtra("bundle",bundle);
                        intent.putExtra("partion_id",mListBean.get(position).getPartitionId());
                        intent.setClass(mContext, WindowActivity.class);
                        // Request code 0 is never checked on return, so any result reloads the
                        // list.
                        startActivityForResult(intent,0);
                        break;
                }
                break;
        }
    }

    @Override
    public void setData(final List<PartionBean.BodyBean> listBeen) {
        LogUtil.d("获取数据");
        // Posts to the UI thread so that the view work runs there, whatever thread the model's
        // callback uses.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Takes the list reference as given, without copying it, and hands it to the
                // adapter.
                mListBean=listBeen;

                if (mLoadingView != null) {
                    mLoadingView.showContent();
                }
                mListAdapter.setData(mListBean);

            }
        });
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setEmptyView(String emptyView) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //关闭swipeRefresh
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);
                }
                // Returns early when the views have been reset, but only after the spinner is
                // stopped.
                if (mLoadingView == null) {
                    return;
                }
                // An empty result shows the network error with the refresh text when
                // Constant.ishasNet is false; otherwise it shows the no-data image and text.
                if (!Constant.ishasNet) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                } else
                    mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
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
                // mLoadingView is null after onDestroyView, so a late callback does nothing.
                if (mLoadingView != null) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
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
                    // Shows the failure reason with false as the last showError argument, whereas
                    // requestError passes true with the same image.
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, false);
                }
            }
        });
    }

    @Override
    public void requestError(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null) {
                    mLoadingView.showError(msg, R.drawable.iv_load_failed, true);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once, so pull-to-refresh progress appears only through the
        // presenter's loading and result callbacks.
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        // Repeats the request with the same gid, task_id and canteen_id that were read in
        // onCreateView.
        mPresenter.getData(gid, task_id, canteen_id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the whole list whatever the request and result codes are, then marks the last
        // tapped row as changed.
        onRefresh();
        mListAdapter.notifyItemChanged(mPosition);
    }
}
