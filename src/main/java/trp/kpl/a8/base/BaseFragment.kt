/*
 * A fragment base tied to a view model VM. onAttach sets up analytics and the host activity,
 * onCreateView inflates the binding, and onViewCreated runs the three init steps. It then starts
 * two collectors on the view lifecycle: one turns each ViewError into text for showError, and the
 * other forwards progress values to showProgress. showBannerAd adds a fresh AdView when
 * AdMobManager.isShowAds is true; otherwise it destroys any AdViews and empties the container.
 */
package trp.kpl.a8.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBinding

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import trp.kpl.a8.data.local.AdMobManager
import trp.kpl.a8.data.remote.errors.ViewError
import trp.kpl.a8.extension.gone
import trp.kpl.a8.extension.visible

abstract class BaseFragment<VB: ViewBinding, VM: BaseViewModel>(
    private val bindingInflate: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> VB
) : BaseLocalFilePickupAndPermissionFragment() {

    lateinit var binding: VB
    protected lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var mActivity: FragmentActivity
        protected set
    private var mLoadingDialog: Dialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        firebaseAnalytics = Firebase.analytics
        // The cast throws ClassCastException if the host context is not a FragmentActivity.
        mActivity = (context as FragmentActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = bindingInflate(inflater, container, false)
        return binding.root
    }

    override fun onClick(v: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        registerListeners()
        initializeData()
        // Errors are collected only while at least STARTED, so no error dialog opens while the
        // fragment is stopped. Both collectors end with the view, so a view made again on return
        // from the back stack has one of each.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.errorsFlow.collectLatest {
                val message = when(it) {
                    is ViewError.ResourceError -> getString(it.resId)
                    is ViewError.StringError -> it.error
                }
                // collectLatest cancels this block if a newer error arrives first; the original
                // error goes to handleError as the positiveBlock.
                showError(msg = message, positiveBlock = { handleError(it) })

            }

        }
        // This collector has no STARTED gate, so progress values still reach showProgress while
        // the fragment is stopped, until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.progressFlow.collectLatest {
                showProgress(it)
            }
        }
    }


    abstract val viewModel: VM

    fun logEvent(msg: String) {
        firebaseAnalytics.logEvent(msg, Bundle())
    }

    fun setToolbar(isShow: Boolean, toolbar: Toolbar? = null) {
        // Does nothing unless isShow is true and a toolbar is given; otherwise the toolbar's title
        // and up button follow this fragment's NavController.
        if (isShow && toolbar != null) {
            val navController: NavController = NavHostFragment.findNavController(this)
            NavigationUI.setupWithNavController(toolbar, navController)
        }
    }

    fun showBannerAd(parentView: ViewGroup) {
        if (AdMobManager.isShowAds) {
            parentView.visible()
            initializeBannerAd(parentView)
        } else {
            // Walks the children from last to first, pausing and destroying each AdView before
            // removeAllViews detaches them all.
            var idx = parentView.childCount
            while (idx > 0) {
                val child = parentView.getChildAt(idx - 1)
                if (child is AdView) {
                    child.pause()
                    child.destroy()
                }
                idx--
            }
            parentView.removeAllViews()
            parentView.gone()
        }
    }

    private fun initializeBannerAd(parentView: ViewGroup) {
        // A new banner-sized AdView is built on each call and handed to AdMobManager before it is
        // added to parentView.
        val adView = AdView(context)
        adView.adSize = AdSize.BANNER
        AdMobManager.initializeBannerAd(requireContext(), adView)

        parentView.addView(adView)
    }
}
