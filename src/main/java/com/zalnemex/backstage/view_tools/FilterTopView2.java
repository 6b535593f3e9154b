/*
 * A RelativeLayout header that inflates up to three selectable filter items, each a clickable row
 * with a text and an arrow. Taps on the first two items call OnFilterTopClickListener and set
 * isClickTop1 or isClickTop2. Callers read these flags and reset them with the getters and
 * setters. The third item stays hidden unless setTopNumber(3) is called.
 */
package com.zalnemex.backstage.view_tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;

/**
 * <p/>
 * 分类界面的选项view
 */
public class FilterTopView2 extends RelativeLayout {
    /**
     * Kept only so init can inflate the layout from the constructor.
     */
    private Context context;

    /*布局*/
    /**
     * 各选项的可点击区域
     */
    private LinearLayout ll_select_item1,
            ll_select_item2, ll_select_item3;

    private TextView tv_select_item1, tv_select_item2, tv_select_item3;
    private ImageView iv_select_item_arrows1,
            iv_select_item_arrows2, iv_select_item_arrows3;
    /*是否点击*/
    private boolean isClickTop1;
    /**
     * The click flags are set to true by taps and never cleared by the view itself; callers reset
     * them with the setClickTop methods.
     */
    private boolean isClickTop2;
    private boolean isClickTop3;

    /*判断是几个选项的顶部*/
    private int topNumber;

    /**
     * 点击回调的接口
     */
    private OnFilterTopClickListener mListener;

    public FilterTopView2(Context context) {
        this(context, null);
    }

    public FilterTopView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so init runs once per instance.
     */
    public FilterTopView2(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 初始化界面,两列分类与三列分类的复用
     */
    private void init() {
        // Inflating with attachToRoot true puts the layout's children into this view, so the
        // lookups below search them.
        View view = LayoutInflater.from(context).inflate(R.layout.filter_top2, this, true);
        ll_select_item1 = (LinearLayout) view.findViewById(R.id.ll_select_item1);
        ll_select_item2 = (LinearLayout) view.findViewById(R.id.ll_select_item2);
        ll_select_item3 = (LinearLayout) view.findViewById(R.id.ll_select_item3);
        tv_select_item1 = (TextView) view.findViewById(R.id.tv_select_item1);
        tv_select_item2 = (TextView) view.findViewById(R.id.tv_select_item2);
        tv_select_item3 = (TextView) view.findViewById(R.id.tv_select_item3);
        iv_select_item_arrows1 = (ImageView) view.findViewById(R.id.iv_select_item_arrows1);
        iv_select_item_arrows2 = (ImageView) view.findViewById(R.id.iv_select_item_arrows2);
        iv_select_item_arrows3 = (ImageView) view.findViewById(R.id.iv_select_item_arrows3);

        //设置点击事件
        MyOnClickListener listener = new MyOnClickListener();
        ll_select_item1.setOnClickListener(listener);
        ll_select_item2.setOnClickListener(listener);
        // The third item gets the same listener, but onClick has no case for its id, so its taps
        // reach the default branch and change nothing.
        ll_select_item3.setOnClickListener(listener);
        //判断是几列同时隐藏3
        if (topNumber == 3) {
            ll_select_item3.setVisibility(VISIBLE);
        } else {
            // init runs from the constructor while topNumber is still 0, so the third item starts
            // GONE. setTopNumber updates the visibility when the count is set.
            ll_select_item3.setVisibility(GONE);
        }
    }

    /**
     * 点击事件监听器的回调方法
     */
    class MyOnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_select_item1:
                    // mListener is called without a null check, so setListener must come first.
                    // The callback runs before the flag is set, so during clickLeftTop
                    // getClickTop1 still returns the old value.
                    mListener.clickLeftTop();
                    isClickTop1 = true;
                    break;
                case R.id.ll_select_item2:
                    mListener.clickRightTop();
                    isClickTop2 = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 开放给其他模块的获取点击回调的接口
     */
    public interface OnFilterTopClickListener {
        void clickLeftTop();

        void clickRightTop();
    }

    /**
     * Replaces any earlier listener.
     */
    public void setListener(OnFilterTopClickListener mListener) {
        this.mListener = mListener;
    }

    //setter && getter方法
    public boolean getClickTop1() {
        return isClickTop1;
    }

    public boolean getClickTop2() {
        return isClickTop2;
    }

    public boolean getClickTop3() {
        return isClickTop3;
    }

    public void setClickTop1(boolean clickTop1) {
        isClickTop1 = clickTop1;
    }

    public void setClickTop2(boolean clickTop2) {
        isClickTop2 = clickTop2;
    }

    public void setClickTop3(boolean clickTop3) {
        isClickTop3 = clickTop3;
    }

    public void setTop1Text(String str){
        tv_select_item1.setText(str);
    }

    public void setTop2Text(String str){
        tv_select_item2.setText(str);
    }

    /**
     * Stores the value and shows the third item only when there are three columns.
     */
    public void setTopNumber(int topNumber) {
        this.topNumber = topNumber;
        ll_select_item3.setVisibility(topNumber == 3 ? VISIBLE : GONE);
    }
}
