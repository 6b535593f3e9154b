/*
 * Starts a package download for an update and ties its progress and outcome to a dialog that
 * DialogUtil builds. The request goes through OkHttpUtils. parseNetworkResponse streams the body
 * into the app's external files folder and moves the dialog's ProgressBar as a percentage.
 * onResponse then opens that file with the system installer, and onError logs the failure. The
 * Context given to the constructor is used for the folder, the toast and the installer launch; the
 * Context passed to showDownloadDialog only builds the dialog.
 */
package com.zalnemex.backstage.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Downloads a new version's package into the progress dialog, then hands the file to the
 * installer and closes the dialog; a failed download closes it with a toast.
 */
public class UpdateManager {
    private Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    /** The progress dialog, its download already started; the caller shows it. */
    public Dialog showDownloadDialog(Context context, String apkUrl) {
        final Dialog dialog = DialogUtil.showDownloadDialog(context, apkUrl);
        final ProgressBar bar = (ProgressBar) dialog.findViewById(R.id.mProgressBar);
        // The file is named after the URL's last path segment, so a URL ending in app-2.apk writes
        // app-2.apk. A later download with the same name overwrites it, because FileOutputStream
        // truncates the file.
        final File apk = new File(mContext.getExternalFilesDir(null), Uri.parse(apkUrl).getLastPathSegment());
        OkHttpUtils.get().url(apkUrl).build().execute(new Callback<File>() {
            @Override
            public File parseNetworkResponse(Response response, int id) throws IOException {
                // A non-2xx status fails the download here, so an error page is never written out
                // as the package.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // contentLength() is -1 when the server sends no length; the total > 0 check then
                // leaves the bar where it is.
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        // done counts the bytes copied so far. For a 2,000,000-byte body, after
                        // 1,000,000 bytes the bar is set to 1,000,000 * 100 / 2,000,000 = 50.
                        // Multiplying in long before dividing keeps small fractions from dropping
                        // to 0.
                        done += n;
                        // ProgressBar takes its progress from any thread.
                        if (total > 0) bar.setProgress((int) (done * 100 / total));
                    }
                }
                return apk;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("下载失败 " + e);
                dialog.dismiss();
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File file, int id) {
                dialog.dismiss();
                // ACTION_VIEW with the package MIME type asks the system installer to open the
                // file. FLAG_ACTIVITY_NEW_TASK lets the launch work when mContext is not an
                // Activity.
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(install);
            }
        });
        return dialog;
    }
}
