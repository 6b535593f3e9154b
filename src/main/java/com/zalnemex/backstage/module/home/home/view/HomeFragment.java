/*
 * Builds the home tab from the presenter's app list and keeps that list in mAppList, which both
 * the grid adapter and click handling use. It redraws the activity's shared header each time the
 * tab is resumed or shown again. The presenter is attached when the view is created, asked once
 * for the app list, and detached when the view is destroyed; the retry button repeats the same
 * request. The data and error callbacks hop to the UI thread before touching views. Each header
 * redraw also fetches unread message counts to set MainActivity's red dot.
 */
package com.zalnemex.backstage.module.home.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.constant.Urls;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.campus_voice.view.SchoolSoundActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.ui.SubMenuLevelOneActivity;
import com.zalnemex.backstage.module.home.home.adapter.HomeTopAdapter;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.home.home.bean.HomeBean;
import com.zalnemex.backstage.module.home.home.bean.HomeMsgBean;
import com.zalnemex.backstage.module.home.home.presenter.HomePresenter;
import com.zalnemex.backstage.module.home.home.presenter.HomePresenterImpl;
import com.zalnemex.backstage.module.home.material_manage.MaterialManageWebViewActivity;
import com.zalnemex.backstage.module.home.msg.msg_list.view.MessageListActivity;
import com.zalnemex.backstage.module.home.msg.notice.view.NoticeActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.view.PollingMainActivity;
import com.zalnemex.backstage.module.home.repairs.common.RepairSignInActivity;
import com.zalnemex.backstage.module.home.supervise.container.SuperviseMainActivity;
import com.zalnemex.backstage.module.home.supervise.publictopic.PublicSuperviseActivity;
import com.zalnemex.backstage.module.main.view.MainActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zbar.lib.ScanActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home tab: the grid of apps that the server gives the user, each with its red dot. A tap opens the
 * app by its mgr_app_uri code: apps with a menu go through SubMenuLevelOneActivity, apartment
 * polling (3000/3100), supervision (4000/4100), campus voice (4200), public topics (4300) and
 * materials (5100) open directly, and a uri that is not a number is a web page (RepairSignInActivity).
 * The header leads to the notices, the user's messages and the scanner (scan login).
 */
