/*
 * Inflates a view binding through the constructor-supplied function when the fragment view is
 * created, then runs the subclass setup hooks in a fixed order once the view exists.
 */
package trp.kpl.a8.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseFragmentViewBinding<VB : ViewBinding>(
    private val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) :
    BaseLocalFilePickupAndPermissionFragment() {
    lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the fragment framework; binding is lateinit,
        // so reading it before this runs throws.
        binding = bindingInflate.invoke(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onClick(v: View) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeViews()
        registerListeners()
        initializeData()
    }
}
