/*
 * Shows one comment's image URLs as a grid of square thumbnails, one cell per entry of
 * SuperviseCommentBean.img_list. onCreateViewHolder inflates and scales each cell, and
 * onBindViewHolder loads that cell's URL through Tools.myPicasso and makes a tap open
 * ShowPicActivity on the same picture. The bean is fixed at construction and has no setter, so
 * showing another comment takes a new adapter.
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
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentBean;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.SquareImageView;

import java.io.Serializable;

public class CommentPhotoGridAdapter extends RecyclerView.Adapter<CommentPhotoGridAdapter.ItemViewHolder> {
    private Context mContext;
    private SuperviseCommentBean mListBean;
    /**
     * One object per adapter instance, passed with every image load this adapter makes, so all its
     * loads share a single tag.
     */
    private Object tag;

    public CommentPhotoGridAdapter(Context context, SuperviseCommentBean listBean) {
        mContext = context;
        mListBean = listBean;
        tag = new Object();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.img_220_item_padding, parent, false);
        // Runs once per newly inflated cell, before the holder binds its views; rebinding a
        // recycled cell does not scale it again.
        AbViewUtil.scaleContentView((ViewGroup) root);
        return new ItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Cells are recycled, so each branch undoes what the other sets: a non-empty URL gets an
        // image and a click listener, an empty one loses its drawable, listener and clickability.
        if (!StringUtil.isEmpty(mListBean.img_list.get(position))) {
            Tools.myPicasso(mContext, tag, mListBean.img_list.get(position), holder.mSivImg);
            holder.mSivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShowPicActivity.class);
                    // Sends the whole list plus the tapped index so the viewer opens on this
                    // picture; tapping the third cell sends position 2. The cast requires
                    // img_list's runtime type to be Serializable.
                    intent.putExtra("extra_pic_list", (Serializable) mListBean.img_list);
                    intent.putExtra("extra_position", position);
                    // Starting an activity from a Context that is not an Activity requires the
                    // new-task flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }


            });
        } else {
            holder.mSivImg.setImageDrawable(null);
            holder.mSivImg.setOnClickListener(null);
            // setOnClickListener with a listener made the view clickable, and passing null does
            // not undo that, so clickability is turned off explicitly.
            holder.mSivImg.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null bean yields zero cells; a non-null bean must carry a non-null img_list.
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
