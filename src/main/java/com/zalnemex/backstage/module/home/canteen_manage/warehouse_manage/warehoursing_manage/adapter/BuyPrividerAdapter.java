/*
 * RecyclerView adapter that lists suppliers. Each row shows the supplier name, or 未知 when the name
 * is empty, and a tap on the row layout calls the callback with that row's position. setData only
 * stores the list reference and does not notify the view, so the caller must refresh after it. The
 * count view is visible only when mTag is 3.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.SupplierListBean;

import java.util.List;

public class BuyPrividerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<SupplierListBean> mDataList;
    private int mTag;
    private callback mCallback;

    public BuyPrividerAdapter(Context context,callback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself; AbViewUtil scaling
        // runs once per created holder, not on every bind.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_privider,parent,false) ;
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
        return new PrividerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PrividerViewHolder) {
            if (position >= 0) {
                PrividerViewHolder prividerViewHolder = (PrividerViewHolder) holder;
                String name = mDataList.get(position).getName();
                // INVISIBLE rather than GONE keeps the count view's layout space when it is
                // hidden.
                prividerViewHolder.tvNum.setVisibility(mTag==3?View.VISIBLE:View.INVISIBLE);
                prividerViewHolder.tvPrivider.setText(TextUtils.isEmpty(name) ? "未知" : name);
                // A new listener replaces the recycled one on each bind and keeps the position as
                // it was at bind time.
                prividerViewHolder.llPrivider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCallback.click(view,position);
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives 0 items, so the adapter can be attached before setData is called.
        return mDataList == null ?0 : mDataList != null ? mDataList.size():0;
    }

    public void setData(List<SupplierListBean> dataList) {
        this.mDataList = dataList;
    }

    public interface callback{
        void click(View view, int position);
    }


    static class PrividerViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_privider)
        TextView tvPrivider;
        @InjectView(R.id.ll_privider)
        LinearLayout llPrivider;
        @InjectView(R.id.tv_num)
        TextView tvNum;

        PrividerViewHolder(View view) {
            super(view);
            // Fills the @InjectView fields from this row view, so they are usable right after
            // construction.
            ButterKnife.inject(this, view);
        }
    }
}
