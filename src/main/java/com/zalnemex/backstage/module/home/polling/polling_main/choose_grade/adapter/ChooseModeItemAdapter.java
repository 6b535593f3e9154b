/*
 * Lists the description options of one target, the entry at mPosition in mListBeen, as check
 * boxes, and records which of them are selected. setData must run before any binding, because it
 * picks the target and its getDescInfos list. Binding seeds selected_ids from options already
 * marked selected. Each toggle then adds or removes that option's id and writes the ids, joined
 * with commas, into the target with setSelected_ids. mListBeen is the list passed in by the
 * caller, such as ChooseModeAdapter, so the caller sees the updated target without any extra call.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.polling.polling_main.grades.bean.MyTargetBean;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseModeItemAdapter extends RecyclerView.Adapter<ChooseModeItemAdapter.ItemViewHolder> {
    private List<MyTargetBean> mListBeen;
    private Context mContext;
    /**
     * Ids of checked options, each stored as a trimmed string, with no duplicates. Only the check
     * listener removes entries; nothing else in this class clears the list.
     */
    List<String> selected_ids = new ArrayList<>();
    /**
     * Index in mListBeen of the target whose options this adapter shows.
     */
    private int mPosition = 0;
    private List<MyTargetBean.DescInfo> mDescList;

    public ChooseModeItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * position must be a valid index into listBeen, otherwise the get call below throws.
     */
    public void setData(int position, List<MyTargetBean> listBeen) {
        mPosition = position;
        if (listBeen == null) {
            mListBeen = new ArrayList<>();
        }
        mListBeen = listBeen;
        if (mListBeen.size() == 0) {
            mDescList = new ArrayList<>();
        }
        // mDescList is whatever getDescInfos returns for that target; getItemCount reports 0 while
        // it is null.
        mDescList = mListBeen.get(mPosition).getDescInfos();
        notifyDataSetChanged();
    }


    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_choose_item_mode, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) itemView);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.mCheckBox.setText(mDescList.get(position).getDesc());
        // Removing the old listener first matters because a recycled box still carries the
        // previous row's listener. Calling setChecked from data would otherwise fire it and change
        // selected_ids for the wrong option.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked((mDescList.get(position).getIs_selected()) == 1 ? true : false);
        // Options that are already selected in the data are recorded once they are bound. The
        // contains check keeps an option that is bound again from being added twice.
        if ((mDescList.get(position).getIs_selected()) == 1
                && !selected_ids.contains(String.valueOf(mDescList.get(position).getId()).trim())) {
            selected_ids.add(String.valueOf(mDescList.get(position).getId()).trim());
        }
        // The listener captures this bind's position, so it always refers to the option at that
        // index in mDescList.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyTargetBean targetListBean = mListBeen.get(mPosition);
                if (isChecked) {
                    if (!selected_ids.contains(String.valueOf(mDescList.get(position).getId()))) {
                        selected_ids.add(String.valueOf(mDescList.get(position).getId()).trim());
                    }
                } else {
                    selected_ids.remove(String.valueOf(mDescList.get(position).getId()).trim());
                }
                // For ids 3 and 7 the list's toString is "[3, 7]", which the next line turns into
                // "3,7". An empty list gives "[]" and so an empty string. The toString result
                // always contains the brackets, so it is never empty and this block always runs.
                String selectIds = selected_ids.toString();
                if (selectIds.length() != 0) {
                    // drop the list's brackets and spaces, leaving comma-separated ids
                    selectIds = selectIds.substring(1, selectIds.length() - 1).replaceAll(" ", "");
                    LogUtil.d(selectIds);
                    targetListBean.setId(mListBeen.get(mPosition).getId());
                    targetListBean.setSelected_ids(selectIds);
                    // targetListBean is the element at mPosition, so the setters have already
                    // changed it in place; set stores that same object back.
                    mListBeen.set(mPosition, targetListBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has supplied a non-null option list.
        return mDescList == null ? 0 : mDescList.size();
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
