package com.galmetra.boxingroundintervaltimer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * The no-argument Handler binds to the Looper of the thread that creates the timer, so ticks run
 * on that thread.
 */
public abstract class IntervalCountDownTimer {

    public final long millisInFuture;
    public final long countDownInterval;
    public long finishAtMillis;
    public long pauseTime;

    public boolean cancelled = false;
    public boolean paused = false;

    public final TickHandler tickHandler = new TickHandler();

    public class TickHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            synchronized (IntervalCountDownTimer.this) {
                // Setting either flag makes the next pending message end the chain without
                // rescheduling. start() clears both flags.
                if (cancelled || paused) {
                    return;
                }

                // elapsedRealtime is monotonic, so wall-clock changes do not move the finish time.
                final long millisLeft = finishAtMillis - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    // We're done already.
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // Less than countDownInterval left before the next tick, just
                    // wait out the remainder of the interval and deliver it.
                    onTick(millisLeft);
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countDownInterval;

                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    }

    /**
     * Counts down towards an absolute end time, calling {@link #onTick(long)}
     * on every interval.
     *
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public IntervalCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancels the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        // Only what=1 messages are removed, which is the only kind this class posts.
        tickHandler.removeMessages(1);
    }

    /**
     * Start the countdown.
     */
    public final synchronized void start() {
        cancelled = false;
        paused = false;
        // A zero or negative duration calls onFinish synchronously inside start, with no ticks.
        if (millisInFuture <= 0) {
            onFinish();
            return;
        }
        finishAtMillis = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick is delivered immediately rather than one interval later.
        tickHandler.sendMessage(tickHandler.obtainMessage(1));
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();
}
