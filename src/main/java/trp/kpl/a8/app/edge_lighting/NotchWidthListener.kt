package trp.kpl.a8.app.edge_lighting

import android.widget.SeekBar
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.util.BroadcastAction

internal class NotchWidthListener(private val homeFragment: HomeFragment, private val edgeFragment: EdgeLightingFragment) :
    (SeekBar, Int, Boolean) -> Unit {

    override fun invoke(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        var edgeNotchWidth = progress * 300 / 100
        // Width never goes below 40: progress 10 gives 30, which is raised to 40.
        if (edgeNotchWidth <= 40) edgeNotchWidth = 40
        homeFragment.changeNotchWidth(edgeNotchWidth)
        edgeFragment.viewModel.edgeNotchWidth = edgeNotchWidth
        // The clamped width is sent with the broadcast.
        edgeFragment.notifyEdgeChanged(BroadcastAction.CHANGE_NOTCH_WIDTH, edgeNotchWidth)
    }
}
