/*
 * Wires the header back button of the grade history screen. inject finds the required
 * header_left_iv view and forwards its clicks to the activity's onClick. reset has nothing to
 * clear because only a listener is bound.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.grade;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingHistoryGradeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.polling.polling_history.grade.PollingHistoryGradeActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick();
                    }
                });
    }

    public static void reset(com.zalnemex.backstage.module.home.polling.polling_history.grade.PollingHistoryGradeActivity target) {
    }
}
