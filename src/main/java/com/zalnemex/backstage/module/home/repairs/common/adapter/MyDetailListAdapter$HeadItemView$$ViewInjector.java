/*
 * Binds the three TextViews of a MyDetailListAdapter head row to the holder's fields by looking
 * each id up in the source view, and reset sets the same fields back to null. HeadItemView's
 * constructor calls ButterKnife.inject, which reaches this inject, so all three ids must exist in
 * the head row layout.
 */
package com.zalnemex.backstage.module.home.repairs.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

@SuppressWarnings("unchecked")
public class MyDetailListAdapter$HeadItemView$$ViewInjector
{
    public static void inject( ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailListAdapter.HeadItemView target, Object source )
    {
        View view;
        // findRequiredView throws when the id is absent, and the quoted text names the field in
        // that error.
        view = finder.findRequiredView( source, R.id.detail_trace_title_1, "field 'title'" );
        target.title = ( android.widget.TextView ) view;
        view = finder.findRequiredView( source, R.id.detail_trace_time_1, "field 'time'" );
        target.time = ( android.widget.TextView ) view;
        view = finder.findRequiredView( source, R.id.detail_trace_btn_1, "field 'trace_btn'" );
        target.trace_btn = ( android.widget.TextView ) view;
    }

    public static void reset( com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailListAdapter.HeadItemView target )
    {
        target.title = null;
        target.time = null;
        target.trace_btn = null;
    }
}
