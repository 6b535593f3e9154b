/*
 * Shows the user's messages as a paged list, marks a tapped message as read, and opens the detail
 * screen that matches its entity type. onCreate wires the views and a presenter, then asks for
 * page 1. The presenter answers through the MsgListView callbacks, and setMsgListAdapter either
 * replaces or extends the shown list. Pull-to-refresh and end-of-list scrolling share the page and
 * isRefresh fields. These fields decide which page is requested and whether the result replaces
 * the list or is appended to it. The footer state on the list gates paging: only a Normal footer
 * lets the next page load.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.msg.msg_list.adpter.MsgListAdapter;
import com.zalnemex.backstage.module.home.msg.msg_list.bean.MsgListBean;
import com.zalnemex.backstage.module.home.msg.msg_list.presenter.MsgListPresenter;
import com.zalnemex.backstage.module.home.msg.msg_list.presenter.MsgListPresenterImpl;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.module.home.supervise.detail.SuperviseDetailActivityNew;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MessageListActivity extends BaseFragmentActivity implements MsgListView, RepairItemClickListener.Callback, SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.my_recycleView)
    RecyclerView mXRecycle;
    @InjectView(R.id.swipe_item)
    SwipeRefreshLayout mSwipeItem;
    @InjectView(R.id.aloadingView)
    AloadingView mAloadingView;
    private MsgListPresenter mMsgListPresenter;
    /**
     * Page number of the next or current request; 1 is the first page and is restored on
     * pull-to-refresh.
     */
    private int page = 1;
    private int psize = 20;
    /**
     * 0 means the next result replaces the list (first load or refresh); 1 means it is appended as
     * a further page.
     */
    private int isRefresh = 0;
    /**
     * Every message loaded so far, across pages; click positions index into this list, and the
     * whole list is handed to the adapter on each update.
     */
    private List<MsgListBean.BodyBean.ListBean> mListBeen = new ArrayList<>();
    private int mStatus;
    private int mOrderId;
    private int mCode;
    private int mGroupId;
    /**
     * Wrapping adapter set on the RecyclerView; change notifications go through it rather than the
     * inner MsgListAdapter.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private MsgListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_message_list);
        // Needs the layout from setRootView to exist, and must run before any injected field is
        // used below.
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_activity_message);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.left_back);
        mMsgListPresenter = new MsgListPresenterImpl(this);
        mMsgListPresenter.attachView(this);
        mXRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mXRecycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));

        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);

        mAdapter = new MsgListAdapter(this, this);
        adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);

        mXRecycle.setAdapter(adapter);
        // Scrolling to the end calls onLoadNextPage, which fetches the following page.
        mXRecycle.addOnScrollListener(new MyRecyclerOnScrollListener(true, true));
        // First request is page 1 with isRefresh still 0, so its result fills an empty list.
        mMsgListPresenter.getMsgList(page, psize);
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("刷新");
                // Retry requests the current page again, keeping the current isRefresh, so a
                // failed first load replaces and a failed later page appends.
                mMsgListPresenter.getMsgList(page, psize);
            }
        });
    }

    @OnClick({R.id.header_left_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:  // 返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setMsgListAdapter(@NonNull final List<MsgListBean.BodyBean.ListBean> listBeen) {
        // Stops the pull-to-refresh spinner and the loading dialog before the list is updated.
        mSwipeItem.setRefreshing(false);
        cancelDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAloadingView.showContent();
                // A fresh load drops the old messages first, so a refresh never keeps stale items.
                if (isRefresh == 0) {
                    mListBeen.clear();
                }
                // An empty page means different things: on a fresh load there is nothing to show,
                // and after scrolling there are no more pages. For example, if page 3 comes back
                // empty with isRefresh 1, the footer becomes TheEnd and onLoadNextPage stops
                // asking for page 4.
                if (listBeen.size() == 0) {
                    if (isRefresh == 0) {
                        // Replaces the content shown just above with the loading view's error
                        // state.
                        mAloadingView.showError();
                        RecyclerViewStateUtils.setFooterViewState(MessageListActivity.this, mXRecycle, page, LoadingFooter.State.Normal, null);
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(MessageListActivity.this, mXRecycle, page, LoadingFooter.State.TheEnd, null);
                    }
                } else if (isRefresh == 1) {
                    // A non-empty appended page moves the footer from Loading back to Normal,
                    // which lets the next scroll load again.
                    RecyclerViewStateUtils.setFooterViewState(MessageListActivity.this, mXRecycle, page, LoadingFooter.State.Normal, null);
                }
                mListBeen.addAll(listBeen);
                onDataReady(mListBeen);
            }
        });

    }

    /**
     * 渲染数据
     *
     * @param listBeen
     */
    private void onDataReady(List<MsgListBean.BodyBean.ListBean> listBeen) {
        // Pushes the full accumulated list, not just the new page, into the inner adapter and then
        // redraws through the wrapping adapter.
        if (listBeen != null) {
            if (adapter == null) {
                adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
            }
            mAdapter.setData(listBeen);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setError(String error) {
        cancelDialog();
    }

    @Override
    public void setStatusError(final String error) {
        //在主线程里面调用
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(mContext, error).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMsgListPresenter.detachView();
        cancelDialog();
    }

    @Override
    public void onRefresh() {
        // Sets replace mode, and resets the footer to Normal so paging works again even after an
        // earlier TheEnd. Then it restarts from page 1.
        isRefresh = 0;
        mSwipeItem.setRefreshing(false);
        //重置footerview
        RecyclerViewStateUtils.setFooterViewState(this, mXRecycle, page, LoadingFooter.State.Normal, null);
        page = 1;
        mMsgListPresenter.getMsgList(page, psize);
    }

    class MyRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {
        public MyRecyclerOnScrollListener(Boolean pauseOnSroll, Boolean pauseOnFling) {
            super(pauseOnSroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // The footer state is the gate: Loading means a request is still running and TheEnd
            // means no more pages, so only Normal starts a new request.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mXRecycle);
            LogUtil.e("onLoadNextPage : " + state);
            if (state == LoadingFooter.State.Normal) {
                // The page is advanced before the request. For example, after page 1 is shown,
                // scrolling to the end requests page 2 in append mode with the footer set to
                // Loading.
                page++;
                isRefresh = 1;
                RecyclerViewStateUtils.setFooterViewState(MessageListActivity.this, mXRecycle, page, LoadingFooter.State.Loading, null);
                mMsgListPresenter.getMsgList(page, psize);
            }
        }
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void setLoading() {
        LogUtil.e("setLoading");
        // The blocking dialog is shown only for fresh loads; appended pages show progress in the
        // footer instead.
        if (isRefresh == 0) {
            showLoadingDialog();
        }
    }

    @Override
    public void setStatus(int status) {
        LogUtil.e("setStatus======" + status);
        // A zero status is ignored. Otherwise it is stored and combined with mCode and the
        // inherited admin value to choose a detail screen. Codes from 11000 to 11998 do nothing.
        // Codes from 20100 to 20199 act only for the listed values.
        if (status != 0) {
            mStatus = status;
            if (mCode >= 11000 && mCode < 11999) {
            } else if (mCode >= 20100 && mCode < 20200) {
                switch (mCode) {
                    // These four codes open RepairDetailNewActivity, and only when admin equals
                    // Constant.ADMIN. The stored status decides which repair_sub the screen
                    // receives.
                    case 20100:
                    case 20128:
                    case 20102:
                    case 20151:
                        if (admin == Constant.ADMIN) {
                            Intent intent = new Intent();
                            intent.putExtra("repair_order", Constant.REPAIR_ORDER_NUM);
                            intent.putExtra("order_id", mOrderId);
                            intent.putExtra("state", 0);
                            switch (mStatus) {
                                case Constant.REPAIR_STAY_ASSIGN:
                                    intent.putExtra("repair_sub", Constant.REPAIR_STAY_ASSIGN);
                                    intent.setClass(mContext, RepairDetailNewActivity.class);
                                    startActivity(intent);
                                    break;
                                case Constant.REPAIR_PROGRESS:
                                    intent.putExtra("repair_sub", Constant.REPAIR_PROGRESS);
                                    intent.setClass(mContext, RepairDetailNewActivity.class);
                                    startActivity(intent);
                                    break;
                                case Constant.REPAIR_DEAL:
                                    intent.putExtra("position", 0);
                                    //消息过来的维修ID设置为零 没有position
                                    intent.putExtra("repair_sub", Constant.REPAIR_DEAL);
                                    intent.setClass(mContext, RepairDetailNewActivity.class);
                                    startActivity(intent);
                                    break;
                                case Constant.REPAIR_QUESTION:
                                    // A question status opens the detail screen with the
                                    // in-progress sub-state, not a separate one.
                                    intent.putExtra("repair_sub", Constant.REPAIR_PROGRESS);
                                    intent.setClass(mContext, RepairDetailNewActivity.class);
                                    startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;

                    // These five codes open RepairManDetailNewActivity, and only when admin equals
                    // Constant.REPAIRMAN. The status again picks the repairman_sub value, and
                    // other statuses open nothing.
                    case 20103:
                    case 20125:
                    case 20126:
                    case 20127:
                    case 20150:
                        if (admin == Constant.REPAIRMAN) {
                            Intent intent = new Intent();
                            intent.putExtra("repair_order", Constant.REPAIRMAN_ORDER_NUM);
                            intent.putExtra("order_id", mOrderId);
                            intent.putExtra("state", 0);
                            switch (mStatus) {
                                case Constant.REPAIRMAN_WAIT_DEAL:
                                    intent.putExtra("repairman_sub", Constant.REPAIRMAN_WAIT_DEAL);
                                    intent.setClass(mContext, RepairManDetailNewActivity.class);
                                    startActivity(intent);
                                    break;
                                case Constant.REPAIRMAN_PROGRESS:
                                    intent.putExtra("repairman_sub", Constant.REPAIRMAN_PROGRESS);
                                    intent.setClass(mContext, RepairManDetailNewActivity.class);
                                    startActivity(intent);
                                    break;
                                case Constant.REPAIRMAN_FINISH:
                                    intent.putExtra("repairman_sub", Constant.REPAIRMAN_FINISH);
                                    intent.setClass(mContext, RepairManDetailNewActivity.class);
                                    startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 设置已读
     *
     * @param bean
     */
    public void setReaded(final MsgListBean.BodyBean.ListBean bean) {
        // Sends the message id to the server. Only on success is the local item flagged read and
        // the list redrawn. On failure it stays unread, so a later tap tries again.
        Map<String, String> params = new HashMap<>();
        params.put("msg_id", String.valueOf(bean.getMsg_id()));
        WebSev.postRequest(mContext, "https://api.school.example/corbie/bulbul/mapp/umsg/set_read", params,
                new HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>() {
                }) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                    }

                    @Override
                    public void onSuccess(Object object, int id) {
                        bean.setIs_read(1);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void click(View view, int position) {
        // The entity type string selects the target screen by its prefix. The read request is
        // started first and not waited on, so navigation happens whether or not it succeeds.
        String type = mListBeen.get(position).getEntity_type();
        if (mListBeen.get(position).getIs_read() == 0) {
            setReaded(mListBeen.get(position));
        }
        // Checked before the "201" branch. A type such as "20210" opens the supervise detail with
        // the entity id as voice_id, the group id and state 1.
        if (type.startsWith("202")) {
            Intent intent = new Intent(mContext, SuperviseDetailActivityNew.class);
            intent.putExtra("voice_id", mListBeen.get(position).getEntity_id());
            intent.putExtra("gid", mListBeen.get(position).getGroup_id());
            intent.putExtra("state", 1);
            startActivity(intent);
        } else if (type.startsWith("201")) {
            // Both sub-prefixes also start with "201", so they are tested inside that branch. For
            // example, "20131" opens the repairman detail with fromMark 1, and "20160" opens the
            // admin detail. Any other "201" type opens nothing.
            if (type.startsWith("2013")) {   // 维修员
                Intent intent = new Intent(mContext, RepairManDetailNewActivity.class);
                intent.putExtra("repair_order", Constant.REPAIRMAN_ORDER_NUM);
                intent.putExtra("fromMark", 1);
                intent.putExtra("gid", mListBeen.get(position).getGroup_id());
                intent.putExtra("order_id", mListBeen.get(position).getEntity_id());
                startActivity(intent);
            } else if (type.startsWith("2016")) {   // 管理员
                Intent intent = new Intent(mContext, RepairDetailNewActivity.class);
                intent.putExtra("repair_order", Constant.REPAIR_ORDER_NUM);
                intent.putExtra("gid", mListBeen.get(position).getGroup_id());
                intent.putExtra("order_id", mListBeen.get(position).getEntity_id());
                startActivity(intent);
            }
        }
    }

    @Override
    public void clickImage(View view, String url, int position, List<String> urlList) {

    }

    @Override
    public void setEmptyView(String emptyView) {
        cancelDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no network flagged, the no-network error with its retry action is shown
                // instead of the plain empty state.
                if (!Constant.ishasNet) {
                    mAloadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                } else {
                    mAloadingView.showEmpty();
                }
            }
        });
    }

    @Override
    public void setNetError() {
        cancelDialog();
        // Same no-network error as in setEmptyView, shown regardless of the network flag.
        mAloadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
    }

    @Override
    public void setFailView(String reason) {
        cancelDialog();
        mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
    }

    @Override
    public void requestError(String msg) {
        cancelDialog();
        mAloadingView.showEmpty();
    }
}
