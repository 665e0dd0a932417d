/*
 * Turns seek-bar progress into a top corner radius, updates the home preview, stores it and
 * broadcasts CHANGE_BORDER, whatever fromUser is.
 */
package trp.kpl.a8.app.edge_lighting

import android.widget.SeekBar
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.util.BroadcastAction
import trp.kpl.a8.util.Constant

internal class TopRadiusListener(private val homeFragment: HomeFragment, private val edgeFragment: EdgeLightingFragment) :
    (SeekBar, Int, Boolean) -> Unit {

    override fun invoke(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Percentage of MAX_TOP_RADIUS: progress 50 gives half of it, rounded down.
        val edgeTopRadius = progress * Constant.MAX_TOP_RADIUS / 100
        homeFragment.changeTopRadius(edgeTopRadius)
        edgeFragment.viewModel.edgeTopRadius = edgeTopRadius
        edgeFragment.notifyEdgeChanged(BroadcastAction.CHANGE_BORDER)
    }
}
