/*
 * Binds the views of SearchBuyerActivity's layout to its fields and sends clicks on three of them
 * to the activity's onClick. inject looks up each id in source through the Finder, casts the view
 * to the field's type and stores it on target; reset later nulls the same five fields.
 * findRequiredView is used for every id, and each description string names the field or method for
 * its failure message, so inject has to run after the layout has been set.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class SearchBuyerActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity.SearchBuyerActivity target, Object source) {
        View view;
        // The same local view is reused: it is cast into the field and then given a listener that
        // passes the clicked view on, so onClick can tell the sources apart by id.
        view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
        target.tvCancle = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // These two views get no listener; they are only stored.
        target.flContent = (FrameLayout) finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
        target.activityCreateWareHoursing = (LinearLayout) finder.findRequiredView(source, R.id.activity_create_ware_hoursing, "field 'activityCreateWareHoursing'");
        view = finder.findRequiredView(source, R.id.et_filter, "field 'etFilter' and method 'onClick'");
        target.etFilter = (EditText) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
        target.tvFilter = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the fields are cleared; the listeners set in inject stay on the views.
     */
    public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity.SearchBuyerActivity target) {
        target.tvCancle = null;
        target.flContent = null;
        target.activityCreateWareHoursing = null;
        target.etFilter = null;
        target.tvFilter = null;
    }
}
