/*
 * Lets a no-argument callback run the fragment's suspending reset-then-choose-image step by
 * launching it in the fragment's lifecycle scope.
 */
package trp.kpl.a8.app.edge_lighting

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class EdgeLightingCheckPermissionsAction(private val fragment: EdgeLightingFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.resetAndCheckPermissionsAndChooseImage()
        }
    }
}
