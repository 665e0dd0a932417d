/*
 * Turns off the wallpaper and clears the active live wallpaper id, waits 150 ms, then runs the
 * background image confirmation for the URL.
 */
package trp.kpl.a8.app.edge_lighting

import kotlinx.coroutines.delay
import trp.kpl.a8.extension.turnOffWallpaper

internal suspend fun EdgeLightingFragment.resetAndCheckConfirmSetBackgroundImage(imageUrl: String) {
    mActivity.turnOffWallpaper()
    viewModel.clearActiveMagicalLiveWallpaperId()
    delay(150)
    checkConfirmSetBackgroundImage(imageUrl)
}
