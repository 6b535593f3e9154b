/*
 * Shows the saved search keywords for one search context as tappable chips and lets the user wipe
 * that history. The search_index argument picks one of five history stores. init copies that
 * store's items into mList, and onStart reverses mList and rebuilds the chips from it. The confirm
 * dialog empties both the store and the chips. Tapping a chip hands its keyword to the listener
 * registered through setOnClickHistoryItemListener, which must be set before any chip is tapped.
 */
package com.zalnemex.backstage.module.home.search.ui.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.search.utils.SearchHistoryManager;
import com.zalnemex.backstage.module.mycourier.library.view.SimpleFlowLayout;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索--历史记录界面
 */
public class SearchHistoryFragment extends BaseFragment {

    @InjectView(R.id.tv_clear_history)
    TextView mTvClear;
    @InjectView(R.id.sfl_history)
    SimpleFlowLayout mSflHistory;

    private Bundle mBundle;
    private int mIndex;
    private SearchHistoryManager mSearchOrderHistoryManager;//搜索工单 历史记录管理类
    private SearchHistoryManager mSearchPeopleHistoryManager;// 联系员工 历史记录管理类
    private SearchHistoryManager mWappSearchOrderHistoryManager;//搜索工单 历史记录管理类
    private SearchHistoryManager mWappSearchPeopleHistoryManager;// 联系员工 历史记录管理类
    private SearchHistoryManager mSuperviseHistoryManager;//维修督察--搜索记录 历史记录管理类
    /**
     * Last list read from the selected store; mList is a separate ArrayList, so reversing mList
     * leaves this one untouched.
     */
    private List<String> mSearchHistoryItems;
    private int mSearchIndex;
    private OnClickHistoryItemListener listener;
    /**
     * Display order of the keywords; onStart and chip taps reverse it in place, so its order
     * depends on how many reversals ran since the last init.
     */
    private List<String> mList = new ArrayList<>();


    //2. 创建View,初始化资源
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = setRootView(R.layout.fragment_search_history, container);
        ButterKnife.inject(this, rootView);
        mBundle = getArguments();
        // The fragment must be created with an arguments bundle; search_index decides which store
        // init reads and which one the confirm dialog empties.
        mIndex = mBundle.getInt("origin_index");
        mSearchIndex = mBundle.getInt("search_index");
        //公共
        mSearchOrderHistoryManager = new SearchHistoryManager("SearchHistoryManager_Data");
        mSearchPeopleHistoryManager = new SearchHistoryManager("SearchHistoryManager_Data_poeople");

        //网辅
        mWappSearchOrderHistoryManager = new SearchHistoryManager("WAPP_SearchHistoryManager_Data");
        mWappSearchPeopleHistoryManager = new SearchHistoryManager("WAPP_SearchHistoryManager_Data_poeople");

