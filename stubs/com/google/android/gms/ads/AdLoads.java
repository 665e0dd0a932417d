// Stand-in for AdMob (shared by the ad stand-ins): delivers a load's outcome, always no fill, on the
// main looper, as the SDK calls its listeners on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class AdLoads {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdLoads() {
    }

    interface FailureCallback {
        void onFailure(LoadAdError error);
    }

    static void failWithNoFill(final FailureCallback callback) {
        MAIN.post(() -> callback.onFailure(LoadAdError.noFill()));
    }
}
