/*
 * Wires HouseHistoryListActivity to its layout by storing the remark button in mRemarkBtn and
 * sending clicks on both the remark button and the header back icon to the activity's single
 * onClick. Both lookups use findRequiredView, so ButterKnife fails with the given description if
 * either id is absent from source.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.warehouse;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class HouseHistoryListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HouseHistoryListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.remark_btn, "field 'mRemarkBtn' and method 'onClick'");
        target.mRemarkBtn = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The back icon only gets a click listener and is never stored on the activity, so reset
        // below has no field to clear for it.
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears only mRemarkBtn, the one view kept in a field; the click listeners stay on the views
     * themselves.
     */
    public static void reset(HouseHistoryListActivity target) {

        // View resetting
        target.mRemarkBtn = null;
    }
}
