// Stand-in for AndEngine's engine options: ignored.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    public static class Options {
        public void setNeedsMusic(boolean pNeedsMusic) {}
        public void setNeedsSound(boolean pNeedsSound) {}
        public void setDithering(boolean pDithering) {}
    }

    /**
     * Ignores every argument, whereas AndEngine uses them to set up the screen.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {}
    public Options getAudioOptions() { return new Options(); }
    public Options getRenderOptions() { return new Options(); }
}
