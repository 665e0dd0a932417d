/*
 * Wraps a Play Billing client bound to an Activity to load subscription product details, launch a
 * purchase flow and report purchases. The suspend loaders poll canRun every 200 ms, which starts a
 * connection once and then waits until the setup callback marks the client ready; the queries then
 * run on the IO dispatcher. Purchase results arrive in onPurchasesUpdated, which parses the first
 * purchase's JSON into a Subscription, or reads it from purchase history when the item is already
 * owned, and hands it to historyCallback on the main dispatcher.
 */
package trp.kpl.a8.data.remote.service

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.querySkuDetails
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trp.kpl.a8.models.Subscription
import trp.kpl.a8.util.Constant
import kotlin.coroutines.CoroutineContext

class SubscriptionManager(private val mContext: Activity) :
    PurchasesUpdatedListener, CoroutineScope {

    interface SubscriptionManagerListener {
        fun onPurchaseSuccessful(item: Subscription)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO


    /**
     * Connection state read by canRun: 0 means not connected, 1 means a connection has been
     * started and is pending, and 2 means setup finished with OK.
     */
    private var serviceState = 0

    /**
     * Registers this manager as the purchase listener, so the results of launchBillingFlow come
     * back through onPurchasesUpdated.
     */
    internal val billingClient : BillingClient = BillingClient.newBuilder(mContext).setListener(this).enablePendingPurchases().build()

    var historyCallback : SubscriptionManagerListener? = null


    private fun startConnect() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    serviceState = 2
                }
            }

            override fun onBillingServiceDisconnected() {
                // Dropping back to 0 lets the next canRun call start a new connection.
                serviceState = 0;
            }
        })
    }

    fun subscribePlan(skuDetails: SkuDetails) {

        val flowParams =
            BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // No result is returned here; the outcome arrives later in onPurchasesUpdated.
        billingClient.launchBillingFlow(mContext, flowParams)

    }

    //Get the first product detail for the subscription id list
    suspend fun loadSubscriptions(): SkuDetails? {

        // Suspends until the client is ready; the first pass through canRun starts the connection,
        // and later passes only wait.
        while(!canRun())
        {
            delay(200)
        }

        return withContext(Dispatchers.IO) {
            val params = SkuDetailsParams.newBuilder().setSkusList(Constant.subscriptionIds)
                .setType(BillingClient.SkuType.SUBS)
                .build()

            // A null query result or null list yields null; otherwise the first SkuDetails for the
            // ids in Constant.subscriptionIds is returned.
            val result = billingClient.querySkuDetails(params)?.skuDetailsList
            result?.first()
        }
    }

    /**
     * Moves the state from 0 to 1 while starting a connection, so repeated polls do not start
     * several connections; only state 2 returns true.
     */
    private fun canRun() : Boolean{
        if (serviceState == 2) {
            return true
        } else if (serviceState == 0) {
            startConnect()
            serviceState = 1
        }
        return false
    }

    //Handle purchase result
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                //If purchases do not exist
                purchases ?: return
                // Only the first purchase in the list is parsed and reported.
                val json = purchases[0].originalJson;
                val subscription = Gson().fromJson(json, Subscription::class.java)
                // The listener is always called on the main dispatcher, even though billing work
                // runs on IO.
                CoroutineScope(Dispatchers.Main).launch {
                    historyCallback?.onPurchaseSuccessful(subscription)
                }
            }
            // Cancellation and any other response code end here without notifying the listener.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
            }
            // An owned item is recovered from purchase history instead of the purchase list, then
            // reported the same way as a new purchase.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                CoroutineScope(Dispatchers.Main).launch {
                    val history = getSubscriptionHistory()
                    history?.let {
                        CoroutineScope(Dispatchers.Main).launch {
                            historyCallback?.onPurchaseSuccessful(it)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }


    suspend fun getSubscriptionHistory() : Subscription?
    {

        // Uses the same readiness wait as loadSubscriptions.
        while(!canRun())
        {
            delay(200)
        }
        return withContext(Dispatchers.IO) {
            val records = billingClient.queryPurchaseHistory(BillingClient.SkuType.SUBS)?.purchaseHistoryRecordList
            var subscription : Subscription? = null
            records?.let {

                // Only the first history record is parsed; a null list leaves the result null.
                val json = it[0].originalJson
                 subscription = Gson().fromJson(json, Subscription::class.java)
            }
            subscription

        }
    }
}
