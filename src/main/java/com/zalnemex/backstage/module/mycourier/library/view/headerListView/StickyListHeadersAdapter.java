package com.zalnemex.backstage.module.mycourier.library.view.headerListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * An adapter that support the sectioned header functionality. Each item in the
 * ListView is a view that either belongs to a header view or a list item view
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * Get a View that displays the header data at the specified position in the
     * data set.
     *
     * @param position    The position of the header data you want displayed.
     * @param convertView View to recycle, will putF null if recycled View not
     *                    available.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Get a header id for the item specified.
     */
    long getHeaderId(int position);
}
