/*
 * Turns off the current wallpaper, waits 150 ms, then checks permissions and goes on to choose an
 * image.
 */
package trp.kpl.a8.app.edge_lighting

import kotlinx.coroutines.delay
import trp.kpl.a8.extension.turnOffWallpaper

internal suspend fun EdgeLightingFragment.resetAndCheckPermissionsAndChooseImage() {
    mActivity.turnOffWallpaper()
    delay(150)
    checkPermissionsAndChooseImage()
}
