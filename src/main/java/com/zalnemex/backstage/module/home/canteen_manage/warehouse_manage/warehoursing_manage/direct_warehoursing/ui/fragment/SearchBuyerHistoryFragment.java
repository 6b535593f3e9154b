/*
 * Shows saved buyer search history as tappable tags and lets the user clear it. initData reads the
 * history from the "sp_wapp_search_buyer_history" store into the flow layout. A tag tap shows its
 * text in a toast and posts a HistoryTagEvent carrying the list and the position on the default
 * EventBus. The clear button empties the store and runs initData again to rebuild the tags.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sina.weibo.sdk.utils.UIUtils;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.HistoryTagEvent;
import com.zalnemex.backstage.module.home.search.utils.SearchHistoryManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchBuyerHistoryFragment extends BaseFragment {


    @InjectView(R.id.tv_clear)
    TextView tvClear;
    @InjectView(R.id.fl_history_tag)
    TagFlowLayout flHistoryTag;
    /**
     * Recreated on every initData call, so each rebuild reads the store afresh.
     */
    private SearchHistoryManager mPrividerHistoryManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_search_privider_history, container);
        ButterKnife.inject(this, view);
        initData();
        return view;
    }


    private void initData() {
        mPrividerHistoryManager = new SearchHistoryManager("sp_wapp_search_buyer_history");
        final List<String> dataList = mPrividerHistoryManager.getHistorItems();
        // dataList is captured by both the adapter and the tag listener, so the position a tap
        // reports indexes the same list that was drawn.
        flHistoryTag.setAdapter(new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_history,
                        flHistoryTag, false);
                AbViewUtil.scaleView(tv);
                tv.setText(s);
                return tv;
            }
        });
        flHistoryTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                UIUtils.showToast(mContext, dataList.get(position), 500);
                EventBus.getDefault().post(new HistoryTagEvent(dataList, position));
                return true;
            }
        });
    }


    @OnClick({R.id.tv_clear, R.id.fl_history_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clicks on the flow layout itself do nothing here; tag taps go through the tag
            // listener instead.
            case R.id.fl_history_tag:
                break;
            case R.id.tv_clear:
                // Clearing comes first, so initData reads an empty list and the layout is rebuilt
                // with no tags.
                mPrividerHistoryManager.clear();
                initData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
