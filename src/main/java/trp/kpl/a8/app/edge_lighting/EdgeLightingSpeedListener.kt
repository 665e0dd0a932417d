/*
 * Seek bar handler that turns progress into an edge speed, applies it to the home fragment, stores
 * it in the view model and broadcasts a border change.
 */
package trp.kpl.a8.app.edge_lighting

import android.widget.SeekBar
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.util.BroadcastAction
import trp.kpl.a8.util.Constant

internal class EdgeLightingSpeedListener(
    private val homeFragment: HomeFragment,
    private val fragment: EdgeLightingFragment
) : (SeekBar, Int, Boolean) -> Unit {
    override fun invoke(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Linear scale: a progress of 50 gives half of Constant.MAX_SPEED, and dividing by 100f
        // makes the result a Float.
        val speed = progress * Constant.MAX_SPEED / 100f
        homeFragment.changeSpeed(speed)
        fragment.viewModel.edgeSpeed = speed
        fragment.notifyEdgeChanged(BroadcastAction.CHANGE_BORDER)
    }
}
