// Stand-in for Play Billing (PurchaseHistoryResponseListener): receives the answer of a purchase
// history query.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(@NonNull BillingResult billingResult,
                                   @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
