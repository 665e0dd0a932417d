// Stand-in for AdMob (AdListener): callbacks of a banner, native or interstitial ad; all no-ops
// unless overridden.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
    }

    public void onAdClosed() {
    }
}
