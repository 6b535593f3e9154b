package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.view.View;

/**
 * Holds the click callback for purchase order rows that SelectPOActivity implements. The order
 * list itself is drawn by POListAdapter.
 */
public class PODetailAdapter {

    /**
     * Receives the tapped row and its position.
     */
    public interface onPoItemClickListener {
        void click(View v, int position);
    }
}
