/*
 * Binds the activity's views by hand: it looks up the remark button, stores it in mRemarkBtn, and
 * routes its clicks and those of the header's left icon to the activity's onClick, while reset
 * clears the stored field.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.window;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class WindowHistoryActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final WindowHistoryActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.remark_btn, "field 'mRemarkBtn' and method 'onClick'");
        target.mRemarkBtn = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                });
        // Only a listener is attached to this view and no field is stored, so reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    public static void reset(WindowHistoryActivity target) {
        target.mRemarkBtn = null;
    }
}
