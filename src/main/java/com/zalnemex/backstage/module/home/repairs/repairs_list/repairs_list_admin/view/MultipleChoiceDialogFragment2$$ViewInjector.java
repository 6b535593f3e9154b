/*
 * Binds the five view fields of MultipleChoiceDialogFragment2 from an inflated layout and unbinds
 * them again. inject looks up each view by id, casts it to the field's type and stores it. It also
 * gives the close icon a click listener that calls the fragment's onClick. reset nulls the same
 * fields so the fragment holds no views once its view is destroyed.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.NoScrollViewPager;

public class MultipleChoiceDialogFragment2$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MultipleChoiceDialogFragment2 target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is not found, so each of
        // these ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.vp_view, "field 'vpView'");
        target.vpView = (NoScrollViewPager) view;
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = (RelativeLayout) view;
    }

    public static void reset(MultipleChoiceDialogFragment2 target) {
        target.tabs = null;
        target.vpView = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.llTitle = null;
    }
}
