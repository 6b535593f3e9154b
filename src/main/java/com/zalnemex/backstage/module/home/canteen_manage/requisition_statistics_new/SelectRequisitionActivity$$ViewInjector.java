/*
 * Binds the select-requisition screen's layout views into the activity's fields and forwards
 * clicks to the activity. `inject` looks up each view by id and casts it to the field's type. It
 * attaches a listener that calls `target.onClick`, so the activity's single switch on view id
 * handles every click. `reset` nulls the same fields again.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.RedDotView;

public class SelectRequisitionActivity$$ViewInjector {

    public SelectRequisitionActivity$$ViewInjector() {

    }
    /**
     * Each lookup uses `findRequiredView`, so a missing id fails at bind time. The description
     * string names the field or method that needs the view, for the failure message. `source` is
     * whatever the finder searches, normally the activity itself.
     */
    public static void inject(ButterKnife.Finder finder, final SelectRequisitionActivity target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_shopping_cart, "field 'iv_shopping_cart' and method 'onClick'");
        target.iv_shopping_cart = (ImageView)view;
        // The listener only forwards the view. The branch taken depends on `v.getId()` inside
        // `SelectRequisitionActivity.onClick`.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        target.tv_ok = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        // The red dot, the loading view and the keyboard container are bound without listeners, so
        // they never reach `onClick`.
        target.rl_redDot = (RedDotView)finder.findRequiredView(source, R.id.rl_redDot, "field 'rl_redDot'");
        view = finder.findRequiredView(source, R.id.listView_left, "field 'leftListView'");

        target.leftListView = (ListView)view;
        view = finder.findRequiredView(source, R.id.listView_right, "field 'rightListView'");

        target.rightListView = (ListView)view;
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tv_total_amount'");

        target.tv_total_amount = (TextView)view;
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");

        target.mLoadingView = (AloadingView)view;
        // `ll_root` gets both a field and a listener. The activity's switch has no branch for its
        // id, so its clicks end there.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onClick'");
        target.ll_root = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_keyboard_view = (RelativeLayout)finder.findRequiredView(source, R.id.rl_keyboard_view, "field 'rl_keyboard_view'");
        view = finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboard_view'");

        target.keyboard_view = (KeyboardView)view;
        // `header_left_iv` is bound only for its click; no field keeps it, so `reset` has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Nulls all ten bound fields. The click listeners set in `inject` stay attached to their
     * views.
     */
    public static void reset(SelectRequisitionActivity target) {

        target.iv_shopping_cart = null;
        target.tv_ok = null;
        target.rl_redDot = null;
        target.leftListView = null;
        target.rightListView = null;
        target.tv_total_amount = null;
        target.mLoadingView = null;
        target.ll_root = null;
        target.rl_keyboard_view = null;
        target.keyboard_view = null;

    }

}
