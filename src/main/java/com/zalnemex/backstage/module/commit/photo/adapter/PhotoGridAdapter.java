package com.zalnemex.backstage.module.commit.photo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasavia.lib.utils.ImageLoader;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.photo.entity.Photo;
import com.zalnemex.backstage.module.commit.photo.event.OnItemCheckListener;
import com.zalnemex.backstage.module.commit.photo.event.OnPhotoClickListener;
import com.zalnemex.backstage.module.commit.photo.event.Selectable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片选择网格：square cells of local photos, each with a check box; with showCamera the first
 * cell opens the camera. Selection is kept as Photo objects (the same path is the same photo).
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> implements Selectable {

    private static final int TYPE_CAMERA = 100;
    private static final int TYPE_PHOTO = 101;

    private Context mContext;
    private List<Photo> photos = new ArrayList<>();
    private List<Photo> selectedPhotos = new ArrayList<>();
    private boolean showCamera;
    private int columnNumber;
    private OnItemCheckListener onItemCheckListener;
    private OnPhotoClickListener onPhotoClickListener;
    private View.OnClickListener onCameraClickListener;

    public PhotoGridAdapter(Context context, boolean showCamera, int columnNumber, List<String> originalPhotos) {
        this.mContext = context;
        this.showCamera = showCamera;
        this.columnNumber = columnNumber > 0 ? columnNumber : 3;
        if (originalPhotos != null) {
            for (String path : originalPhotos) {
                selectedPhotos.add(new Photo(0, path));
            }
        }
    }

    /**
     * Replaces the shown photos; the caller refreshes.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    /**
     * Puts a new photo (just taken) at the head of the grid and selects it.
     */
    public void addTakenPhoto(Photo photo) {
        photos.add(0, photo);
        if (!selectedPhotos.contains(photo)) {
            selectedPhotos.add(photo);
        }
        notifyDataSetChanged();
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    public void setOnCameraClickListener(View.OnClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = parent.getMeasuredWidth() / columnNumber;
        if (size <= 0) {
            size = mContext.getResources().getDisplayMetrics().widthPixels / columnNumber;
        }
        FrameLayout cell = new FrameLayout(mContext);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        int pad = (int) (1 * mContext.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        if (viewType == TYPE_CAMERA) {
            TextView camera = new TextView(mContext);
            camera.setText(mContext.getString(R.string.takePicture));
            camera.setGravity(Gravity.CENTER);
            camera.setBackgroundColor(0xFF3A3A3A);
            camera.setTextColor(Color.WHITE);
            cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new PhotoViewHolder(cell, null, null);
        }
        ImageView ivPhoto = new ImageView(mContext);
        ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(ivPhoto, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        CheckBox vSelected = new CheckBox(mContext);
        cell.addView(vSelected, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        return new PhotoViewHolder(cell, ivPhoto, vSelected);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemView.setOnClickListener(onCameraClickListener);
            return;
        }
        final Photo photo = photos.get(showCamera ? position - 1 : position);
        int size = holder.itemView.getLayoutParams().width;
        ImageLoader.display(mContext, Uri.fromFile(new File(photo.getPath())), holder.ivPhoto, size, size);
        holder.vSelected.setChecked(isSelected(photo));
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoClickListener != null) {
                    onPhotoClickListener.onClick(v, holder.getAdapterPosition(), showCamera);
                }
            }
        });
        holder.vSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheck = isSelected(photo);
                boolean accept = true;
                if (onItemCheckListener != null) {
                    accept = onItemCheckListener.OnItemCheck(holder.getAdapterPosition(), photo, isCheck,
                            getSelectedItemCount());
                }
                if (accept) {
                    toggleSelection(photo);
                }
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size() + (showCamera ? 1 : 0);
    }

    /**
     * Paths of the shown photos, in grid order (without the camera cell).
     */
    public ArrayList<String> getCurrentPhotoPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.getPath());
        }
        return paths;
    }

    public List<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }

    public ArrayList<String> getSelectedPhotoPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : selectedPhotos) {
            paths.add(photo.getPath());
        }
        return paths;
    }

    @Override
    public boolean isSelected(Photo selected) {
        return selectedPhotos.contains(selected);
    }

    @Override
    public void toggleSelection(Photo selected) {
        if (selectedPhotos.contains(selected)) {
            selectedPhotos.remove(selected);
        } else {
            selectedPhotos.add(selected);
        }
    }

    @Override
    public void clearSelection() {
        selectedPhotos.clear();
    }

    @Override
    public int getSelectedItemCount() {
        return selectedPhotos.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private CheckBox vSelected;

        public PhotoViewHolder(View itemView, ImageView ivPhoto, CheckBox vSelected) {
            super(itemView);
            this.ivPhoto = ivPhoto;
            this.vSelected = vSelected;
        }
    }
}
