/*
 * Shows a list of image URLs as thumbnails and opens a full picture viewer on tap. setData stores
 * the list reference, each bind loads a thumbnail of that row's URL into its ImageView, and the
 * click handler passes the whole list plus the tapped index to ShowPicActivity. The Context given
 * to the constructor serves both for inflating rows and for starting the viewer.
 */
package com.zalnemex.backstage.module.home.repairs.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.utils.Tools;

import java.io.Serializable;
import java.util.List;

public class MyItemImgAdapter extends RecyclerView.Adapter<MyItemImgAdapter.ItemViewHolder> {
    private Context mContext;
    private List<String> imgList;

    public MyItemImgAdapter(Context context, RepairItemClickListener.Callback callback) {
        this.mContext = context;
    }

    public void setData(List<String> listBeens) {
        imgList = listBeens;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.img_220_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        String url = imgList.get(position);
        // An empty or null url loads no image and clears the row's, but the click still opens the viewer.
        if (!TextUtils.isEmpty(url)) {
            Tools.myPicasso(mContext, mContext, Tools.getThumbnail(url), holder.iv_img);
        } else {
            // Cancelling first stops an earlier Picasso request for this recycled view from
            // filling it after the clear.
            Picasso.with(mContext).cancelRequest(holder.iv_img);
            holder.iv_img.setImageDrawable(null);
        }
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowPicActivity.class);
                // The list is cast to Serializable, so the list handed to setData must be of a
                // serializable type such as ArrayList, or the cast fails at runtime when the image
                // is tapped.
                intent.putExtra("extra_pic_list", (Serializable) imgList);
                // CLEAR_TOP reuses a ShowPicActivity already running in the task by finishing the
                // activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The position is the one captured at bind time; for example, tapping the third
                // thumbnail sends 2 as extra_position.
                intent.putExtra("extra_position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return (imgList == null ? 0 : imgList.size());
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_img)
        ImageView iv_img;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
