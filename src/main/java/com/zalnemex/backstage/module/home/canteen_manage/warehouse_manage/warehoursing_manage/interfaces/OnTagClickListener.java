/*
 * Callback interface receiving a clicked item's position and its info string.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.interfaces;

public interface OnTagClickListener {
    void OnTagClick(int posion, String info);
}
