/*
 * Looks up the five child views of a SubMenuLevelOneAdapter.SubMenuVH by id in the given source
 * and casts each one to its field type; reset clears all five again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class SubMenuLevelOneAdapter$SubMenuVH$$ViewInjector {
    /**
     * Each findRequiredView call fails with the quoted field description if its id is missing, and
     * each cast fails if the view has another type, so item_submenu must hold all five ids with
     * matching widget types.
     */
    public static void inject(ButterKnife.Finder finder, final SubMenuLevelOneAdapter.SubMenuVH target, Object source) {
        View view = finder.findRequiredView(source, R.id.tv_put_in_warehourse_manage, "field 'tvPutInWarehourseManage'");
        target.tvPutInWarehourseManage = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.redDot, "field 'redDot'");
        target.redDot = (ImageView) view;
    }

    /**
     * Nulls every bound field so the holder no longer refers to the inflated views.
     */
    public static void reset(SubMenuLevelOneAdapter.SubMenuVH target) {
        target.tvPutInWarehourseManage = null;
        target.ivIcon = null;
        target.tvName = null;
        target.llItem = null;
        target.redDot = null;
    }
}
