/*
 * Binds RemarkHistoryActivity's remark TextView into mRemark and routes header back-button clicks
 * to the target's no-argument onClick. reset clears only mRemark, because the back button is never
 * stored in a field.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RemarkHistoryActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RemarkHistoryActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
        target.mRemark = (TextView) view;
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // The clicked view is dropped because the target's onClick takes no argument.
                target.onClick();
            }
        });
    }

    public static void reset(RemarkHistoryActivity target) {
        target.mRemark = null;
    }
}
