/*
 * Binds NoticeActivity's back button, list, loading view and swipe-refresh container to its fields
 * by layout id, and clears them again in reset. inject also puts a click listener on the back
 * button that calls the activity's onClick.
 */
package com.zalnemex.backstage.module.home.msg.notice.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;

public class NoticeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NoticeActivity target, Object source) {
        View view;
        // Each findRequiredView fails if the id is missing from the layout. The description string
        // names the field that needed it, and for the back button also the method.
        view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
        target.mHeaderLeftIv = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mXRecycle'");
        target.mXRecycle = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.aloadingView, "field 'mAloadingView'");
        target.mAloadingView = (AloadingView) view;
        view = finder.findRequiredView(source, R.id.swipe_item, "field 'mSwipeItem'");
        target.mSwipeItem = (SwipeRefreshLayout) view;
    }

    /**
     * Only the fields are nulled here; the click listener set in inject stays on the button view.
     */
    public static void reset(NoticeActivity target) {
        target.mHeaderLeftIv = null;
        target.mXRecycle = null;
        target.mAloadingView = null;
        target.mSwipeItem = null;
    }
}
