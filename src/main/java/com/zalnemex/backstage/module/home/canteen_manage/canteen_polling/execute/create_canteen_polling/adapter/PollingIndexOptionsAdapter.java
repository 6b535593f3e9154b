/*
 * Lists the sub-options of one indicator, one row per SubBean, showing each option's name and a
 * numbered label. PollingIndexAdapter drives it by calling setData and then notifyDataSetChanged,
 * because setData only swaps the list reference.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean.PollingItemDetails;

import java.util.List;

public class PollingIndexOptionsAdapter extends RecyclerView.Adapter<PollingIndexOptionsAdapter.ItemViewHolder> {
    private Context mContext;
    private List<PollingItemDetails.SubBean> list;

    public PollingIndexOptionsAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<PollingItemDetails.SubBean> list) {
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_polling_index_option, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Labels count from 1: position 0 shows "选项1" and position 2 shows "选项3". The number comes
        // from the row position, not from the bean.
        PollingItemDetails.SubBean bean = list.get(position);
        (holder.tv_option_name).setText(bean.name);
        (holder.tv_options).setText("选项" + (position + 1));
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows. The list stays null until setData is first called.
        return list == null ? 0 : list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_options)
        TextView tv_options;
        @InjectView(R.id.tv_option_name)
        TextView tv_option_name;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
