/*
 * Auto-advancing image carousel that loops without end, built on ViewPager. The adapter adds a
 * copy of the last item in front and a copy of the first item at the end. When scrolling settles
 * on either copy, the pager jumps without animation to the matching real page. A Handler posts a
 * delayed message that advances one page and posts itself again, using the current item's interval
 * in seconds. A drag cancels the pending message, and settling posts a new one. Taps and indicator
 * changes are reported as indexes into the caller's list.
 */
package com.zalnemex.backstage.module.mycourier.library.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SimpleCycleViewPager extends ViewPager {
    private static final String TAG = SimpleCycleViewPager.class.getSimpleName();
    /**
     * The caller's list, without padding. Indexes passed to the listeners refer to this list.
     */
    private List<ItemDesc> mDatasource;
    private MyPagerAdapter pagerAdapter;
    /**
     * The adapter position the pager should rest on, already mapped off the padding copies.
     * Position 1 is the first real item.
     */
    private int currentPosition;
    private OnIndicatorChangedListener mOnIndicatorChangedListener;
    private MyHandler myHandler;
    //每一个item默认的切换间隔,5秒
    private static int INTERVAL_DEFAULT = 5;
    private OnItemClickListener mOnItemClickListener;


    public SimpleCycleViewPager(Context context) {
        super(context);
        init();
    }

    public SimpleCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOffscreenPageLimit(3);
        setOnPageChangeListener(mOnPageChangeListener);
        myHandler = new MyHandler(this);
    }

    /**
     * With zero or one item the pager is disabled so it cannot be swiped. Either way a new adapter
     * is built, and the pager starts at position 1 because position 0 holds the copy of the last
     * item. This does not start auto-advance; resumeScroll does that.
     */
    public void setDatasource(List<ItemDesc> data) {
        mDatasource = data;
        if (mDatasource == null || mDatasource.size() <= 1) {
            setEnabled(false);
            setClickable(false);
            setFocusable(false);
            setFocusableInTouchMode(false);
        } else {
            setEnabled(true);
            setFocusable(true);
        }
        pagerAdapter = new MyPagerAdapter(mDatasource);
        setAdapter(pagerAdapter);
        currentPosition = 1;
        setCurrentItem(1);
    }

    OnPageChangeListener mOnPageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if (pagerAdapter.getCount() == 0) {
                return;
            }
            currentPosition = position;
            if (position == 0) {
                currentPosition = pagerAdapter.getCount() - 2;
            } else if (position == pagerAdapter.getCount() - 1) {
                currentPosition = 1;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pagerAdapter.getCount() == 0) {
                return;
            }

            // A user drag pauses the auto advance.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                pauseScroll();
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Snaps without animation onto the real page. The indicator then receives
                // currentPosition minus 1, the zero-based index in the list.
                setCurrentItem(currentPosition, false);
                if (mOnIndicatorChangedListener != null) {
                    mOnIndicatorChangedListener.onIndicatorChanged(currentPosition - 1);
                }
                mDateLogger.logDate();
                resumeScroll();
            }
        }
    };

    private DateLogger mDateLogger = new DateLogger();

    /**
     * Keeps the time of each settle. The first call only stores the time.
     */
    private class DateLogger {
        private long lastDate;

        public void logDate() {
            long now = new Date().getTime();
            if (lastDate == 0L) {
                lastDate = now;
            } else {
                long l = now - lastDate;
                lastDate = now;
            }
        }
    }

    private class MyPagerAdapter extends PagerAdapter {
        private final ArrayList<ImageView> viewList;

        /**
         * For the list A, B, C this builds five ImageViews in the order C, A, B, C, A. A null or
         * empty list gives no pages. Every image starts loading here, not when its page is
         * instantiated.
         */
        public MyPagerAdapter(List<ItemDesc> data) {
            if (data == null || data.size() == 0) {
                viewList = new ArrayList<ImageView>();
            } else {
                viewList = new ArrayList<ImageView>();
                //前面加一个
                viewList.add(createImageViewAndBind(getContext(), data.get(data.size() - 1)));
                for (int i = 0; i < data.size(); i++) {
                    viewList.add(createImageViewAndBind(getContext(), data.get(i)));
                }
                //后面加一个
                viewList.add(createImageViewAndBind(getContext(), data.get(0)));
            }
        }

        private ImageView createImageViewAndBind(Context context, ItemDesc itemDesc) {
            ImageView imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Picasso.with(context).load(itemDesc.url).into(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {// 要显示的图片的个数，含首尾各加的一个
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Views live in viewList and are reused, so removing them from the container is
            // enough.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Finds a view's adapter position by identity. The click listener below also uses it
            // to locate the tapped page.
            for (int i = 0; i < viewList.size(); i++) {
                if (viewList.get(i) == object) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "title" + position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View page = viewList.get(position);
            page.setClickable(true);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getItemPosition(v);
                    // Maps through the padding to a list index. With three items, tapping page 2
                    // (B) reports 1, and tapping the trailing copy at page 4 reports 0.
                    int index = transferToDatasourceIndex(position, pagerAdapter);
                    if (index < 0) {
                        return;
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, index);
                    }
                }
            });
            container.addView(page, lp);
            return viewList.get(position);
        }
    }


    /**
     * Animates one page ahead. From the last real page this lands on the trailing copy, and the
     * idle handler then snaps back to position 1.
     */
    public void showNextView() {
        if (mDatasource == null || mDatasource.size() == 1) {
            return;
        }
        setCurrentItem(currentPosition + 1, true);
    }

    public interface OnIndicatorChangedListener {
        void onIndicatorChanged(int index);
    }

    public void setOnIndicatorChangedListener(OnIndicatorChangedListener listener) {
        mOnIndicatorChangedListener = listener;
    }

    /**
     * Holds the pager through a weak reference, so pending delayed messages do not keep it
     * reachable. Rescheduling stops once the pager is gone or its Activity is finishing.
     */
    private static class MyHandler extends Handler {
        public static final int MESSAGE_CHECK = 9001;
        private WeakReference<SimpleCycleViewPager> innerObject;

        public MyHandler(SimpleCycleViewPager context) {
            innerObject = new WeakReference<SimpleCycleViewPager>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (MESSAGE_CHECK == msg.what) {
                SimpleCycleViewPager simpleCycleViewPager = innerObject.get();
                if (simpleCycleViewPager == null) {
                    return;
                }
                if (simpleCycleViewPager.getContext() instanceof Activity) {
                    Activity activity = (Activity) simpleCycleViewPager.getContext();
                    if (activity.isFinishing()) {
                        return;
                    }
                }


                simpleCycleViewPager.showNextView();
                // Removes any queued tick before posting the next one, so duplicate ticks collapse
                // into one at this point.
                removeMessages(MESSAGE_CHECK);
                sendMessageDelayed(
                        obtainMessage(MESSAGE_CHECK),
                        simpleCycleViewPager.getCurrentChildItemInterval());
            } else {
                super.handleMessage(msg);


            }
        }
    }

    /**
     * Posts one advance after the current item's interval. It does not clear ticks already queued,
     * so call pauseScroll first if one may be pending.
     */
    public void resumeScroll() {
        if (mDatasource == null || mDatasource.size() == 1) {
            return;
        }
        myHandler.sendMessageDelayed(
                myHandler.obtainMessage(MyHandler.MESSAGE_CHECK),
                getCurrentChildItemInterval());
    }

    /**
     * Maps the current page to a list index and returns that item's interval in milliseconds. A
     * null item or an interval of 0 falls back to the default: an interval of 3 gives 3000, and 0
     * gives 5000.
     */
    public int getCurrentChildItemInterval() {
        int position = transferToDatasourceIndex(getCurrentItem(), pagerAdapter);
        if (position < 0) {
            return INTERVAL_DEFAULT * 1000;
        }
        if (mDatasource.get(position) == null) {
            return INTERVAL_DEFAULT * 1000;
        }
        int interval = mDatasource.get(position).interval;
        if (interval == 0) {
            interval = INTERVAL_DEFAULT;
        }
        return interval * 1000;
    }

    public void pauseScroll() {
        myHandler.removeMessages(MyHandler.MESSAGE_CHECK);
    }

    /**
     * url is the image address passed to Picasso. interval is how many seconds the item stays
     * before the pager advances, where 0 means the default.
     */
    public static final class ItemDesc {
        private String url;
        private int interval;

        public ItemDesc(String url, int interval) {
            this.url = url;
            this.interval = interval;
        }

        public String getUrl() {
            return url;
        }

        public int getInterval() {
            return interval;
        }
    }

    // 把带首尾附加页的ViewPager位置换算成数据源下标
    private static int transferToDatasourceIndex(int position, MyPagerAdapter myPagerAdapter) {
        // For the five pages in the three-item case, position 4 gives 0 and each inner position
        // drops by one, so position 2 gives 1.
        if (position == 0) {
            return myPagerAdapter.viewList.size() - 2;
        }
        if (position == myPagerAdapter.viewList.size() - 1) {
            return 0;
        }
        return position - 1;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
