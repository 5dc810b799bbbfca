// Stand-in for AdMob's interstitial: loads and shows end at once, called back later.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}
    public void setAdUnitId(String adUnitId) {}
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public boolean isLoaded() { return loaded; }

    public void loadAd(AdRequest adRequest) {
        handler.post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    /**
     * No ad appears, and onAdClosed is posted even when nothing was loaded, unlike AdMob.
     */
    public void show() {
        loaded = false;
        handler.post(listener::onAdClosed);
    }
}
