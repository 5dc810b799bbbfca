/*
 * Common base of the scenes. It holds the shared texture and data managers and the activity, tags
 * the scene with its id as user data, and builds touchable labelled buttons. createButton attaches
 * the sprite to the given parent but registers the touch area on this scene, so buttons inside a
 * nested entity such as the Container still get touches. clearScene removes touch areas, update
 * handlers and children.
 */
package com.priroren.royalrouletteclassic.scenes;

import com.priroren.royalrouletteclassic.Roulette;
import com.priroren.royalrouletteclassic.manager.DataManager;
import com.priroren.royalrouletteclassic.manager.TextureManager;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseScene extends Scene {

    public final TextureManager textureManager;
    public final DataManager dataManager;
    public final Roulette activity;

    public BaseScene(TextureManager textureManager, DataManager dataManager, Roulette activity, int sceneId) {
        this.textureManager = textureManager;
        this.dataManager = dataManager;
        this.activity = activity;
        // Ids in use: 0 for the splash, 1 for the menu, 3 for the game.
        setUserData(sceneId);
    }

    public void clearScene() {
        clearTouchAreas();
        clearUpdateHandlers();
        detachChildren();
    }

    /**
     * Uses the generic button texture, with this scene as the parent.
     */
    public Text createButton(float x, float y, String label, Runnable action) {
        return createButton(this, x, y, textureManager.buttonRegion, label, action);
    }

    /** Adds a labelled sprite whose action runs when the touch is released; returns the label. */
    public Text createButton(Entity parent, float x, float y, TextureRegion region, String label, Runnable action) {
        Sprite button = new Sprite(x, y, region) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Acts only on release; returning true consumes every touch phase.
                if (pSceneTouchEvent.isActionUp()) {
                    action.run();
                }
                return true;
            }
        };
        Text text = new Text(4, 4, label);
        button.attachChild(text);
        parent.attachChild(button);
        registerTouchArea(button);
        return text;
    }
}
