/*
 * Lists the names from one of three lists inside a DirectEntryWareHourseBean.BodyBean, chosen by
 * the tag passed to setData. getItemCount and onBindViewHolder switch on the same tag, so the row
 * count always comes from the list that binding reads. A tag outside 1 to 3, a null body or a null
 * list gives zero rows. Taps on a row are sent to the callback with its position.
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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.DirectEntryWareHourseBean;

public class PrividerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private DirectEntryWareHourseBean.BodyBean mDataList;
    private Context mContext;
    private callback mCallback;
    //1：供应商 2：仓库 3：人员
    private int mTag;


    public PrividerAdapter(Context context, callback callback) {
        mContext = context;
        mCallback = callback;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
            String text = null;

            // Any other mTag leaves text null.
            switch (mTag) {
                case 1:
                    // The position indexes the list chosen by the tag. For example, with tag 2 and
                    // a warehouse list of four entries, getItemCount returns 4 and positions 0 to
                    // 3 each read getWarehouse_list().get(position).
                    text = mDataList.getSupplier_list().get(position).getName();
                    break;
                case 2:
                    text = mDataList.getWarehouse_list()
                            .get(position).getName();
                    break;
                case 3:
                    text = mDataList.getUser_list()
                            .get(position).getName();
                    break;
            }

            // tvNum is shown only for tag 3; it is made INVISIBLE rather than GONE, so it still
            // takes up its space in the row.
            holder1.tvNum.setVisibility(mTag == 3 ? View.VISIBLE : View.INVISIBLE);
            // A null or empty name shows a fixed fallback string instead.
            holder1.tvPrivider.setText(TextUtils.isEmpty(text) ? "未知" : text);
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
        // Starts at 0 and stays there for a null body, a null list or an unknown tag, so binding
        // is never reached with text left unset.
        int count = 0;
        if (mDataList != null) {
            switch (mTag) {
                case 1:
                    count = mDataList.getSupplier_list() == null ? 0 : mDataList.getSupplier_list().size();
                    break;
                case 2:
                    count = mDataList.getWarehouse_list() == null ? 0 : mDataList.getWarehouse_list().size();
                    break;
                case 3:
                    count = mDataList.getUser_list() == null ? 0 : mDataList.getUser_list().size();
                    break;
            }
        }
        return count;
    }

    /**
     * The body and tag must change together, since both the count and the binding read the tag.
     * The reference is stored without telling the adapter to redraw.
     */
    public void setData(DirectEntryWareHourseBean.BodyBean dataList, int tag) {
        this.mDataList = dataList;
        this.mTag = tag;
    }


    static class PrividerViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_privider)
        TextView tvPrivider;
        @InjectView(R.id.ll_privider)
        LinearLayout llPrivider;
        @InjectView(R.id.tv_num)
        TextView tvNum;

        PrividerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    public interface callback {

        void click(View v, int position);


    }
}
