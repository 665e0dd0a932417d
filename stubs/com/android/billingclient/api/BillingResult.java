// Stand-in for Play Billing (BillingResult): the response code of a billing call.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * Keeps only a response code; Play Billing's BillingResult also carries a debug message.
 */
public final class BillingResult {
    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int responseCode;

        private Builder() {
        }

        @NonNull
        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @NonNull
        public BillingResult build() {
            return new BillingResult(responseCode);
        }
    }
}
