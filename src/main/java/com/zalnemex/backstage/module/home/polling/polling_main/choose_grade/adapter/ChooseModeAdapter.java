/*
 * Outer list that shows one row per MyTargetBean: a title with the target's name, and a nested
 * list of that target's options. Each view holder builds its own nested list once, with a vertical
 * LinearLayoutManager, a divider and a fresh ChooseModeItemAdapter. On bind, the row hands the
 * nested adapter its index and the whole target list. The nested adapter then reads and updates
 * the target at that index in the same list object held here.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.bean.MyTargetBean;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

public class ChooseModeAdapter extends RecyclerView.Adapter<ChooseModeAdapter.ItemViewHolder> {
    private List<MyTargetBean> mListBeen;
    private Context mContext;
    /**
     * Holds whichever nested adapter was created or bound last; it is shared by all rows, so it
     * does not identify any single row.
     */
    private ChooseModeItemAdapter mAdapter;

    public ChooseModeAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<MyTargetBean> listBeen) {
        if (listBeen == null) {
            mListBeen = new ArrayList<>();
        }
        mListBeen = listBeen;
        notifyDataSetChanged();
    }

    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_choose_mode_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) itemView);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.mTitle.setText(mListBeen.get(position).getName());
        // Taking the adapter from this holder's own list, instead of trusting mAdapter, makes sure
        // the row is bound to its own nested adapter even after recycling.
        mAdapter = (ChooseModeItemAdapter) holder.mChooseList.getAdapter();
        // Passing the full list along with the index lets the nested adapter write its selection
        // back into the very list this adapter holds.
        mAdapter.setData(position, mListBeen);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Returns 0 while mListBeen is null, for example before setData has been called.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.choose_list)
        MyRecycleView mChooseList;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // The layout manager, divider and adapter are set once per holder, so rebinding a
            // recycled row does not stack extra dividers.
            mChooseList.setLayoutManager(new LinearLayoutManager(mContext));
            mChooseList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL_LIST));
            mAdapter = new ChooseModeItemAdapter(mContext);
            mChooseList.setAdapter(mAdapter);
        }
    }
}
