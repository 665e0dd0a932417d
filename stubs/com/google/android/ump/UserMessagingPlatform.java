// Stand-in for UMP consent (UserMessagingPlatform): one ConsentInformation per process; loading a
// consent form fails on the main looper, as no form is ever available.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class UserMessagingPlatform {
    /** The form could not be loaded because none is available for this user. */
    private static final int ERROR_CODE_FORM_UNAVAILABLE = 3;
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    @NonNull
    public static synchronized ConsentInformation getConsentInformation(@NonNull Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    public static void loadConsentForm(@NonNull Context context,
                                       @NonNull OnConsentFormLoadSuccessListener onSuccess,
                                       @NonNull OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentFormLoadFailure(
                new FormError(ERROR_CODE_FORM_UNAVAILABLE, "No available form can be built.")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(@NonNull ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(@NonNull FormError error);
    }
}
