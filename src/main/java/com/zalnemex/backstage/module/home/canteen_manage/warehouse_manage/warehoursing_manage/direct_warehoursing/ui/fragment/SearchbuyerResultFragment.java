/*
 * Filters a buyer list passed in the arguments by search text and lets the user pick a buyer.
 * onCreateView registers on the default EventBus, reads "search_info" and the "all_privider"
 * BuyerBean, and runs searchBuyer. searchBuyer copies all buyers into tempUsedBuyer and drops
 * those whose name lacks the text. A SelectTagEvent either re-runs the filter with new text or,
 * when empty, restores the full list. A tap posts a BuyerEvent with the chosen buyer and 0 or 1,
 * depending on which adapter callback fired, then finishes the host activity.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.DirectEntryWareHourseBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.adapter.BuyerAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.bean.BuyerBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.event.BuyerEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.SelectTagEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.PrividerPresentImpl;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchbuyerResultFragment extends BaseFragment implements BuyerAdapter.callback {

    @InjectView(R.id.my_recycleView)
    RecyclerView myRecycleView;
    @InjectView(R.id.loadingview)
    AloadingView loadingview;
    private BuyerAdapter prividerAdapter;
    private PrividerPresentImpl prividerPresent;
    private int page = 1;
    private int pSize = 1;
    private String tag;
    /**
     * Full buyer set from the arguments. Its used-buyer list is cleared on creation, and searches
     * read only getAllbuyer.
     */
    private BuyerBean mDataList;
    /**
     * Filtered buyers given to the adapter and indexed by clickAllBuyer; the same list instance is
     * reused across searches once created.
     */
    private List<DirectEntryWareHourseBean.BodyBean.UserListBean> tempUsedBuyer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_search_privider_result, container);
        ButterKnife.inject(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("search_info");
            mDataList = bundle.getParcelable("all_privider");
            if (mDataList.getUsedBuyer() != null) {
                mDataList.getUsedBuyer().clear();
            }
            // The adapter must exist before searchBuyer, which calls setData on it.
            initRecycleView();
            searchBuyer(tag);
        } else {
            // Without arguments no adapter is created, so refreshResult returns early on every
            // later event.
            loadingview.showError();
            MyToast.makeText(mContext, "服务器异常，请检查网络连接", 200).show();
        }
        return view;
    }


    private void searchBuyer(String tag) {
        // The list is emptied and refilled from all buyers each time, so every search filters the
        // full set rather than the previous result.
        if (tempUsedBuyer == null) {
            tempUsedBuyer = new ArrayList<>();
        } else {
            tempUsedBuyer.clear();
        }
        if (mDataList != null && mDataList.getAllbuyer() != null) {
            tempUsedBuyer.addAll(mDataList.getAllbuyer());
        }
        loadingview.showContent();
        // Empty or null text clears the list, so the empty state is shown rather than every buyer.
        if (TextUtils.isEmpty(tag)) {
            tempUsedBuyer.clear();
        } else {
            Iterator<DirectEntryWareHourseBean.BodyBean.UserListBean> iterator = tempUsedBuyer.iterator();
            while (iterator.hasNext()) {
                DirectEntryWareHourseBean.BodyBean.UserListBean next = iterator.next();
                boolean contain = next.getName().contains(tag);
                boolean equals = next.getName().equals(tag);
                // A name is kept exactly when it contains the text, since an equal name also
                // contains it. The match is case-sensitive: text "an" keeps "Zhang" and removes
                // "Wei" and "AN".
                if (!next.getName().contains(tag) && !next.getName().equals(tag)) {
                    iterator.remove();
                }
            }
        }
        // The empty view is shown, but the adapter still receives the empty list below.
        if (tempUsedBuyer == null || tempUsedBuyer.size() == 0) {
            loadingview.showEmpty();
        }
        BuyerBean dataList = new BuyerBean();
        dataList.setAllbuyer(tempUsedBuyer);
        prividerAdapter.setData(dataList);
        prividerAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshResult(SelectTagEvent tagEvent) {
        // Events can arrive after reset has nulled the views or when no adapter was made; both
        // cases are ignored.
        if (loadingview == null || prividerAdapter == null) {
            return;
        }
        // An empty event restores the unfiltered display by giving the adapter the original
        // mDataList.
        if (tagEvent.isEmpty()) {
            loadingview.showContent();
            // clickAllBuyer indexes tempUsedBuyer, so it holds the unfiltered buyers shown here.
            tempUsedBuyer.clear();
            if (mDataList.getAllbuyer() != null) {
                tempUsedBuyer.addAll(mDataList.getAllbuyer());
            }
            prividerAdapter.setData(mDataList);
            prividerAdapter.notifyDataSetChanged();
        } else {
            // The new text is kept in tag and passed through the same filter.
            tag = tagEvent.getInfo();
            searchBuyer(tag);
        }
    }


    private void initRecycleView() {
        int orientation = getLayoutManagerOrientation(this.getResources().getConfiguration().orientation);
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext, orientation, false);
        myRecycleView.setLayoutManager(linearLayout);
        //添加ItemDecoration
        myRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        myRecycleView.setHasFixedSize(true);

        prividerAdapter = new BuyerAdapter(mContext, this);
        myRecycleView.setAdapter(prividerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // register is guarded by isRegistered, so repeated onCreateView calls leave a single
        // registration, which is removed here.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    @Override
    public void clickUsedBuyer(View view, int position) {
        // position indexes the all-buyer list of mDataList, and the event carries 0.
        EventBus.getDefault().post(new BuyerEvent(mDataList.getAllbuyer().get(position), 0));
        getActivity().finish();
    }

    @Override
    public void clickAllBuyer(View view, int positon) {
        // positon indexes tempUsedBuyer, and the event carries 1; the host activity is then
        // finished.
        EventBus.getDefault().post(new BuyerEvent(tempUsedBuyer.get(positon), 1));
        getActivity().finish();
    }
}
