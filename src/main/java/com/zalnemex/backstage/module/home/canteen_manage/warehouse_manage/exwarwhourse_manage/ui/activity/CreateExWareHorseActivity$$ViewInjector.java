/*
 * Wires the click handling for the create-outbound-order activity. inject looks up the header's
 * left image view and right text view in source through the finder, and gives each view a listener
 * that passes the clicked view to the target activity's onClick.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CreateExWareHorseActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CreateExWareHorseActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        // The listener captures target, which is why it is final, so each click reaches the same
        // activity instance that was injected.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.header_right_tv, "method 'onClick'");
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

    /**
     * No views are stored on the target, so there is nothing to clear here.
     */
    public static void reset(CreateExWareHorseActivity target) {
    }
}
