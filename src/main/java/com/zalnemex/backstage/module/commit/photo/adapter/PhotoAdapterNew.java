/*
 * Shows a grid of exactly three photo cells backed by a caller-supplied list of path strings.
 * Cells whose position has a path show that image with a close badge, and the rest show an add
 * placeholder. Before a path is loaded as a file URI, a leading '#' is stripped from it. Taps go
 * to the OnclickAddListener given at construction: a tap on the image calls clickAddImage, and a
 * tap on the badge calls clickDeleteImage and then redraws every cell. The list is held by
 * reference and never edited here.
 */
package com.zalnemex.backstage.module.commit.photo.adapter;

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

/**
 * PhotoAdapter
 */
public class PhotoAdapterNew extends RecyclerView.Adapter<PhotoAdapterNew.PhotoViewHolder> {


    private OnclickAddListener listener;

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Replaced by the constructor's argument, so the caller and the adapter share one list object.
     */
    private List<String> photoPaths=new ArrayList<>();
    private int max=3;

    /**
     * Every cell's click handlers call the listener, so a null listener makes any tap throw a
     * NullPointerException.
     */
    public PhotoAdapterNew(Context context, List<String> photoPaths,PhotoAdapterNew.OnclickAddListener listener) {
        this.photoPaths = photoPaths;
        this.mContext = context;
        this.inflater=LayoutInflater.from(context);
        this.listener=listener;
    }

    /**
     * Only swaps the list reference; it triggers no redraw itself.
     */
    public void setData(List<String> photoPaths) {
        this.photoPaths = photoPaths;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.__picker_item_photo, parent,false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {

        // Reset first because holders are recycled; a holder that last showed a photo would
        // otherwise keep its badge on an add cell.
        holder.vSelected.setVisibility(View.GONE);
        // With one path, position 0 shows a photo and positions 1 and 2 (both >= 1) show the add
        // placeholder.
        if(photoPaths.size()<=position){
            holder.ivPhoto.setImageResource(R.drawable.add_img);
        }else {
            String path=photoPaths.get(position);
            String pathNew;
            // A path starting with '#' loses its first character, so "#/sdcard/a.jpg"
            // becomes "/sdcard/a.jpg". Other paths are used as given.
            if(path.startsWith("#")){
                pathNew=path.substring(1,path.length());
            }else {
                pathNew=path;
            }

            // Paths are always read as local files here, so a web address would produce a file
            // URI.
            Uri uri = Uri.fromFile(new File(pathNew));
            holder.vSelected.setVisibility(View.VISIBLE);
            ImageLoader.display(mContext, uri, holder.ivPhoto, 200, 200);
        }

        // The bound position is stored on the badge under its own id, and the delete handler reads
        // it back from there.
        holder.vSelected.setTag(R.id.v_selected,position);
        holder.vSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge hides at once, and after the listener has handled the delete the full
                // redraw rebinds every cell against the current list.
                holder.vSelected.setVisibility(View.GONE);
                int position1=(int) holder.vSelected.getTag(R.id.v_selected);
                listener.clickDeleteImage(position1,v);
                //删除完成后刷新adapter
                notifyDataSetChanged();
            }
        });
        // This handler uses the position captured at bind time and passes the badge along with the
        // tapped image to the listener.
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickAddImage((ImageView)v,position,holder.vSelected);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always three cells whatever the list size; paths beyond index 2 are never shown.
        int count =  3;
        int c=photoPaths.size();
        LogUtil.d("getItemCount == " +c);
        return count;
    }
    public interface OnclickAddListener {
        void clickAddImage(ImageView imageView, int position, ImageView imageViewselec);
        void clickDeleteImage(int position , View view);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder   {
        private ImageView ivPhoto;
        private ImageView vSelected;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView)itemView.findViewById(R.id.iv_photo);
            vSelected = (ImageView)itemView.findViewById(R.id.v_selected);
            // Set once per holder because every cell uses the same close icon.
            vSelected.setImageResource(R.drawable.common_close);

        }
    }

}
