/*
 * Walks the subscription flow across two activities by hand. MainActivity's recorded launch of
 * SubscriptionActivity is rebuilt with Robolectric, and purchases are fed straight into the
 * screen's SubscriptionManager. The screen's result is then handed back to MainActivity. Stored
 * purchase state, the Edge Lighting page's lock and ad views, and AdMobManager.isShowAds are
 * checked after each step.
 */
package trp.kpl.a8.account

import android.app.Activity
import android.content.Intent
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import trp.kpl.a8.AppStart
import trp.kpl.a8.MainActivity
import trp.kpl.a8.R
import trp.kpl.a8.app.subscription.SubscriptionActivity
import trp.kpl.a8.data.local.AdMobManager
import trp.kpl.a8.data.remote.service.SubscriptionManager

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    /**
     * AdMobManager keeps its interstitial across tests in one sandbox, so each test starts from
     * none.
     */
    @Before
    fun resetAds() = Account.resetAds()

    /** The next launch MainActivity made, if it was SubscriptionActivity; taken off the record. */
    private fun takeSubscriptionLaunch(activity: MainActivity): Intent? {
        // nextStartedActivity removes the intent from the record, so a launch of another activity
        // is consumed too and null is returned for it.
        val started = shadowOf(activity).nextStartedActivity ?: return null
        return started.takeIf { it.component?.className == SubscriptionActivity::class.java.name }
    }

    /** Opens SubscriptionActivity with the intent MainActivity started, and waits for its product query. */
    private fun openSubscription(intent: Intent): SubscriptionActivity {
        // Built from the very intent MainActivity started, so the screen sees the same extras it
        // would on a device.
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        val description = screen.findViewById<android.widget.TextView>(R.id.tvSubscriptionDescription)
        var waited = 0
        // The description gets its text once the product query has answered. The loop gives up
        // after 5,000 ms of looper time (50 rounds of 100 ms), and each sleep lets background work
        // post back.
        while (description.text.isNullOrEmpty() && waited < 5_000) {
            AppStart.idle(100)
            Thread.sleep(5)
            waited += 100
        }
        return screen
    }

    private fun reportPurchase(screen: SubscriptionActivity, code: Int, purchaseState: Int = 0) {
        // The manager is read from the private field "sm", so renaming that field breaks these
        // tests.
        val manager = ReflectionHelpers.getField<SubscriptionManager>(screen, "sm")
        // Bypasses the billing connection: the listener is called as billing would call it, with
        // one purchase built from purchaseJson.
        manager.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(code).build(),
            listOf(Purchase(Account.purchaseJson(purchaseState), "signature"))
        )
        // Lets the main-thread work posted by the update run before the caller checks state.
        AppStart.idle(100)
    }

    private fun returnResult(activity: MainActivity, request: Intent, screen: Activity) {
        // Robolectric does not deliver results by itself. The original request intent lets
        // MainActivity match the result to its launch.
        shadowOf(activity).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        AppStart.idle(100)
    }

    @Test
    fun edgeTabOpensSubscriptionAndAReportedPurchaseUnlocksTheApp() {
        val activity = AppStart.toHome().get()
        Account.clickTab(activity, 1)
        // the Edge Lighting page is built with Home (the pager keeps both pages): offered once
        val request = takeSubscriptionLaunch(activity)!!
        // A second take returns null, so the Edge Lighting tab launched the screen only once.
        assertNull(shadowOf(activity).nextStartedActivity)

        val screen = openSubscription(request)
        // the unpaid store has no product: empty price, and the trial button does nothing
        assertEquals(screen.getString(R.string.subscription_description, ""),
            screen.findViewById<android.widget.TextView>(R.id.tvSubscriptionDescription).text.toString())
        // With no product loaded, the trial button starts no purchase and the screen stays open.
        screen.findViewById<View>(R.id.tvStartFreeTrial).performClick()
        AppStart.idle(500)
        assertFalse(screen.isFinishing)

        reportPurchase(screen, BillingClient.BillingResponseCode.OK)
        // An OK response with purchaseState 0 finishes the screen with RESULT_OK.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        returnResult(activity, request, screen)

        // The stored purchase must pass the validity check and mark the screen as shown.
        assertTrue(Account.storage().isSubscriptionValid)
        assertTrue(Account.storage().subscriptionShowed)
        val edge = Account.edge(activity)
        assertEquals(View.GONE, edge.binding.imgLock.visibility)
        assertEquals(View.GONE, edge.binding.imgPro.visibility)
        assertEquals(View.GONE, edge.binding.vBorderType.btnRemoveAds.visibility)
        // A valid subscription turns ads off app-wide.
        assertFalse(AdMobManager.isShowAds)

        // the gated action now runs: storage permission held -> the gallery picker opens
        Account.grantStorage()
        // Once subscribed, the gallery choice starts a GET_CONTENT picker instead of the
        // subscription screen.
        edge.binding.vChooseImageFromGallery.performClick()
        AppStart.idle(100)
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun anyResultMarksTheScreenShownAndLockedActionsStillOpenIt() {
        val first = AppStart.toHome()
        val activity = first.get()
        Account.clickTab(activity, 1)
        val request = takeSubscriptionLaunch(activity)!!
        val screen = openSubscription(request)
        // Closing without buying still finishes the screen, and the result marks it as shown.
        screen.findViewById<View>(R.id.imgClose).performClick()
        assertTrue(screen.isFinishing)
        returnResult(activity, request, screen)
        assertTrue(Account.storage().subscriptionShowed)
        assertFalse(Account.storage().isSubscriptionValid)
        // The first activity is torn down so the second start does not run alongside it.
        first.pause().stop().destroy()

        // next start: not shown again by itself, still locked
        val again = AppStart.toHome().get()
        Account.clickTab(again, 1)
        // With subscriptionShowed stored, opening the tab no longer launches the screen by itself.
        assertNull(takeSubscriptionLaunch(again))
        val edge = Account.edge(again)
        assertEquals(View.VISIBLE, edge.binding.imgLock.visibility)
        assertEquals(View.VISIBLE, edge.binding.vBorderType.btnRemoveAds.visibility)

        // Remove ads, VIP support and choose-from-gallery each open it while unsubscribed
        Account.grantStorage()
        for (locked in listOf(edge.binding.vBorderType.btnRemoveAds, edge.binding.vBorderType.btnVipSupport,
                edge.binding.vChooseImageFromGallery)) {
            // Each click must record exactly one launch of the subscription screen; the null check
            // below catches any second launch.
            locked.performClick()
            AppStart.idle(100)
            assertTrue(takeSubscriptionLaunch(again) != null)
            assertNull(shadowOf(again).nextStartedActivity)
        }
    }

    @Test
    fun onlyAPurchasedStateReportedAsOkCountsAsSubscribed() {
        val activity = AppStart.toHome().get()
        Account.clickTab(activity, 1)
        val request = takeSubscriptionLaunch(activity)!!
        val screen = openSubscription(request)

        // a cancelled flow keeps the screen open and stores nothing
        reportPurchase(screen, BillingClient.BillingResponseCode.USER_CANCELED)
        assertFalse(screen.isFinishing)
        assertNull(Account.storage().subscriptionInfo)

        // a purchase reported in another state (1: cancelled) is stored but does not pass the check
        reportPurchase(screen, BillingClient.BillingResponseCode.OK, purchaseState = 1)
        returnResult(activity, request, screen)
        assertFalse(Account.storage().isSubscriptionValid)
        assertEquals(View.VISIBLE, Account.edge(activity).binding.imgLock.visibility)
        assertTrue(AdMobManager.isShowAds)

        // nor does unreadable stored info
        Account.storage().subscriptionInfo = "{purchaseState:"
        assertFalse(Account.storage().isSubscriptionValid)
    }
}
