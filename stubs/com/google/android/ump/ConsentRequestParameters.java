// Stand-in for UMP consent (ConsentRequestParameters): the parameters of a consent info update.
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class ConsentRequestParameters {
    /**
     * Stored only: this stub has no isTagForUnderAgeOfConsent() getter, unlike the UMP class,
     * which exposes one.
     */
    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        private boolean tagForUnderAgeOfConsent;

        @NonNull
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        @NonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(tagForUnderAgeOfConsent);
        }
    }
}
