/*
 * Process-wide flags for sound, timer and review, set by DataManager's setters.
 */
package com.priroren.royalrouletteclassic.manager;

public class GameManager {
    public static boolean isSoundEnable;
    public static boolean isTimeEnable;
    public static boolean hasGivenReview;
}
