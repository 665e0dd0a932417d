/*
 * Singleton callback that shows an interstitial ad through AdMobManager when invoked.
 */
package trp.kpl.a8.app.edge_lighting

import trp.kpl.a8.data.local.AdMobManager

internal object EdgeLightingWallpaperInterstitial : () -> Unit {
    override fun invoke() {
        AdMobManager.showInterstitialAd()
    }
}
