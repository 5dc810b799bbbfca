/*
 * Loads texture regions from the gfx assets in two stages: the splash image first, then the button
 * and the three table colours. Each region field stays null until its loader runs, so any scene
 * that draws it must be built afterwards.
 */
package com.priroren.royalrouletteclassic.manager;

import com.priroren.royalrouletteclassic.Roulette;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class TextureManager {

    private final Roulette activity;

    public TextureRegion splashRegion, buttonRegion, redRegion, blackRegion, greenRegion;

    public TextureManager(Roulette activity) {
        this.activity = activity;
    }

    private TextureRegion load(String name) {
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity, "gfx/" + name);
    }

    public void loadSplashTexture() {
        splashRegion = load("splash.png");
    }

    /**
     * Called by the splash scene's timer just before it switches to the menu.
     */
    public void loadMenuGameTextures() {
        buttonRegion = load("button.png");
        redRegion = load("red.png");
        blackRegion = load("black.png");
        greenRegion = load("green.png");
    }
}
