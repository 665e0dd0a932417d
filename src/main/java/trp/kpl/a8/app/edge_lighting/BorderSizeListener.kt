/*
 * Turns seek-bar progress into a border size, applies it to the home preview, stores it in the
 * view model and broadcasts CHANGE_BORDER, whatever fromUser is.
 */
package trp.kpl.a8.app.edge_lighting

import android.widget.SeekBar
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.util.BroadcastAction
import trp.kpl.a8.util.Constant

internal class BorderSizeListener(private val homeFragment: HomeFragment, private val edgeFragment: EdgeLightingFragment) :
    (SeekBar, Int, Boolean) -> Unit {

    override fun invoke(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Multiplying before dividing keeps integer division from truncating; progress 50 gives
        // half of MAX_BORDER_SIZE, rounded down, and 100 gives the full maximum.
        val edgeBorderSize = progress * Constant.MAX_BORDER_SIZE / 100
        homeFragment.changeBorderSize(edgeBorderSize)
        edgeFragment.viewModel.edgeBorderSize = edgeBorderSize
        edgeFragment.notifyEdgeChanged(BroadcastAction.CHANGE_BORDER)
    }
}
