// Stand-in for AndEngine's music: keeps only its state; no sound is made.
package org.andengine.audio.music;

public class Music {
    private boolean mPlaying;

    public void play() { mPlaying = true; }
    public void pause() { mPlaying = false; }
    public boolean isPlaying() { return mPlaying; }
    public void seekTo(int pMilliseconds) {}
    public void setLooping(boolean pLooping) {}
}
