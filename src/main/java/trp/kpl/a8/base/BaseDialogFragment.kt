/*
 * A DialogFragment base that inflates its view from the constructor's binding factory without
 * attaching it to the container. Once the view exists, it calls initializeViews, registerListeners
 * and initializeData in that order.
 */
package trp.kpl.a8.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB: ViewBinding>(
    private val bindingInflate: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> VB
) : DialogFragment(), BaseView {

    lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = bindingInflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        registerListeners()
        initializeData()
    }


    /**
     * The tag is the runtime subclass name, so each dialog class can be found with
     * findFragmentByTag under its own name.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, javaClass.name)
    }

}
