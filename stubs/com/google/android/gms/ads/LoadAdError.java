// Stand-in for AdMob (LoadAdError): the error an ad load reports; here always "no fill".
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message) {
        super(code, message);
    }

    /** Every load of this stand-in ends here: no ad network answers, so no ad is served. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }
}
