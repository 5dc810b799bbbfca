// Stand-in for Vungle: a video ends at once, called back later.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();
    private EventListener[] listeners = {};

    public static VunglePub getInstance() { return INSTANCE; }
    public void setEventListeners(EventListener... listeners) { this.listeners = listeners; }
    public void onResume() {}
    public void onPause() {}

    public boolean init(Context context, String appId) {
        return true;
    }

    /**
     * No video plays; each listener gets a completed view and onAdEnd at once.
     */
    public void playAd() {
        for (EventListener listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onVideoView(true, 0, 0);
                listener.onAdEnd(false);
            });
        }
    }
}
