// Stand-in for AndEngine.
package org.andengine.input.touch;

public class TouchEvent {
    public static final int ACTION_UP = 1;
    private final float mX, mY;
    private final int mAction;

    private TouchEvent(float pX, float pY, int pAction) {
        mX = pX;
        mY = pY;
        mAction = pAction;
    }

    /**
     * A fresh event is allocated here, whereas AndEngine takes events from a pool.
     */
    public static TouchEvent obtain(float pX, float pY, int pAction) { return new TouchEvent(pX, pY, pAction); }
    public float getX() { return mX; }
    public float getY() { return mY; }
    public boolean isActionUp() { return mAction == ACTION_UP; }
}