        //后端维修督察
        mSuperviseHistoryManager = new SearchHistoryManager("SearchHistoryManager_Supervise");
        // init here only fills mList; the chips are first drawn in onStart.
        init();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume");
        // Reloads mList in the store's order without reversing or redrawing, so the chips on
        // screen keep what onStart drew.
        init();
    }

    /**
     * Reads the history of the store chosen by mSearchIndex and replaces mList's contents with a
     * copy of it, in the order getHistorItems returns.
     */
    private void init() {
        switch (mSearchIndex) {
            case Constant.REPAIR_EARCH:
                mSearchHistoryItems = mSearchOrderHistoryManager.getHistorItems();
                break;
            case Constant.SEARCH_POEOPLE_HISTORY:
                mSearchHistoryItems = mSearchPeopleHistoryManager.getHistorItems();
                break;
            case Constant.WAPP_REPAIR_EARCH:
                mSearchHistoryItems = mWappSearchOrderHistoryManager.getHistorItems();
                break;
            case Constant.WAPP_SEARCH_POEOPLE_HISTORY:
                mSearchHistoryItems = mWappSearchPeopleHistoryManager.getHistorItems();
                break;
            case Constant.SUPERVISE_SEARCH:
                mSearchHistoryItems = mSuperviseHistoryManager.getHistorItems();
                break;
        }


        // Clearing first keeps the repeated init calls from several lifecycle callbacks from
        // appending duplicates.
        mList.clear();
        for (int i = 0; i < mSearchHistoryItems.size(); i++) {
            mList.add(mSearchHistoryItems.get(i));
        }
    }

    //3. 设置事件和数据
    @OnClick(R.id.tv_clear_history)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_history:
                // Nothing is cleared until the user presses the confirm button; then the selected
                // store is wiped and the emptied mList redraws an empty chip area.
                DialogUtil.jlbDialog(getActivity(), null, "确认要清空搜索历史？", "取消", null, "确定", new DialogUtil.JlbDialogButtonListener() {
                    @Override
                    public void click() {
                        switch (mSearchIndex) {
                            case Constant.WAPP_REPAIR_EARCH:
                                mWappSearchOrderHistoryManager.clear();
                                break;
                            case Constant.REPAIR_EARCH:

                                mSearchOrderHistoryManager.clear();
                                break;
                            case Constant.SEARCH_POEOPLE_HISTORY:

                                mSearchPeopleHistoryManager.clear();
                                break;
                            case Constant.WAPP_SEARCH_POEOPLE_HISTORY:

                                mWappSearchPeopleHistoryManager.clear();
                                break;
                            case Constant.SUPERVISE_SEARCH:

                                mSuperviseHistoryManager.clear();
                                break;
                        }

                        mList.clear();
                        showHistoryItems(mList);
                    }
                }).show();
                break;
        }
    }

    /**
     * Reloads, reverses and redraws on every start; for example, a store returning [a, b, c] is
     * shown as c, b, a. init must run before the reverse because it overwrites mList.
     */
    @Override
    public void onStart() {
        init();
        Collections.reverse(mList);
        showHistoryItems(mList);
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("onDestroyView");
        ButterKnife.reset(this);
    }

    /**
     * 显示所有历史item
     *
     * @param items
     */
    private void showHistoryItems(List<String> items) {
        // Old chips are removed first so a redraw never stacks on the previous set; a null list
        // leaves the area empty.
        mSflHistory.removeAllViews();
        if (items != null) {
            // One params instance with pixel margins (25 left, 20 bottom) is passed for every
            // chip, giving each chip the same spacing.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            lp.leftMargin = 25;
            lp.rightMargin = 0;
            lp.topMargin = 0;
            lp.bottomMargin = 20;
            for (int i = 0; i < items.size(); i++) {
                String item = items.get(i);
                mSflHistory.addView(createViewItem_remen(item, i),
                        lp);
            }
        }
    }

    /**
     * 每一个历史item数据
     *
     * @param item
     * @return
     */
    private View createViewItem_remen(final String item, final int position) {
        // Inflated without a parent, so the chip's layout params come from addView in
        // showHistoryItems.
        View convertView = View.inflate(getContext(),
                R.layout.search_history_item, null);
        AbViewUtil.scaleContentView((ViewGroup) convertView);
        TextView textview_text = (TextView) convertView
                .findViewById(R.id.textview_text);
        textview_text.setText(item);
        // The keyword is kept as the view tag as well as in the listener closure.
        convertView.setTag(item);
        convertView.setClickable(true);
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtil.d("position ==== " + position);
                // Reverses mList in place before the callback, but the chips on screen are not
                // redrawn, so only the list order changes; position is only logged.
                Collections.reverse(mList);
                listener.onClickItem(item);
            }
        });
        return convertView;
    }

    /**
     * Callback for a tapped chip, given that chip's keyword text.
     */
    public interface OnClickHistoryItemListener {
        void onClickItem(String keyword);
    }

    /**
     * Replaces any previous listener; keep one set while chips are visible, since a tap calls it
     * directly.
     */
    public void setOnClickHistoryItemListener(OnClickHistoryItemListener listener) {
        this.listener = listener;
    }
}