public class HomeFragment extends BaseFragment implements HomeView, HomeTopAdapter.OnClickAppListener {
    private AloadingView mAloadingView;
    private HomeTopAdapter mAdapter;
    private HomePresenter mPresenter;
    /**
     * Starts empty and is replaced wholesale by setData, and is never null afterwards; onClickApp
     * indexes it with the adapter position, which stays valid because the adapter is given this
     * same list.
     */
    private List<AppBean> mAppList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_home, container);
        mAloadingView = (AloadingView) view.findViewById(R.id.aloading_view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_home);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new HomeTopAdapter(mContext, this);
        recyclerView.setAdapter(mAdapter);
        // The listener reads mPresenter only when tapped, so assigning it a few lines later is
        // enough; a tap cannot come before onCreateView returns.
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getHomeInfo(0);
            }
        });
        mPresenter = new HomePresenterImpl(mContext);
        mPresenter.attachView(this);
        mPresenter.getHomeInfo(0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header belongs to the activity and other tabs overwrite it, so it is set again on
        // every resume.
        showTitle();
        // Red dots are flags that other screens and pushes change, so they are read again here.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A fragment hidden and shown by its activity gets no onResume, so the same header and
        // red-dot refresh happens here when it becomes visible.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showTitle();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The school's name from the splash settings heads the home tab; its left side opens the
     * school's notices, its right side the user's messages and the scanner (scan login), and
     * MainActivity's red dot shows while any message is unread.
     */
    private void showTitle() {
        HeaderHelper.setTitleVisibility(getActivity(), View.VISIBLE);
        String schoolName = PreferenceHelper.readString(mContext, "school_name");
        // A missing school_name preference shows an empty title instead of passing null.
        HeaderHelper.setTitle(getActivity(), R.id.header_middle_title, schoolName == null ? "" : schoolName);
        HeaderHelper.setTitle(getActivity(), R.id.header_left_tv, getString(R.string.home_notices));
        HeaderHelper.setClickListener(getActivity(), R.id.header_left_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, NoticeActivity.class));
            }
        });
        HeaderHelper.setTitle(getActivity(), R.id.header_right_tv, getString(R.string.home_messages));
        HeaderHelper.setClickListener(getActivity(), R.id.header_right_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MessageListActivity.class));
            }
        });
        // Without requesttype the scanner takes a login code to ScanEnterLoginActivity.
        HeaderHelper.setSelect(getActivity(), R.id.header_right_iv, R.drawable.home_scan);
        HeaderHelper.setClickListener(getActivity(), R.id.header_right_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ScanActivity.class));
            }
        });
        // Sent on every header redraw with no parameters; onFailed does nothing, so after a failed
        // request the red dot keeps whatever state it had.
        WebSev.postRequest(mContext, Urls.INDEX_MSG_NOT_COUNT, new HashMap<String, String>(),
                new HttpJsonCallback<List<HomeMsgBean>>(new TypeToken<HttpResult<List<HomeMsgBean>>>() {
                }) {
                    @Override
                    public void onFailed(String msg, int id) {
                    }

                    @Override
                    public void onSuccess(List<HomeMsgBean> counts, int id) {
                        // Totals unread_count over all entries: counts of 2, 0 and 3 give 5 and
                        // show the dot; an empty list gives 0 and hides it.
                        int unread = 0;
                        for (HomeMsgBean count : counts) {
                            unread += count.unread_count;
                        }
                        // MainActivity clears its red dot when it is destroyed.
                        if (MainActivity.mRedDot != null) {
                            MainActivity.mRedDot.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    @Override
    public void onClickApp(int position, String url) {
        // The app is looked up before the switch, so the position must index mAppList even for
        // branches that only use url.
        AppBean app = mAppList.get(position);
        Intent intent;
        switch (url) {
            // Both codes open the same screen and both clear the red_dot_3100 flag, which the grid
            // then reflects after onResume's redraw.
            case "3000":
            case "3100":
                intent = new Intent(mContext, PollingMainActivity.class);
                putGroup(intent, app);
                PreferenceHelper.remove(mContext, "red_dot_3100");
                break;
            // As with polling, 4000 and 4100 share one screen and one cleared flag, red_dot_4100.
            case "4000":
            case "4100":
                intent = new Intent(mContext, SuperviseMainActivity.class);
                putGroup(intent, app);
                PreferenceHelper.remove(mContext, "red_dot_4100");
                break;
            // Campus voice and public topics take no extras and clear no red dot flag here.
            case "4200":
                intent = new Intent(mContext, SchoolSoundActivity.class);
                break;
            case "4300":
                intent = new Intent(mContext, PublicSuperviseActivity.class);
                break;
            case "5100":
                intent = new Intent(mContext, MaterialManageWebViewActivity.class);
                // The materials page gets no extras; it is handed the app id and group list
                // through preferences instead.
                PreferenceHelper.write(mContext, Constant.APP_ID_MATERIALS, app.id);
                // The page reads its groups (getMappInfo's gid) from this stored object.
                PreferenceHelper.setObject(mContext, "group_list", (Serializable) groups(app));
                PreferenceHelper.remove(mContext, "red_dot_5100");
                break;
            default:
                // Order matters: the non-number test runs first, so a web address is never checked
                // for a menu. For example, "6000" with an empty menu_list shows the not-yet-open
                // toast and returns, while a text uri opens the web screen.
                if (!Tools.isInteger(url)) {
                    // A web app: its mgr_app_uri is the page's address, to which the screen adds the user.
                    intent = new Intent(mContext, RepairSignInActivity.class);
                    intent.putExtra("mgr_app_uri", url);
                    break;
                }
                if (app.menu_list == null || app.menu_list.isEmpty()) {
                    MyToast.makeText(mContext, "暂未开放").show();
                    // Returning here skips startActivity, which is also why intent needs no value
                    // on this path.
                    return;
                }
                // Any other numeric code with menu entries opens the first-level menu, titled with
                // the app's name.
                intent = new Intent(mContext, SubMenuLevelOneActivity.class);
                intent.putExtra(SubMenuLevelOneActivity.TITLE, app.name);
                intent.putExtra(SubMenuLevelOneActivity.DATA, (Serializable) app.menu_list);
                break;
        }
        startActivity(intent);
    }

    /** A directly opened app takes its groups from its first menu entry, as the menu screens do. */
    private static List<AppBean.GroupBean> groups(AppBean app) {
        // Returns null when the app has no menu entries, and that null is then stored or put as an
        // extra unchanged.
        return app.menu_list == null || app.menu_list.isEmpty() ? null : app.menu_list.get(0).group_list;
    }

    /**
     * Shared by the polling and supervision branches: group_default_name carries the app's name
     * next to its groups.
     */
    private void putGroup(Intent intent, AppBean app) {
        intent.putExtra("group_list", (Serializable) groups(app));
        intent.putExtra("group_default_name", app.name);
    }

    @Override
    public void setData(final HomeBean.BodyBean bodyBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null app_list is replaced with an empty list, so mAppList is never null and
                // the empty view shows instead of the grid.
                mAppList = bodyBean.app_list == null ? new ArrayList<AppBean>() : bodyBean.app_list;
                mAdapter.setData(mAppList);
                if (mAppList.isEmpty()) {
                    mAloadingView.showEmpty();
                } else {
                    mAloadingView.showContent();
                }
            }
        });
    }

    @Override
    public void setError(final String error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the given text with the load-failed image; the retry listener set in
                // onCreateView repeats the request.
                mAloadingView.showError(error, R.drawable.iv_load_failed, true);
            }
        });
    }

    @Override
    public void requestError() {
        // Network failures end up in setError with the generic refresh text, by way of
        // setNetError.
        setNetError();
    }

    @Override
    public void jumpToLogin() {
        jumpAcToLogin();
    }

    @Override
    public void requestError(String message) {
        setError(message);
    }

    @Override
    public void setEmptyView(String message) {
        // The message is ignored; only the empty state is shown.
        mAloadingView.showEmpty();
    }

    @Override
    public void setFailView(String message) {
        setError(message);
    }

    @Override
    public void setNetError() {
        setError(getString(R.string.aloading_refresh));
    }

    @Override
    public void setLoading() {
        mAloadingView.showLoading();
    }
}
