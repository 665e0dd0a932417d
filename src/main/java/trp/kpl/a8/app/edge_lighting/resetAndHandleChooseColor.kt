/*
 * Turns off the current wallpaper, waits 150 ms, then passes the given edge color to
 * handleChooseColor.
 */
package trp.kpl.a8.app.edge_lighting

import kotlinx.coroutines.delay
import trp.kpl.a8.extension.turnOffWallpaper
import trp.kpl.a8.models.EdgeColor

internal suspend fun EdgeLightingFragment.resetAndHandleChooseColor(edge: EdgeColor) {
    mActivity.turnOffWallpaper()
    delay(150)
    handleChooseColor(edge)
}
