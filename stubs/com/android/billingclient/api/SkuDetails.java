// Stand-in for Play Billing (SkuDetails): a product's details, read from its JSON; the billing
// stand-in has no product, so it never answers with one.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final JSONObject json;

    public SkuDetails(@NonNull String originalJson) throws JSONException {
        this.json = new JSONObject(originalJson);
    }

    @NonNull
    public String getPrice() {
        return json.optString("price");
    }
}
