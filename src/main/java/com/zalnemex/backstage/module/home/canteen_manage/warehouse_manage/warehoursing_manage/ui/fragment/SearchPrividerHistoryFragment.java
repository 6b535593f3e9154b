/*
 * Shows the saved supplier-search history as tappable tags and lets the user wipe it. onCreateView
 * inflates the layout, binds views, then initData reads the list from a SearchHistoryManager keyed
 * by a fixed store name and hands it to the TagFlowLayout. Tapping a tag posts a HistoryTagEvent
 * on the default EventBus with the whole list and the tapped position, so a subscriber can pick
 * the term out. The clear button empties the store and rebuilds the tags.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.HistoryTagEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.interfaces.OnTagClickListener;
import com.zalnemex.backstage.module.home.search.utils.SearchHistoryManager;
import com.zbar.lib.view.AbViewUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchPrividerHistoryFragment extends BaseFragment {

    @InjectView(R.id.tv_clear)
    TextView tvClear;
    @InjectView(R.id.fl_history_tag)
    TagFlowLayout flHistoryTag;

    private OnTagClickListener mListener;
    private SearchHistoryManager mPrividerHistoryManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_search_privider_history, container);

        ButterKnife.inject(this, view);
        initData();
        return view;
    }

    /**
     * Each call creates a new manager and a new adapter, so calling it again after a clear shows
     * whatever the store now holds.
     */
    private void initData() {
        // init history manager
        mPrividerHistoryManager = new SearchHistoryManager("sp_wapp_search_privider_history");
        // Both anonymous classes capture this list, so a posted event indexes into the same
        // snapshot the tags were built from.
        final List<String> dataList = mPrividerHistoryManager.getHistorItems();
        flHistoryTag.setAdapter(new TagAdapter<String>(dataList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false so the flow layout, not the inflater, adds each tag view.
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_history, flHistoryTag, false);
                AbViewUtil.scaleView(tv);
                tv.setText(s);
                return tv;
            }
        });

        flHistoryTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                EventBus.getDefault().post(new HistoryTagEvent(dataList, position));
                // Returning true reports the tap as handled.
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is gone, so none are used on a dead
        // hierarchy.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.tv_clear, R.id.fl_history_tag})
    public void onClick(View view) {
        // Only tv_clear has a case; taps on individual tags reach the code through the
        // OnTagClickListener instead.
        switch (view.getId()) {
            case R.id.tv_clear:// clear history
                mPrividerHistoryManager.clear();
                // Rebuilding after the clear swaps in an adapter over the now-empty list, so the
                // tags vanish at once.
                initData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
