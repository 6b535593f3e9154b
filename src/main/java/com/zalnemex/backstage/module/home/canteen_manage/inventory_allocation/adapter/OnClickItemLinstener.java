/*
 * Callback used by the adapter's rows to report a click on a view at a list position.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.adapter;

import android.view.View;

/**
 * item中的点击事件的自定义监听器
 */

public interface OnClickItemLinstener {
    void click(View view, int position);
}
