/*
 * Shows the splash image, then, after a single two-second timer, loads the menu and game textures
 * and switches to scene 1. No DataManager is passed in, so this scene's dataManager is null.
 */
package com.priroren.royalrouletteclassic.scenes;

import com.priroren.royalrouletteclassic.Roulette;
import com.priroren.royalrouletteclassic.manager.TextureManager;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {

    public SplashScene(TextureManager textureManager, Roulette activity) {
        super(textureManager, null, activity, 0);
        attachChild(new Sprite(0, 0, textureManager.splashRegion));
        registerUpdateHandler(new TimerHandler(2f, false, timer -> {
            textureManager.loadMenuGameTextures();
            activity.setScene(1);
        }));
    }
}
