/*
 * Lets callers ask whether an adapter position is currently visible.
 */
package com.zalnemex.backstage.view_tools.stick_head_recycle;

public interface ItemVisibilityAdapter {
    boolean isPositionVisible(int position);
}
