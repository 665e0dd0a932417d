/*
 * Hosts a two-page home screen in which a ViewPager2, with swiping turned off, is paired with a
 * TabLayout, so pages change only through tab taps. Each tap is counted in the view model, and
 * that count drives interstitial and native-ad timing. When the fragment starts, and whenever an
 * overlay broadcast arrives, it shows or hides an edge-light preview and a default wallpaper
 * image. Those choices depend on the accessibility and overlay settings and on which wallpaper
 * services are running. The public change methods pass settings straight to the edge-light view,
 * and the receiver registered in initializeViews is released in onDestroyView.
 */
package trp.kpl.a8.app.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.R
import trp.kpl.a8.app.edge_lighting.EdgeLightingFragment
import trp.kpl.a8.app.home.adapter.HomeTabAdapter
import trp.kpl.a8.app.magical_live.MagicalLiveFragment
import trp.kpl.a8.app.magical_live.lib.GLWallpaperService
import trp.kpl.a8.base.BaseFragment
import trp.kpl.a8.data.local.AdMobManager
import trp.kpl.a8.databinding.FragmentHomeBinding
import trp.kpl.a8.extension.gone
import trp.kpl.a8.extension.isAccessibilityEnabled
import trp.kpl.a8.extension.isServiceRunning
import trp.kpl.a8.extension.showLoadInterstitial
import trp.kpl.a8.extension.getStatusBarHeight
import trp.kpl.a8.extension.visible
import trp.kpl.a8.models.Resource
import trp.kpl.a8.services.AppWallpaperService
import trp.kpl.a8.services.PresetWallpaperService
import trp.kpl.a8.util.AppDebug

