// Stand-in for AndEngine's scene: touch areas and update handlers.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<Sprite> mTouchAreas = new ArrayList<>();
    private final List<TimerHandler> mUpdateHandlers = new ArrayList<>();

    public void registerTouchArea(Sprite pTouchArea) { mTouchAreas.add(pTouchArea); }
    public void clearTouchAreas() { mTouchAreas.clear(); }
    public void registerUpdateHandler(TimerHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

    /**
     * Only the registered handlers run here, whereas AndEngine's scene also updates its child
     * entities.
     */
    public void onUpdate(float pSecondsElapsed) {
        for (TimerHandler handler : new ArrayList<>(mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
    }

    /** Hands the touch to the topmost (last registered) touch area that contains it. */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            Sprite area = mTouchAreas.get(i);
            float[] origin = area.convertLocalToSceneCoordinates(0, 0);
            float x = pSceneTouchEvent.getX() - origin[0], y = pSceneTouchEvent.getY() - origin[1];
            if (area.contains(x, y)) {
                // The topmost hit area's answer is returned even when false, whereas AndEngine
                // goes on to lower areas when one declines.
                return area.onAreaTouched(pSceneTouchEvent, x, y);
            }
        }
        return false;
    }
}
