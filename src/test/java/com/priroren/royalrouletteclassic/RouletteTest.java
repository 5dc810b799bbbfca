/*
 * Checks the app's behaviour through Play's screen text: splash to menu, toggles that persist, the
 * external links, the back key and its dialogs, pause, spins and payouts, the bank floor, free
 * chips, reset, rating and the timer. Each test gets a fresh Play. see starts it on first use,
 * runs the steps, asserts that the last screen contains the expected text, and returns that
 * screen.
 */
package com.priroren.royalrouletteclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.priroren.royalrouletteclassic.game.Container;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RouletteTest {
    private final Play play = new Play();

    private String see(String steps, String expected) {
        String screen = play.activity == null ? play.start() : "";
        for (String step : steps.split(";")) {
            screen = play.step(step);
        }
        assertTrue(screen, screen.contains(expected));
        return screen;
    }

    /**
     * Counts the interstitials dismissed, from the log lines under the Yolo tag.
     */
    private long interstitials() {
        return ShadowLog.getLogsForTag("Yolo").stream().filter(log -> log.msg.equals("onInterstitialDismissed")).count();
    }

    private boolean banner() {
        return ((View) ReflectionHelpers.getField(play.activity, "admobAdView")).isShown();
    }

    @Test
    public void launchShowsTheSplashThenTheMenu() {
        // Back on the splash changes nothing: the screen matches the one before it.
        assertEquals(see("", "scene 0, music on:"), see("back", "scene 0"));
        see("wait", "scene 1, music on: | Play | Sound On | Timer Off | More Games | Free Apps");
        assertEquals(1, interstitials());
    }

    @Test
    public void soundAndTimerFlipAndAreSaved() {
        // After the restart, both values come back from preferences, so the music stays off and
        // the timer label reads On.
        see("wait;Sound;Timer;restart;wait", "music off: | Play | Sound Off | Timer On");
        see("Sound", "music on: | Play | Sound On");
    }

    @Test
    public void moreGamesAndFreeApps() {
        see("wait;More Games", "started: market://");
        play.step("Free Apps");
        assertEquals(1, ShadowLog.getLogsForTag("AppBrain").size());
    }

    @Test
    public void backKey() {
        see("wait;back", "dialog: Are you sure you want to quit the game? [NO] [YES]");
        assertFalse(see("NO;Play", "scene 3").contains("dialog"));
        assertTrue(banner());
        see("back", "scene 1");
        assertFalse(banner());
        assertEquals(2, interstitials());
        see("back;YES", "scene 1");
        assertTrue(play.activity.isFinishing());
    }

    @Test
    public void pauseAndResume() {
        see("pause", "music off");
        see("resume", "music on");
    }

    @Test
    public void spinPaysTheBetsSavesTheBankAndShowsAnAdEveryThirdOk() {
        // Betting on 17 and RED takes two 10 chips from the 500 bank, leaving 480.
        see("wait;Play;17;RED", "| 17 | $10 |");
        String screen = see("Spin", "[OK]");
        Matcher result = Pattern.compile("(?s)Number: (\\d+) (\\w+) .*The number is \\1 \\2\\. You win \\$(\\d+)\\.").matcher(screen);
        assertTrue(screen, result.find());
        // 17 is black, so at most one part applies: the win is 360, 20 or 0.
        long win = (result.group(1).equals("17") ? 360 : 0) + (result.group(2).equals("RED") ? 20 : 0);
        assertEquals(win, Long.parseLong(result.group(3)));
        assertFalse(see("OK", "Bank: $" + (480 + win)).contains("$10"));
        // The count stays at 1, the one from launch, until the third OK.
        see("Spin;OK;Spin", "[OK]");
        assertEquals(1, interstitials());
        see("OK", "scene 3");
        assertEquals(2, interstitials()); // every third OK
        see("restart;wait;Play", "Bank: $" + (480 + win));
    }

    @Test
    public void payoutIsTheStakeTimes36OverTheNumbersCovered() {
        // Spot 38 is the 2nd dozen, 40 is column 1, 45 is RED and 44 is EVEN; 0 is green, so RED
        // pays nothing on it.
        assertEquals(360, Container.payout(17, 10, 17));
        assertEquals(30, Container.payout(38, 10, 24));
        assertEquals(0, Container.payout(38, 10, 25));
        assertEquals(30, Container.payout(40, 10, 34));
        assertEquals(0, Container.payout(45, 10, 0));
        assertEquals(20, Container.payout(44, 10, 2));
    }

    @Test
    public void noBetWithTooLittleInTheBank() {
        // A bank of 5 is below the 10 chip, so tapping 17 leaves its bet label empty and the label
        // 18 follows directly.
        RuntimeEnvironment.getApplication().getSharedPreferences("roulette", 0).edit().putLong("bank", 5).commit();
        see("wait;Play;17", "| 17 | 18 |");
    }

    @Test
    public void freeChipsAdd200AfterTheVideo() {
        see("wait;Play;Free Chips;Cancel", "Bank: $500");
        see("Free Chips;Watch Video", "Bank: $700");
    }

    @Test
    public void resetSetsTheBankTo500OnYes() {
        see("wait;Play;17;Reset;No", "Bank: $490");
        assertFalse(see("Reset;Yes", "Bank: $500").contains("$10"));
    }

    @Test
    public void ratingOpensTheStoreAndTheRateButtonGoes() {
        see("wait;Play;Rate;Give Rating", "started: market://");
        assertFalse(see("back;Play", "scene 3").contains("Rate"));
    }

    @Test
    public void theTimerSpinsAtZero() {
        see("wait;Timer;Play", "Time: 30");
        // Each wait idles three seconds, so three ticks pass.
        see("wait", "Time: 27");
        // Nine more waits add 27 seconds, bringing the countdown to zero, which spins.
        see("wait;wait;wait;wait;wait;wait;wait;wait;wait", "dialog: The number is");
    }
}
