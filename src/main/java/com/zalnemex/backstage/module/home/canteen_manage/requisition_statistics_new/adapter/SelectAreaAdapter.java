/*
 * Lists areas in a RecyclerView for picking one, each row showing a fixed label followed by the
 * area id. A row is coloured blue when its AreaBean isSelect flag is set and gray otherwise. The
 * caller passes the list to setData, which does not notify, and keeps the selection in those
 * flags. Taps reach the Callback through MyListener with the row position, and the colours change
 * only after the caller updates the flags and refreshes the adapter.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.AreaBean;

import java.util.ArrayList;

/**
 * 领料单选择校区
 */
public class SelectAreaAdapter extends RecyclerView.Adapter<SelectAreaAdapter.ItemViewHolder> {


    private Context mContext;
    private Callback mCallBack;
    /**
     * Held by reference, so changes the caller makes to isSelect show on the next bind.
     */
    private ArrayList<AreaBean> list;

    public SelectAreaAdapter(Context context, Callback callback) {
        mContext = context;
        this.mCallBack = callback;
    }

    public void setData(ArrayList<AreaBean> list) {
        this.list = list;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = null;
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_select_area, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) mView);
        return new ItemViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        // Each bind sets a new MyListener carrying that bind's position.
        holder.ll_area_item_.setOnClickListener(new MyListener(position));
        AreaBean bean = list.get(position);
        // The id is appended right after the label, so id 3 shows 校区3.
        holder.tv_area_name.setText("校区" + bean.id);
        if (bean.isSelect) {//判断是否被选中
            holder.tv_area_name.setTextColor(mContext.getResources().getColor(R.color.blue_0f9cfe));


        } else {
            holder.tv_area_name.setTextColor(mContext.getResources().getColor(R.color.gray_666666));

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_area_name;
        LinearLayout ll_area_item_;

        public ItemViewHolder(View view) {
            super(view);
            // Views are looked up by id with plain casts. The layout must provide a TextView and a
            // LinearLayout with these ids.
            tv_area_name = (TextView) view.findViewById(R.id.tv_area_name);
            ll_area_item_ = (LinearLayout) view.findViewById(R.id.ll_area_item_);
        }
    }

    public interface Callback {
        public void click(View view, int position);
    }

    /**
     * 监听
     */
    class MyListener implements View.OnClickListener {
        private int mPosition;

        public MyListener(int pPosition) {
            mPosition = pPosition;
        }

        @Override
        public void onClick(View v) {
            // No null check here, so the constructor needs a non-null callback.
            mCallBack.click(v, mPosition);
        }
    }
}
