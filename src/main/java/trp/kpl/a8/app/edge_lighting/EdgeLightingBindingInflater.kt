/*
 * Wraps the generated view-binding inflate call as a plain three-argument function value, so it
 * can be passed wherever a (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
package trp.kpl.a8.app.edge_lighting

import android.view.LayoutInflater
import android.view.ViewGroup
import trp.kpl.a8.databinding.FragmentAdgeLightingBinding

internal object EdgeLightingBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAdgeLightingBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAdgeLightingBinding {
        return FragmentAdgeLightingBinding.inflate(inflater, parent, attachToParent)
    }
}
