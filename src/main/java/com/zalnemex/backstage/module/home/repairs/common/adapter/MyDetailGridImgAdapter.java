/*
 * Shows a grid of image thumbnails in a RecyclerView. The caller passes URLs with setData; each
 * created cell inflates a layout and scales it, and each bind loads the thumbnail of that
 * position's URL. Taps are forwarded with the cell's position. An empty URL leaves the cell blank
 * instead of loading anything.
 */
package com.zalnemex.backstage.module.home.repairs.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.utils.Tools;

import java.util.List;

/**
 * 详情页的宫格图片适配器: shows image thumbnails; a tap is reported to the listener set with
 * setOnItemClickListener (nothing happens without one).
 */
public class MyDetailGridImgAdapter extends RecyclerView.Adapter<MyDetailGridImgAdapter.ItemViewHolder> {
    private Context mContext;
    private List<String> imgList;
    private MyItemClickListener mItemClickListener;

    public MyDetailGridImgAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is stored as given, and no notify is made here. A null list yields zero cells.
     */
    public void setData(List<String> list) {
        imgList = list;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.img_220_item, parent, false);
        // Scaling runs once per created view rather than on every bind, since holders are
        // recycled.
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // getItemCount reports 0 for a null list, so no bind happens then and the list can be read
        // here directly.
        String url = imgList.get(position);
        if (!TextUtils.isEmpty(url)) {
            Tools.myPicasso(mContext, mContext, Tools.getThumbnail(url), holder.iv_img);
        } else {
            // Clearing the drawable keeps a recycled cell from showing its previous image when the
            // URL is empty.
            holder.iv_img.setImageDrawable(null);
        }
        // A new listener on each bind captures that bind's position; the null check at tap time
        // lets a listener set later still receive clicks.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (imgList == null ? 0 : imgList.size());
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_img;

        ItemViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
        }
    }
}
