/*
 * Presents one flat list: header views, then the inner adapter's items, then footer views.
 * getItemCount, getItemViewType and onBindViewHolder split a position into those three ranges
 * using the header count and the inner count. Headers and footers get view types counted up from
 * two very negative constants, and onCreateViewHolder maps such a type back to its stored View.
 * Adding a header or footer calls notifyDataSetChanged, so every visible row is bound again.
 */
package com.zalnemex.backstage.view_tools.myRecycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list's own adapter and shows header views before its items and footer views after them
 * (the load-more LoadingFooter). Changes the inner adapter notifies are passed on with positions
 * shifted by the header count.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header types run upward from Integer.MIN_VALUE (-2147483648) and footer types upward from
     * MIN_VALUE / 2 (-1073741824). The inner adapter's own types must stay outside these ranges;
     * non-negative types never collide.
     */
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE / 2;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    private List<View> mHeaderViews = new ArrayList<>();
    private List<View> mFooterViews = new ArrayList<>();

    private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Example: with 2 headers, inner items 3 to 5 changing are reported as positions 5 to
            // 7.
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A range move is sent one item at a time, each shifted by the header count. Moving 2
            // items from 0 to 4 with 1 header sends moves from 1 to 5 and from 2 to 6.
            int headerViewsCountCount = getHeaderViewsCount();
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + headerViewsCountCount + i, toPosition + headerViewsCountCount + i);
            }
        }
    };

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // From here on, changes to the inner adapter reach the RecyclerView only through this
        // wrapper.
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    /**
     * 返回第一个FooterView，没有时返回null
     */
    public View getFooterView() {
        return getFooterViewsCount() > 0 ? mFooterViews.get(0) : null;
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    public boolean isHeader(int position) {
        return getHeaderViewsCount() > 0 && position < getHeaderViewsCount();
    }

    public boolean isFooter(int position) {
        // Footers hold the last positions. Example: 2 headers, 5 items and 1 footer make 8
        // positions, and only position 7 is a footer.
        int lastPosition = getItemCount() - 1;
        return getFooterViewsCount() > 0 && position > lastPosition - getFooterViewsCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headerViewsCount = getHeaderViewsCount();
        // Only header types fall below MIN_VALUE plus the header count, so the offset from
        // MIN_VALUE is the header's index; type MIN_VALUE + 1 builds the second header.
        if (viewType < TYPE_HEADER_VIEW + headerViewsCount) {
            return new ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_VIEW));
        } else if (viewType >= TYPE_FOOTER_VIEW && viewType < TYPE_FOOTER_VIEW + getFooterViewsCount()) {
            // Same for footers, counting from MIN_VALUE / 2 to a footer index.
            return new ViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_VIEW));
        } else {
            // Any other type is an inner type, so the inner adapter creates the holders it later
            // binds itself.
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerViewsCountCount = getHeaderViewsCount();
        if (position >= headerViewsCountCount && position < headerViewsCountCount + mInnerAdapter.getItemCount()) {
            // Inner positions start after the headers: with 2 headers, position 4 binds inner item
            // 2.
            mInnerAdapter.onBindViewHolder(holder, position - headerViewsCountCount);
        } else {
            // 头部和底部View占满整行
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Full span is set only for staggered grids; other layout managers' params are left as
            // they are.
            if (layoutParams instanceof android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams) {
                ((android.support.v7.widget.StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 1 footer and 10 inner items give 12.
        return getHeaderViewsCount() + getFooterViewsCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = mInnerAdapter.getItemCount();
        int headerViewsCountCount = getHeaderViewsCount();
        if (position < headerViewsCountCount) {
            return TYPE_HEADER_VIEW + position;
        } else if (position < headerViewsCountCount + innerCount) {
            return mInnerAdapter.getItemViewType(position - headerViewsCountCount);
        } else {
            // The footer index is the distance past the last inner item: with 2 headers and 5
            // items, position 7 gives MIN_VALUE / 2 + 0.
            return TYPE_FOOTER_VIEW + position - headerViewsCountCount - innerCount;
        }
    }

    /**
     * Plain holder for a header or footer View; nothing is bound into it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
