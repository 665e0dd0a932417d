/*
 * Waits 300 ms, then calls hideShowDefaultWallpaper on the parent only if it is a HomeFragment.
 */
package trp.kpl.a8.app.edge_lighting

import kotlinx.coroutines.delay
import trp.kpl.a8.app.home.HomeFragment

internal suspend fun EdgeLightingFragment.hideHomeDefaultWallpaperAfterDelay() {
    delay(300)
    (parentFragment as? HomeFragment)?.hideShowDefaultWallpaper()
}
