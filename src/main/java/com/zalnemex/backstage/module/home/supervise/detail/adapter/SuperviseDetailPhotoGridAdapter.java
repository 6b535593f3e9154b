/*
 * Shows the images of a SuperviseDetailBean as square cells in a RecyclerView, one cell per entry
 * of its img_list. Entries that are not empty load through Tools.myPicasso. Tapping one opens
 * ShowPicActivity with the whole list and the tapped index, while empty entries leave the cell
 * blank.
 */
package com.zalnemex.backstage.module.home.supervise.detail.adapter;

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
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseDetailBean;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.SquareImageView;

import java.io.Serializable;

/**
 * 详情界面的图片展示的Adapter
 */
public class SuperviseDetailPhotoGridAdapter extends RecyclerView.Adapter<SuperviseDetailPhotoGridAdapter.ItemViewHolder> {

    Context mContext;
    private SuperviseDetailBean mListBean;
    /**
     * The same tag object is passed with every image load from this adapter, so all of its loads
     * share one tag.
     */
    private Object tag;

    public SuperviseDetailPhotoGridAdapter(Context context, SuperviseDetailBean listBean) {
        mContext = context;
        mListBean = listBean;
        //加载图片时使用的tag
        tag=new Object();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.img_220_item_padding, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Holders are reused, so the else branch clears both the image and the listener. Without
        // that, an empty entry would show an earlier cell's picture and open its index.
        if(!StringUtil.isEmpty(mListBean.img_list.get(position))) {
            Tools.myPicasso(mContext,tag,mListBean.img_list.get(position),  holder.mSivImg);
            holder.mSivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ShowPicActivity.class);
                    // The list is passed as a Serializable extra, so the img_list instance must be
                    // serializable at runtime.
                    intent.putExtra("extra_pic_list", (Serializable)mListBean.img_list);
                    intent.putExtra("extra_position", position);
                    // NEW_TASK is set because mContext is not required to be an Activity, and
                    // starting an activity from a non-Activity context needs this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.mSivImg.setImageDrawable(null);
            holder.mSivImg.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no bean was given; otherwise there is one cell per img_list entry, empty
        // strings included.
        return mListBean==null? 0 : mListBean.img_list.size();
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
