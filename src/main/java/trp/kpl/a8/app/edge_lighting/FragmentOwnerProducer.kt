/*
 * Wraps a fixed fragment as a no-argument function that returns it on every call.
 */
package trp.kpl.a8.app.edge_lighting

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
