/*
 * Loads the background music from the mfx assets once, at construction, and sets it to loop
 * without starting it; any IOException from loading goes to the caller.
 */
package com.priroren.royalrouletteclassic.manager;

import com.priroren.royalrouletteclassic.Roulette;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;

public class AudioManager {

    public Music gameBgMusic;

    public AudioManager(Roulette activity) throws IOException {
        gameBgMusic = MusicFactory.createMusicFromAsset(activity, "mfx/background.wav");
        gameBgMusic.setLooping(true);
    }
}
