// Stand-in for Play Billing (PurchaseHistoryRecord): one past purchase, made from its JSON and
// signature (the JSON must parse); the billing stand-in has no purchase history.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;

    public PurchaseHistoryRecord(@NonNull String originalJson, @NonNull String signature) throws JSONException {
        new JSONObject(originalJson);
        this.originalJson = originalJson;
        this.signature = signature;
    }

    @NonNull
    public String getOriginalJson() {
        return originalJson;
    }
}
