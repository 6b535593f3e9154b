/*
 * Displays one image scaled to fit the screen and closes on any touch. onCreate reads the display
 * size, then picks a source from the "photo_path" extra. When "photo_from" equals
 * Constant.PHOTO_LOCATION it loads a local path through Tools.getThumbnail. A path containing
 * "http" is loaded as a network URL, and anything else as a file path with an optional leading
 * "#". Every branch uses Picasso to decode as RGB_565 and resize within the screen bounds.
 */
package com.zalnemex.backstage.module.home.repairs.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.utils.Tools;

import java.io.File;

public class ImgZoomInActivity extends BaseFragmentActivity {


    @InjectView(R.id.iv_photo_max)
    ImageView mIvPhotoMax;

    /**
     * This value is replaced by the extra in onCreate, and that extra may be null;
     * TextUtils.isEmpty below covers both null and empty.
     */
    private String imgUrl = "";
    private int widthPixels;
    private int heightPixels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_img_zoom_in);
        ButterKnife.inject(this);
        // The screen size in pixels becomes the resize box. For example, a 1080x1920 display never
        // decodes larger than that box, and centerInside keeps the aspect ratio, so one side can
        // come out smaller.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;


        imgUrl = getIntent().getStringExtra("photo_path");
        if (!TextUtils.isEmpty(imgUrl) && mIvPhotoMax != null) {
            if (getIntent().getIntExtra("photo_from", 0) == Constant.PHOTO_LOCATION) {
                // The ImageView's current drawable serves as the placeholder, so whatever is
                // already shown stays on screen until this load completes.
                Picasso.with(mContext).load(Tools.getThumbnail(imgUrl)).config(Bitmap.Config.RGB_565).resize(widthPixels, heightPixels)
                        .centerInside().placeholder(mIvPhotoMax.getDrawable()).into(mIvPhotoMax);
            } else {
                // Any path containing "http" anywhere counts as remote, and that includes https
                // URLs.
                if (imgUrl.contains("http")) {//网络图片
                    Picasso.with(this).load(imgUrl).config(Bitmap.Config.RGB_565).resize(widthPixels, heightPixels)
                            .centerInside().into(mIvPhotoMax, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The callback can arrive after onDestroy has nulled the view through
                            // ButterKnife.reset; the check skips the second load of the same URL
                            // in that case.
                            if (mIvPhotoMax != null) {
                                Picasso.with(mContext).load(imgUrl).config(Bitmap.Config.RGB_565).resize(widthPixels, heightPixels)
                                        .centerInside().placeholder(mIvPhotoMax.getDrawable()).into(mIvPhotoMax);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    Uri imagUri;
                    // A leading "#" is dropped before the file Uri is built, e.g. "#/sdcard/a.jpg"
                    // becomes the file "/sdcard/a.jpg".
                    if (imgUrl.indexOf("#") == 0) {
                        imagUri = Uri.fromFile(new File(imgUrl.substring(1)));
                    } else {
                        imagUri = Uri.fromFile(new File(imgUrl));
                    }
                    Picasso.with(this).load(imagUri)
                            .config(Bitmap.Config.RGB_565).resize(widthPixels, heightPixels)
                            .centerInside().into(mIvPhotoMax);
                }
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed and ends the activity, so the first ACTION_DOWN already closes
        // the viewer.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
