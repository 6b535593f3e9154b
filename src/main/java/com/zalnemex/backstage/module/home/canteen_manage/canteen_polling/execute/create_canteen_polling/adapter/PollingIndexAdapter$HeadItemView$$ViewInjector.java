/*
 * Binds and unbinds the header holder's count view: inject looks up the required view with id
 * tv_polling_index_number in the source, casts it to TextView and stores it on the holder, and
 * reset sets that field back to null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.create_canteen_polling.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class PollingIndexAdapter$HeadItemView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PollingIndexAdapter.HeadItemView target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_polling_index_number, "field 'tv_polling_index_number'");
        target.tv_polling_index_number = (TextView) view;
    }

    public static void reset(PollingIndexAdapter.HeadItemView target) {
        target.tv_polling_index_number = null;
    }
}
