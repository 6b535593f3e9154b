/*
 * Binds the material-group dialog's views by id from the given source onto the fragment's fields,
 * and routes taps on the close icon to the fragment's onClick. reset clears those same fields so
 * the fragment does not hold a destroyed view hierarchy.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.NoScrollViewPager;

public class MaterailUpperDialogFragment$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a layout missing any of these five ids fails here
     * rather than leaving a null field; the description string is only used in that failure
     * message.
     */
    public static void inject(ButterKnife.Finder finder, final MaterailUpperDialogFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.vp_view, "field 'vpView'");
        target.vpView = (NoScrollViewPager) view;
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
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

    /**
     * Nulls each field that inject assigned, so the two methods must be kept in step when views
     * are added or removed.
     */
    public static void reset(MaterailUpperDialogFragment target) {
        target.tabs = null;
        target.vpView = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.llTitle = null;
    }
}
