/*
 * Shows the chosen photo paths in a grid followed by one add tile, and reports taps back to the
 * screen through OnclickAddListener. getItemCount is the path count plus one, and the position
 * equal to that count is the add tile, whose image is hidden once the count reaches max. Photo
 * tiles show a delete badge, vSelected, whose tag holds the tile's position. The badge's
 * visibility is what the listener uses to tell the add tile from a photo.
 */
package com.zalnemex.backstage.module.mine.fragment;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drasavia.lib.utils.ImageLoader;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackPhotoAdapter extends RecyclerView.Adapter<FeedbackPhotoAdapter.PhotoViewHolder> {
    /**
     * Holds the caller's list by reference; the constructor replaces this initial empty list.
     */
    private List<String> photoPaths = new ArrayList<>();//所有照片的路径
    private Context mContext;
    private LayoutInflater inflater;
    private OnclickAddListener listener;
    private int max;

    public FeedbackPhotoAdapter(Context context, List<String> photos, int max, OnclickAddListener listener) {
        this.photoPaths = photos;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.max = max;
    }

    /**
     * Only swaps the list reference and does not refresh; the caller must call
     * notifyDataSetChanged.
     */
    public void setData(List<String> photoPaths) {
        this.photoPaths = photoPaths;
    }

    public interface OnclickAddListener {
        void clickAddImage(ImageView view, int position, ImageView deleteView);

        void clickDeleteImage(int position, View view);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.__picker_item_photo, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        holder.vSelected.setVisibility(View.GONE);
        // With max 3, two paths make position 2 a visible add tile; three paths make position 3
        // the add tile with its image hidden.
        if (position == photoPaths.size()) {
            holder.ivPhoto.setImageResource(R.drawable.add_img);
            holder.vSelected.setVisibility(View.GONE);
            if (position == max) {
                holder.ivPhoto.setVisibility(View.GONE);
            } else {
                holder.ivPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            if (position == photoPaths.size()) return;
            holder.ivPhoto.setVisibility(View.VISIBLE);
            holder.vSelected.setVisibility(View.VISIBLE);
            String path = photoPaths.get(position);
            String pathNew;
            // A path starting with '#' loses its first character, e.g. "#/sdcard/a.jpg"
            // becomes "/sdcard/a.jpg".
            if (path.startsWith("#")) {
                pathNew = path.substring(1, path.length());
            } else {
                pathNew = path;
            }
            Uri uri = Uri.fromFile(new File(pathNew));
            holder.vSelected.setVisibility(View.VISIBLE);
            // The image is loaded at 200 by 200 from a file Uri built from the cleaned path.
            ImageLoader.display(mContext, uri, holder.ivPhoto, 200, 200);
        }
        // The tag stores the bound position, and the delete click reads it back to tell the
        // listener which entry to remove.
        holder.vSelected.setTag(R.id.v_selected, position);
        holder.vSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The badge is hidden, the listener removes the entry, and the grid is refreshed
                // here as well as by the activity.
                holder.vSelected.setVisibility(View.GONE);
                listener.clickDeleteImage((Integer) holder.vSelected.getTag(R.id.v_selected), view);
                notifyDataSetChanged();
            }
        });
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  // The badge view is passed along so the listener can
                                                  // check its visibility and tell the add tile from a
                                                  // photo.
                                                  listener.clickAddImage((ImageView) view, position, holder.vSelected);
                                              }
                                          }

        );
    }

    @Override
    public int getItemCount() {
        LogUtil.d("getItemCount == " + photoPaths.size());
        return // 因为要添加一个footer所以要在普通item的数量上+1
                photoPaths.size() + 1;
    }

    /**
     * The badge's close icon is set once when the holder is created; binding changes only its
     * visibility and tag.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView vSelected;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = (ImageView) itemView.findViewById(R.id.v_selected);
            vSelected.setImageResource(R.drawable.common_close);
        }

    }
}
