/*
 * Displays repair search results. Each row shows the two item names as a title, the submit time
 * cut at its last colon, an optional description, the state, two buttons, an orderer block and a
 * three-column image grid. The constructor's type picks the orderer block's source: the address
 * info when it is 1, the user info otherwise. Each holder owns a nested MyItemImgAdapter for its
 * images. Row, phone and image taps all go to the constructor's callback through a
 * RepairItemClickListener that holds the row position.
 */
package com.zalnemex.backstage.module.home.search.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * 维修页面搜索结果列表适配器
 */
public class SearchRepairResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData is first called, so clear needs setData first.
     */
    private List<SearchOrderInfos.OrderInfo> mList;
    private Context mContext;

    /**
     * Reassigned on every bind and kept only for the most recent row; each row holds its own
     * instance through its views.
     */
    private RepairItemClickListener mMyListener;
    private RepairItemClickListener.Callback mCallBack;
    // 1时显示地址信息，其他显示用户信息
    private int mType = 0;

    public SearchRepairResultAdapter(Context context, int type, RepairItemClickListener.Callback callback) {
        setHasStableIds(false);
        this.mContext = context;
        this.mType = type;
        this.mCallBack = callback;
    }

    //将展示数据的列表清除
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    //设置展示列表的数据
    public void setData(List<SearchOrderInfos.OrderInfo> collection) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The caller's list is stored as it is, so clear later empties that same list.
        mList = collection;
        notifyDataSetChanged();
    }

    //设置展示列表的布局View
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every position uses the same row layout, and viewType is not consulted.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_repair_search_result, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) itemView);
        return new ItemViewHolder(itemView);
    }

    //展示列表数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Binding stops when there is no data, and the recycled row keeps its old content.
            if (mList == null || mList.isEmpty()) {
                return;
            }
            LogUtil.e(String.valueOf(position));
            // One listener carrying this position is set on both the row layout and the phone
            // view.
            mMyListener = new RepairItemClickListener(position, mCallBack);
            ((ItemViewHolder) holder).item.setOnClickListener(mMyListener);
            ((ItemViewHolder) holder).phone.setOnClickListener(mMyListener);
            SearchOrderInfos.OrderInfo item = mList.get(position);
            // The time keeps everything before the last colon, so "10:30:45" shows as "10:30".
            // create_time must contain a colon, because lastIndexOf otherwise returns -1 and
            // substring(0, -1) throws. An empty description removes its view with GONE, and a zero
            // is_problem or is_trans removes ask_btn or assign_btn the same way, freeing their
            // space.
            if (item != null) {
                ((ItemViewHolder) holder).mStreetTitle.setText(item.item_one_name + "-" + item.item_two_name);
                ((ItemViewHolder) holder).time_submit.setText(item.create_time.substring(0, item.create_time.lastIndexOf(":")));
                //设置内容描述
                if (TextUtils.isEmpty(item.desc)) {
                    ((ItemViewHolder) holder).mDesc.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).mDesc.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).mDesc.setText(item.desc);
                }
                ((ItemViewHolder) holder).tv_state_desc.setText(item.status_desc);
                ((ItemViewHolder) holder).ask_btn.setVisibility(item.is_problem == 0 ? View.GONE : View.VISIBLE);
                ((ItemViewHolder) holder).assign_btn.setVisibility(item.is_trans == 0 ? View.GONE : View.VISIBLE);
                //设置是否显示下单人和地址
                if (mType == 1) {
                    // Address mode: the orderer block shows only when addr_info has a phone, and
                    // then the name, phone, phone tag and the joined area and address text are all
                    // filled.
                    SearchOrderInfos.OrderInfo.AddInfo addInfo = item.addr_info;
                    if (addInfo != null) {
                        // The phone number is also tagged on the phone view under R.id.phone, the
                        // same view whose clicks go to the row's listener.
                        if (TextUtils.isEmpty(item.addr_info.phone)) {
                            ((ItemViewHolder) holder).ll_ordere.setVisibility(View.GONE);
                        } else {
                            ((ItemViewHolder) holder).ll_ordere.setVisibility(View.VISIBLE);
                            ((ItemViewHolder) holder).ordere_name.setText(item.addr_info.name);
                            ((ItemViewHolder) holder).phone.setText(item.addr_info.phone);
                            ((ItemViewHolder) holder).phone.setTag(R.id.phone, item.addr_info.phone);
                            ((ItemViewHolder) holder).order_address.setText(addInfo.area_one_name + addInfo.area_two_name + addInfo.desc);
                        }
                    } else {
                        ((ItemViewHolder) holder).ll_ordere.setVisibility(View.GONE);
                    }
                } else {
                    // User mode: the block shows only when user_info has a name. order_address is
                    // not written in this branch, so it keeps whatever text the layout or a
                    // previous bind left there.
                    SearchOrderInfos.OrderInfo.UserInfo userInfo = item.user_info;
                    if (userInfo != null) {
                        // A non-empty name is enough, and the phone text and tag are set even when
                        // the phone is empty or null.
                        if (TextUtils.isEmpty(userInfo.name)) {
                            ((ItemViewHolder) holder).ll_ordere.setVisibility(View.GONE);
                        } else {
                            ((ItemViewHolder) holder).ll_ordere.setVisibility(View.VISIBLE);
                            ((ItemViewHolder) holder).ordere_name.setText(userInfo.name);
                            ((ItemViewHolder) holder).phone.setText(userInfo.phone);
                            ((ItemViewHolder) holder).phone.setTag(R.id.phone, userInfo.phone);
                        }
                    } else {
                        ((ItemViewHolder) holder).ll_ordere.setVisibility(View.GONE);
                    }
                }
                List<String> imgList = item.img_list;
                // An empty or null image list hides the grid without touching the nested adapter,
                // which keeps the previous row's images while hidden.
                if (imgList != null && imgList.size() > 0) {
                    ((ItemViewHolder) holder).grid_recycleView.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).imgAdapter.setData(imgList);
                    ((ItemViewHolder) holder).imgAdapter.notifyDataSetChanged();
                } else {
                    ((ItemViewHolder) holder).grid_recycleView.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up every view of a result row once and owns that row's image grid adapter.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_sub_name;
        TextView mStreetTitle;
        TextView time_submit;
        TextView order_address;
        //下单人
        TextView ordere_name;
        //电话按钮
        TextView phone;
        //暂未使用
        TextView delay_deal;
        //内容描述
        TextView mDesc;
        LinearLayout item;
        LinearLayout pre_layout;
        MyRecycleView grid_recycleView;
        //Ask按钮
        Button ask_btn;
        //assign按钮
        Button assign_btn;
        /**
         * Created once per holder and reused, so each bind only replaces its data.
         */
        private final MyItemImgAdapter imgAdapter;
        //暂未使用
        LinearLayout ll_addr;
        //状态描述
        TextView tv_state_desc;
        ImageView iv_icon;
        //下单人信息布局
        LinearLayout ll_ordere;

        public ItemViewHolder(View view) {
            super(view);
            grid_recycleView = (MyRecycleView) view.findViewById(R.id.grid_recycleView);
            // A GridLayoutManager with three columns lays out the images.
            grid_recycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
            ask_btn = (Button) view.findViewById(R.id.ask_btn);
            assign_btn = (Button) view.findViewById(R.id.assign_btn);
            mStreetTitle = (TextView) view.findViewById(R.id.street_title);
            time_submit = (TextView) view.findViewById(R.id.time_submit);
            order_address = (TextView) view.findViewById(R.id.order_address);
            item = (LinearLayout) view.findViewById(R.id.item);
            ordere_name = (TextView) view.findViewById(R.id.ordere_name);
            delay_deal = (TextView) view.findViewById(R.id.delay_deal);
            phone = (TextView) view.findViewById(R.id.phone);
            mDesc = (TextView) view.findViewById(R.id.desc);
            pre_layout = (LinearLayout) view.findViewById(R.id.pre_layout);
            tv_state_desc = (TextView) view.findViewById(R.id.tv_state_desc);
            tv_sub_name = (TextView) view.findViewById(R.id.tv_sub_name);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            ll_ordere = (LinearLayout) view.findViewById(R.id.ll_ordere);
            ll_addr = (LinearLayout) view.findViewById(R.id.ll_addr);

            // Receives the same callback as the row listener, so image taps arrive at the same
            // place.
            imgAdapter = new MyItemImgAdapter(mContext, mCallBack);
            grid_recycleView.setAdapter(imgAdapter);
        }
    }
}
