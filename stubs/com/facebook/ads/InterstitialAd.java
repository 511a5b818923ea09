// Stand-in for Facebook Audience Network's interstitial, whose SDK does not run here: no ad
// server, so every load fills; show() puts up a plain placeholder and uses the ad up.
package com.facebook.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {
    private final Context context;
    private boolean loaded;

    /**
     * The placement id is ignored here.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    /**
     * Loading completes before this returns, unlike the real SDK, which loads over the network and
     * reports the result later to an ad listener.
     */
    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Toast.makeText(context.getApplicationContext(), "Ad", Toast.LENGTH_LONG).show();
        return true;
    }
}
