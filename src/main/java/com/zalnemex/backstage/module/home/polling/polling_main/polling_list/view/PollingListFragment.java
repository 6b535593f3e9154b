/*
 * Shows the inspection list for one group and lets the user switch group, pull to refresh, page by
 * scrolling and open a row for grading. onCreateView turns the group_list argument into TeamBean
 * entries, takes the first group's id as gid, wires the header and list, and asks
 * PollingListPresenterImpl for page 1. The presenter answers through the PollingListView
 * callbacks, and each of these that posts a Runnable runs its view update on the UI thread. The
 * fields page, isRefresh and gid are shared by refresh, group switch and endless scroll: each path
 * sets them before calling getList, and setData reads isRefresh to decide between replacing and
 * appending rows.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.home.polling.polling_history.list.PollingHistoryListActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.bean.MyAreaInfoBean;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.view.FloorListActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.MyGradeModeActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.adapter.PollingListAdapter;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.presenter.PollingListPresenter;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.presenter.PollingListPresenterImpl;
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
 * 公寓巡检-列表界面
 */
public class PollingListFragment extends BaseFragment implements PollingListView
        , MyListener.Callback
        , SwipeRefreshLayout.OnRefreshListener
        , MultipleChoiceDialogFragment.OnItemClickListener {
    /**
     * Child fragment manager that adds and removes the group picker inside fl_contain.
     */
    private FragmentManager fragmentManager;
    /**
     * The group picker; hideDialog sets it back to null so the next showDialog builds a new one.
     */
    private MultipleChoiceDialogFragment newFragment;
    /**
     * Public so that PollingMainActivity's back key and back icon can choose between hiding the
     * picker and finishing.
     */
    public boolean isShowDialog;
    private FragmentTransaction transaction;
    @InjectView(R.id.fl_bg)
    FrameLayout mFlBg;
    @InjectView(R.id.fl_contain)
    FrameLayout mFlContain;
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    /**
     * Lives in the host activity's header rather than this fragment's layout, so the activity
     * layout must contain ll_select_area and header_right_tv.
     */
    private LinearLayout llelectArea;
    TextView header_right_tv;
    ArrayList<AppBean.GroupBean> mGroup_list;


    /**
     * 1-based page index sent to getList with pSize rows per page; refresh and group switch reset
     * it to 1, and endless scroll raises it.
     */
    private int page = 1;
    private int pSize = 10;
    /**
     * 0 means a reload from page 1 that replaces the rows and may use the full-screen loading
     * view; 1 means appending a further page, where load errors leave the loading view alone.
     */
    private int isRefresh = 0;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private PollingListPresenter mPresenter;
    private PollingListAdapter mPollingAdapter;
    /**
     * Row tapped last, notified again after a grading screen returns RESULT_OK.
     */
    private int mPosition = 0;
    /**
     * All rows received so far across pages; click uses adapter positions as indexes into it.
     */
    private ArrayList<PollingBean.BodyBean.ListBean> mListBeen = new ArrayList<>();
    ArrayList<TeamBean> mGroupList = new ArrayList<>();
    /**
     * Index into mGroupList of the current group, handed to the picker so it preselects that
     * entry.
     */
    private  int selectCampus = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = setRootView(R.layout.fragment_polling_new, container);
        ButterKnife.inject(this, rootView);
        llelectArea = (LinearLayout) getActivity().findViewById(R.id.ll_select_area);
        header_right_tv = (TextView) getActivity().findViewById(R.id.header_right_tv);
        fragmentManager = getChildFragmentManager();
        mPresenter = new PollingListPresenterImpl(mContext);
        // The view is attached before the first getList, so callbacks have a target.
        mPresenter.attachView(this);
        //获取后台传过来的分组名和分组ID组成的数据集
        mGroup_list = (ArrayList<AppBean.GroupBean>) getArguments().getSerializable("group_list");
        //若后台传过来的分组信息为空，默认团队id为0
        if (mGroup_list != null && mGroup_list.size() != 0) {
            // Runs only when group_list has entries; otherwise mGroupList stays empty, gid keeps
            // whatever value it already holds, and the title stays as the activity set it.
            for (AppBean.GroupBean bean : mGroup_list) {
                TeamBean teamBean = new TeamBean();
                teamBean.setId(bean.id);
                teamBean.setName(bean.name);
                mGroupList.add(teamBean);
            }
            // 默认团队视图的团队id
            gid = mGroupList.get(0).getId() == 0 ? 0 : mGroupList.get(0).getId();
            //如果只有一个分组，那么就把标题栏的分组名换成公寓巡检
            if (mGroupList.size() == 1) {
                HeaderHelper.setTitle(getActivity(), R.id.header_middle_title, "公寓巡检");
            } else {
                //展示默认团队的分组名
                HeaderHelper.setTitle(getActivity(), R.id.header_middle_title,
                        TextUtils.isEmpty(mGroupList.get(0).getName()) ? "公寓巡检" : mGroupList.get(0).getName());
            }
        }
        //分组数组名大于1则显示属性动画的箭头 并且可点击弹出选择公寓的Popwindow
        if (mGroupList.size() > 1) {
            HeaderHelper.setSelect(getActivity(), R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
            // Only registered for two or more groups; with one group, tapping the header does
            // nothing.
            llelectArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The arrow points up while the picker is open; close, clickRightTopIcon and
                    // the background tap flip it down again.
                    HeaderHelper.setSelect(getActivity(), R.id.iv_arrow, R.drawable.iv_title_arr_top);
                    showDialog(mGroupList);
                }
            });
        }

        //初始化自定义进度条
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        //初始化SwipeRefreshLayout的刷新监听事件
        mSwipeItem.setOnRefreshListener(this);
        //初始化Recycler布局
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        //初始化适配器
        mPollingAdapter = new PollingListAdapter(mContext, this);
        //给适配器包装一层头部和尾部
        adapter = new HeaderAndFooterRecyclerViewAdapter(mPollingAdapter);
        //给Recycle设置适配器
        mMyRecycleView.setAdapter(adapter);
        //设置滑动监听
        mMyRecycleView.addOnScrollListener(new MyRecyclerOnScrollListener(true, true));
        //初始加载数据
        mPresenter.getList(gid, page, pSize);

        // The retry button checks Constant.ishasNet first; without a network it only shows a toast
        // and sends no request.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击时再次检测网络
                if (!Constant.ishasNet) {
                    MyToast.makeText(mContext, mContext.getResources().getString(R.string.aloading_refresh)).show();
                } else {
                    onRefresh();
                }


            }
        });


        header_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title_str", mContext.getString(R.string.polling_history_name));
                // Passes the current gid, so the history screen matches the group chosen in the
                // picker.
                intent.putExtra("gid", gid);
                intent.putExtra("canteen_building", Constant.BUILDING);
                intent.setClass(mContext, PollingHistoryListActivity.class);
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * 属性动画Dialog点击条目时调用
     * @param oneSelectPosition ：一级菜单位置
     * @param twoSelectPosition ：二级菜单位置
     * @param threeSelectPosition ：三级菜单位置
     */
    @Override
    public void onItemClick(int oneSelectPosition, int twoSelectPosition, int threeSelectPosition) {
        // The picker is set up with a single level, so only the first position is used to index
        // mGroupList.
        selectCampus = oneSelectPosition;
        //改变当前分组的gid
        gid = mGroupList.get(selectCampus).getId();
        //改变标题栏的title
        HeaderHelper.setTitle(getActivity(), R.id.header_middle_title, mGroupList.get(oneSelectPosition).getName());
        //切换分组后从第一页重新加载
        isRefresh = 0;
        // The footer goes back to Normal so that a group whose list had reached TheEnd does not
        // block paging for the newly chosen group.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
        page = 1;
        //请求该分组的巡检列表
        mPresenter.getList(gid,page,pSize);
    }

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
     * 隐藏Dialog 移除选择界面
     */
    public void hideDialog() {
        // Repeated calls do nothing once hidden; removing the picker and nulling newFragment means
        // the next showDialog rebuilds it with the current selectCampus.
        if (isShowDialog) {
            mFlBg.setVisibility(View.GONE);
            mFlContain.setVisibility(View.GONE);
            if (newFragment != null) {
                fragmentManager.beginTransaction().remove(newFragment).commit();
                newFragment = null;
            }
            isShowDialog = false;
        }
    }

    @OnClick(R.id.fl_bg)
    public void onClick() {
        HeaderHelper.setSelect(getActivity(), R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
        hideDialog();
    }

    /**
     * 点击条目的回调接口
     * 针对系统适配器的RecycleView点击
     *
     * @param v
     * @param position
     */
    @Override
    public void click(View v, int position) {
        mPosition = position;
        Intent intent = new Intent();
        PollingBean.BodyBean.ListBean.AreaInfoBean areaInfoBean;
        // position is an index into mListBeen, so it must come from the adapter currently holding
        // that list.
        areaInfoBean = mListBeen.get(position).getAreaInfo();
        //传递公寓楼名称
        intent.putExtra("title_str", areaInfoBean.getBuildingName());
        //传递检查状态
        intent.putExtra("status", areaInfoBean.getStatus());
        //公寓楼应检宿舍楼层
        ArrayList<PollingBean.BodyBean.ListBean.TargetListBean> targetList = (ArrayList<PollingBean.BodyBean.ListBean.TargetListBean>) mListBeen.get(position).getTargetList();
        //传递应检宿舍影响
        intent.putParcelableArrayListExtra("target_list", targetList);
        // object_type picks the grading screen and is also the request code, which is how
        // onActivityResult recognises the return.
        int object_type = areaInfoBean.getObjectType();
        MyAreaInfoBean myAreaInfoBean = new MyAreaInfoBean();
        //封装该区域的巡检信息
        myAreaInfoBean.setGid(gid);
        //是否完成该区域标识
        myAreaInfoBean.setIs_complete(areaInfoBean.getIsComplete());
        //项目id
        myAreaInfoBean.setProject_id(areaInfoBean.getProjectId());
        //该项评分类型
        myAreaInfoBean.setEvaluate_type(areaInfoBean.getEvaluateType());
        //公寓楼除宿舍的区域id:大堂 人行通道 公区 消防通道
        myAreaInfoBean.setArea_id(areaInfoBean.getId());
        //该区域评分项的编号
        myAreaInfoBean.setTask_id(areaInfoBean.getTaskId());
        //该区域的对象类型
        myAreaInfoBean.setObject_type(areaInfoBean.getObjectType());
        //公寓楼id
        myAreaInfoBean.setObject_id(areaInfoBean.getBuildingId());
        // The packed area info travels as a Parcelable inside a nested Bundle under the key
        // "bundle".
        Bundle bundle = new Bundle();
        bundle.putParcelable("area_info", myAreaInfoBean);
        intent.putExtra("bundle", bundle);
        switch (v.getId()) {
            case R.id.polling_item_:
                //未完成 进入巡检评分界面
                switch (object_type) {
                    //公寓楼等级评价
                    case Constant.POLLING_BUILDING_FLAG:

                        // Building grading is refused with a toast when the area status is 1.
                        if (mListBeen.get(position).getAreaInfo().getStatus() == 1) {
                            MyToast.makeText(mContext, mContext.getString(R.string.status_1)).show();
                            return;
                        }
                        //巡检项未选择项目
                        if (targetList.size() == 0) {
                            // A building with no target floors or rooms cannot be graded, so the
                            // user gets a toast and no screen opens.
                            MyToast.makeText(mContext, mContext.getString(R.string.building_polling_no_target)).show();
                            return;
                        }
                        intent.setClass(mContext, MyGradeModeActivity.class);
                        startActivityForResult(intent, object_type);
                        break;
                    //公区等级评价
                    case Constant.POLLING_FLOOR_FLAG:
                    // Floor and room areas share FloorListActivity; any other object type opens
                    // nothing.
                    case Constant.POLLING_ROOM_FLAG:
                        if (mListBeen.get(position).getAreaInfo().getStatus() == 1) {
                            MyToast.makeText(mContext, mContext.getString(R.string.status_1)).show();
                            return;
                        }
                        intent.setClass(mContext, FloorListActivity.class);
                        startActivityForResult(intent, object_type);
                        break;
                }
                break;
        }
    }

    /**
     * Loads the next page when the list is scrolled to its end, using the footer state to decide
     * whether another request may go out.
     */
    class MyRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {

        public MyRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mMyRecycleView);
            LogUtil.e("onLoadNextPage : " + state);
            // For example, from page 1 the first trigger requests page 2 with isRefresh 1, so
            // setData appends those rows.
            page++;
            // Only a Normal footer sends a request; setData sets the footer to TheEnd when an
            // appended page comes back empty.
            if (state == LoadingFooter.State.Normal) {
                isRefresh = 1;
                mPresenter.getList(gid, page, pSize);
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
            }
        }
    }

    /**
     * 界面返回时进行刷新
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled grading screen leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.POLLING_BUILDING_FLAG:
                case Constant.POLLING_FLOOR_FLAG:
                case Constant.POLLING_ROOM_FLAG:
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reloads from page 1 so the graded area's new status is shown.
                            onRefresh();
                            mPollingAdapter.notifyItemChanged(mPosition);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset the injected view fields are null; the callbacks that test mSwipeItem or
        // mLoadingView for null then skip their update.
        ButterKnife.reset(this);
        mPresenter.detachView();
    }

    @Override
    public void onRefresh() {
        // Marks the result as a full replacement for setData.
        isRefresh = 0;
        if (mSwipeItem != null) {
            // The swipe spinner stops at once instead of waiting for the data.
            mSwipeItem.setRefreshing(false);
        }
        // The footer goes back to Normal before page drops to 1, so scrolling can load pages again
        // after an earlier TheEnd.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
        page = 1;
        mPresenter.getList(gid, page, pSize);
    }

    @Override
    public void setData(final ArrayList<PollingBean.BodyBean.ListBean> listBeen) {
        LogUtil.e("获取数据成功");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingView.showContent();
                // On a reload the old rows are dropped first; an empty first page shows the
                // no-data view and adds nothing.
                if (isRefresh == 0) {
                    mListBeen.clear();
                    if (listBeen.size() == 0) {
                        mLoadingView.showError(getResources().getString(R.string.no_data), R.drawable.ic_no_activity, true);
                        return;
                    }
                }
                // On an appended page an empty result means no further pages; for example, if page
                // 4 returns nothing after pages 1 to 3, the footer becomes TheEnd.
                if (listBeen.size() == 0) {
                    if (isRefresh == 0) {
                        mLoadingView.showError(getResources().getString(R.string.no_data), R.drawable.ic_no_activity, true);
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.Normal, null);
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mMyRecycleView, page, LoadingFooter.State.TheEnd, null);// 加载更多（到底了）
                    }
                }
                // The whole accumulated list, not just the new page, goes to the adapter.
                mListBeen.addAll(listBeen);
                onDataReady(mListBeen);

            }
        });

    }

    /**
     * The RecyclerView is attached to the header and footer wrapper, so after PollingListAdapter
     * gets the rows it is the wrapper that is notified.
     */
    private void onDataReady(List<PollingBean.BodyBean.ListBean> mExWarehouseManageBeens) {
        if (mExWarehouseManageBeens != null) {
            if (adapter == null) adapter = new HeaderAndFooterRecyclerViewAdapter(mPollingAdapter);
            mPollingAdapter.setData(mExWarehouseManageBeens);
            adapter.notifyDataSetChanged();
        }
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
                // The message is chosen from Constant.ishasNet, either the no-network text with
                // its icon or the no-data text.
                if (!Constant.ishasNet) {

                    mLoadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);

                } else {
                    mLoadingView.showError(getResources().getString(R.string.no_data), R.drawable.ic_no_activity, true);
                }

            }
        });

    }


    @Override
    public void setLoading() {
        // Only first-page loads show the full-screen loading view, so paging keeps the current
        // rows visible.
        if (isRefresh == 0) {
            mLoadingView.showLoading();
        }
    }


    @Override
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Network errors while paging are not shown, so rows already loaded stay on
                // screen.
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
                // As in setNetError, the reason is shown only for first-page loads and only while
                // the view still exists.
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
                if (isRefresh == 0 && mLoadingView != null) {
                    mLoadingView.showError(msg, R.drawable.iv_load_failed, true);
                }
            }
        });

    }

    /**
     * 显示属性动画
     */
    private void showDialog(ArrayList<TeamBean> dataList) {
        // Shows the dim background and the container first; the picker fragment is then placed
        // into fl_contain.
        isShowDialog = true;
        mFlContain.setVisibility(View.VISIBLE);
        mFlBg.setVisibility(View.VISIBLE);
        // A new picker gets all groups, the current selectCampus, a single visible level and the
        // one level title.
        if (newFragment == null) {
            transaction = fragmentManager.beginTransaction();
            // 创建fragment的实例用来显示数据
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("all_data", dataList);
            //一级条目默认选中当前分组
            bundle.putInt("select_campus", selectCampus);
            //隐藏第二、三级
            bundle.putInt("set_title_state", 0);

            ArrayList<String> strList = new ArrayList<>();
            strList.add("分组");
            bundle.putStringArrayList("set_init_title", strList);
            // pass datas to fragment
            newFragment.setArguments(bundle);
            /*设置Fragment条目点击监听*/
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_contain, newFragment);
            transaction.commit();
        } else {
            transaction.show(newFragment);
        }
    }

}
