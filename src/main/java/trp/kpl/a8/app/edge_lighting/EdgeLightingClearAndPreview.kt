/*
 * Clears the view model's active live wallpaper id, then refreshes the fragment's wallpaper
 * preview.
 */
package trp.kpl.a8.app.edge_lighting

internal class EdgeLightingClearAndPreview(private val fragment: EdgeLightingFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.clearActiveMagicalLiveWallpaperId()
        fragment.previewWallpaper()
    }
}
