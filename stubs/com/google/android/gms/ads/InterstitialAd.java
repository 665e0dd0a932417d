// Stand-in for AdMob (InterstitialAd): a full-screen ad that never loads (no fill, reported to its
// listener on the main looper), so isLoaded() stays false and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

public final class InterstitialAd {
    private static final String TAG = "Ads";

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(@NonNull Context context) {
        this.context = context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(@NonNull AdRequest request) {
        AdLoads.failWithNoFill(error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    /** No load ever fills, so there is never an ad to show. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.w(TAG, context.getPackageName() + ": the interstitial has not loaded, nothing to show");
    }
}
