/*
 * Turns a list of image path strings into JPEG files in the app's temp directory on a background
 * thread and reports the result through PicSaveCallBack. onPreExecute signals the start, and
 * doInBackground loads and re-encodes each image. onPostExecute then chooses success or failure
 * depending on whether a map came back. A single failed image discards the whole batch, so the
 * callback gets either every file or none.
 */
package com.zalnemex.backstage.module.home.repairs.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.drasavia.lib.utils.MD5Util;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.utils.FileSizeUtil;
import com.zalnemex.backstage.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CompressPicTask extends AsyncTask<Void, Integer, Map<String, File>> {
    /**
     * Entries may carry a leading "#"; their order sets the pic index of each output file.
     */
    private ArrayList<String> imageFilesNew;
    private Context context;
    private PicSaveCallBack callBack;


    public CompressPicTask(Context context, ArrayList<String> imageFilesNew, PicSaveCallBack callBack) {
        this.imageFilesNew = imageFilesNew;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected Map<String, File> doInBackground(Void... params) {
        return saveBitMapToFile(imageFilesNew);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callBack.picSaveStart();
    }

    @Override
    protected void onPostExecute(Map<String, File> stringFileMap) {
        super.onPostExecute(stringFileMap);
        // null means some image could not be loaded or saved; an empty input list instead yields
        // an empty map and counts as success.
        if (stringFileMap == null) {
            callBack.picSaveFailure();
        } else {
            callBack.picSaveSucceed(stringFileMap);
        }
    }

    private Map<String, File> saveBitMapToFile(ArrayList<String> imageFilesNew) {
        LogUtil.e("获取用户上传的图片");
        Map<String, File> content = new HashMap<>();
        String path;
        for (int i = 0; i < imageFilesNew.size(); i++) {
            // If an entry starts with "#", its first character is dropped to get the path to
            // load. The unmodified string is still used for the size lookup and the output file
            // name.
            if (imageFilesNew.get(i).startsWith("#")) {
                path = imageFilesNew.get(i).substring(1, imageFilesNew.get(i).length());
            } else {
                path = imageFilesNew.get(i);
            }
            long imageSize = getImageSize(imageFilesNew.get(i));
            if (imageSize > 500) {

            }
            try {
                // Picasso's get() loads synchronously, which is allowed here because this runs off
                // the main thread.
                Bitmap bitmap = Picasso.with(context)//
                        .load(new File(path))//
                        .get();
                File saved = saveBitmap(bitmap, imageFilesNew.get(i));
                if (saved == null) {
                    return null;
                }
                // Keys follow the list position, so the entries ["#a.jpg", "b.jpg"] give pic0.jpg
                // and pic1.jpg.
                content.put("pic" + i + ".jpg", saved);
                LogUtil.e("********file=" + "pic" + i + "********" + "filePath=pic" +
                        saveBitmap(bitmap, imageFilesNew.get(i)));
            } catch (IOException e) {
                // Returning null stops the loop, and onPostExecute then reports the failure.
                e.printStackTrace();
                return null;
            }
        }
        return content;
    }

    public File saveBitmap(Bitmap bm, String uri) {
        LogUtil.e("保存图片");
        // The file name is the MD5 of the given string, so the same string always maps to the same
        // file and overwrites it.
        File file = new File(MyApplication.getSaveTempPath(), MD5Util.GetMD5Code(uri));
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 70 re-encodes every image as JPEG whatever its source format.
                bm.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even if flush throws.
                fos.close();
            }
            LogUtil.e("已经保存");
        } catch (IOException e) {
            // null is returned after a write failure.
            LogUtil.e(e);
            return null;
        }
        return file;
    }

    private long getImageSize(String filsPath) {
        long selectImageSize = 0;
        try {
            // Any exception from FileSizeUtil leaves the size at 0.
            selectImageSize = selectImageSize + FileSizeUtil.getFileSize(filsPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectImageSize;
    }

    /**
     * AsyncTask calls these from onPreExecute and onPostExecute, so they run on the main thread.
     */
    public interface PicSaveCallBack {
        void picSaveStart();

        void picSaveSucceed(Map<String, File> content);

        void picSaveFailure();
    }
}
