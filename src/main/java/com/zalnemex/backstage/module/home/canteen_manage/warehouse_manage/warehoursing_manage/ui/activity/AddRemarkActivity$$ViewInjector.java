/*
 * Binds AddRemarkActivity's views when ButterKnife.inject runs and clears them in reset. Each
 * findRequiredView call looks up a view by id in the source and fails with the quoted description
 * if that view is absent; the view is then cast to the field's type. The header save text and the
 * header back icon both forward clicks to the activity's single onClick, which tells them apart by
 * id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class AddRemarkActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddRemarkActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_write_sound, "field 'etWriteSound'");
        target.etWriteSound = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_sound_write_size, "field 'tvSoundWriteSize'");
        target.tvSoundWriteSize = (TextView) view;
        view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv' and method 'onClick'");
        target.headerRightTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_header_right_ll, "field 'llHeaderRightLl'");
        target.llHeaderRightLl = (LinearLayout) view;
        // The back icon gets no field, only a click listener.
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
     * Only the four fields are nulled; the click listeners set on the views stay in place.
     */
    public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddRemarkActivity target) {
        target.etWriteSound = null;
        target.tvSoundWriteSize = null;
        target.headerRightTv = null;
        target.llHeaderRightLl = null;
    }
}
