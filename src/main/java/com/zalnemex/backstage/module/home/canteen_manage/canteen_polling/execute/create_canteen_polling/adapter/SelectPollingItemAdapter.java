/*
 * Shows selectable polling items, each with a name, a summary, a radio icon and a details button,
 * and reports taps through Callback with the row position. Selection lives in each bean's isSelect
 * flag: taps set it to true, and onBindViewHolder draws the icon from it. The icon therefore
 * changes only when the row is rebound, for instance after the caller notifies the adapter.
 * Nothing in this adapter sets isSelect back to false.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.bean.PollingItems;

import java.util.List;

public class SelectPollingItemAdapter extends RecyclerView.Adapter<SelectPollingItemAdapter.ItemViewHolder> {
    private Context mContext;
    private Callback mCallBack;
    private List<PollingItems.PollingItemBean> list;
    private int index = -1;

    /**
     * mCallBack is called on every tap without a null check, so this constructor needs a non-null
     * Callback.
     */
    public SelectPollingItemAdapter(Context context, Callback mCallBack) {
        this.mContext = context;
        this.mCallBack = mCallBack;
    }


    public void setData(List<PollingItems.PollingItemBean> list) {
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_select_polling_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) mView);
        return new ItemViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final PollingItems.PollingItemBean bean = list.get(position);

        holder.tv_name.setText(bean.name);
        holder.tv_desc.setText(bean.summary);
        // Listeners are replaced on every bind and capture this bind's position and bean, so a
        // recycled holder reports the row it currently shows.
        holder.polling_item_.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Here the callback runs before the flag is set, so it still sees the bean's
                // previous isSelect value. The details button below sets the flag first.
                mCallBack.click(v,position);
                bean.isSelect = true;
            }
        });
        holder.bt_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.isSelect = true;
                mCallBack.clickDetails(v, position);
            }
        });
        if (bean.isSelect) {
            holder.rb_select.setImageResource(R.drawable.radio_select);
        } else {
            holder.rb_select.setImageResource(R.drawable.radio_default);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.rb_select)
        ImageView rb_select;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_desc)
        TextView tv_desc;
        @InjectView(R.id.bt_details)
        TextView bt_details;
        @InjectView(R.id.polling_item_)
        LinearLayout polling_item_;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public interface Callback {
        public void click(View v, int position);

        public void clickDetails(View v, int position);

    }
}
