/*
 * Draws one circle per real page of the attached pager and fills the circle of the current page.
 * setViewPager makes the indicator the pager's page change listener and registers a data set
 * observer on the pager's adapter. Both paths end in invalidate, and the data change path also
 * calls requestLayout, so onMeasure and onDraw reread the count from getCount on each pass. Page
 * events are passed on to the one listener set through setOnPageChangeListener.
 */
package com.callano.taojiubao.widget.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.callano.taojiubao.R;

/**
 * A row of dots, one per page of a ViewPager, the current one filled. The page count is read at
 * draw time; with an InfiniteViewPager the dots stand for its real pages.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    /**
     * All sizes come from this radius of 3 dp in pixels. With density 2, the radius is 6 px, the
     * stroke is 2 px and dot centres are 24 px apart.
     */
    private final float mRadius;
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    /**
     * A change in the adapter's page count changes the width, so the view must be measured again,
     * not only redrawn.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mPaintFill.setColor(ContextCompat.getColor(context, R.color.primary));
        mPaintPage.setColor(ContextCompat.getColor(context, R.color.bg_white));
        // The stroke paint is drawn over each dot's fill and outlines every dot in the primary
        // colour.
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setStrokeWidth(mRadius / 3);
        mPaintStroke.setColor(ContextCompat.getColor(context, R.color.primary));
    }

    /**
     * An InfiniteViewPager is checked first because its adapter reports ROUNDS times the real
     * pages. Without a pager or an adapter the count is 0, so onMeasure keeps only the padding and
     * onDraw draws nothing.
     */
    private int getCount() {
        if (mViewPager instanceof InfiniteViewPager) {
            return ((InfiniteViewPager) mViewPager).getRealCount();
        }
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Attaching the same pager again returns early, so the listener and the observer are not
        // added twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        // For an InfiniteViewPager this is its wrapping adapter, which it notifies when the real
        // adapter changes.
        if (mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().registerDataSetObserver(mObserver);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        // The pager is attached first, because setCurrentItem needs a pager and a count.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    /** Shows real page item; an InfiniteViewPager stays in its current round. */
    @Override
    public void setCurrentItem(int item) {
        int count = getCount();
        if (mViewPager != null && count > 0) {
            int current = mViewPager.getCurrentItem();
            // This keeps the pager's current round. With count 3 and current 1502, item 0 gives
            // 1502 - 2 + 0 = 1500. For a plain pager the current item is below count, so the
            // result is just item.
            mViewPager.setCurrentItem(current - current % count + item);
            invalidate();
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // This is the distance between the outer centres plus one diameter. With 3 dots and radius
        // 6 that gives 2 * 24 + 12 = 60. The +1 below makes up for the cast truncating.
        float row = count == 0 ? 0 : (count - 1) * 4 * mRadius + 2 * mRadius;
        int width = (int) (getPaddingLeft() + getPaddingRight() + row + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Dot centres are 4 radii apart; the row is centred in the view.
        float spacing = 4 * mRadius;
        float rowWidth = (count - 1) * spacing;
        // The left value is the centre of the first dot. rowWidth spans centre to centre, so half
        // of it on each side of the middle centres the row.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // count > 0 here implies a pager is attached. The modulo maps a looping position to its
        // real dot and leaves a plain pager's index as it is.
        int current = mViewPager.getCurrentItem() % count;
        for (int i = 0; i < count; i++) {
            float cx = left + i * spacing;
            canvas.drawCircle(cx, cy, mRadius, i == current ? mPaintFill : mPaintPage);
            canvas.drawCircle(cx, cy, mRadius, mPaintStroke);
        }
    }
}
