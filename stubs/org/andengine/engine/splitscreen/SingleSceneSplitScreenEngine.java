// Stand-in for AndEngine's split-screen engine: no camera is drawn.
package org.andengine.engine.splitscreen;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;

public class SingleSceneSplitScreenEngine extends Engine {
    public SingleSceneSplitScreenEngine(EngineOptions pEngineOptions, Camera pSecondCamera) { super(pEngineOptions); }
}
