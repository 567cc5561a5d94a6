/*
 * Runs a countdown that calls onTick with the remaining milliseconds at roughly fixed intervals,
 * then calls onFinish once the deadline has passed. start turns the duration into an absolute
 * deadline on the elapsed-realtime clock and posts the first tick message. Each handled message
 * computes the time left from that deadline, calls onTick and posts the next message, so late
 * delivery does not add up over the run. cancel and the handler both lock the timer instance and
 * share the cancelled flag. The times must be set through the constructor or setTimes before
 * start.
 */
package com.talnolio.mobile.android.ui.tplink.common;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Calls {@link #onTick(long)} periodically.
 */
public abstract class AlarmCountdownTimer {

    /**
     * Deadline on the SystemClock.elapsedRealtime() timeline, which is unaffected by wall-clock
     * changes and keeps counting during deep sleep.
     */
    private long stopTimeMillis;

    private static final int MSG_TICK = 1;

    private long millisInFuture;
    private long countDownInterval;
    private boolean cancelled = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the timer, so every
     * callback runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (AlarmCountdownTimer.this) {
                // A message that is already being dispatched when cancel runs still arrives here,
                // and this flag stops it.
                if (cancelled) {
                    return;
                }

                final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // take into account user's onTick taking time to execute
                    long tickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long delay;
                    // The final short interval is shortened to land on the deadline. The next
                    // message then sees millisLeft <= 0 and calls onFinish.
                    if (millisLeft < countDownInterval) {
                        delay = millisLeft - tickDuration;
                        if (delay < 0) {
                            delay = 0;
                        }
                    } else {
                        delay = countDownInterval - tickDuration;
                        // Whole intervals are skipped when onTick overruns. For example, an
                        // interval of 1000 and a tick of 2500 give -1500, then -500, then a delay
                        // of 500.
                        while (delay < 0) {
                            delay += countDownInterval;
                        }
                    }
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };

    public AlarmCountdownTimer() {
    }

    public AlarmCountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setTimes(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Start the countdown.
     */
    public final synchronized AlarmCountdownTimer start() {
        cancelled = false;
        // Zero or negative durations, including the state left by the no-argument constructor,
        // call onFinish synchronously with no onTick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    /**
     * Callback fired on regular interval.
     */
    public abstract void onTick(long millisUntilFinished);
}
