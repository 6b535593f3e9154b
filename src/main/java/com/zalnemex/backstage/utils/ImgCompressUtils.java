/*
 * Compresses photos to JPEG with the Luban library and deletes files on a background task,
 * reporting through small callback interfaces. One eagerly created instance serves all callers.
 * compress accepts a list of paths or a single path, turns them into Files and hands them to Luban
 * capped at maxSize, and Luban's listener drives compressStart, compressFinish and compressError
 * on the caller's CompressFinishCallBack. The delFile overloads take a map of files or one file
 * and delete them inside a Runnable passed to MyTask.runInBackground, some of them reporting
 * through DelComPressCallBack.
 */
package com.zalnemex.backstage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;
import me.shaohui.advancedluban.OnMultiCompressListener;

public class ImgCompressUtils {


    /**
     * Created when the class loads, so getInstance never returns null and every caller shares this
     * object; it holds no per-call state.
     */
    private static ImgCompressUtils imgCompressUtils = new ImgCompressUtils();

    private ImgCompressUtils() {
    }

    public static ImgCompressUtils getInstance() {
        return imgCompressUtils;
    }


    /**
     * 图片压缩
     *
     * @param context
     * @param maxSize       压缩大小
     * @param photoPathList 原始图片路径集合
     */
    public void compress(Context context, int maxSize, List<String> photoPathList, CompressFinishCallBack callBack) {
        // A null or empty list goes straight to compressFinish(null) without starting Luban, so
        // receivers must accept a null result.
        if (photoPathList == null || photoPathList.size() == 0) {
            if (callBack != null) {
                callBack.compressFinish(null);
            }
        } else {
            // Captured before launch so the success handler can log the elapsed time.
            final long startTime = System.currentTimeMillis();

            if (photoPathList != null && photoPathList.size() > 0) {
                List<File> tempFiles = new ArrayList<>();
                // Paths become Files one-to-one in list order; nothing here checks that they exist
                // before Luban receives them.
                for (int i = 0; i < photoPathList.size(); i++) {
                    File file = new File(photoPathList.get(i));
                    tempFiles.add(file);
                }
                // Both overloads use the same gear, the caller's maxSize and JPEG output.
                Luban.compress(context, tempFiles)
                        .putGear(4)
                        .setMaxSize(maxSize)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .launch(new OnMultiCompressListener() {
                            @Override
                            public void onStart() {
                                if (callBack != null) {
                                    callBack.compressStart("\u5f00\u59cb\u538b\u7f29\u56fe\u7247");
                                }
                            }

                            @Override
                            public void onSuccess(List<File> fileList) {
                                if (callBack != null) {
                                    callBack.compressFinish(fileList);
                                }
                                long finishTime = System.currentTimeMillis();
                                // Elapsed time is logged in whole seconds by integer division,
                                // e.g. 2500 ms logs 2.
                                LogUtil.e("\u538b\u7f29\u65f6\u95f4:" + (finishTime - startTime) / 1000);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (callBack != null) {
                                    // Each failure is reported with the same fixed message; the
                                    // Throwable itself is not passed on.
                                    callBack.compressError("\u5f53\u524d\u6587\u4ef6\u4e0d\u5b58\u5728\u6216\u8005\u5df2\u5220\u9664");
                                }
                            }
                        });


            }


        }
    }

    /**
     * Single-path overload; the callback receives one File instead of a list. callBack is called
     * without a null check when the path is empty and on success, so it must be non-null here.
     */
    public void compress(Context context, int maxSize, String photoPath, CompressFinishCallBack callBack) {
        if (TextUtils.isEmpty(photoPath)) {
            callBack.compressFinish(null);
        } else {
            final long startTime = System.currentTimeMillis();
            LogUtil.e("\u539f\u56fe\u8def\u5f84:=" + photoPath);
            Luban.compress(context, new File(photoPath))
                    .putGear(4)
                    .setMaxSize(maxSize)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            if (callBack != null) {
                                callBack.compressStart("\u5f00\u59cb\u538b\u7f29\u56fe\u7247");
                            }
                        }


                        @Override
                        public void onSuccess(File fileList) {
                            callBack.compressFinish(fileList);
                            LogUtil.e("\u538b\u7f29\u8def\u5f84:=" + fileList.getAbsolutePath());
                            long finishTime = System.currentTimeMillis();
                            LogUtil.e("\u538b\u7f29\u65f6\u95f4:" + (finishTime - startTime) / 1000);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callBack != null) {
                                callBack.compressError("\u538b\u7f29\u56fe\u7247\u5931\u8d25");
                            }
                        }
                    });
        }

    }


    /**
     * T is the result type: the list overload delivers a List<File> and the single-path overload a
     * File, or null when there was nothing to compress; compress takes the raw type, so T is not
     * checked.
     */
    public interface CompressFinishCallBack<T> {
        void compressStart(String msg);

        void compressFinish(T files);

        void compressError(String msg);
    }


    /**
     * 删除缓存图片
     *
     * @param files 源文件
     */
    public void delFile(final Map<String, File> files, final DelComPressCallBack callBack) {
        // A null or empty map returns at once with no callback at all, so a caller waiting on
        // success or fail gets neither.
        if (files != null && files.size() > 0) {
            MyTask.runInBackground(true, new Runnable() {

                @Override
                public void run() {
                    Iterator<Map.Entry<String, File>> iterator = files.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, File> entry = iterator.next();
                        // Only files that still exist are attempted, and map keys are ignored.
                        // fail is called once for each file that could not be deleted and success
                        // still follows the loop, so one call can yield several fail calls and
                        // then success.
                        if (entry.getValue().exists()) {
                            if (!entry.getValue().delete()) {
                                callBack.fail();
                            }
                        }
                    }
                    callBack.success();

                }
            });

        }
    }


    /**
     * Same existence check and deletion as the callback variant, with results ignored.
     */
    public void delFile(final Map<String, File> files) {
        if (files != null && files.size() > 0) {
            MyTask.runInBackground(true, new Runnable() {

                @Override
                public void run() {
                    Iterator<Map.Entry<String, File>> iterator = files.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, File> entry = iterator.next();
                        if (entry.getValue().exists()) {
                            entry.getValue().delete();
                        }
                    }

                }
            });

        }
    }


    public interface DelComPressCallBack {
        void fail();

        void success();
    }


    /**
     * Single-file variant with no existence check, so a file already gone makes delete return
     * false and triggers fail, after which success still follows.
     */
    public void delFile(final File files, final DelComPressCallBack callBack) {
        if (files != null) {
            MyTask.runInBackground(true, new Runnable() {

                @Override
                public void run() {
                    if (!files.delete()) {
                        callBack.fail();
                    }
                    callBack.success();

                }
            });

        }
    }


    /**
     * Deletes one file in the background without reporting the result; a null file does nothing.
     */
    public void delFile(final File files) {
        if (files != null) {
            MyTask.runInBackground(true, new Runnable() {

                @Override
                public void run() {

                    files.delete();

                }
            });

        }
    }


}
