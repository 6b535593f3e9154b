/*
 * Renders the image URLs of one supervise item as square thumbnails, one cell per entry of
 * SuperviseBean.img_list. SuperviseRepliedListAdapter builds one of these for each bound row that
 * has images and places it in a three-column grid. Binding loads the URL through Tools.myPicasso
 * and wires a tap to ShowPicActivity with the full list and the tapped index. The bean is set once
 * in the constructor.
 */
package com.zalnemex.backstage.module.home.supervise.reply.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.SquareImageView;

import java.io.Serializable;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.ItemViewHolder> {
    private Context mContext;
    private SuperviseBeans.SuperviseBean mListBean;
    /**
     * Shared by every image load of this adapter instance; each row's adapter has its own object.
     */
    private Object tag;

    public PhotoGridAdapter(Context context, SuperviseBeans.SuperviseBean listBean) {
        mContext = context;
        mListBean = listBean;
        tag = new Object();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.img_220_item_padding, parent, false);
        // Scaling happens once per inflated cell, before ButterKnife binds the holder.
        AbViewUtil.scaleContentView((ViewGroup) root);
        return new ItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Cells with an empty URL show no image and get no click listener.
        if (!StringUtil.isEmpty(mListBean.img_list.get(position))) {
            Tools.myPicasso(mContext, tag, mListBean.img_list.get(position), holder.mSivImg);
            holder.mSivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShowPicActivity.class);
                    // The viewer receives every URL, empty ones included, and starts at the tapped
                    // index, e.g. position 0 for the first cell.
                    intent.putExtra("extra_pic_list", (Serializable) mListBean.img_list);
                    intent.putExtra("extra_position", position);
                    // Needed because mContext may be a non-Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }


            });
        } else {
            // Clears the image and listener that a previous bind may have left on this recycled
            // cell.
            holder.mSivImg.setImageDrawable(null);
            holder.mSivImg.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Zero cells when no bean was given; otherwise img_list must not be null.
        return mListBean == null ? 0 : mListBean.img_list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.siv_img)
        SquareImageView mSivImg;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
