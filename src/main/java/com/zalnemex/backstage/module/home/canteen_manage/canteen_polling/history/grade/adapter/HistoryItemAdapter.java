/*
 * Shows the item list of one result bean as a column of checkboxes that reflect, but cannot
 * change, each item's selection. The outer row adapter calls setData with its own row position and
 * the full result list; setData picks that bean's item list and redraws.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.adapter;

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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryItemAdapter extends RecyclerView.Adapter<HistoryItemAdapter.ItemViewHolder> {
    private Context mContext;
    private List<CanteenGradeBean.BodyBean.ResultListBean.ItemListBean> mItemListBeen;
    List<CanteenGradeBean.BodyBean.ResultListBean> mListBeen;
    /**
     * Index into mListBeen of the bean whose items are shown.
     */
    private int mPosition=0;

    public HistoryItemAdapter(Context context) {
        mContext = context;
    }

    public void setData(int position, List<CanteenGradeBean.BodyBean.ResultListBean> listBeen) {
        mPosition = position;
        if (listBeen==null){
            mListBeen=new ArrayList<>();
        } else {
            mListBeen = listBeen;
        }
        // An empty result list leaves nothing to index, so an empty item list is used; otherwise
        // position must be within the list.
        if (mListBeen.size() == 0) {
            mItemListBeen = new ArrayList<>();
        } else {
            mItemListBeen=mListBeen.get(mPosition).getItemList();
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflater = LayoutInflater.from(mContext).inflate(R.layout.fragment_choose_item_mode,
                parent, false);
        AbViewUtil.scaleContentView((ViewGroup) inflater);
        return new ItemViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.mCheckBox.setText(mItemListBeen.get(position).getName());
        // An item counts as selected only when getIsSelected returns exactly 1.
        holder.mCheckBox.setChecked(mItemListBeen.get(position).getIsSelected()==1);
        // Not clickable, so the box only displays the stored state.
        holder.mCheckBox.setClickable(false);
    }

    @Override
    public int getItemCount() {
        // A null item list, such as when getItemList returns null, shows zero rows.
        return mItemListBeen==null?0:mItemListBeen.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.checkBox)
        CheckBox mCheckBox;

        public ItemViewHolder(View inflater) {
            super(inflater);
            ButterKnife.inject(this, inflater);
        }
    }
}
