// Stand-in for AdMob (formats.UnifiedNativeAd): a served native ad's assets; the ad stand-in never
// serves one (no fill), so no instance is ever made.
package com.google.android.gms.ads.formats;

import androidx.annotation.NonNull;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd ad);
    }
}
