/*
 * Builds the play screen: the table Container, the Spin, Free Chips and Reset buttons, an optional
 * Rate button, and the banner turned on. When the timer flag is set, a repeating one-second timer
 * counts down from 30 and spins when it reaches zero.
 */
package com.priroren.royalrouletteclassic.scenes;

import com.priroren.royalrouletteclassic.Roulette;
import com.priroren.royalrouletteclassic.game.Container;
import com.priroren.royalrouletteclassic.manager.AudioManager;
import com.priroren.royalrouletteclassic.manager.DataManager;
import com.priroren.royalrouletteclassic.manager.GameManager;
import com.priroren.royalrouletteclassic.manager.TextureManager;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.text.Text;

public class GameScene extends BaseScene {

    private static final int COUNTDOWN_SECONDS = 30;

    private int secondsLeft = COUNTDOWN_SECONDS;

    public GameScene(TextureManager textureManager, AudioManager audioManager, DataManager dataManager, Roulette activity) {
        // Id 3 is the one that MenuScene's Play button asks for.
        super(textureManager, dataManager, activity, 3);
        Container container = new Container(this);
        attachChild(container);
        createButton(20, 300, "Spin", container::spin);
        createButton(180, 300, "Free Chips", () -> activity.buyCoin(container));
        createButton(340, 300, "Reset", () -> activity.resetBank(container));
        // The flag is read only once, here, so the Rate button disappears only when the scene is
        // built again.
        if (!GameManager.hasGivenReview) {
            createButton(500, 300, "Rate", () -> activity.giveRating(container));
        }
        activity.setShowHideBanner(true);

        if (GameManager.isTimeEnable) {
            Text timeText = new Text(660, 310, "Time: " + secondsLeft);
            attachChild(timeText);
            registerUpdateHandler(new TimerHandler(1f, true, timer -> {
                // Pre-decrement: the 30th tick reaches 0, spins, and the label then shows 30
                // again.
                if (--secondsLeft == 0) {
                    container.spin();
                    secondsLeft = COUNTDOWN_SECONDS;
                }
                timeText.setText("Time: " + secondsLeft);
            }));
        }
    }
}
