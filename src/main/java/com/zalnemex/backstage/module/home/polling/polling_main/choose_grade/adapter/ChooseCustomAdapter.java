/*
 * Shows a list of description entries as read-only check boxes in a RecyclerView. setData swaps in
 * the list and redraws the whole view. Each row is inflated from the item layout and scaled by
 * AbViewUtil, then bound to the entry's text, with its checked state taken from getIsSelected().
 * Rows are disabled, so they only display the stored selection.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.adapter;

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
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseCustomAdapter extends RecyclerView.Adapter<ChooseCustomAdapter.ItemViewHolder> {
    private List<ChooseGradeBean.BodyBean.TargetListBean.DescInfoBean.ListBean> mListBeen;
    private Context mContext;

    public ChooseCustomAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ChooseGradeBean.BodyBean.TargetListBean.DescInfoBean.ListBean> listBeen) {
        // A null argument becomes an empty list, so onBindViewHolder and getItemCount never
        // dereference null after setData.
        mListBeen = listBeen == null ? new ArrayList<ChooseGradeBean.BodyBean.TargetListBean.DescInfoBean.ListBean>() : listBeen;
        notifyDataSetChanged();
    }

    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_choose_item_mode, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) itemView);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.mCheckBox.setText(mListBeen.get(position).getDesc());
        LogUtil.d("--------" + mListBeen.get(position).getIsSelected());
        // Only the value 1 counts as checked; 0 or any other value leaves the box unchecked.
        holder.mCheckBox.setChecked((mListBeen.get(position).getIsSelected()) == 1 ? true : false);
        // The box is disabled, so a tap cannot change it and no listener is needed.
        holder.mCheckBox.setEnabled(false);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData is first called, so no row is bound against a null list.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.checkBox)
        CheckBox mCheckBox;

        public ItemViewHolder(View view) {
            super(view);
            // Fills mCheckBox through the matching ViewInjector.
            ButterKnife.inject(this, view);
        }
    }
}
