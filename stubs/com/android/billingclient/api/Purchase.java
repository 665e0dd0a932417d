// Stand-in for Play Billing (Purchase): a purchase as Play reports it, made from its JSON and signature
// (the JSON must parse); the billing stand-in itself never reports one.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(@NonNull String originalJson, @NonNull String signature) throws JSONException {
        new JSONObject(originalJson);
        this.originalJson = originalJson;
        this.signature = signature;
    }

    @NonNull
    public String getOriginalJson() {
        return originalJson;
    }
}
