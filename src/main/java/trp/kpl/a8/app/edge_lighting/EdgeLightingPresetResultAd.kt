/*
 * Callback that calls the fragment's showLoadInterstitial extension and hands it
 * EdgeLightingPresetInterstitial as the action.
 */
package trp.kpl.a8.app.edge_lighting

import trp.kpl.a8.extension.showLoadInterstitial

internal class EdgeLightingPresetResultAd(private val fragment: EdgeLightingFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoadInterstitial(EdgeLightingPresetInterstitial)
    }
}
