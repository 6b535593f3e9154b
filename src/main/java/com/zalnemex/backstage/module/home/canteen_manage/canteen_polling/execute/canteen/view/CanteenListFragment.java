/*
 * Shows the canteens of one polling task as a swipe-to-refresh list and opens a grading or
 * partition screen for a tapped row. onCreateView binds the views, attaches the presenter, reads
 * the task and house id from the arguments and asks the presenter for data. The presenter answers
 * through the CanteenListView callbacks, which move to the UI thread to update the loading view
 * and the adapter. A tapped row starts a child screen for a result, and its return triggers a
 * refetch with the same gid, task_id and house_id. onDestroyView resets the bound views and
 * detaches the presenter, so the callbacks check for null views.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.view;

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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.adapter.CanteenListAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.bean.CanteenListBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.presenter.CanteenListPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.canteen.presenter.CanteenListPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.CanteenMateGradeActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition.PartitionActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：餐堂信息列表
 */

public class CanteenListFragment extends BaseFragment implements CanteenListView ,MyListener.Callback,SwipeRefreshLayout.OnRefreshListener{

    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    //网络交互
    private CanteenListPresenter mPresenter;
    //适配器
    private CanteenListAdapter mListAdapter;
    /**
     * Read with getInt, which gives 0 when the key is absent, and sent with gid and task_id on
     * every fetch.
     */
    private int house_id = 0;//餐厅id

    /**
     * Replaced as a whole by setData and indexed by click, so a tap reads its row from the most
     * recently delivered list.
     */
    private List<CanteenListBean.BodyBean> mListBeen = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.activity_canteen_list,container);
        // Must run before any use of mMyRecycleView, mSwipeItem or mLoadingView, which stay null
        // until they are injected.
        ButterKnife.inject(this, view);

        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);

        mPresenter = new CanteenListPresenterImpl(mContext);
        mPresenter.attachView(this);

        // With no taskBean parcel, getParcelable returns null. mTaskBean then becomes null, the
        // four task fields keep their current values, and the null task is still handed to the
        // adapter.
        mTaskBean = getArguments().getParcelable("taskBean");
        if(mTaskBean!=null)
        {
            gid = mTaskBean.getGid();
            task_id = mTaskBean.getTask_id();
            object_type = mTaskBean.getObject_type();
            evaluate_type = mTaskBean.getEvaluate_type();
        }
        house_id = getArguments().getInt("house_id");

        mPresenter.getData(gid,task_id,house_id);
        //设置布局管理器
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mListAdapter = new CanteenListAdapter(mContext,this,mTaskBean);
        mMyRecycleView.setAdapter(mListAdapter);
        // Retry fetches again only when Constant.ishasNet is true. Otherwise it only shows a
        // toast, and the error view stays.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Constant.ishasNet)
                {
                    MyToast.makeText(mContext,mContext.getResources().getString(R.string.aloading_refresh)).show();
                }else{
                    onRefresh();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, so UI updates posted later by presenter callbacks must check
        // them for null.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }
    @Override
    public void click(View v, int position) {
        // Remembered so onActivityResult can redraw this row when the child screen returns.
        mPosition = position;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtra("title_str",mListBeen.get(position).getName());//标题
        switch (v.getId())
        {
            //数据条目
            case R.id.data_item:
                // object_type picks the target screen and also serves as the request code. Any
                // other object type starts nothing.
                switch (object_type)
                {
                    case Constant.POLLING_CANTEEN:

                        intent.putExtra("object_id",mListBeen.get(position).getId());//餐堂id
                        bundle.putParcelable("taskBean", mTaskBean);
                        intent.putExtra("bundle",bundle);
                        intent.setClass(mContext,CanteenMateGradeActivity.class);
                        startActivityForResult(intent,object_type);
                        break;
                    // The window screen gets the row's canteen id and a fixed value under
                    // "run_or_history_polling".
                    case Constant.POLLING_WINDOW:
                        intent.putExtra("run_or_history_polling",Constant.RUN_POLLING);
                        intent.putExtra("canteen_id",mListBeen.get(position).getCanteenId());//餐厅(仓库)id
                        bundle.putParcelable("taskBean", mTaskBean);
                        intent.putExtra("bundle",bundle);
                        intent.setClass(mContext, PartitionActivity.class);
                        startActivityForResult(intent,object_type);
                        break;
                }
                break;
        }
    }

    //设置数据
    @Override
    public void setData(final List<CanteenListBean.BodyBean> listBeen) {
        LogUtil.d("获取数据成功");
        // Presenter callbacks are posted to the UI thread because they touch views. getActivity()
        // gives null once the fragment is detached, so this relies on the fragment still being
        // attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored before the null check, so mListBeen holds the latest data even after the
                // views were reset.
                mListBeen = listBeen;
                if (mLoadingView == null) {
                    return;
                }
                mLoadingView.showContent();
                mListAdapter.setData(mListBeen);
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
                if (mSwipeItem != null){
                    mSwipeItem.setRefreshing(false);
                }
                if (mLoadingView == null) {
                    return;
                }
                // Without network this shows the error state with the refresh text. With network,
                // an empty result shows the no-data state.
                if (!Constant.ishasNet){
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh),
                            R.drawable.ic_no_network, true);
                }else{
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
                if (mLoadingView != null){
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh),
                            R.drawable.ic_no_network, true);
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
                    // Shows the reason it was given, with the load-failed icon. Unlike
                    // requestError, the last argument here is false.
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, false);}
            }
        });
    }

    @Override
    public void requestError(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingView != null){
                    mLoadingView.showError(msg, R.drawable.iv_load_failed, true);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once, not when data arrives. The fetch reuses the ids
        // read in onCreateView.
        if (mSwipeItem != null){
            mSwipeItem.setRefreshing(false);
        }
        mPresenter.getData(gid,task_id,house_id);
    }

    /**
     * Row index of the last tap. It stays 0 until click runs.
     */
    private int mPosition = 0;
    //任务信息
    private TaskBean mTaskBean = new TaskBean();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("回调刷新数据");
        // Runs for any request and result code. It redraws the tapped row and then refetches the
        // whole list.
        mListAdapter.notifyItemChanged(mPosition);
        onRefresh();
    }

}
