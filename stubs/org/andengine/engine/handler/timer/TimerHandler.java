// Stand-in for AndEngine's timer.
package org.andengine.engine.handler.timer;

public class TimerHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mSecondsPassed;
    private boolean mTriggered;

    public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mTimerCallback = pTimerCallback;
    }

    /**
     * Fires at most once per update; AndEngine fires once for each elapsed period.
     */
    public void onUpdate(float pSecondsElapsed) {
        mSecondsPassed += pSecondsElapsed;
        if (!mTriggered && mSecondsPassed >= mTimerSeconds - 0.0001f) {
            mSecondsPassed -= mTimerSeconds;
            mTriggered = !mAutoReset;
            mTimerCallback.onTimePassed(this);
        }
    }
}
