/*
 * Callback for loading a list's next page, given the triggering view.
 */
package com.zalnemex.backstage.view_tools.myRecycle;

import android.view.View;

public interface OnListLoadNextPageListener {
    void onLoadNextPage(View view);
}
