// Stand-in for AndEngine.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    /**
     * Both ratios are ignored here; AndEngine uses them to size the surface view.
     */
    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {}
}
