package trp.kpl.a8.base

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import trp.kpl.a8.app.edge_lighting.EdgeLightingFragment
import trp.kpl.a8.app.edge_lighting.EdgeLightingFragment_GeneratedInjector
import trp.kpl.a8.app.get_help.HelpFragment
import trp.kpl.a8.app.get_help.HelpFragment_GeneratedInjector
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.app.home.HomeFragment_GeneratedInjector
import trp.kpl.a8.app.magical_live.MagicalLiveFragment
import trp.kpl.a8.app.magical_live.MagicalLiveFragment_GeneratedInjector
import trp.kpl.a8.app.splash.SplashFragment
import trp.kpl.a8.app.splash.SplashFragment_GeneratedInjector
import trp.kpl.a8.data.remote.errors.ViewError
import trp.kpl.a8.util.AlertDialogUtil
import trp.kpl.a8.util.DialogLoadingUtils

/**
 * Root of every fragment, and Hilt's fragment side for all of them: the FragmentC component is
 * built from the host activity's component, the fragment is injected in onAttach through its
 * *_GeneratedInjector, and view models come from Hilt's factory.
 */
abstract class BaseFragmentCore : Fragment(), BaseView, View.OnClickListener,
    GeneratedComponentManagerHolder {

    private val fragmentComponentManager = FragmentComponentManager(this)
    private var injected = false
    private var mLoadingDialog: Dialog? = null

    override fun componentManager(): FragmentComponentManager = fragmentComponentManager

    override fun generatedComponent(): Any = fragmentComponentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    private fun inject() {
        if (injected) return
        injected = true
        when (this) {
            is HomeFragment ->
                (generatedComponent() as HomeFragment_GeneratedInjector).injectHomeFragment(this)
            is EdgeLightingFragment ->
                (generatedComponent() as EdgeLightingFragment_GeneratedInjector).injectEdgeLightingFragment(this)
            is HelpFragment ->
                (generatedComponent() as HelpFragment_GeneratedInjector).injectHelpFragment(this)
            is MagicalLiveFragment ->
                (generatedComponent() as MagicalLiveFragment_GeneratedInjector).injectMagicalLiveFragment(this)
            is SplashFragment ->
                (generatedComponent() as SplashFragment_GeneratedInjector).injectSplashFragment(this)
        }
    }

    /**
     * Keys listed by the *_HiltModules come from the ViewModelC map; any other view model falls
     * back to the default factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * Offered the back press by MainActivity; true consumes it.
     */
    open fun onBackPressed(): Boolean = false

    open fun showProgress(isShow: Boolean) {
        if (isShow) {
            // One loading dialog at a time, as in BaseActivity.
            if (mLoadingDialog?.isShowing == true) return
            mLoadingDialog = DialogLoadingUtils.createLoadingDialog(requireContext())
        } else {
            mLoadingDialog?.let { DialogLoadingUtils.closeDialog(it) }
            mLoadingDialog = null
        }
    }

    /**
     * Not cancelable: the button runs positiveBlock after dismissing.
     */
    fun showError(msg: String, positiveBlock: () -> Unit) {
        AlertDialogUtil.showMessage(requireContext(), msg, false, positiveBlock)
    }

    open fun handleError(error: ViewError) {}

    override fun onDestroy() {
        super.onDestroy()
        showProgress(false)
    }
}
