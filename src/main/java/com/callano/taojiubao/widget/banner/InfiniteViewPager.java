package com.callano.taojiubao.widget.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager that loops endlessly over its adapter's pages and can advance by itself.
 *
 * <p>The given adapter keeps its real positions: this pager wraps it in an adapter with many
 * rounds of the real pages, starts in the middle and hands each page position modulo the real
 * count to it. getCurrentItem() % getRealCount() is the real page. Auto scroll runs on the main
 * looper, waits while a finger is down and stops while the pager is off the window.
 */
public class InfiniteViewPager extends ViewPager {

    /** Rounds of the real pages; the middle one is shown first. */
    private static final int ROUNDS = 1000;

    /**
     * Bound to the main looper, so the auto-scroll step always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PagerAdapter mRealAdapter;
    private long mAutoScrollTime = 3000;
    private boolean mAutoScroll;
    private boolean mPagingEnabled = true;

    private final Runnable mScrollNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no page or a single page nothing moves, but the step is still reposted, so the
            // loop keeps running.
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                if (next < adapter.getCount()) {
                    setCurrentItem(next, true);
                } else {
                    // At the last looped position it jumps, without animation, to the same real
                    // page in the middle round. For example, with 3 real pages (9 000 positions in
                    // all), next is 9 000, and 9 000 % 3 = 0 gives 4 500.
                    setCurrentItem(startItem() + next % getRealCount(), false);
                }
            }
            mHandler.postDelayed(this, mAutoScrollTime);
        }
    };

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Set before super.setAdapter, which asks the wrapper for its count, and that count reads
        // mRealAdapter.
        mRealAdapter = adapter;
        super.setAdapter(adapter == null ? null : new LoopAdapter());
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Observers of earlier adapters stay registered; this check makes them do
                    // nothing once another adapter is set.
                    if (getAdapter() != null && mRealAdapter == adapter) {
                        getAdapter().notifyDataSetChanged();
                        // After a data change, the pager returns to real page 0 in the middle
                        // round.
                        setCurrentItem(startItem(), false);
                    }
                }
            });
            setCurrentItem(startItem(), false);
        }
    }

    /** The number of real pages (those of the adapter given to setAdapter). */
    public int getRealCount() {
        return mRealAdapter == null ? 0 : mRealAdapter.getCount();
    }

    private int startItem() {
        // For example, 5 real pages give 5 * 500 = 2 500, real page 0. With one page or none it is
        // 0.
        return getRealCount() > 1 ? getRealCount() * (ROUNDS / 2) : 0;
    }

    public void setAutoScrollTime(long autoScrollTime) {
        mAutoScrollTime = autoScrollTime;
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        // Removing first keeps a single pending step, and each call restarts the full delay.
        mHandler.removeCallbacks(mScrollNext);
        mHandler.postDelayed(mScrollNext, mAutoScrollTime);
    }

    /** With false, swipes are ignored (taps still reach the pages); auto scroll goes on. */
    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Disabled, the pager neither intercepts nor consumes touches, so children still get their
        // taps.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only once auto scroll was started: a finger down cancels the pending step, and lifting
        // or cancelling restarts the full delay.
        if (mAutoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mScrollNext);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the main-looper handler would keep stepping a pager that is off the
        // window.
        mHandler.removeCallbacks(mScrollNext);
        super.onDetachedFromWindow();
    }

    /** ROUNDS rounds of the real adapter's pages (a single page is not repeated). */
    private class LoopAdapter extends PagerAdapter {

        private int real(int position) {
            int count = getRealCount();
            return count == 0 ? position : position % count;
        }

        @Override
        public int getCount() {
            // For example, 4 real pages give 4 000 positions; a single page is shown once, so it
            // cannot be swiped in a loop.
            return getRealCount() > 1 ? getRealCount() * ROUNDS : getRealCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return mRealAdapter.instantiateItem(container, real(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mRealAdapter.destroyItem(container, real(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mRealAdapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt on every data change: a real page stands at many positions.
            return POSITION_NONE;
        }
    }
}