@AndroidEntryPoint
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(FragmentHomeBinding::inflate) {
    private lateinit var tabAdapter: HomeTabAdapter

    /**
     * These fields live in the companion, so every HomeFragment instance shares them and other
     * classes can read them without a reference; they stay 0 and null until initializeViews and
     * initializeData run.
     */
    companion object {
        var screenWidth = 0
        var resource: Resource? = null

        /**
         * These indices follow the page order in listFm, with the magical page at 0 and the
         * lighting page at 1.
         */
        const val TAB_LIGHTING = 1
        const val TAB_MAGICAL = 0
    }

    override val viewModel: HomeViewModel by viewModels()

    override fun registerListeners() {
    }

    override fun initializeViews() {
        // The top margin pushes the content below the status bar; the cast assumes vContainer sits
        // in a FrameLayout.
        val params = binding.vContainer.layoutParams as FrameLayout.LayoutParams
        params.topMargin = mActivity.getStatusBarHeight()
        binding.vContainer.layoutParams = params

        // The order of this list sets the positions that TabLayoutMediator and the TAB constants
        // use.
        val listFm = arrayListOf(MagicalLiveFragment.newInstance(), EdgeLightingFragment.newInstance())

        tabAdapter = HomeTabAdapter(this, listFm)
        binding.vpTab.adapter = tabAdapter

        // Swiping is off so that every page change passes through onTabSelected, where clicks are
        // counted.
        binding.vpTab.isUserInputEnabled = false
        binding.vpTab.offscreenPageLimit = 1

        screenWidth = resources.displayMetrics.widthPixels

        // Positions other than 0 and 1 get no text or icon.
        TabLayoutMediator(binding.tabLayout, binding.vpTab) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = requireContext().getString(R.string.magical_live_tab)
                    tab.icon = requireContext().getDrawable(R.drawable.custom_icon_tab_magical)
                }
                1 -> {
                    tab.text = requireContext().getString(R.string.edge_lighting_tab)
                    tab.icon = requireContext().getDrawable(R.drawable.custom_icon_tab_edge)
                }
            }
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val count = viewModel.getTabClickTimes() + 1
                AppDebug.d("Rowan: onTabSelected ${tab.position} , count=$count")
                val remoteConfig = (mActivity.application as? EdgeLighting)?.remoteConfig
                // The cycle length comes from remote config and falls back to 3 when the app
                // class, the config or a positive value is missing. With 3, counts 1, 4 and 7 show
                // an interstitial, counts 3, 6 and 9 send the reload broadcast, and counts 2 and 5
                // do nothing. With 1, count % 1 is always 0, so only the reload branch runs.
                val triggerAds = remoteConfig?.getLong("intertital_cycle_cnt")?.toInt()?.takeIf { it > 0 } ?: 3
                // Passing false jumps straight to the page without a scroll animation.
                binding.vpTab.setCurrentItem(tab.position, false)
                // Within each cycle of tab clicks, show an interstitial on the first and reload the native ad on the last
                when {
                    count % triggerAds == 1 -> {
                        showLoadInterstitial {
                            AdMobManager.showInterstitialAd()
                        }
                    }

                    count % triggerAds == 0 -> {
                        val intent = Intent("edge_lighting.action.reload_native_ad")
                        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent)
                    }
                }
                // The count is saved after the branch check, so the next selection continues the
                // same cycle.
                viewModel.setTabClickTimes(count)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Both overlay actions lead to the same refresh of the edge-light preview.
        val filter = IntentFilter("overlay_state_changed")
        filter.addAction("stop_overlay")
        mActivity.registerReceiver(overlayStateChangeReceiver, filter)

        binding.vpTab.setCurrentItem(0)
    }

    private val overlayStateChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            hideShowEdgeLightView()
        }
    }

    override fun onDestroyView() {
        // This call pairs with the registration in initializeViews; without it, each recreated
        // view would register another receiver on the activity.
        mActivity.unregisterReceiver(overlayStateChangeReceiver)

        super.onDestroyView()
    }

    override fun initializeData() {
        // This launch uses the fragment lifecycle scope, so resource stays null until getResources
        // returns.
        lifecycle.coroutineScope.launch {
            resource = viewModel.getResources()
        }
    }

    private fun hideShowEdgeLightView() {
        // The preview is hidden only when accessibility is on and display over other apps is
        // enabled; in every other case it stays visible.
        if (mActivity.isAccessibilityEnabled() && viewModel.getDisplayOverOtherAppEnabled()) {
            binding.vEdgeLight.gone()
        } else {
            binding.vEdgeLight.visible()
        }
    }

    /**
     * Both views are rechecked each time the fragment starts, so changes made while it was stopped
     * are picked up.
     */
    override fun onStart() {
        super.onStart()
        updateDefaultWallpaper()
        hideShowEdgeLightView()
    }

    private fun updateDefaultWallpaper() {
        hideShowDefaultWallpaper()
    }

    fun hideShowDefaultWallpaper() {
        // The default image is hidden when any listed wallpaper service runs, but
        // AppWallpaperService counts only if a background path is saved.
        if ((mActivity.isServiceRunning(AppWallpaperService::class.java) && viewModel.getBgPath() != null) ||
            mActivity.isServiceRunning(PresetWallpaperService::class.java) ||
            mActivity.isServiceRunning(GLWallpaperService::class.java)
        ) {
            binding.imgDefaultWallpaper.gone()
        } else {
            binding.imgDefaultWallpaper.visible()
        }
    }

    fun changeEdgeColor(colors: IntArray) {
        binding.vEdgeLight.changeColors(colors)
    }

    fun onOffNotch(enabled: Boolean) {
        binding.vEdgeLight.enableDisableNotch(enabled)
    }

    fun changeSpeed(spd: Float) {
        binding.vEdgeLight.changeSpeed(spd)
    }

    fun changeBorderSize(borderSize: Float) {
        binding.vEdgeLight.changeBorderSize(borderSize)
    }

    fun changeBottomRadius(bottomRadius: Int) {
        binding.vEdgeLight.changeBottomRadius(bottomRadius)
    }

    fun changeTopRadius(topRadius: Int) {
        binding.vEdgeLight.changeTopRadius(topRadius)
    }

    fun changeNotchWidth(notchWidth: Int) {
        binding.vEdgeLight.changeNotchWidth(notchWidth)
    }

    fun changeNotchHeight(notchHeight: Int) {
        binding.vEdgeLight.changeNotchHeight(notchHeight)
    }

    fun changeNotchBottomRadius(notchBottomRadius: Int) {
        binding.vEdgeLight.changeNotchBottomRadius(notchBottomRadius)
    }

    fun changeNotchTopRadius(notchTopRadius: Int) {
        binding.vEdgeLight.changeNotchTopRadius(notchTopRadius)
    }

    /**
     * This method sets the notch's bottom fullness on the edge-light view.
     */
    fun changeBottomFullness(notchBottomFullness: Int) {
        binding.vEdgeLight.changeNotchBottomFullness(notchBottomFullness)
    }

    /**
     * A null borderType is passed on to changeShape unchanged.
     */
    fun changeBorderType(borderType: String?) {
        binding.vEdgeLight.changeShape(borderType)
    }
}
