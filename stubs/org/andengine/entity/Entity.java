// Stand-in for AndEngine's entity: a node of the scene tree; nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

public class Entity {
    private final List<Entity> mChildren = new ArrayList<>();
    private Entity mParent;
    private final float mX, mY;
    private boolean mVisible = true;
    private Object mUserData;

    public Entity() { this(0, 0); }
    public Entity(float pX, float pY) { mX = pX; mY = pY; }
    public void detachChildren() { mChildren.clear(); }
    public int getChildCount() { return mChildren.size(); }
    public Entity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean pVisible) { mVisible = pVisible; }
    public Object getUserData() { return mUserData; }
    public void setUserData(Object pUserData) { mUserData = pUserData; }

    public void attachChild(Entity pEntity) {
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    /**
     * This stub only sums each ancestor's offset, while AndEngine applies each ancestor's full
     * transformation, including rotation and scale.
     */
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        for (Entity entity = this; entity != null; entity = entity.mParent) {
            pX += entity.mX;
            pY += entity.mY;
        }
        return new float[] {pX, pY};
    }
}
