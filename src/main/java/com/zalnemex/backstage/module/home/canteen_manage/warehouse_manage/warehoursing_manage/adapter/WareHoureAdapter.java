/*
 * Shows a flat list of PrividerBean names, one row each, in the same item_privider layout as
 * PrividerAdapter, but binds only the name text and the clickable row. setData hands in the list,
 * and getItemCount reports its size, or 0 when it is null. Each bound row reports taps through
 * callback with the position it was bound at.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PrividerBean;

import java.util.List;

public class WareHoureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Stored by reference from setData and null until then, which keeps the count at 0.
     */
    private List<PrividerBean> mDataList;
    private Context mContext;
    private callback mCallback;

    public WareHoureAdapter(Context context, callback callback) {
        mContext = context;
        mCallback = callback;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and attachToRoot false, then scales the view through
        // AbViewUtil the same way PrividerAdapter does.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_privider, parent, false);
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
        return new PrividerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PrividerViewHolder && position >= 0) {
            PrividerViewHolder holder1 = (PrividerViewHolder) holder;
            // Unlike PrividerAdapter, no fallback is used here, so the row shows whatever getName
            // returns.
            holder1.tvPrivider.setText(mDataList.get(position).getName());
            holder1.llPrivider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.click(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setData(List<PrividerBean> dataList) {
        this.mDataList = dataList;
    }


    static class PrividerViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_privider)
        TextView tvPrivider;
        @InjectView(R.id.ll_privider)
        LinearLayout llPrivider;

        PrividerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * Receives the tapped row view and the position that row was bound with.
     */
    public interface callback {

        void click(View v, int position);


    }
}
