/*
 * Shows polling indicators as one header row followed by one row per TargetBean, and each row
 * holds a nested vertical list of that target's sub-options. setData only stores the list, so
 * callers must notify the adapter afterwards. getItemCount, getItemViewType and onBindViewHolder
 * all rely on position 0 being the header and position n standing for list element n-1. Each item
 * holder owns its own PollingIndexOptionsAdapter, and that adapter is refilled on every bind.
 * Whether item names carry a score suffix depends on the evaluate_type_desc given to the first
 * constructor.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.adapter;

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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean.PollingItemDetails;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.List;

public class PollingIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private List<PollingItemDetails.TargetBean> list;
    private Context mContext;
    private Callback mCallBack;
    /**
     * Checked against "选项制" when binding items. The Callback constructor leaves it null.
     */
    private String evaluate_type_desc;

    public PollingIndexAdapter(Context context, String evaluate_type_desc) {
        this.mContext = context;
        this.evaluate_type_desc = evaluate_type_desc;
    }

    public PollingIndexAdapter(Context context, Callback mCallBack) {
        this.mContext = context;
        this.mCallBack = mCallBack;
    }


    public void setData(List<PollingItemDetails.TargetBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            View head_view = LayoutInflater.from(mContext).inflate(R.layout.polling_index_list_header, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) head_view);
            holder = new HeadItemView(head_view);
        } else if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_polling_index, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) view);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item rows also rebind the nested adapter and call notifyDataSetChanged on it, because a
        // recycled holder would otherwise keep showing the previous row's sub-options. The header
        // branch shows list.size(), which does not count the header itself.
        if (holder instanceof ItemViewHolder) {
            // Shifts the position by one for the header. With three targets, positions 1..3 read
            // list indices 0..2, and position 2 is labelled "指标2".
            final int p = position - 1;
            PollingItemDetails.TargetBean bean = list.get(p);
            (((ItemViewHolder) holder).tv_item).setText("指标" + position);
            // Calling equals on the literal means a null description does not throw and takes the
            // else branch. For example, name A with full_score 10 shows "A(10分)".
            if("选项制".equals(evaluate_type_desc)) {
                (((ItemViewHolder) holder).tv_name).setText(bean.name);
            }else{
                (((ItemViewHolder) holder).tv_name).setText(bean.name + "(" + bean.full_score + "分)");
            }
            ((ItemViewHolder) holder).adapter.setData(bean.sub_list);
            ((ItemViewHolder) holder).adapter.notifyDataSetChanged();

        } else if (holder instanceof HeadItemView) {
            (((HeadItemView) holder).tv_polling_index_number).setText(String.valueOf(list.size()));
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // Null data gives zero rows, not even a header. An empty list gives one row, and that
        // header shows 0.
        return list == null ? 0 : list.size() + 1;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_item)
        TextView tv_item;
        @InjectView(R.id.recyclerview)
        RecyclerView recyclerview;

        private PollingIndexOptionsAdapter adapter;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // Created once per holder and reused across binds. The nested list gets a vertical
            // layout manager and a divider before this adapter is attached.
            adapter = new PollingIndexOptionsAdapter(mContext);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
            recyclerview.setAdapter(adapter);
        }
    }

    class HeadItemView extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_polling_index_number)
        TextView tv_polling_index_number;

        HeadItemView(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public interface Callback {
        public void click(View v, int position);

        public void clickDetails(View v, int position);

    }
}
