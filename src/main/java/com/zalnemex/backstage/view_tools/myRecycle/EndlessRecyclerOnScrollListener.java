/*
 * A scroll listener driven only by scroll-state changes. Each change first pauses or resumes
 * Picasso requests tagged with the RecyclerView's Context. When the new state is idle, it then
 * asks the layout manager for the last visible position and calls onLoadNextPage if that is the
 * final item. onLoadNextPage is empty here, so a subclass overrides it to fetch more. Since
 * onScrolled is not used, the check runs once per stop.
 */
package com.zalnemex.backstage.view_tools.myRecycle;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.squareup.picasso.Picasso;

/**
 * 滑动到底部时回调onLoadNextPage，用于上拉加载更多。
 * The callback comes when the list stops scrolling with its last item visible. While the list is
 * dragged (pauseOnScroll) or flung (pauseOnFling), Picasso loads tagged with the list's Context are
 * paused, and they resume once it stops.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener implements OnListLoadNextPageListener {

    private final boolean mPauseOnScroll;
    private final boolean mPauseOnFling;

    public EndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
        // A null Boolean is read as false instead of failing on unboxing.
        mPauseOnScroll = pauseOnScroll != null && pauseOnScroll;
        mPauseOnFling = pauseOnFling != null && pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Resumes on every idle, whether or not a pause came first.
                Picasso.with(recyclerView.getContext()).resumeTag(recyclerView.getContext());
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (mPauseOnScroll) {
                    Picasso.with(recyclerView.getContext()).pauseTag(recyclerView.getContext());
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (mPauseOnFling) {
                    Picasso.with(recyclerView.getContext()).pauseTag(recyclerView.getContext());
                }
                break;
        }

        // Without a layout manager there are no positions to check, so only the Picasso step has
        // run.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // 最后一个可见的item的位置
        int lastVisibleItemPosition = findLastVisibleItemPosition(layoutManager);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // Requires at least one visible child, which rules out an empty list. With 20 items the
        // last visible position must reach 19. A list short enough to show its last item fires on
        // every stop.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0
                && lastVisibleItemPosition >= totalItemCount - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * Returns NO_POSITION (-1) for other layout managers. -1 reaches totalItemCount - 1 only with
     * zero items, and the child count check excludes that case.
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            // A staggered grid reports one last position per span and the largest is kept; spans
            // ending at 17 and 19 give 19.
            int[] lastPositions = staggered.findLastVisibleItemPositions(null);
            int max = lastPositions.length > 0 ? lastPositions[0] : RecyclerView.NO_POSITION;
            for (int value : lastPositions) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Empty, so using this class as it is only pauses and resumes Picasso.
     */
    @Override
    public void onLoadNextPage(View view) {
    }
}
