/*
 * Broadcast receiver that logs and asks AdMobManager to reload its native ad on any intent it
 * receives; the intent's contents are ignored.
 */
package trp.kpl.a8.app.edge_lighting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import trp.kpl.a8.data.local.AdMobManager
import trp.kpl.a8.util.AppDebug

class ReloadNativeAdReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        AppDebug.d("Alex: reloadNativeAd")
        AdMobManager.reloadNativeAd()
    }
}
