/*
 * Converts seek-bar progress into the notch's top radius, updates the home preview, stores it and
 * broadcasts CHANGE_NOTCH, also for programmatic progress changes.
 */
package trp.kpl.a8.app.edge_lighting

import android.widget.SeekBar
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.util.BroadcastAction
import trp.kpl.a8.util.Constant

internal class NotchTopRadiusListener(private val homeFragment: HomeFragment, private val edgeFragment: EdgeLightingFragment) :
    (SeekBar, Int, Boolean) -> Unit {

    override fun invoke(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Percent of MAX_NOTCH_TOP_RADIUS: progress 75 gives three quarters of it, truncated.
        val edgeNotchTopRadius = progress * Constant.MAX_NOTCH_TOP_RADIUS / 100
        homeFragment.changeNotchTopRadius(edgeNotchTopRadius)
        edgeFragment.viewModel.edgeNotchTopRadius = edgeNotchTopRadius
        edgeFragment.notifyEdgeChanged(BroadcastAction.CHANGE_NOTCH)
    }
}
