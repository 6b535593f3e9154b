/*
 * Working replacement for AdvancedLuban (me.shaohui.advancedluban) image compression: decodes each
 * image, scales it down, writes it as a new file in the app cache dir and reports to a listener;
 * only the calls the app makes.
 */
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Compression request: Luban.compress(context, file or files), then putGear, setMaxSize and
 * setCompressFormat, then launch(listener). Each image is scaled so that its longer side is at
 * most 1280 px and encoded in the chosen format (JPEG by default); with CUSTOM_GEAR and a maxSize
 * (KB) the quality is lowered step by step until the file fits (or quality 10 is reached).
 * Results go to getCacheDir()/luban_disk_cache.
 */
public class Luban {

    /**
     * The gear that honours setMaxSize.
     */
    public static final int CUSTOM_GEAR = 4;

    private static final int MAX_SIDE = 1280;
    private static final int DEFAULT_QUALITY = 60;
    private static final String CACHE_DIR = "luban_disk_cache";

    private final Context mContext;
    private final List<File> mFiles;
    private int mGear;
    private int mMaxSize;
    private Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;

    private Luban(Context context, List<File> files) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mFiles = files;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, Collections.singletonList(file));
    }

    public static Luban compress(Context context, List<File> files) {
        return new Luban(context, new ArrayList<>(files));
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    /**
     * 压缩后的最大大小，单位KB（CUSTOM_GEAR时有效）
     */
    public Luban setMaxSize(int size) {
        mMaxSize = size;
        return this;
    }

    public Luban setCompressFormat(Bitmap.CompressFormat format) {
        if (format != null) {
            mFormat = format;
        }
        return this;
    }

    public void launch(final OnCompressListener listener) {
        listener.onStart();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compressOne(mFiles.get(0), 0);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "Luban").start();
    }

    public void launch(final OnMultiCompressListener listener) {
        listener.onStart();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<File> results = new ArrayList<>();
                    for (int i = 0; i < mFiles.size(); i++) {
                        results.add(compressOne(mFiles.get(i), i));
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(results);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "Luban").start();
    }

    private File compressOne(File source, int index) throws IOException {
        if (source == null || !source.isFile()) {
            throw new FileNotFoundException(String.valueOf(source));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sampleSize = 1;
        int longer = Math.max(options.outWidth, options.outHeight);
        while (longer / sampleSize > MAX_SIDE * 2) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side = Math.max(width, height);
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = DEFAULT_QUALITY;
        bitmap.compress(mFormat, quality, bytes);
        // Only CUSTOM_GEAR changes anything here. Every other gear gets the same fixed 1280 px cap
        // and quality 60, whereas the library's FIRST_GEAR and THIRD_GEAR each work out their own
        // target size and quality.
        if (mGear == CUSTOM_GEAR && mMaxSize > 0) {
            while (bytes.size() > mMaxSize * 1024 && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(mFormat, quality, bytes);
            }
        }
        bitmap.recycle();

        File dir = new File(mContext.getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String suffix = mFormat == Bitmap.CompressFormat.PNG ? ".png"
                : mFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File target = new File(dir, System.currentTimeMillis() + "_" + index + suffix);
        FileOutputStream out = new FileOutputStream(target);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        return target;
    }
}
