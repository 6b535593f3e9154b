/*
 * A LinearLayout compound view that inflates three ImageViews and loads images into them by
 * position. setImageDrawable maps positions 1 to 3 onto the views and loads the Uri through
 * ImageLoader. One shared click listener turns a tap into a clickImage callback with the tapped
 * view and its 1-based position.
 */
package com.zalnemex.backstage.view_tools;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drasavia.lib.utils.ImageLoader;
import com.zalnemex.backstage.R;

/**
 * <p/>
 * 继承LinearLayout  添加三张图片的组合控件
 */

public class AddThreeImageView extends LinearLayout {

    private Context context;

    private ImageView image1;
    /**
     * 图片2
     */
    private ImageView image2;
    /**
     * 图片3
     */
    private ImageView image3;

    /**
     * 点击事件的监听器
     */
    private OnClickItemListener listener;

    public AddThreeImageView(Context context) {
        this(context, null);
    }

    public AddThreeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so initView runs once per instance.
     */
    public AddThreeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // With attachToRoot true the inflated children go into this layout, and the lookups below
        // find them there.
        View view = LayoutInflater.from(context).inflate(R.layout.image_content, this, true);
        image1 = (ImageView) view.findViewById(R.id.img1);
        image2 = (ImageView) view.findViewById(R.id.img2);
        image3 = (ImageView) view.findViewById(R.id.img3);
        MyOnClickListener myOnClickListener = new MyOnClickListener();
        image1.setOnClickListener(myOnClickListener);
        image2.setOnClickListener(myOnClickListener);
        image3.setOnClickListener(myOnClickListener);
    }

    /**
     * 根据位置添加对应的图片
     *
     * @param uri           图片的uri路径
     * @param imagePosition 传入的图片位置
     */
    public void setImageDrawable(int imagePosition, Uri uri) {
        // Positions are 1-based; any other value is ignored and no image is loaded. Each load
        // passes 220 by 220 to ImageLoader.
        if (imagePosition == 1) {
            ImageLoader.display(context,uri,image1,220,220);
        } else if (imagePosition == 2) {
            ImageLoader.display(context,uri,image2,220,220);
        } else if (imagePosition == 3) {
            ImageLoader.display(context,uri,image3,220,220);
        }

    }

    /**
     * One instance handles all three images and uses the view id to choose the position reported.
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img1:
                    // listener is called without a null check, so setOnClickItemListener must be
                    // called before any image can be tapped.
                    listener.clickImage(image1, 1);
                    break;
                case R.id.img2:
                    listener.clickImage(image2, 2);
                    break;
                case R.id.img3:
                    listener.clickImage(image3, 3);
                    break;

                default:
                    break;
            }
            Log.d("onClick", "==== onClick ====");
        }
    }

    /**
     * 点击事件的回调
     */
    public interface OnClickItemListener {
        void clickImage(ImageView imageView, int position);
    }

    /**
     * 设置图片的点击事件
     *
     * @param listener
     */
    public void setOnClickItemListener(OnClickItemListener listener) {
        // Replaces any earlier listener.
        this.listener = listener;
    }
}
