package trp.kpl.a8

import android.app.Activity
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import trp.kpl.a8.data.local.AdMobManager

/**
 * The application: Hilt_EdgeLighting builds the Dagger singleton component and injects it; this
 * offers remote config and the app-open ad to the splash screen.
 */
class EdgeLighting : Hilt_EdgeLighting() {

    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    override fun onCreate() {
        context = this
        // Hilt_EdgeLighting injects this application here, before Application.onCreate.
        super.onCreate()
    }

    /**
     * Shows the app-open ad when one is loaded; onShowAdComplete runs once it closes, or at once
     * when there is none to show.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        AdMobManager.showAppOpenAd(activity) { onShowAdCompleteListener.onShowAdComplete() }
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    companion object {
        lateinit var context: Context
            private set
    }
}
