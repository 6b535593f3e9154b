/*
 * Click listener that remembers a row position and forwards each click, with that position, to an
 * OnClickItemLinstener.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.adapter;

import android.view.View;

/**
 * 拨调单item中的点击事件自定义监听器
 */

class MyListener implements View.OnClickListener {
    // 从外面获取的position
    private int mPosition;
    private OnClickItemLinstener linstener;

    public MyListener(int position, OnClickItemLinstener linstener) {
        mPosition = position;
        this.linstener = linstener;
    }

    @Override
    public void onClick(View v) {
        // Sends the position fixed at bind time, not the holder's current one, and a null
        // linstener throws here on click.
        linstener.click(v, mPosition);
    }
}
