/*
 * Lists polling objects, one row per PollingObject. The object's name is the title, and the names
 * of its sub-items are joined into one line as the content. onCreateViewHolder inflates a single
 * layout, so every holder is an ItemViewHolder and the instanceof check in onBindViewHolder always
 * passes. setData only stores the list, so the caller has to notify the adapter.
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

public class PollingObjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PollingItemDetails.PollingObject> list;
    private Context mContext;
    private Callback mCallBack;
    private int object_type;

    public PollingObjectAdapter(Context context) {
        this.mContext = context;
    }

    public PollingObjectAdapter(Context context, Callback mCallBack) {
        this.mContext = context;
        this.mCallBack = mCallBack;
    }


    public void setData(List<PollingItemDetails.PollingObject> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_polling_object, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Position maps straight to the list index, since there is no header row here.
            PollingItemDetails.PollingObject bean = list.get(position);
            ((ItemViewHolder) holder).tv_title.setText(bean.name);
            String sub = "";
            // Each name gets a "、" in front of it, so names a and b build "、a、b". The substring(1)
            // below then drops the leading separator to show "a、b".
            for (PollingItemDetails.SubBean subBean:bean.sub_list) {
                sub += "、"+subBean.name;
            }
            // With no sub-items the string stays empty and tv_content is cleared.
            if(sub.length()>0) {
                ((ItemViewHolder) holder).tv_content.setText(sub.substring(1, sub.length()));
            } else {
                ((ItemViewHolder) holder).tv_content.setText("");
            }

        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so nothing is bound before setData.
        return list == null ? 0 : list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_title)
        TextView tv_title;
        @InjectView(R.id.tv_content)
        TextView tv_content;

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
