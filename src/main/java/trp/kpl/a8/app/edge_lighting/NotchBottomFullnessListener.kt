/*
 * Converts seek-bar progress into the notch's bottom fullness, applies it to the home preview,
 * stores it and broadcasts the generic CHANGE_NOTCH action, whatever fromUser is.
 */
package trp.kpl.a8.app.edge_lighting

import android.widget.SeekBar
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.util.BroadcastAction
import trp.kpl.a8.util.Constant

internal class NotchBottomFullnessListener(private val homeFragment: HomeFragment, private val edgeFragment: EdgeLightingFragment) :
    (SeekBar, Int, Boolean) -> Unit {

    override fun invoke(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress is scaled as a percent of MAX_NOTCH_BOTTOM_FULLNESS; multiplying first means
        // progress 50 yields half of it, truncated.
        val edgeNotchBottomFullness = progress * Constant.MAX_NOTCH_BOTTOM_FULLNESS / 100
        homeFragment.changeBottomFullness(edgeNotchBottomFullness)
        edgeFragment.viewModel.edgeNotchBottomFullness = edgeNotchBottomFullness
        edgeFragment.notifyEdgeChanged(BroadcastAction.CHANGE_NOTCH)
    }
}
