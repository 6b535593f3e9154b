/*
 * Shows the warehouse list for one polling task and lets the user open each entry. onCreateView
 * reads the task's gid, task_id and object_type from the "taskBean" argument and asks
 * HouseListPresenter for data. The answer comes back through the HouseListView callbacks, which
 * post to the UI thread and switch the AloadingView between content, empty and error states. The
 * loaded rows are kept in mListBean so click can find the row a tapped position belongs to. The
 * target screen depends on object_type. Pull-to-refresh and the loading view's retry button both
 * send the same request again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.warehouse.view;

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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.WareHouseListActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.adapter.HouseListAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.HouseListBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.presenter.HouseListPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.presenter.HouseListPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.view.HouseListView;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.canteen.CanteenHistoryListActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the row click callback for the adapter, and as the swipe
 * refresh listener.
 */
public class HouseHistoryListFragment extends BaseFragment implements HouseListView, MyListener.Callback, SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    private HouseListAdapter mListAdapter;
    private HouseListPresenter mPresenter;
    /**
     * Null until the first setData callback; click reads rows from it by adapter position.
     */
    private List<HouseListBean.BodyBean> mListBean;
    /**
     * Replaced in onCreateView by the "taskBean" argument, which may turn it to null.
     */
    private TaskBean mTaskBean = new TaskBean();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.activity_canteen_list, container);
        ButterKnife.inject(this, view);
        mPresenter = new HouseListPresenterImpl(mContext);
        mPresenter.attachView(this);
        // getArguments() must be non-null, which HouseHistoryListActivity ensures by always
        // setting a bundle before adding this fragment.
        mTaskBean = getArguments().getParcelable("taskBean");
        // With no task bean, gid, task_id and object_type keep whatever values the fields already
        // held, and the request below is still sent with them.
        if (mTaskBean!=null){
            gid=mTaskBean.getGid();
            task_id=mTaskBean.getTask_id();
            object_type=mTaskBean.getObject_type();
        }
        mPresenter.getData(gid, task_id);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mListAdapter = new HouseListAdapter(mContext, this,mTaskBean);
        mMyRecycleView.setAdapter(mListAdapter);
        // Without a network only a toast is shown; otherwise retry follows the same path as a
        // swipe refresh.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    @Override
    public void click(View v, int position) {
        Intent intent = new Intent();
        // Assumes setData has already filled mListBean; a tap before any data arrives would hit a
        // null list.
        intent.putExtra("title_str", mListBean.get(position).getName());
        Bundle bundle=new Bundle();
        switch (v.getId()) {
            case R.id.data_item:
                switch (object_type) {
                    case Constant.POLLING_WAREHOUSE:
                        intent.putExtra("house_id", mListBean.get(position).getHouseId());
                        intent.putExtra("run_or_history_polling", 1);
                        bundle.putParcelable("taskBean",mTaskBean);
                        intent.putExtra("bundle",bundle);
                        intent.setClass(mContext, WareHouseListActivity.class);
                        startActivity(intent);
                        break;
                    case Constant.POLLING_CANTEEN:
                    case Constant.POLLING_WINDOW:
                        bundle.putParcelable("taskBean",mTaskBean);
                        intent.putExtra("bundle",bundle);
                        intent.putExtra("warehouse_id", mListBean.get(position).getHouseId());
                        intent.setClass(mContext, CanteenHistoryListActivity.class);
                        // object_type also serves as the request code, so a result can be told
                        // apart by polling type.
                        startActivityForResult(intent,object_type);
                        break;
                }
                break;
        }
    }


    @Override
    public void setData(final List<HouseListBean.BodyBean> listBeen) {
        LogUtil.d("获取数据成功");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listBeen == null) {
                    mListBean = new ArrayList<HouseListBean.BodyBean>();
                } else {
                    mListBean = listBeen;
                }
                // The view may have been torn down before the posted runnable runs.
                if (mLoadingView == null) {
                    return;
                }
                mLoadingView.showContent();
                mListAdapter.setData(mListBean);
            }
        });


    }

    /**
     * The three upload callbacks are left empty, so they have no effect on this screen.
     */
    @Override
    public void uploadImgSucceed() {

    }

    @Override
    public void uploadImgFailed(String msg) {

    }

    @Override
    public void uploadNetError() {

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
                if (mSwipeItem != null) {
                    mSwipeItem.setRefreshing(false);
                }
                if (mLoadingView == null) {
                    return;
                }
                if (!Constant.ishasNet) {
                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                } else {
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
                    mLoadingView.showError(reason, R.drawable.iv_load_failed, true);
                }
            }
        });
    }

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
    public void onRefresh() {
        mSwipeItem.setRefreshing(false);
        mPresenter.getData(gid, task_id);
    }
}
