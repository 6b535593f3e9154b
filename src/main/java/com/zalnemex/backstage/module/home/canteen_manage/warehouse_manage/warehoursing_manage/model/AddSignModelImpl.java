package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.AddSignResultBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a signature bitmap as a PNG on a white background, announces the file to the gallery and
 * reports the file back through AddSignListener.success; the bean's resultCode tells whether it
 * was written.
 */
public class AddSignModelImpl implements AddModel {

    private Context mContext;
    private AddSignListener mListener;

    public AddSignModelImpl(Context context, AddSignListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * 保存签名图片到相册目录，结果通过 success 回调
     */
    public void addPNGSignatureToGallery(Bitmap signature) {
        AddSignResultBean bean = new AddSignResultBean();
        try {
            File photo = new File(getAlbumStorageDir(),
                    String.format("Signature_%d.png", System.currentTimeMillis()));
            saveBitmapToPNG(signature, photo);
            scanMediaFile(photo);
            bean.setResultCode(true);
            bean.setSavePath(photo);
        } catch (IOException e) {
            e.printStackTrace();
            bean.setResultCode(false);
        }
        if (mListener != null) {
            mListener.success(bean);
        }
    }

    /**
     * Draws the (transparent) bitmap over white so the saved PNG has a solid background.
     */
    @Override
    public void saveBitmapToPNG(Bitmap finalBitmap, File path) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(finalBitmap.getWidth(), finalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(finalBitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(path);
        try {
            newBitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
        } finally {
            stream.close();
        }
    }

    /**
     * The app's own picture folder, which needs no storage permission; the cache folder when no
     * external storage is mounted.
     */
    private File getAlbumStorageDir() throws IOException {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = mContext.getCacheDir();
        }
        File file = new File(dir, "SignaturePad");
        if (!file.exists() && !file.mkdirs()) {
            throw new IOException("Directory not created: " + file.getAbsolutePath());
        }
        return file;
    }

    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(photo));
        mContext.sendBroadcast(mediaScanIntent);
    }
}
