/*
 * Stacks its two children vertically, each the size of the layout, and moves both by one offset to
 * switch between the front and the details. onInterceptTouchEvent takes over a vertical drag only
 * when the visible child cannot scroll further that way. onTouchEvent then turns the drag into an
 * offset. On release, openDetails, closeDetails or a spring back animates the offset. The status,
 * and the listener, change as soon as an open or close starts.
 */
package com.callano.taojiubao.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.callano.taojiubao.listeners.ISlideCallback;

/**
 * Two pages of the same size, one below the other: the front (first child, e.g. a ScrollView) and
 * the details behind it (second child). Pulling up at the bottom of the front opens the details,
 * pulling down at the top of the details closes them; a pull of more than a fifth of the height
 * completes the move, a shorter one springs back.
 */
public class SlideDetailsLayout extends ViewGroup implements ISlideCallback {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    private static final float THRESHOLD = 0.2f;

    private final int mTouchSlop;
    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mOnSlideDetailsListener;
    /** How far the pages are moved up: 0 closed, the height open. */
    private float mOffset;
    private float mDownY;
    private ValueAnimator mAnimator;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mOnSlideDetailsListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Both children are forced to exactly the layout's size.
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are stacked one layout-height apart and shifted up by mOffset. With height 1000
        // and offset 400, the front spans -400 to 600 and the details 600 to 1600.
        int top = -(int) mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, top, r - l, top + b - t);
            top += b - t;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() == 2) {
            float dy = ev.getY() - mDownY;
            if (mStatus == Status.CLOSE) {
                // When closed, a drag up past the touch slop is taken only once the front is at
                // its bottom. When open, a drag down is taken only once the details are at their
                // top.
                return dy < -mTouchSlop && !getChildAt(0).canScrollVertically(1);
            }
            return dy > mTouchSlop && !getChildAt(1).canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // dy is measured from the down position recorded by onInterceptTouchEvent or, if no child
        // took the down, by the case below.
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float from = mStatus == Status.OPEN ? getHeight() : 0;
                // The offset follows the finger from the resting position and is clamped to
                // between 0 and the height: closed with height 1000, a drag up of 150 gives 150.
                setOffset(Math.max(0, Math.min(getHeight(), from - dy)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With height 1000 the threshold is 200, so a release after 250 up opens the
                // details and a release after 150 springs back to 0.
                if (mStatus == Status.CLOSE && -dy > getHeight() * THRESHOLD) {
                    openDetails(true);
                } else if (mStatus == Status.OPEN && dy > getHeight() * THRESHOLD) {
                    closeDetails(true);
                } else {
                    moveTo(mStatus == Status.OPEN ? getHeight() : 0, true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void openDetails(boolean smooth) {
        moveTo(getHeight(), smooth);
        setStatus(Status.OPEN);
    }

    @Override
    public void closeDetails(boolean smooth) {
        moveTo(0, smooth);
        setStatus(Status.CLOSE);
    }

    private void setStatus(Status status) {
        // Setting the current status again does not call the listener.
        if (mStatus == status) {
            return;
        }
        mStatus = status;
        if (SlideDebug.DEBUG) {
            Log.d(SlideDebug.TAG, "status " + status);
        }
        if (mOnSlideDetailsListener != null) {
            mOnSlideDetailsListener.onStatucChanged(status);
        }
    }

    private void moveTo(float offset, boolean smooth) {
        // A running animation is cancelled so it cannot keep overwriting the offset.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!smooth) {
            setOffset(offset);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, offset).setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        // requestLayout makes onLayout place the children at the new offset.
        requestLayout();
    }
}
