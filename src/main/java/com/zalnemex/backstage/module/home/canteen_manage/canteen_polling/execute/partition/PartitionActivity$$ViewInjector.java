/*
 * Binds PartitionActivity's views: the remark button is stored in mRemarkBtn, and clicks on it and
 * on the header back icon both go to the activity's onClick, which tells them apart by view id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.partition;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PartitionActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PartitionActivity target, Object source) {
        View view;
        // The description string is what the finder reports if this id is absent from the layout.
        view = finder.findRequiredView(source, R.id.remark_btn, "field 'mRemarkBtn' and method 'onClick'");
        target.mRemarkBtn = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(

                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The back icon is not kept in a field, so reset only has mRemarkBtn to clear.
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(

                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    public static void reset(PartitionActivity target) {
        target.mRemarkBtn = null;
    }
}
