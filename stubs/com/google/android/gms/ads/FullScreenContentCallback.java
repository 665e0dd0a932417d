// Stand-in for AdMob (FullScreenContentCallback): callbacks of a full-screen (app-open) ad; all no-ops
// unless overridden.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
    }
}
