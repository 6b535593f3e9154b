/*
 * Adapter that lists warehouse rows (HouseListBean.BodyBean) in a RecyclerView. It shows each
 * row's name and tints the percentage text by the task status read once from the TaskBean at
 * construction. Tapping a row reports its position to the MyListener.Callback passed in. setData
 * replaces the whole list and redraws it.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.warehouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.warehouse.bean.HouseListBean;

import java.util.ArrayList;
import java.util.List;

public class WareHouseHistoryListAdapter extends RecyclerView.Adapter<WareHouseHistoryListAdapter.ItemViewHolder> {
    private Context mContext;
    private List<HouseListBean.BodyBean> mListBeen;
    private MyListener.Callback mCallBack;
    private int mObjectType;
    private int mEvaluateType;
    private int mStatus;

    /**
     * taskBean must be non-null; its values are copied into fields here, so later changes to the
     * bean do not reach the adapter.
     */
    public WareHouseHistoryListAdapter(Context context, MyListener.Callback callback, TaskBean taskBean) {
        mContext = context;
        mCallBack = callback;
        mObjectType = taskBean.getObject_type();
        mEvaluateType = taskBean.getEvaluate_type();
        mStatus = taskBean.getStatus();
    }

    /**
     * The given list is kept by reference rather than copied, and notifyDataSetChanged rebinds
     * every row.
     */
    public void setData(List<HouseListBean.BodyBean> listBeen) {
        if (listBeen == null) {
            mListBeen = new ArrayList<>();
        }
        mListBeen = listBeen;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row get RecyclerView layout
        // params without being added twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.canteen_list_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // A new MyListener per bind carries the current position, so a recycled row reports its
        // new index, not the one it was created for.
        holder.mDataItem.setOnClickListener(new MyListener(position, mCallBack));
        // A null or empty name shows as blank text.
        holder.mData.setText(TextUtils.isEmpty(mListBeen.get(position).getName()) ? "" : mListBeen.get(position).getName());
        // Status 1 and 2 give yellow, 3 and 4 green, and 5 and 6 gray. Any other status sets no
        // color, so a recycled row keeps whatever color it last had.
        switch (mStatus) {
            case 1:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.yellow_ffae45));
                break;
            case 2:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.yellow_ffae45));
                break;
            case 3:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
                break;
            case 4:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
                break;
            case 5:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                break;
            case 6:
                holder.mNumPercentage.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before any setData, shows as zero rows.
        return mListBeen == null ? 0 : mListBeen.size();
    }


    /**
     * Holds one row's views and binds them from root as soon as the holder is built.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.data)
        TextView mData;
        @InjectView(R.id.num_percentage)
        TextView mNumPercentage;
        @InjectView(R.id.data_item)
        LinearLayout mDataItem;

        ItemViewHolder(View root) {
            super(root);
            ButterKnife.inject(this, root);
        }
    }
}
