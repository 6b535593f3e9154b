/*
 * Full-screen pager for browsing the picture strings passed in the "extra_pic_list" extra, opening
 * at "extra_position". Each page inflates a zoomable ScaleView and loads into it with Picasso.
 * Strings containing "http" get a thumbnail first and then the full image, and other strings are
 * read as local files after a leading '#' is dropped. A counter text follows the selected page
 * through onPageSelected, and a scale tap on any image closes the activity. Without the list
 * extra, the activity shows a toast and finishes.
 */
package com.zalnemex.backstage.module.commit.scaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.module.mycourier.utils.ToastUtils;
import com.zalnemex.backstage.utils.Tools;

import java.io.File;
import java.util.ArrayList;

/**
 * 大图浏览
 */

public class ShowPicActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    /**
     * The same list object is given to the pager adapter; its size is the counter's total.
     */
    private ArrayList<String> pics;
    private TextView pageNumTV;
    private int localPosition;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be an ArrayList of String; anything else makes this cast throw a
        // ClassCastException.
        ArrayList<String> imgList = (ArrayList<String>) getIntent().getSerializableExtra("extra_pic_list");
        int position = getIntent().getIntExtra("extra_position", 0);
        if (imgList != null) {
            setContentView(R.layout.picview);
            position = Math.min(position, imgList.size());
            pics = imgList;
            ImagePagerAdapter adapter = new ImagePagerAdapter(pics);
            MyViewPager pager = (MyViewPager) findViewById(R.id.pager);
            pager.setAdapter(adapter);
            pager.setCurrentItem(position);
            pager.addOnPageChangeListener(this);
            localPosition = position;
            pageNumTV = (TextView) findViewById(R.id.pageNum);
            // The counter is one-based: page 0 of 5 pictures passes 1 and 5 into the download_size
            // format.
            pageNumTV.setText(getString(R.string.download_size, localPosition + 1, pics.size()));
        }else {
            // Without a list there is nothing to page through, so the activity closes straight
            // away.
            ToastUtils.show(mContext, R.string.load_pic_fail);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class ImagePagerAdapter extends PagerAdapter   implements ScaleViewAttacher.OnScaleTapListener{

        private ArrayList<String> images;
        private LayoutInflater inflater;
        private final int heightPixels;//屏幕的高度
        private final int widthPixels;//屏幕的宽度
        private final int imageSize;
        ImagePagerAdapter(ArrayList<String> images) {
            this.images = images;
            inflater = getLayoutInflater();
            // The screen size is read once, and every picture is resized to fit inside these
            // bounds.
            WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            widthPixels = outMetrics.widthPixels;
            heightPixels = outMetrics.heightPixels;
            imageSize = widthPixels / 3;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page layout returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.pic, view, false);
            ScaleView imageView = (ScaleView) imageLayout.findViewById(R.id.picShow);
            imageView.setMaxScale(10f);
            loadMaxPic(MyApplication.getContext(),images.get(position),imageView);
            imageView.setOnScaleTapListener(this);
            view.addView(imageLayout, 0);
            // The inflated layout itself is the page key, which is why isViewFromObject compares
            // it with equals and destroyItem casts it back to View.
            return imageLayout;
        }

        private void loadMaxPic(Context context, final String imgUrl, final ScaleView iv_photo_max) {
            // A null entry leaves its page blank.
            if (null != imgUrl) {
                if (imgUrl.contains("http")) {
                    //先加载缩略图,再加载大图
                    Picasso.with(mContext).load(Tools.getThumbnail(imgUrl)).config(Bitmap.Config.RGB_565).
                            resize(widthPixels, heightPixels).
                            noPlaceholder().
                            centerInside().
                            error(R.mipmap.jiazaishibai_xiangce).
                            into(iv_photo_max,new Callback() {
                                // The thumbnail now on the view becomes the placeholder and error
                                // image, so it stays visible while the full image loads and
                                // remains if that load fails.
                                @Override
                                public void onSuccess() {
                                    Picasso.with(mContext).load(imgUrl).config(Bitmap.Config.RGB_565).
                                            resize(widthPixels, heightPixels).
                                            centerInside().
                                            placeholder(iv_photo_max.getDrawable()).
                                            error(iv_photo_max.getDrawable()).
                                            into(iv_photo_max);
                                }

                                // The thumbnail failed, so the error image set above is on the
                                // view and is reused for the full-size attempt.
                                @Override
                                public void onError() {
                                    Picasso.with(mContext).load(imgUrl).config(Bitmap.Config.RGB_565).
                                            resize(widthPixels, heightPixels).
                                            centerInside().
                                            placeholder(iv_photo_max.getDrawable()).
                                            error(iv_photo_max.getDrawable()).
                                            into(iv_photo_max);
                                }
                            });
                } else {
                    Uri imagUri;
                    // Same test as startsWith("#"): "#/sdcard/a.jpg" loads "/sdcard/a.jpg".
                    if(imgUrl.indexOf("#")==0){
                        imagUri = Uri.fromFile(new File(imgUrl.substring(1)));
                    }else{
                        imagUri = Uri.fromFile(new File(imgUrl));
                    }
                    // Local files get no placeholder or error drawable.
                    Picasso.with(mContext).load(imagUri).config(Bitmap.Config.RGB_565).
                            resize(widthPixels, heightPixels).
                            centerInside().
                            into(iv_photo_max);
                }

            }
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Nothing is saved and restoreState ignores its input, so pages are rebuilt from the
            // list each time.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        /**
         * A scale tap on any image closes the viewer.
         */
        @Override
        public void onScaleTap(View view, float x, float y) {
            finish();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Keeps the stored position and the one-based counter in step with the page the pager
        // reports.
        localPosition = arg0;
        pageNumTV.setText(getString(R.string.download_size, localPosition + 1, pics.size()));
    }

}
