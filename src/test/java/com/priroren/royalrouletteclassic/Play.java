/*
 * Drives the app under Robolectric by named steps and renders each resulting screen as text. start
 * builds the activity, and step performs one action and runs the main looper until idle. It then
 * prints the scene id, whether the music is playing, every non-empty visible label in tree order,
 * any showing dialog with its buttons, and the data of the next started intent. tap presses a
 * matching dialog button first, and otherwise touches a matching label. RouletteTest reuses start
 * and step with its own steps.
 */
package com.priroren.royalrouletteclassic;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.priroren.royalrouletteclassic.manager.AudioManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The start command: plays -Dsteps="Play;RED;Spin;OK" and prints the screen after each step. */
@RunWith(RobolectricTestRunner.class)
public class Play {
    ActivityController<Roulette> controller;
    Roulette activity;

    @Test
    public void play() {
        System.out.println(start());
        // With no steps property, the split gives one empty step, which only prints the screen
        // again.
        for (String step : System.getProperty("steps", "").split(";")) {
            System.out.println("> " + step + "\n" + step(step));
        }
    }

    String start() {
        controller = Robolectric.buildActivity(Roulette.class).setup();
        activity = controller.get();
        return step("");
    }

    String step(String step) {
        switch (step) {
            case "": break;
            case "back": activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); break;
            // Runs three seconds of queued main-looper work, enough for the two-second splash
            // timer or three countdown ticks.
            case "wait": shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); break;
            case "pause": controller.pause(); break;
            case "resume": controller.resume(); break;
            // Stops the old activity and builds a new one, so values saved in preferences carry
            // over.
            case "restart": controller.pause().stop(); return start();
            default: tap(step);
        }
        // Lets posted callbacks, such as ad and video results, run before the screen is read.
        shadowOf(getMainLooper()).idle();
        // Reads the activity's private audio manager field by reflection.
        boolean music = ((AudioManager) ReflectionHelpers.getField(activity, "mAudioManager")).gameBgMusic.isPlaying();
        StringBuilder screen = new StringBuilder("scene " + scene().getUserData() + ", music " + (music ? "on" : "off") + ":");
        for (Text text : texts(scene(), new ArrayList<>())) {
            screen.append(text.getText().length() > 0 ? " | " + text.getText() : "");
        }
        AlertDialog dialog = dialog();
        if (dialog != null) {
            screen.append("\ndialog: ").append(shadowOf(dialog).getMessage());
            // Android's button ids -3, -2 and -1 are neutral, negative and positive, so the
            // buttons print in that order.
            for (int which = -3; which < 0; which++) {
                screen.append(dialog.getButton(which).getText().length() > 0 ? " [" + dialog.getButton(which).getText() + "]" : "");
            }
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        return screen + (started != null ? "\nstarted: " + started.getData() : "");
    }

    private Scene scene() {
        return activity.getEngine().getScene();
    }

    private static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks a dialog's button, else touches the label that is the step or starts with it and a space. */
    private void tap(String label) {
        for (int which = -3; dialog() != null && which < 0; which++) {
            if (dialog().getButton(which).getText().toString().equals(label)) {
                dialog().getButton(which).performClick();
                return;
            }
        }
        for (Text text : texts(scene(), new ArrayList<>())) {
            // The prefix match lets a step such as Sound hit the Sound On label.
            if (text.getText().toString().equals(label) || text.getText().toString().startsWith(label + " ")) {
                // Touches the point 1,1 inside the label, which lies within its button's sprite.
                float[] at = text.convertLocalToSceneCoordinates(1, 1);
                scene().onSceneTouchEvent(TouchEvent.obtain(at[0], at[1], TouchEvent.ACTION_UP));
                return;
            }
        }
        throw new IllegalArgumentException("No label " + label);
    }

    private static List<Text> texts(Entity entity, List<Text> texts) {
        if (entity instanceof Text) {
            texts.add((Text) entity);
        }
        // Children of an invisible entity are skipped, but an invisible Text is still listed
        // itself.
        for (int i = 0; entity.isVisible() && i < entity.getChildCount(); i++) {
            texts(entity.getChildByIndex(i), texts);
        }
        return texts;
    }
}
