/*
 * Opens the store listing through the fragment's activity and marks the app as rated straight
 * away, without confirming that a rating happened; invoke just delegates here.
 */
package trp.kpl.a8.app.edge_lighting

import trp.kpl.a8.extension.openUrl

internal class OpenRatingPageAction(private val edgeFragment: EdgeLightingFragment) : () -> Unit {

    override fun invoke() {
        openRatingPage()
    }

    fun openRatingPage() {
        edgeFragment.mActivity.openUrl("https://play.google.com/store/apps/details?id=trp.kpl.a8")
        edgeFragment.viewModel.isRated = true
    }
}
