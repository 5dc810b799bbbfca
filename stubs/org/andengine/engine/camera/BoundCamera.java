// Stand-in for AndEngine.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
    /**
     * The bounds are ignored here.
     */
    public BoundCamera(float pX, float pY, float pWidth, float pHeight, float pBoundMinX, float pBoundMaxX, float pBoundMinY, float pBoundMaxY) {
        super(pX, pY, pWidth, pHeight);
    }
}
