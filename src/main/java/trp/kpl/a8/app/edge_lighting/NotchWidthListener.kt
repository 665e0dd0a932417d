/*
 * Converts seek-bar progress into a notch width, applies it to the home preview, stores it and
 * broadcasts CHANGE_NOTCH_WIDTH with the width.
 */
package trp.kpl.a8.app.edge_lighting

import android.widget.SeekBar
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.util.BroadcastAction
import trp.kpl.a8.util.Constant

internal class NotchWidthListener(private val homeFragment: HomeFragment, private val edgeFragment: EdgeLightingFragment) :
    (SeekBar, Int, Boolean) -> Unit {

    override fun invoke(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        var edgeNotchWidth = progress * Constant.MAX_NOTCH_WIDTH / 100
        // Any result at or below MIN_NOTCH_WIDTH, including progress 0, is raised to exactly
        // MIN_NOTCH_WIDTH, so the preview, the stored value and the broadcast never carry less.
        if (edgeNotchWidth <= Constant.MIN_NOTCH_WIDTH) edgeNotchWidth = Constant.MIN_NOTCH_WIDTH
        homeFragment.changeNotchWidth(edgeNotchWidth)
        edgeFragment.viewModel.edgeNotchWidth = edgeNotchWidth
        edgeFragment.notifyEdgeChanged(BroadcastAction.CHANGE_NOTCH_WIDTH, edgeNotchWidth)
    }
}
