/*
 * Turns off the current wallpaper through the activity, removes the saved preset, then refreshes
 * the preview, in that order.
 */
package trp.kpl.a8.app.edge_lighting

import trp.kpl.a8.extension.turnOffWallpaper

internal class EdgeLightingRemoveAndPreview(private val fragment: EdgeLightingFragment) : () -> Unit {
    override fun invoke() {
        fragment.mActivity.turnOffWallpaper()
        fragment.removeSavedPreset()
        fragment.previewWallpaper()
    }
}
