/*
 * Binds AddSignActivity's signature pad, save button and header clear text when ButterKnife.inject
 * runs, and fails with the quoted description if any required id is missing. The header clear text
 * and the header back icon both forward clicks to the activity's onClick; the back icon is bound
 * only for its click.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.zalnemex.backstage.R;

public class AddSignActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddSignActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.signature_pad, "field 'mSignaturePad'");
        target.mSignaturePad = (SignaturePad) view;
        view = finder.findRequiredView(source, R.id.save_button, "field 'mSaveButton'");
        target.mSaveButton = (Button) view;
        view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mClearButton' and method 'onClick'");
        target.mClearButton = (TextView) view;
        // This listener is replaced once the activity's startSign sets its own click listener on
        // the same view.
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls the three fields only; the listeners stay on the views.
     */
    public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddSignActivity target) {
        target.mSignaturePad = null;
        target.mSaveButton = null;
        target.mClearButton = null;
    }
}
