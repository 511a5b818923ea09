/*
 * Keeps one Facebook interstitial ad in a static field shared by every instance, so an ad loaded
 * on one screen can be shown on a later one through getAd.
 */
package com.lantatec.funny.challenges.videos;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

public class FB_AdsManager {
    private static InterstitialAd interstitialAd;
    Activity activity;
    String placementID;

    FB_AdsManager(Activity activity){
        this.activity = activity;
    }

    static InterstitialAd getAd() {
        return interstitialAd;
    }

    void createAd(){
        interstitialAd = new InterstitialAd(activity, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();
    }
}
