// Stand-in for AndEngine's game activity: its lifecycle, no rendering.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class SimpleBaseGameActivity extends Activity {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;

    public abstract EngineOptions onCreateEngineOptions();
    public abstract Engine onCreateEngine(EngineOptions pEngineOptions);
    protected abstract void onSetContentView();
    protected abstract void onCreateResources() throws IOException;
    protected abstract Scene onCreateScene();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        onSetContentView();
        // Resources and scene are built right here in onCreate, whereas AndEngine builds them once
        // its render surface has been created.
        try {
            onCreateResources();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        mEngine.setScene(onCreateScene());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public Engine getEngine() { return mEngine; }
}
