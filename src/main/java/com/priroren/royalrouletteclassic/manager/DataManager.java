/*
 * Reads and writes the sound, timer, review and bank values in the private "roulette"
 * SharedPreferences. The defaults are sound on, timer off, no review and a bank of 500. Writes use
 * apply, so they are saved asynchronously. The sound setter also plays or pauses the background
 * music, so the AudioManager must already have loaded it.
 */
package com.priroren.royalrouletteclassic.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.priroren.royalrouletteclassic.Roulette;

/** The saved settings and bank; the setters also set the GameManager flags. */
public class DataManager {

    private final AudioManager audioManager;
    private final SharedPreferences preferences;

    public DataManager(AudioManager audioManager, Roulette activity) {
        this.audioManager = audioManager;
        preferences = activity.getSharedPreferences("roulette", Context.MODE_PRIVATE);
    }

    /**
     * The getters read the preferences, not the GameManager flags.
     */
    public boolean isSoundEnable() {
        return preferences.getBoolean("sound", true);
    }

    public boolean isTimerEnable() {
        return preferences.getBoolean("timer", false);
    }

    public boolean hasGivenReview() {
        return preferences.getBoolean("review", false);
    }

    public long getBank() {
        return preferences.getLong("bank", 500L);
    }

    public void setSoundEnable(boolean enable) {
        // The assignment sets the flag and also passes the same value on to putBoolean.
        preferences.edit().putBoolean("sound", GameManager.isSoundEnable = enable).apply();
        if (enable) {
            audioManager.gameBgMusic.play();
        } else {
            audioManager.gameBgMusic.pause();
        }
    }

    public void setTimerEnable(boolean enable) {
        preferences.edit().putBoolean("timer", GameManager.isTimeEnable = enable).apply();
    }

    public void setGivenReview(boolean given) {
        preferences.edit().putBoolean("review", GameManager.hasGivenReview = given).apply();
    }

    public void setBank(long bank) {
        preferences.edit().putLong("bank", bank).apply();
    }
}
