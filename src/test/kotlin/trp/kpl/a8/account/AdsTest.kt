package trp.kpl.a8.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import trp.kpl.a8.AppStart
import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.MainActivity
import trp.kpl.a8.R
import trp.kpl.a8.data.local.AdMobManager

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Before
    fun resetAds() = Account.resetAds()

    /** Counts the native-ad reloads Home asks for. */
    private fun reloads(activity: MainActivity): MutableList<Intent> {
        val received = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent
            }
        }, IntentFilter("edge_lighting.action.reload_native_ad"))
        return received
    }

    /** How many "loading ad" screens, each preceding an interstitial, were shown so far. */
    private fun interstitialScreens(): Int =
        ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.progressLine) != null }

    @Test
    fun tabClickCycleShowsInterstitialOnTheFirstAndReloadsNativeAdOnTheLast() {
        val activity = AppStart.toHome().get()
        val reloads = reloads(activity)
        // remote config gives no "intertital_cycle_cnt", so the cycle is 3 clicks
        val expected = listOf("interstitial", "-", "reload", "interstitial", "-", "reload")
        expected.forEachIndexed { i, what ->
            Account.clickTab(activity, (i + 1) % 2)
            AppStart.idle(3_200)
            val done = expected.take(i + 1)
            assertEquals("click ${i + 1}", done.count { it == "interstitial" }, interstitialScreens())
            assertEquals("click ${i + 1}", done.count { it == "reload" }, reloads.size)
            // the loading screen hands over to AdMobManager, which asks the network for an interstitial
            assertEquals("click ${i + 1}", what == "interstitial", Account.interstitialRequested())
            Account.resetAds()
        }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals(6, Account.storage().tabClickTimes)
        assertEquals(0, Account.home(activity).binding.vpTab.currentItem)
    }

    @Test
    fun adAreaFollowsRemoteConfigTypeAndStaysHiddenWithoutOne() {
        val activity = AppStart.toHome().get()
        Account.clickTab(activity, 1)
        // the stand-in's "main_ad_tp" is "", which is neither NATIVE_RECT nor RECT
        val ads = Account.edge(activity).binding.vAds
        assertEquals(View.INVISIBLE, ads.visibility)
        assertEquals(0, ads.childCount)
        assertTrue(AdMobManager.isShowAds)
    }

    @Test
    fun noAdIsAskedForWhileSubscribed() {
        Account.storeSubscription()
        val activity = AppStart.toHome().get()
        assertFalse(AdMobManager.isShowAds)
        Account.clickTab(activity, 1)
        assertEquals(View.INVISIBLE, Account.edge(activity).binding.vAds.visibility)
        AppStart.idle(3_200)
        assertFalse(Account.interstitialRequested())

        // the app-open ad: while subscribed the splash goes on at once, without asking for one
        var done = false
        (activity.application as EdgeLighting).showAdIfAvailable(activity, object : EdgeLighting.OnShowAdCompleteListener {
            override fun onShowAdComplete() { done = true }
        })
        assertTrue(done)
    }

    @Test
    fun appOpenAdIsAwaitedWhileUnsubscribed() {
        val activity = AppStart.toHome().get()
        var done = false
        (activity.application as EdgeLighting).showAdIfAvailable(activity, object : EdgeLighting.OnShowAdCompleteListener {
            override fun onShowAdComplete() { done = true }
        })
        // the splash waits for the ad's outcome; with no fill it goes on once the load fails
        assertFalse(done)
        AppStart.idle(100)
        assertTrue(done)
    }
}
