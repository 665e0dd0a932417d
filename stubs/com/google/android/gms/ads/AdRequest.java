// Stand-in for AdMob (AdRequest): an ad request; its builder takes no targeting here.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {
    /** The request was valid, but no ad was returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
