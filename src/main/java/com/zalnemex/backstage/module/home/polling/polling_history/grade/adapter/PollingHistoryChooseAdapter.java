/*
 * Lists grading targets. Each row shows the target's name above a nested vertical list of that
 * target's description entries, drawn by ChooseItemAdapter. Each row holder creates its nested
 * list setup and adapter once, when it is built. Binding only hands that row's entries to the
 * nested adapter, so a recycled row reuses its nested list with new data. setData replaces the
 * outer list and redraws all rows.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.grade.adapter;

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
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.ChooseGradeBean;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

public class PollingHistoryChooseAdapter extends
        RecyclerView.Adapter<PollingHistoryChooseAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * This is null until setData runs, and getItemCount guards against that by reporting 0.
     */
    List<ChooseGradeBean.BodyBean.TargetListBean> mTargetList;

    public PollingHistoryChooseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_choose_mode_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    /**
     * A null list is replaced by an empty one. Otherwise the caller's list is kept by reference
     * and every row is rebound.
     */
    public void setData(List<ChooseGradeBean.BodyBean.TargetListBean> list) {
        if (list == null) {
            mTargetList = new ArrayList<>();
        } else {
            mTargetList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        holder.mTitle.setText(mTargetList.get(position).getName());
        // Handing over the entries through the nested adapter's setData redraws the inner list. A
        // null entry list becomes an empty inner list rather than a crash inside
        // ChooseItemAdapter.
        holder.mCustomAdapter.setData(mTargetList.get(position).getDescInfo().getList());

    }

    @Override
    public int getItemCount() {
        return mTargetList == null ? 0 : mTargetList.size();
    }


    /**
     * The holder is an inner, non-static class, so it can use the outer adapter's mContext for its
     * layout manager, divider and nested adapter.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.choose_list)
        MyRecycleView mChooseList;
        // each row keeps its own nested adapter
        ChooseItemAdapter mCustomAdapter;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // The layout manager and divider are set once per holder. Doing this in
            // onBindViewHolder would stack a new divider on every rebind.
            mChooseList.setLayoutManager(new LinearLayoutManager(mContext));
            mChooseList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL_LIST));
            mCustomAdapter = new ChooseItemAdapter(mContext);
            mChooseList.setAdapter(mCustomAdapter);
        }


    }
}
