/*
 * Shows the image URLs of the first OrderInfo in the list given to setData as a RecyclerView of
 * image views that Picasso loads. Only element 0 is read, so setData must receive a non-empty list
 * before the RecyclerView asks for the item count.
 */
package com.zalnemex.backstage.module.home.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drasavia.lib.utils.StringUtil;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.search.bean.SearchOrderInfos;

import java.util.List;

/**
 * 维修页面搜索结果的图片Adapter
 */
public class SearchItemImgAdapter extends RecyclerView.Adapter<SearchItemImgAdapter.ItemViewHolder> {

    private List<SearchOrderInfos.OrderInfo> mListBean;
    private Context mContext;

    public SearchItemImgAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<SearchOrderInfos.OrderInfo> listBean){
        this.mListBean=listBean;
    }

    @Override

    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.img_220_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) itemView);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // Empty image strings are not loaded and the view shows the default image.
        if (!StringUtil.isEmpty(mListBean.get(0).img_list.get(position))) {
            // The default drawable serves both as the placeholder while loading and as the image
            // when the load fails.
            Picasso.with(mContext).load(mListBean.get(0).img_list.get(position)).placeholder(R.drawable.img_default).error(R.drawable.img_default).into(holder.iv_img);
        } else {
            // Cancelling first stops a request still pending from the view's previous binding from
            // replacing the default image after recycling.
            Picasso.with(mContext).cancelRequest(holder.iv_img);
            holder.iv_img.setImageResource(R.drawable.img_default);
        }

    }

    @Override
    public int getItemCount() {
        // A null img_list gives zero items, but the list of order infos itself must be neither
        // null nor empty here.
        return mListBean.get(0).img_list == null ? 0 : mListBean.get(0).img_list.size();
    }

    //搜索结果显示单个图片的ViewHolder
    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_img;

        ItemViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
        }
    }
}
