// Stand-in for UMP consent (ConsentInformation): a consent info update always succeeds (on the main
// looper) and finds that no consent is required and no form is available.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class ConsentInformation {
    private int consentStatus = ConsentStatus.UNKNOWN;
    private boolean consentFormAvailable;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                                         @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                                         @NonNull OnConsentInfoUpdateFailureListener onFailure) {
        // Unlike UMP, this never contacts a server and ignores params: every update succeeds and
        // gives NOT_REQUIRED with no form, so onFailure is never called.
        new Handler(Looper.getMainLooper()).post(() -> {
            consentStatus = ConsentStatus.NOT_REQUIRED;
            consentFormAvailable = false;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return consentFormAvailable;
    }

    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(@NonNull FormError error);
    }
}
