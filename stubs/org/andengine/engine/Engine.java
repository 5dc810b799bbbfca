// Stand-in for AndEngine's engine: a main-looper tick updates the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public class Engine {
    private static final long TICK_MILLIS = 50;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private final Runnable mTick = this::tick;

    public Engine(EngineOptions pEngineOptions) {}
    public void setScene(Scene pScene) { mScene = pScene; }
    public Scene getScene() { return mScene; }
    public void stop() { mHandler.removeCallbacks(mTick); }

    public void start() {
        stop();
        mHandler.postDelayed(mTick, TICK_MILLIS);
    }

    /**
     * Only updates the scene every 50 ms on the main looper; nothing is drawn.
     */
    private void tick() {
        mScene.onUpdate(TICK_MILLIS / 1000f);
        mHandler.postDelayed(mTick, TICK_MILLIS);
    }
}
