/*
 * Asks the wrapped adapter whether each position is a header or footer; those take the span passed
 * in, say 3 to fill a three-column row, and all other positions take 1.
 */
package com.zalnemex.backstage.view_tools.myRecycle;

import android.support.v7.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private int mSpanSize = 1;
    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter,int spanSize) {
        this.adapter = adapter;
        mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter =
                adapter.isHeader(position) || adapter.isFooter(position);
        return isHeaderOrFooter ? mSpanSize : 1;
    }
}
