/*
 * Binds the four TextViews of a MyDetailListAdapter body row into the holder's fields, each found
 * by id in the source view, and reset sets every one of them back to null. The holder's
 * constructor calls ButterKnife.inject, which reaches this inject, so each id has to be present in
 * the body row layout.
 */
package com.zalnemex.backstage.module.home.repairs.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

@SuppressWarnings("unchecked")
public class MyDetailListAdapter$ItemViewHolder$$ViewInjector
{
    public static void inject( ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailListAdapter.ItemViewHolder target, Object source )
    {
        View view;
        view = finder.findRequiredView( source, R.id.detail_trace_title_2, "field 'mDetailTraceTitle2'" );
        target.mDetailTraceTitle2 = ( android.widget.TextView ) view;
        // mPhone2 is bound here even though the adapter hides it on every bind, so the phone_2 id
        // must stay in the layout or creating the holder throws.
        view = finder.findRequiredView( source, R.id.phone_2, "field 'mPhone2'" );
        target.mPhone2 = ( android.widget.TextView ) view;
        view = finder.findRequiredView( source, R.id.detail_trace_time_2, "field 'mDetailTraceTime2'" );
        target.mDetailTraceTime2 = ( android.widget.TextView ) view;
        view = finder.findRequiredView( source, R.id.detail_trace_btn_2, "field 'mDetailTraceBtn2'" );
        target.mDetailTraceBtn2 = ( android.widget.TextView ) view;
    }

    public static void reset( com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailListAdapter.ItemViewHolder target )
    {
        target.mDetailTraceTitle2 = null;
        target.mPhone2 = null;
        target.mDetailTraceTime2 = null;
        target.mDetailTraceBtn2 = null;
    }
}
