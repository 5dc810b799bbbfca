/*
 * Builds the menu with Play, the sound and timer toggles, More Games and Free Apps, hides the
 * banner, and asks the activity for a delayed interstitial. Each toggle flips its GameManager flag
 * through DataManager, which also saves it, and then redraws both labels from the flags.
 */
package com.priroren.royalrouletteclassic.scenes;

import com.priroren.royalrouletteclassic.Roulette;
import com.priroren.royalrouletteclassic.manager.AudioManager;
import com.priroren.royalrouletteclassic.manager.DataManager;
import com.priroren.royalrouletteclassic.manager.GameManager;
import com.priroren.royalrouletteclassic.manager.TextureManager;

import org.andengine.entity.text.Text;

public class MenuScene extends BaseScene {

    private final Text soundText, timerText;

    public MenuScene(TextureManager textureManager, AudioManager audioManager, DataManager dataManager, Roulette activity) {
        super(textureManager, dataManager, activity, 1);
        activity.setShowHideBanner(false);
        activity.requestNewFBInterstitialHaveDelay();
        createButton(330, 60, "Play", () -> activity.setScene(3));
        // The label stays empty until updateLabels runs; that method needs both fields set, which
        // is why it is called last in the constructor.
        soundText = createButton(330, 120, "", () -> {
            dataManager.setSoundEnable(!GameManager.isSoundEnable);
            updateLabels();
        });
        timerText = createButton(330, 180, "", () -> {
            dataManager.setTimerEnable(!GameManager.isTimeEnable);
            updateLabels();
        });
        createButton(330, 240, "More Games", activity::openMoreGame);
        createButton(330, 300, "Free Apps", activity::showOfferWallAppBrain);
        updateLabels();
    }

    private void updateLabels() {
        soundText.setText(GameManager.isSoundEnable ? "Sound On" : "Sound Off");
        timerText.setText(GameManager.isTimeEnable ? "Timer On" : "Timer Off");
    }
}
