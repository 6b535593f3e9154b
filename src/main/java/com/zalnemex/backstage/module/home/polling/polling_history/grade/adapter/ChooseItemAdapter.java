/*
 * Shows a read-only list of check boxes, one per description entry, each labelled with the entry's
 * description and ticked when its selection flag equals 1. setData swaps in the list and redraws
 * every row. Until setData is called, the adapter reports zero rows, so binding never runs against
 * a null list.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.grade.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean.ChooseGradeBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseItemAdapter extends
        RecyclerView.Adapter<ChooseItemAdapter.ItemViewHolder> {

    private List<ChooseGradeBean.BodyBean.TargetListBean.DescInfoBean.ListBean> mListBeen;
    private Context mContext;

    public ChooseItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list becomes an empty one, so later binds and counts never see null. A non-null list
     * is kept by reference, so changes the caller makes to it show up only after another setData
     * or notify call.
     */
    public void setData(List<ChooseGradeBean.BodyBean.TargetListBean.DescInfoBean.ListBean> been) {
        if (been == null) {
            mListBeen = new ArrayList<>();
        } else {
            mListBeen = been;
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_choose_item_mode, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.mCheckBox.setText(mListBeen.get(position).getDesc());
        // Clicks are turned off, so a tap never toggles the box. It only mirrors the stored flag.
        holder.mCheckBox.setClickable(false);
        // Only the value 1 ticks the box. For example, 0 or 2 leaves it unchecked, which also
        // clears a tick left on a recycled holder.
        holder.mCheckBox.setChecked(mListBeen.get(position).getIsSelected() == 1);
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null, and this returns 0 rows.
        return mListBeen == null ? 0 : mListBeen.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.checkBox)
        CheckBox mCheckBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
