/*
 * Loads the device's pictures from the media store on a background task and feeds them into a
 * PhotoGridAdapter, which a RecyclerView grid shows. newInstance packs the options into the
 * arguments. onCreate reads them, builds the adapter with its click listeners and starts loading;
 * onCreateView only attaches that adapter, so the adapter exists before any view does. A photo tap
 * hands the adapter's current paths to an ImagePagerFragment that the hosting PhotoPickerActivity
 * adds. The camera cell writes a new picture into the public pictures folder, and onActivityResult
 * adds it to the grid when the capture succeeded.
 */
package com.zalnemex.backstage.module.commit.photo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnemex.backstage.module.commit.photo.PhotoPickerActivity;
import com.zalnemex.backstage.module.commit.photo.adapter.PhotoGridAdapter;
import com.zalnemex.backstage.module.commit.photo.entity.Photo;
import com.zalnemex.backstage.module.commit.photo.event.OnPhotoClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片网格：reads the device's pictures from the media store (newest first, GIFs only when asked)
 * and shows them in a grid; a tap on a photo opens the big-picture pager, the camera cell takes a
 * new picture.
 */
public class PhotoPickerFragment extends Fragment {

    /**
     * Argument keys: newInstance writes and onCreate reads these same keys, so renaming one must
     * change both sides.
     */
    private static final String EXTRA_CAMERA = "camera";
    private static final String EXTRA_GIF = "gif";
    private static final String EXTRA_COLUMN = "column";
    private static final String EXTRA_ORIGIN = "origin";
    /**
     * Request code that onActivityResult matches to tell the camera's result apart from any other
     * result.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;

    private PhotoGridAdapter photoGridAdapter;
    private boolean showGif;
    private int column;
    /**
     * Target file of the pending camera capture. takePhoto sets it and onActivityResult checks it;
     * it is null until the first capture.
     */
    private File mTempFile;

    /**
     * maxCount is enforced by the activity's check listener, not here.
     */
    public static PhotoPickerFragment newInstance(boolean showCamera, boolean showGif, int column,
                                                  int maxCount, ArrayList<String> originalPhotos) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_CAMERA, showCamera);
        args.putBoolean(EXTRA_GIF, showGif);
        args.putInt(EXTRA_COLUMN, column);
        args.putStringArrayList(EXTRA_ORIGIN, originalPhotos);
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments fall back to showing the camera cell, hiding GIFs and using
        // DEFAULT_COLUMN_NUMBER columns.
        boolean showCamera = args.getBoolean(EXTRA_CAMERA, true);
        showGif = args.getBoolean(EXTRA_GIF, false);
        column = args.getInt(EXTRA_COLUMN, PhotoPickerActivity.DEFAULT_COLUMN_NUMBER);
        ArrayList<String> originalPhotos = args.getStringArrayList(EXTRA_ORIGIN);
        // Built here, so the activity can reach it right after the fragment is added.
        photoGridAdapter = new PhotoGridAdapter(getActivity(), showCamera, column, originalPhotos);
        photoGridAdapter.setOnPhotoClickListener(new OnPhotoClickListener() {
            @Override
            public void onClick(View v, int position, boolean showCamera) {
                // With the camera cell shown, the position is shifted down by one, so position 3
                // opens index 2 of getCurrentPhotoPaths().
                int index = showCamera ? position - 1 : position;
                ImagePagerFragment pager = ImagePagerFragment.newInstance(photoGridAdapter.getCurrentPhotoPaths(), index);
                ((PhotoPickerActivity) getActivity()).addImagePagerFragment(pager);
            }
        });
        photoGridAdapter.setOnCameraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        // Loading starts as soon as the fragment is created; the grid fills when onPostExecute
        // hands the list to the adapter.
        new LoadPhotosTask().execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The span count equals the column count given to the adapter, so one grid row holds
        // column cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), column));
        recyclerView.setAdapter(photoGridAdapter);
        return recyclerView;
    }

    public PhotoGridAdapter getPhotoGridAdapter() {
        return photoGridAdapter;
    }

    /**
     * 调用系统的拍照功能，照片存到公共图片目录
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles image capture, the tap does nothing.
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name carries the current time in milliseconds, so captures taken in different
        // milliseconds never share a file.
        mTempFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Asks the camera app to write the picture into mTempFile through EXTRA_OUTPUT;
        // onActivityResult then reads the file, not the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or one that left no file behind, is ignored: both RESULT_OK and an
        // existing file are required.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK
                && mTempFile != null && mTempFile.exists()) {
            String path = mTempFile.getAbsolutePath();
            // Lets the media store know the new picture, so it shows in the grid next time.
            MediaScannerConnection.scanFile(getActivity(), new String[]{path}, null, null);
            // Uses the path's hashCode as the id, because the media store row created by the scan
            // is not read back here.
            photoGridAdapter.addTakenPhoto(new Photo(path.hashCode(), path));
        }
    }

    /**
     * Reads the pictures off the main thread.
     */
    private class LoadPhotosTask extends AsyncTask<Void, Void, List<Photo>> {

        @Override
        protected List<Photo> doInBackground(Void... voids) {
            List<Photo> photos = new ArrayList<>();
            // A detached fragment has no context to query with, so an empty list is returned.
            if (getActivity() == null) {
                return photos;
            }
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE};
            // Unless GIFs are wanted, rows whose MIME_TYPE equals image/gif are excluded through a
            // bound parameter; a null selection returns every image.
            String selection = showGif ? null : MediaStore.Images.Media.MIME_TYPE + "!=?";
            String[] selectionArgs = showGif ? null : new String[]{"image/gif"};
            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        // Rows without a file path are skipped, since the grid and the pager work
                        // with paths.
                        if (path != null) {
                            photos.add(new Photo(id, path));
                        }
                    }
                }
            } catch (Exception e) {
                // A failing query is only logged. Rows read before the failure are still returned,
                // so the grid may show a partial list.
                e.printStackTrace();
            } finally {
                // The cursor is closed on every path, including after an exception.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return photos;
        }

        @Override
        protected void onPostExecute(List<Photo> photos) {
            // Replaces the adapter's photos and redraws the whole grid.
            photoGridAdapter.setPhotos(photos);
            photoGridAdapter.notifyDataSetChanged();
        }
    }
}
