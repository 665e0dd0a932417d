package trp.kpl.a8.data.local

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.gson.Gson
import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.util.AppDebug
import java.lang.ref.WeakReference

/**
 * Loads and shows the banner, native, interstitial and app-open ads. Nothing is loaded or shown
 * while the stored subscription is valid.
 */
object AdMobManager {
    // The ad unit ids of AdMob's public test ads.
    private const val BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111"
    private const val INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712"
    private const val NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"
    private const val APP_OPEN_AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294"

    private var interstitialAd: InterstitialAd? = null
    private var nativeAd: UnifiedNativeAd? = null
    // Weak, so a reload never keeps a destroyed screen's view alive.
    private var nativeAdView: WeakReference<UnifiedNativeAdView>? = null

    val isShowAds: Boolean
        get() = !AppPreManager(EdgeLighting.context, Gson()).isSubscriptionValid

    fun initializeBannerAd(context: Context, adView: AdView) {
        if (!isShowAds) return
        adView.adUnitId = BANNER_AD_UNIT_ID
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                AppDebug.d("Banner ad failed to load: ${error.message}")
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    fun initializeNativeAd(context: Context, adView: UnifiedNativeAdView) {
        nativeAdView = WeakReference(adView)
        loadNativeAd(context, adView)
    }

    /**
     * Loads a new native ad into the last view given to initializeNativeAd, if it still exists.
     */
    fun reloadNativeAd() {
        val adView = nativeAdView?.get() ?: return
        loadNativeAd(adView.context, adView)
    }

    /**
     * Shows the loaded interstitial. Without one, a new one is loaded for the next call.
     */
    fun showInterstitialAd() {
        if (!isShowAds) return
        val ad = interstitialAd
        if (ad != null && ad.isLoaded) {
            ad.show()
        } else {
            loadInterstitialAd()
        }
    }

    /**
     * Loads an app-open ad and shows it over the activity. onShowAdComplete runs once the ad is
     * closed, or as soon as there is none to show.
     */
    fun showAppOpenAd(activity: Activity, onShowAdComplete: () -> Unit) {
        if (!isShowAds) {
            onShowAdComplete()
            return
        }
        AppOpenAd.load(
            activity,
            APP_OPEN_AD_UNIT_ID,
            AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            onShowAdComplete()
                        }

                        override fun onAdFailedToShowFullScreenContent(error: AdError) {
                            onShowAdComplete()
                        }
                    })
                    ad.show(activity)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    AppDebug.d("App open ad failed to load: ${error.message}")
                    onShowAdComplete()
                }
            })
    }

    private fun loadInterstitialAd() {
        interstitialAd = InterstitialAd(EdgeLighting.context).apply {
            adUnitId = INTERSTITIAL_AD_UNIT_ID
            adListener = object : AdListener() {
                // Once this one is closed, the next one starts loading.
                override fun onAdClosed() {
                    loadInterstitialAd()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    AppDebug.d("Interstitial ad failed to load: ${error.message}")
                }
            }
            loadAd(AdRequest.Builder().build())
        }
    }

    private fun loadNativeAd(context: Context, adView: UnifiedNativeAdView) {
        if (!isShowAds) return
        AdLoader.Builder(context, NATIVE_AD_UNIT_ID)
            .forUnifiedNativeAd { ad ->
                nativeAd?.destroy()
                nativeAd = ad
                populateNativeAdView(ad, adView)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    AppDebug.d("Native ad failed to load: ${error.message}")
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun populateNativeAdView(ad: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        (adView.headlineView as? TextView)?.text = ad.headline
        (adView.bodyView as? TextView)?.text = ad.body
        (adView.callToActionView as? TextView)?.text = ad.callToAction
        adView.setNativeAd(ad)
    }
}
