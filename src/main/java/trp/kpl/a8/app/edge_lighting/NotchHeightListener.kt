/*
 * Converts seek-bar progress into the notch height, applies it to the home preview, stores it and
 * broadcasts CHANGE_NOTCH_HEIGHT together with the new height.
 */
package trp.kpl.a8.app.edge_lighting

import android.widget.SeekBar
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.util.BroadcastAction
import trp.kpl.a8.util.Constant

internal class NotchHeightListener(private val homeFragment: HomeFragment, private val edgeFragment: EdgeLightingFragment) :
    (SeekBar, Int, Boolean) -> Unit {

    override fun invoke(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val edgeNotchHeight = progress * Constant.MAX_NOTCH_HEIGHT / 100
        homeFragment.changeNotchHeight(edgeNotchHeight)
        edgeFragment.viewModel.edgeNotchHeight = edgeNotchHeight
        // Unlike the generic CHANGE_NOTCH listeners, this passes the computed height with the
        // broadcast.
        edgeFragment.notifyEdgeChanged(BroadcastAction.CHANGE_NOTCH_HEIGHT, edgeNotchHeight)
    }
}
