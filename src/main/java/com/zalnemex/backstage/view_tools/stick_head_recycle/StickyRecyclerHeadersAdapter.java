/*
 * Adapter contract for sticky list headers: a header id for each position, creating and binding a
 * header view holder, and the item count.
 */
package com.zalnemex.backstage.view_tools.stick_head_recycle;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();

}
