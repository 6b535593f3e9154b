/*
 * Binds FeedbackActivity's injected views to its fields and sends header clicks to the activity's
 * onClick. inject finds each required view in source, casts it into the matching field, and
 * attaches a listener where a method is bound. reset nulls the three fields again.
 */
package com.zalnemex.backstage.module.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.NumberEditTextView;

public class FeedbackActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.mine.fragment.FeedbackActivity target, Object source) {
        View view;
        // The description string names the field or method, so ButterKnife's error message says
        // which binding failed when the id is missing.
        view = finder.findRequiredView(source, R.id.number_edittext, "field 'mNumberEdittext'");
        target.mNumberEdittext = (NumberEditTextView) view;
        view = finder.findRequiredView(source, R.id.image_content, "field 'image_content'");
        target.image_content = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.header_right_tv, "field 'header_right_tv' and method 'onClick'");
        target.header_right_tv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The back icon is looked up only to wire its click; no field keeps it, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    public static void reset(com.zalnemex.backstage.module.mine.fragment.FeedbackActivity target) {
        target.mNumberEdittext = null;
        target.image_content = null;
        target.header_right_tv = null;
    }
}
