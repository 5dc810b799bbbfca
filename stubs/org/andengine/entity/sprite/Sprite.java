// Stand-in for AndEngine's sprite: a touchable rectangle the size of its texture.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
    private final TextureRegion mTextureRegion;

    public Sprite(float pX, float pY, TextureRegion pTextureRegion) {
        super(pX, pY);
        mTextureRegion = pTextureRegion;
    }

    /**
     * This tests an untransformed box in local coordinates, whereas AndEngine tests the sprite's
     * rotated and scaled bounds.
     */
    public boolean contains(float pX, float pY) {
        return pX >= 0 && pY >= 0 && pX < mTextureRegion.getWidth() && pY < mTextureRegion.getHeight();
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) { return false; }
}
