// Stand-in for AndEngine's render surface: a plain view.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class RenderSurfaceView extends View {
    public RenderSurfaceView(Context pContext) { super(pContext); }
    /**
     * This does nothing here, whereas AndEngine installs its GL renderer.
     */
    public void setRenderer(Engine pEngine, SimpleBaseGameActivity pRendererListener) {}
}
