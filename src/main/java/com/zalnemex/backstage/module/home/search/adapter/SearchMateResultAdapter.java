/*
 * Displays search result orders in rows that each hold a title, time, description, state, address,
 * two action buttons and a three-column image grid. setData stores the given list and refreshes.
 * onBindViewHolder copies one OrderInfo into its row and hands that order's image list to a nested
 * MyItemImgAdapter owned by each holder. Taps on a row, its phone view and its images go to the
 * one RepairItemClickListener.Callback given to the constructor, and a RepairItemClickListener
 * carries the row position.
 */
package com.zalnemex.backstage.module.home.search.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyItemImgAdapter;
import com.zalnemex.backstage.module.home.search.bean.SearchOrderInfos;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表适配器
 */
public class SearchMateResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself after setData, and is null until setData is first called.
     */
    private List<SearchOrderInfos.OrderInfo> mList;
    private Context mContext;
    /**
     * Overwritten on every bind, so it refers only to the listener of the most recently bound row;
     * each row keeps its own instance through its views.
     */
    private RepairItemClickListener mMyListener;
    private RepairItemClickListener.Callback mCallBack;

    public SearchMateResultAdapter(Context context, RepairItemClickListener.Callback callback) {
        setHasStableIds(false);
        this.mContext = context;
        this.mCallBack = callback;
    }

    /**
     * Needs setData to have supplied a non-null list first, because mList is dereferenced
     * directly.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setData(List<SearchOrderInfos.OrderInfo> collection) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The reference is stored rather than copied, so clear also empties the caller's list.
        mList = collection;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is ignored.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_repair_search_result, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) itemView);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Binding stops when there is no data, and the recycled row keeps its old content.
            if (mList == null || mList.isEmpty()) {
                return;
            }
            LogUtil.e(String.valueOf(position));
            // A single listener instance carrying this position is shared by the row layout and
            // the phone view.
            mMyListener = new RepairItemClickListener(position, mCallBack);
            ((ItemViewHolder) holder).item.setOnClickListener(mMyListener);
            ((ItemViewHolder) holder).phone.setOnClickListener(mMyListener);
            SearchOrderInfos.OrderInfo item = mList.get(position);
            // A null entry leaves the row showing what the recycled holder last displayed, apart
            // from the fresh click listeners set above.
            if (item != null) {
                //设置主标题内容
                if (item.addr_info != null) {
                    ((ItemViewHolder) holder).mStreetTitle.setText(item.addr_info.area_one_name + item.addr_info.area_two_name);
                }
                ((ItemViewHolder) holder).time_submit.setText(item.create_time);
                //设置内容
                ((ItemViewHolder) holder).mDesc.setText(item.desc);
                ((ItemViewHolder) holder).tv_state_desc.setText(item.status_desc);
                //根据状态隐藏ask按钮和assign按钮
                if (item.is_trans == 0) {
                    ((ItemViewHolder) holder).ask_btn.setVisibility(View.INVISIBLE);
                } else {
                    ((ItemViewHolder) holder).ask_btn.setVisibility(View.VISIBLE);
                }
                // is_problem 0 hides assign_btn, as is_trans 0 hides ask_btn above; nonzero values
                // show the buttons.
                if (item.is_problem == 0) {
                    ((ItemViewHolder) holder).assign_btn.setVisibility(View.INVISIBLE);
                } else {
                    ((ItemViewHolder) holder).assign_btn.setVisibility(View.VISIBLE);
                }

                // Here the address joins the two area names with a hyphen, while the title joins
                // them directly. When addr_info is null, the title and these fields keep their
                // previous content.
                if (item.addr_info != null) {
                    ((ItemViewHolder) holder).order_address.setText(item.addr_info.area_one_name + "-" + item.addr_info.area_two_name);
                    ((ItemViewHolder) holder).ordere_name.setText(item.addr_info.name);
                }

                // The grid is never hidden here. The image list, null or not, goes to the holder's
                // nested adapter, which is then refreshed.
                List<String> imgList = item.img_list;
                ((ItemViewHolder) holder).imgAdapter.setData(imgList);
                ((ItemViewHolder) holder).imgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        //主标题
        TextView mStreetTitle;
        //下单时间
        TextView time_submit;
        //下单人和地址
        TextView order_address;
        TextView ordere_name;
        //电话按钮
        TextView phone;
        //暂未使用
        TextView delay_deal;
        //内容描述
        TextView mDesc;
        //item布局
        LinearLayout item;
        LinearLayout pre_layout;
        //图片显示
        MyRecycleView grid_recycleView;
        //ask按钮
        Button ask_btn;
        //assign按钮
        Button assign_btn;
        /**
         * Created once per holder and reused across binds, so each rebind only swaps its data.
         */
        private final MyItemImgAdapter imgAdapter;
        //状态描述
        TextView tv_state_desc;

        public ItemViewHolder(View view) {
            super(view);
            //图片显示九宫格布局
            grid_recycleView = (MyRecycleView) view.findViewById(R.id.grid_recycleView);
            // Lays the images out three to a grid row.
            grid_recycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
            ask_btn = (Button) view.findViewById(R.id.ask_btn);
            assign_btn = (Button) view.findViewById(R.id.assign_btn);
            //主标题
            mStreetTitle = (TextView) view.findViewById(R.id.street_title);
            //下单时间
            time_submit = (TextView) view.findViewById(R.id.time_submit);
            //地址
            order_address = (TextView) view.findViewById(R.id.order_address);
            item = (LinearLayout) view.findViewById(R.id.item);
            ordere_name = (TextView) view.findViewById(R.id.ordere_name);
            delay_deal = (TextView) view.findViewById(R.id.delay_deal);
            phone = (TextView) view.findViewById(R.id.phone);
            mDesc = (TextView) view.findViewById(R.id.desc);
            pre_layout = (LinearLayout) view.findViewById(R.id.pre_layout);
            //状态描述
            tv_state_desc = (TextView) view.findViewById(R.id.tv_state_desc);

            // Receives the same callback as the row listener, so image taps reach the code that
            // handles row and phone taps.
            imgAdapter = new MyItemImgAdapter(mContext, mCallBack);
            grid_recycleView.setAdapter(imgAdapter);
        }
    }
}
