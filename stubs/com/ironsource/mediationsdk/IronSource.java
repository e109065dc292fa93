/*
 * Stand-in for the IronSource ad SDK, which no registry serves: an ad network whose blank ad is
 * always ready. Showing an interstitial reports it opened, shown and closed; showing a rewarded
 * video reports it opened, rewarded with the placement asked for, and closed, to the registered
 * listener. Nothing is drawn and nothing goes over the network.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public class IronSource {
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedListener;

    public static void init(Activity activity, String appKey) {
        Log.i("IronSource", "stand-in initialised");
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void setMetaData(String key, String value) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static boolean isInterstitialReady() {
        return true;
    }

    public static void loadInterstitial() {
        if (interstitialListener != null) {
            interstitialListener.onAdReady(new AdInfo());
        }
    }

    public static void showInterstitial(String placementName) {
        if (interstitialListener != null) {
            AdInfo info = new AdInfo();
            interstitialListener.onAdOpened(info);
            interstitialListener.onAdShowSucceeded(info);
            interstitialListener.onAdClosed(info);
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return true;
    }

    public static void showRewardedVideo(String placementName) {
        if (rewardedListener != null) {
            AdInfo info = new AdInfo();
            rewardedListener.onAdOpened(info);
            rewardedListener.onAdRewarded(new Placement(placementName), info);
            rewardedListener.onAdClosed(info);
        }
    }
}
