package trp.kpl.a8.account

import android.Manifest
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import trp.kpl.a8.AppStart
import trp.kpl.a8.MainActivity
import trp.kpl.a8.R
import trp.kpl.a8.app.edge_lighting.EdgeLightingFragment
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.data.local.AdMobManager
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.models.Subscription

/** Shared steps of the subscription, support and ads tests. */
object Account {
    /** A purchase as Play reports it in Purchase.originalJson; purchaseState 0 is purchased. */
    fun purchaseJson(purchaseState: Int = 0) = Gson().toJson(
        Subscription("GPA.3300-0001", "trp.kpl.a8", "edge_weekly", 1_700_000_000_000L,
            purchaseState, "purchase-token", 1, true, true)
    )

    fun storage() = AppPreManager(RuntimeEnvironment.getApplication(), Gson())

    /** Stores a purchase the way SubscriptionViewModel does, before the app starts. */
    fun storeSubscription(purchaseState: Int = 0) {
        storage().subscriptionInfo = purchaseJson(purchaseState)
    }

    fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )

    fun home(activity: MainActivity): HomeFragment = AppStart.home(activity)!!

    fun edge(activity: MainActivity): EdgeLightingFragment =
        home(activity).childFragmentManager.fragments.filterIsInstance<EdgeLightingFragment>().single()

    /** Clicks a tab of Home as a user does (0 Magical Live, 1 Edge Lighting). */
    /**
     * Clicks a tab of Home as a user does (0 Magical Live, 1 Edge Lighting). Under Robolectric a
     * fading scroll bar never reaches its end, so a shown ScrollView would redraw for ever and no
     * idle would return: scroll bars are switched off first.
     */
    fun clickTab(activity: MainActivity, position: Int) {
        steadyScrollBars(activity.window.decorView)
        home(activity).binding.tabLayout.getTabAt(position)!!.view.performClick()
        AppStart.idle(100)
    }

    fun steadyScrollBars(view: View) {
        view.isVerticalScrollBarEnabled = false
        view.isHorizontalScrollBarEnabled = false
        if (view is ViewGroup) for (i in 0 until view.childCount) steadyScrollBars(view.getChildAt(i))
    }

    /** AdMobManager is an object: its last interstitial outlives one test inside the same sandbox. */
    fun resetAds() = ReflectionHelpers.setStaticField(AdMobManager::class.java, "interstitialAd", null)

    fun interstitialRequested(): Boolean =
        ReflectionHelpers.getStaticField<Any?>(AdMobManager::class.java, "interstitialAd") != null

    /**
     * Presses OK on the shown success dialog: it hands on to the loading-ad screen, then to
     * AdMobManager. The tab selection's own loading screen is let to end first.
     */
    fun pressOkAndExpectInterstitial() {
        AppStart.idle(3_200)
        resetAds()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        AppStart.idle(100)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.progressLine))
        AppStart.idle(3_200)
        assertTrue(interstitialRequested())
    }
}
