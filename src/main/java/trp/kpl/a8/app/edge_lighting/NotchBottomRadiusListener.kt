/*
 * Converts seek-bar progress into the notch's bottom radius, updates the home preview, stores it
 * and broadcasts CHANGE_NOTCH, even for non-user changes.
 */
package trp.kpl.a8.app.edge_lighting

import android.widget.SeekBar
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.util.BroadcastAction
import trp.kpl.a8.util.Constant

internal class NotchBottomRadiusListener(private val homeFragment: HomeFragment, private val edgeFragment: EdgeLightingFragment) :
    (SeekBar, Int, Boolean) -> Unit {

    override fun invoke(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Percent of MAX_NOTCH_BOTTOM_RADIUS, rounded down: progress 0 gives 0 and 100 gives the
        // maximum.
        val edgeNotchBottomRadius = progress * Constant.MAX_NOTCH_BOTTOM_RADIUS / 100
        homeFragment.changeNotchBottomRadius(edgeNotchBottomRadius)
        edgeFragment.viewModel.edgeNotchBottomRadius = edgeNotchBottomRadius
        edgeFragment.notifyEdgeChanged(BroadcastAction.CHANGE_NOTCH)
    }
}
