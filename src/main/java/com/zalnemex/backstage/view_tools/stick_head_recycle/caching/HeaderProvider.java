/*
 * Supplies the header view for an adapter position of a RecyclerView; invalidate lets callers
 * reset the provider.
 */
package com.zalnemex.backstage.view_tools.stick_head_recycle.caching;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface HeaderProvider {
    View getHeader(RecyclerView recyclerView, int adapterPosition);
    void invalidate();
}
