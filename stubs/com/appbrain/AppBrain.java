// Stand-in for AppBrain: the offer wall is logged as shown and closed.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AppBrain {
    public static class AdService {
        public boolean showInterstitial(Context context) {
            Log.i("AppBrain", "offer wall shown");
            return true;
        }
    }

    public static void init(Context context) {}
    public static AdService getAds() { return new AdService(); }
}
