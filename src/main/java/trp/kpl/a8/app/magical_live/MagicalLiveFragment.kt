/*
 * Lists live wallpapers by category and, when one is tapped, downloads its video and opens the
 * system live-wallpaper picker preset to GLWallpaperService. A tap stores the choice on the view
 * model. If another wallpaper service is running, the user must confirm first; otherwise a percent
 * loader wraps the download. The picker's result comes back through onActivityResult, which saves
 * the active id, refreshes the view model and redraws the list. Category data is read from
 * HomeFragment's shared resource once it exists.
 */
package trp.kpl.a8.app.magical_live

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.R
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.app.magical_live.lib.GLWallpaperService
import trp.kpl.a8.base.BaseFragment
import trp.kpl.a8.data.local.AdMobManager
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.databinding.FragmentMagicalLiveBinding
import trp.kpl.a8.extension.isServiceRunning
import trp.kpl.a8.extension.showConfirmMessage
import trp.kpl.a8.extension.showLoadInterstitial
import trp.kpl.a8.extension.showPercentLoading
import trp.kpl.a8.extension.showToast
import trp.kpl.a8.models.MagicalLiveWallpaper
import trp.kpl.a8.services.AppWallpaperService
import trp.kpl.a8.services.PresetWallpaperService
import trp.kpl.a8.util.ActivityRequestCode

@AndroidEntryPoint
class MagicalLiveFragment :
    BaseFragment<FragmentMagicalLiveBinding, MagicalLiveViewModel>(FragmentMagicalLiveBinding::inflate) {
    override val viewModel: MagicalLiveViewModel by viewModels()
    private var magicalLiveCategories: List<MagicalLiveWallpaper>? = null
    private lateinit var adapter: MagicalLiveCategoryRvAdapter

    override fun initializeViews() {
        // The callback gets zero-based positions, and the event name appends them one-based:
        // category 0, item 2 gives the suffix "1_3".
        adapter = MagicalLiveCategoryRvAdapter(requireContext(), viewModel.selectedMagicalLive?.imageId){ wallpaper, categoryPosition, itemPosition ->
            logEvent(getString(R.string.tag_log_event_v1_magical_live) + "${(categoryPosition + 1)}_${itemPosition + 1}")
            // The choice is stored before either branch, so it is still on the view model when the
            // picker result reaches onActivityResult.
            viewModel.selectedMagicalLive = wallpaper
            val isServiceRunning = mActivity.isServiceRunning(AppWallpaperService::class.java)
                    || mActivity.isServiceRunning(PresetWallpaperService::class.java)
            if (isServiceRunning) {
                // When both services are running, the preset message wins because this check comes
                // first.
                val messageId = if (mActivity.isServiceRunning(PresetWallpaperService::class.java)) {
                    R.string.deactive_presets_enable_magical
                } else {
                    R.string.deactive_edge_lighting_enable_magical
                }

                // Confirming runs handleSetWallpaperVideo directly, without the percent loader
                // used in the other branch.
                showConfirmMessage(
                    titleId = R.string.please_confirm,
                    messageId = messageId,
                    callback = {
                    handleSetWallpaperVideo()
                })
            } else {
                showPercentLoading {
                    handleSetWallpaperVideo()
                }
            }
        }
        binding.rvMagicalLiveCategories.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvMagicalLiveCategories.adapter = adapter
    }

    internal fun handleSetWallpaperVideo() {
        // lifecycleScope cancels this work if the fragment is destroyed mid-download, so the
        // picker is then never opened.
        lifecycleScope.launch {
            // The loading state is cleared whatever the outcome; a false result shows a toast
            // instead of the picker.
            viewModel.emitLoadingState(true)
            val result = viewModel.handleDownloadWallpaperVideo()
            viewModel.emitLoadingState(false)

            if (result) {
                val wallpaperComponent = ComponentName(EdgeLighting.context, GLWallpaperService::class.java)
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, wallpaperComponent)
                // The request code must match the branch in onActivityResult, or the picker's
                // result is dropped.
                startActivityForResult(intent, ActivityRequestCode.LIVE_WALLPAPER)
            } else {
                showToast(resources.getString(R.string.error))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Other request codes fall through the when, and result codes other than OK or
            // CANCELED are ignored.
            ActivityRequestCode.LIVE_WALLPAPER -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // LocalBroadcastManager delivers this action only to receivers registered in
                    // the same process.
                    val intent = Intent("edge_lighting.action.set_magical_live_success")
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent)
                    viewModel.saveActiveWallpaperId()
                    viewModel.refreshMagicalLive()
                    adapter.notifyDataSetChanged()
                    val title = requireContext().getString(R.string.common_ok)
                    showConfirmMessage(R.string.congratulations, R.string.set_wallpaper_success, title) { showLoadInterstitial { AdMobManager.showInterstitialAd() } }
                }

                // On cancel, the refresh takes the string "false", while the success path uses the
                // default argument.
                Activity.RESULT_CANCELED -> viewModel.refreshMagicalLive("false")
            }
        }
    }

    override fun initializeData() {
        // launchWhenResumed suspends the loop while the fragment is not resumed; polling every 300
        // ms has no timeout, so it waits for as long as resource stays null.
        lifecycle.coroutineScope.launchWhenResumed {
            // Wait until the home screen has loaded the shared resources
            while (HomeFragment.resource == null) delay(300)
            HomeFragment.resource?.let { magicalLiveCategories = it.magicalLiveWallPaper }
            // If the resource has no magicalLiveWallPaper list, nothing is submitted and the list
            // stays empty.
            magicalLiveCategories?.let { adapter.submit(it) }
        }
    }

    override fun registerListeners() {}
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // toBoolean is true only for "true", ignoring case, so a missing or other stored value
        // skips the redraw.
        val isRefreshDataOnResume = AppPreManager(requireContext(), Gson()).getString(
            "refresh_magical_live_data"
        ).toBoolean()
        if (isRefreshDataOnResume) {
            adapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStart() {
        super.onStart()
        // If the GL service is not running, no magical live wallpaper is active, so the stored id
        // is cleared and the list is redrawn to drop its active mark.
        val isServiceRunning = mActivity.isServiceRunning(GLWallpaperService::class.java)
        if (!isServiceRunning) {
            viewModel.clearActiveMagicalLiveWallpaperId()
            viewModel.refreshMagicalLive()
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun newInstance(): MagicalLiveFragment {
            return MagicalLiveFragment()
        }
    }
}
