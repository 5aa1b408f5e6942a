package com.callano.taojiubao.widget.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text that counts a remaining time down as HH:mm:ss (hours may pass 24), once a second on the
 * main looper, and stops at 00:00:00. The count pauses while the view is off the window and picks
 * up the right time when it is back.
 */
public class CountdownView extends TextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mEndTime;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // elapsedRealtime ignores wall-clock changes and keeps counting through sleep.
            long remaining = mEndTime - SystemClock.elapsedRealtime();
            if (remaining <= 0) {
                mRunning = false;
                show(0);
                return;
            }
            show(remaining);
            // Whole seconds are rounded up, so the next tick is when the shown second changes.
            long delay = remaining % 1000;
            // For example, 2 300 ms left shows 00:00:03, and the next tick comes 300 ms later at 2
            // 000 ms, which shows 00:00:02.
            mHandler.postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millisRemaining) {
        mHandler.removeCallbacks(mTick);
        // Zero or a negative value shows 00:00:00 at once and stops.
        mEndTime = SystemClock.elapsedRealtime() + millisRemaining;
        mRunning = true;
        mTick.run();
    }

    private void show(long millis) {
        // Rounds up, so 1 ms left still shows 00:00:01. For example, 3 661 000 ms gives 01:01:01.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            mHandler.removeCallbacks(mTick);
            // The text is recomputed from the fixed end time, so time spent off the window is
            // counted.
            mTick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTick);
    }
}
