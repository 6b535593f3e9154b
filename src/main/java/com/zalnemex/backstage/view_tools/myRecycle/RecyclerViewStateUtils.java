package com.zalnemex.backstage.view_tools.myRecycle;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 设置/读取RecyclerView底部加载更多的状态。
 * The list's adapter must be a HeaderAndFooterRecyclerViewAdapter; for any other adapter (or none
 * yet) nothing is set and the state reads as Normal.
 */
public class RecyclerViewStateUtils {

    /**
     * 设置footerView的状态
     *
     * @param instance      context
     * @param recyclerView  recyclerView
     * @param pageSize      a list holding fewer items than this is one short page, and gets no footer
     * @param state         FooterView State
     * @param errorListener FooterView处于NetWorkError时的点击事件
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize, LoadingFooter.State state, View.OnClickListener errorListener) {
        if (instance == null || instance.isFinishing() || recyclerView == null) {
            return;
        }
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (!(outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;

        // 只有一页的时候，就别加什么FooterView了
        if (headerAndFooterAdapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }

        LoadingFooter footerView;
        // 已经有footerView了
        if (headerAndFooterAdapter.getFooterViewsCount() > 0) {
            footerView = (LoadingFooter) headerAndFooterAdapter.getFooterView();
            footerView.setState(state);
        } else {
            footerView = new LoadingFooter(instance);
            footerView.setState(state);
            headerAndFooterAdapter.addFooterView(footerView);
        }
        footerView.setRetryListener(state == LoadingFooter.State.NetWorkError ? errorListener : null);
    }

    /**
     * 获取当前RecyclerView.FooterView的状态，没有FooterView时为Normal
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (adapter.getFooterViewsCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) adapter.getFooterView();
                return footerView.getState();
            }
        }
        return LoadingFooter.State.Normal;
    }
}
