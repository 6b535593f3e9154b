/*
 * Shows open canteen inspection tasks for one group in a paged, pull-to-refresh list and lets the
 * user finish, open or create tasks. The fragment acts as the view of a presenter: it asks for
 * pages with getData, and the presenter answers through setData, the error callbacks and
 * updateSucceed or updateFailed, whose bodies are posted to the UI thread. The fields page and
 * isRefresh are shared by every path. A refresh, a group change or a returned activity sets page 1
 * with isRefresh 0 so the list is replaced, while scrolling to the end raises page with isRefresh
 * 1 so results are appended. When the arguments hold several groups, a selector fragment placed in
 * the fl_contain frame switches the group id and reloads.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.CreatePollingActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.adapter.CanteenTaskAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.CanteenTaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.presenter.CanteenTaskPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.presenter.CanteenTaskPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.HouseActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.home.polling.ormlite.db.CanteenDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WarehouseDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WindowDao;
import com.zalnemex.backstage.module.home.polling.polling_history.list.PollingHistoryListActivity;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view contract, the row tap callback, the swipe refresh listener and
 * the group selector's listener, so all their events meet in the shared paging and selection
 * fields below.
 */
public class CanteenTaskFragment extends BaseFragment implements MyListener.Callback, CanteenTaskView,
        SwipeRefreshLayout.OnRefreshListener, MultipleChoiceDialogFragment.OnItemClickListener {
    @InjectView(R.id.fl_bg)
    FrameLayout mFlBg;
    @InjectView(R.id.fl_contain)
    FrameLayout mFlContain;
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.create_polling)
    Button mCreatePolling;
    /**
     * header_right_tv and llelectArea belong to the hosting activity's layout, so they are found
     * through getActivity() rather than injected.
     */
    TextView header_right_tv;
    private LinearLayout llelectArea;
    private CanteenTaskPresenter mPresenter;
    private CanteenTaskAdapter mPollingListAdapter;
    /**
     * Request code for the create-task screen; onActivityResult does not check it and reloads
     * after any result.
     */
    private static final int CREATE_PROJECT = 0X10B;
    /**
     * Every task loaded so far across all pages, in display order; click and updateSucceed index
     * into it by row position.
     */
    List<CanteenTaskBean.BodyBean.ListBean> mListBeen = new ArrayList<>();
    /**
     * mGroup_list is the raw group list from the arguments; mGroupList copies its ids and names
     * into TeamBean objects so the selector can receive them as a parcelable list.
     */
    ArrayList<AppBean.GroupBean> mGroup_list;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * page is the last page requested, starting at 1, and psize the page size sent with each
     * request.
     */
    private int page = 1;
    private int psize = 10;
    /**
     * isRefresh 0 means the next result replaces the list and errors are shown full-screen; 1
     * means a load-more page that is appended, where errors only roll page back.
     */
    private int isRefresh = 0;
    /**
     * Sent unchanged as the second argument of every getData call.
     */
    private int mState = 1;
    private Dialog dialog;
    ArrayList<TeamBean> mGroupList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private MultipleChoiceDialogFragment newFragment;
    /**
     * Index into mGroupList of the chosen group, passed to the selector so it opens on the current
     * choice.
     */
    private int selectCampus = 0;
    public boolean isShowDialog;//弹窗是否展示
    /**
     * Position of the last tapped task, read later by updateSucceed to remove that row and by
     * onActivityResult to redraw it.
     */
    private int mPosition = 0;
    /**
     * Dialog shown when a task cannot be finished; mTextView is its content text, which
     * updateFailed fills.
     */
    private Dialog canteenFinish;
    private TextView mTextView;

    /**
     * Builds the screen in a fixed order: views are injected and the presenter attached before any
     * request, and the group list is converted before gid and the title are taken from its first
     * entry.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.canteen_polling_main, container);
        ButterKnife.inject(this, view);
        mPresenter = new CanteenTaskPresenterImpl(mContext);
        mPresenter.attachView(this);
        llelectArea = (LinearLayout) getActivity().findViewById(R.id.ll_select_area);
        canteenFinish = DialogUtil.CanteenFinish(mContext, false);
        mTextView = (TextView) canteenFinish.findViewById(R.id.tv_content);
        fragmentManager = getChildFragmentManager();
        // A missing or empty group list leaves mGroupList empty, so gid keeps its prior value, the
        // title is not set and no selector is offered.
        mGroup_list = (ArrayList<AppBean.GroupBean>) getArguments().getSerializable("group_list");
        if (mGroup_list != null && mGroup_list.size() != 0) {
            for (AppBean.GroupBean temp : mGroup_list) {
                TeamBean mTemp = new TeamBean();
                mTemp.setId(temp.id);
                mTemp.setName(temp.name);
                mGroupList.add(mTemp);
            }
            // The first group is the initial choice, matching selectCampus 0; both arms of the
            // condition yield its id.
            gid = (mGroupList.get(0).getId() == 0 ? 0 : mGroupList.get(0).getId());
            // With a single group the fixed default title is used; with several, the first group's
            // name is the title unless it is empty.
            if (mGroupList.size() == 1) {
                HeaderHelper.setTitle(getActivity(), R.id.header_middle_title, "食堂巡检");
            } else {
                HeaderHelper.setTitle(getActivity(), R.id.header_middle_title,
                        TextUtils.isEmpty(mGroupList.get(0).getName()) ? "食堂巡检" : mGroupList.get(0).getName());
            }
        }
        // The arrow and the area tap target are only set up when there is a choice to make; the
        // arrow points up while the selector is open and down again when it closes.
        if (mGroupList.size() > 1) {
            HeaderHelper.setSelect(getActivity(), R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
            llelectArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HeaderHelper.setSelect(getActivity(), R.id.iv_arrow, R.drawable.iv_title_arr_top);
                    showDialog(mGroupList);
                }
            });
        }
        // Page 1 is requested with isRefresh 0, so its result replaces the list.
        mPresenter.getData(gid, mState, page, psize);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mSwipeItem.setOnRefreshListener(this);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // The fragment is handed to the adapter as its callback, so row taps reach click.
        mPollingListAdapter = new CanteenTaskAdapter(mContext, this, 1);
        // The task adapter is wrapped so a loading footer can sit under the rows, which the scroll
        // listener and RecyclerViewStateUtils drive.
        adapter = new HeaderAndFooterRecyclerViewAdapter(mPollingListAdapter);
        mMyRecycleView.setAdapter(adapter);
        mMyRecycleView.addOnScrollListener(new MyRecyclerOnScrollListener(true, true));
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry only reloads when Constant.ishasNet reports a connection; otherwise it
                // just shows the network toast.
                if (!Constant.ishasNet) {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                } else {
                    onRefresh();
                }
            }
        });
        header_right_tv = (TextView) getActivity().findViewById(R.id.header_right_tv);
        header_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen is opened for the current gid only, carried in a TaskBean
                // inside a bundle.
                Intent intent = new Intent();
                intent.putExtra("title_str", "历史记录");
                intent.putExtra("canteen_building", Constant.CANTEEN);
                Bundle bundle = new Bundle();
                TaskBean bean = new TaskBean();
                bean.setGid(gid);
                bundle.putParcelable("taskBean", bean);
                intent.putExtra("bundle", bundle);
                intent.setClass(mContext, PollingHistoryListActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Shows the backdrop and selector frame, and adds the selector fragment when none is attached.
     * Because hideDialog removes the fragment and clears newFragment, each opening after a close
     * builds a fresh selector with the current selectCampus.
     */
    private void showDialog(ArrayList<TeamBean> dataList) {
        isShowDialog = true;
        mFlContain.setVisibility(View.VISIBLE);
        mFlBg.setVisibility(View.VISIBLE);
        if (newFragment == null) {
            transaction = fragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("all_data", dataList);
            bundle.putInt("select_campus", selectCampus);
            bundle.putInt("set_title_state", 0);
            ArrayList<String> titles = new ArrayList<>();
            titles.add("分组");
            bundle.putStringArrayList("set_init_title", titles);
            newFragment.setArguments(bundle);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_contain, newFragment);
            transaction.commit();
        } else {
            transaction.show(newFragment);
        }
    }

    /**
     * Only the first-level position is used: it becomes selectCampus and gid, the title shows that
     * group's name, and the list reloads from page 1 so the old group's rows are replaced.
     */
    @Override
    public void onItemClick(int oneSelectPosition, int twoSelectPosition, int threeSelectPosition) {
        selectCampus = oneSelectPosition;
        gid = mGroupList.get(selectCampus).getId() == 0 ? 0 : mGroupList.get(selectCampus).getId();
        HeaderHelper.setTitle(getActivity(), R.id.header_middle_title, mGroupList.get(oneSelectPosition).getName());
        isRefresh = 0;
        page = 1;
        mPresenter.getData(gid, mState, page, psize);
    }

    /**
     * Both selector callbacks, like a tap on the backdrop, turn the arrow down and hide the
     * selector.
     */
    @Override
    public void close() {
        HeaderHelper.setSelect(getActivity(), R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {
        HeaderHelper.setSelect(getActivity(), R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
        hideDialog();
    }

    /**
     * Does nothing unless the selector is showing, so a second call in a row has no effect;
     * clearing newFragment makes the next showDialog rebuild it.
     */
    public void hideDialog() {
        if (isShowDialog) {
            mFlBg.setVisibility(View.GONE);
            mFlContain.setVisibility(View.GONE);
            if (newFragment != null) {
                transaction = fragmentManager.beginTransaction();
                transaction.remove(newFragment);
                transaction.commit();
                newFragment = null;
            }
            isShowDialog = false;
        }
    }

    /**
     * The backdrop closes the selector; the create button opens the create screen for the current
     * gid and waits for its result so the list reloads afterwards.
     */
    @OnClick({R.id.fl_bg, R.id.create_polling})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_bg:
                HeaderHelper.setSelect(getActivity(), R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
                hideDialog();
                break;
            case R.id.create_polling:
                Intent intent = new Intent();
                intent.setClass(mContext, CreatePollingActivity.class);
                intent.putExtra("gid", gid);
                startActivityForResult(intent, CREATE_PROJECT);
                break;
        }
    }

    /**
     * ButterKnife.reset nulls the view fields, then the presenter is detached from this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    /**
     * Handles row taps. object_type, task_id and mPosition are stored first because the confirm
     * dialog callbacks and the later updateSucceed read these fields, not the arguments.
     */
    @Override
    public void click(View v, int position) {
        Intent intent = new Intent();
        object_type = mListBeen.get(position).getObjectType();
        task_id = mListBeen.get(position).getId();
        mPosition = position;
        intent.putExtra("title_str", mListBeen.get(position).getProjectName());
        switch (v.getId()) {
            case R.id.polling_finish:
                // Finishing is confirmed in a dialog; on confirmation the local table for the
                // task's object type is queried by task_id, and only when it holds no rows is the
                // finish sent to the presenter, otherwise canteenFinish is shown. Any other object
                // type shows no dialog.
                switch (object_type) {
                    case Constant.POLLING_WAREHOUSE:
                        //仓库
                        dialog = DialogUtil.CanteenFinishSure(mContext, false, new DialogUtil.JlbDialogButtonListener() {
                            @Override
                            public void click() {
                                WarehouseDao mWarehouseDao = new WarehouseDao(mContext);
                                if (mWarehouseDao.queryForTaskId(task_id) == null || mWarehouseDao.queryForTaskId(task_id).size() == 0) {
                                    mPresenter.updateFinish(task_id);
                                } else {
                                    // Only the warehouse branch cancels the confirm dialog before
                                    // showing canteenFinish.
                                    dialog.cancel();
                                    canteenFinish.show();
                                }
                            }
                        });
                        dialog.show();
                        break;
                    case Constant.POLLING_CANTEEN:
                        //食堂
                        dialog = DialogUtil.CanteenFinishSure(mContext, false, new DialogUtil.JlbDialogButtonListener() {
                            @Override
                            public void click() {
                                CanteenDao mCanteenDao = new CanteenDao(mContext);
                                if (mCanteenDao.queryForTaskId(task_id) == null || mCanteenDao.queryForTaskId(task_id).size() == 0) {
                                    mPresenter.updateFinish(task_id);
                                } else {
                                    canteenFinish.show();
                                }
                            }
                        });
                        dialog.show();
                        break;
                    case Constant.POLLING_WINDOW:
                        //窗口
                        dialog = DialogUtil.CanteenFinishSure(mContext, false, new DialogUtil.JlbDialogButtonListener() {
                            @Override
                            public void click() {
                                WindowDao mWindowDao = new WindowDao(mContext);
                                if (mWindowDao.queryForTaskId(task_id) == null || mWindowDao.queryForTaskId(task_id).size() == 0) {
                                    mPresenter.updateFinish(task_id);
                                } else {
                                    canteenFinish.show();
                                }
                            }
                        });
                        dialog.show();
                        break;
                }
                break;
            case R.id.polling_item_:
                // A task with status 1 is not opened and only a toast is shown; any other status
                // opens HouseActivity with the task's gid, types, id and status, using object_type
                // as the request code.
                if (mListBeen.get(position).getStatus() == 1) {
                    Toast.makeText(mContext, mContext.getString(R.string.status_1), Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    TaskBean bean = new TaskBean();
                    bean.setGid(gid);
                    bean.setObject_type(mListBeen.get(position).getObjectType());
                    bean.setEvaluate_type(mListBeen.get(position).getEvaluateType());
                    bean.setTask_id(mListBeen.get(position).getId());
                    bean.setStatus(mListBeen.get(position).getStatus());
                    bundle.putParcelable("taskBean", bean);
                    intent.putExtra("bundle", bundle);
                    intent.setClass(mContext, HouseActivity.class);
                    startActivityForResult(intent, object_type);
                }
                break;
        }
    }

    /**
     * The update is posted to the UI thread, since the list and views may only be touched there.
     */
    @Override
    public void setData(final List<CanteenTaskBean.BodyBean.ListBean> listBeen) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Any loading footer is reset to Normal first, so the scroll listener can ask for
                // the next page again.
                if (RecyclerViewStateUtils.getFooterViewState(mMyRecycleView) != LoadingFooter.State.Normal) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
                }
                // For page 1 the old rows are dropped; an empty page 1 shows the no-data view and
                // stops here. For example, a refresh returning 0 tasks leaves mListBeen empty and
                // the adapter untouched.
                if (isRefresh == 0) {
                    mListBeen.clear();
                    if (listBeen.size() == 0) {
                        setEmptyView(getResources().getString(R.string.no_data));
                        return;
                    }
                }
                mLoadingView.showContent();
                // An empty appended page marks the footer TheEnd, which stops onLoadNextPage from
                // asking for more.
                if (listBeen.size() == 0) {
                    if (isRefresh == 0) {
                        setEmptyView(getResources().getString(R.string.no_data));
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.TheEnd, null);
                    }
                }
                // The adapter gets the whole accumulated list, not just the new page.
                mListBeen.addAll(listBeen);
                onDataReady(mListBeen);
            }
        });
    }

    /**
     * Pushes the list to the task adapter and redraws the wrapping adapter; a null list is
     * ignored.
     */
    private void onDataReady(List<CanteenTaskBean.BodyBean.ListBean> listBeen) {
        if (listBeen != null) {
            if (adapter == null) {
                adapter = new HeaderAndFooterRecyclerViewAdapter(mPollingListAdapter);
            }
            mPollingListAdapter.setData(listBeen);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rolls back a failed load-more: only when isRefresh is 1 and the footer still shows Loading
     * does page drop by one and the footer return to Normal. For example, a failed request for
     * page 3 leaves page 2, so the next scroll asks for page 3 again.
     */
    private void restorePage() {
        if (isRefresh == 1 && mMyRecycleView != null
                && RecyclerViewStateUtils.getFooterViewState(mMyRecycleView) == LoadingFooter.State.Loading) {
            page = page - 1;
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
        }
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    /**
     * Stops the refresh spinner and fills the loading view with either the no-network message or
     * the given text.
     */
    @Override
    public void setEmptyView(String emptyView) {
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        if (!Constant.ishasNet) {
            mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
        } else {
            mLoadingView.showError(emptyView, R.drawable.ic_no_activity, true);
        }
    }

    /**
     * The full-screen loading view appears only for page-1 loads; load-more relies on the footer.
     */
    @Override
    public void setLoading() {
        if (isRefresh == 0) {
            mLoadingView.showLoading();
        }

    }

    /**
     * The three error callbacks share one pattern: undo a pending load-more page, and show an
     * error view only when page 1 was loading, so a failed load-more keeps the rows already shown.
     * They differ only in message, icon and the last showError flag.
     */
    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                restorePage();
                if (isRefresh == 0 && mLoadingView != null) {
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
                restorePage();
                if (isRefresh == 0 && mLoadingView != null) {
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
                restorePage();
                if (isRefresh == 0 && mLoadingView != null) {
                    mLoadingView.showError(msg, R.drawable.iv_load_failed, true);
                }
            }
        });
    }

    /**
     * Hides the swipe spinner at once and reloads from page 1; the loading view and setData take
     * over progress and replacement.
     */
    @Override
    public void onRefresh() {
        if (mSwipeItem != null) {
            mSwipeItem.setRefreshing(false);
        }
        isRefresh = 0;
        page = 1;
        mPresenter.getData(gid, mState, page, psize);
    }

    /**
     * Removes the row at mPosition, the one tapped to finish, from the data and the adapter; the
     * range change rebinds the remaining rows so their positions match mListBeen again. Removing
     * the last row shows the no-data view.
     */
    @Override
    public void updateSucceed(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(mContext, mContext.getString(R.string.task_finish)).show();
                mListBeen.remove(mPosition);
                adapter.notifyItemRemoved(mPosition);
                adapter.notifyItemRangeChanged(0, mListBeen.size());
                if (mListBeen.size() == 0) {
                    setEmptyView(getResources().getString(R.string.no_data));
                }
            }
        });
    }

    /**
     * Shows the canteenFinish dialog with the failure message written into its content text.
     */
    @Override
    public void updateFailed(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                canteenFinish.show();
                mTextView.setText(msg);
            }
        });
    }

    /**
     * Loads the next page when the list is scrolled to its end.
     */
    class MyRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {

        public MyRecyclerOnScrollListener(Boolean paly, Boolean playHeader) {
            super(paly, playHeader);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mMyRecycleView);
            LogUtil.e("onLoadNextPage : " + state);

            // Only a Normal footer starts a request: while Loading the same page is not asked
            // twice, and after TheEnd no more pages are requested. For example, with page 2 loaded
            // and footer Normal, page becomes 3, isRefresh 1, the footer shows Loading and page 3
            // is requested.
            if (state == LoadingFooter.State.Normal) {
                page = page + 1;
                isRefresh = 1;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Loading, null);
                mPresenter.getData(gid, mState, page, psize);
            }
        }
    }

    /**
     * Any returned activity, whatever its request or result code, redraws the last tapped row and
     * then reloads the list from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.notifyItemChanged(mPosition);
        onRefresh();
    }
}
