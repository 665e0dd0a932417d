/*
 * Drives the edge-lighting settings screen. It binds color, background-image, preset, border-shape
 * and notch controls, stores each choice in EdgeLightingViewModel, mirrors it onto the
 * HomeFragment preview and sends it out as a broadcast. The BaseFragment hooks initializeViews,
 * registerListeners and initializeData set the screen up, and startColorJob fills the lists once
 * HomeFragment.resource exists. Turning on the edge wallpaper, a background image or a preset goes
 * through a permission request and a confirmation when another wallpaper service runs. A system
 * preview then opens, and its result callback checks WallpaperManager to decide whether the
 * switches stay on. Subscription, ad and overlay state are kept in step through switch toggles and
 * local broadcasts.
 */
package trp.kpl.a8.app.edge_lighting

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.app.WallpaperManager
import android.graphics.Color
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trp.kpl.a8.EdgeLighting
import trp.kpl.a8.R
import trp.kpl.a8.app.crop_image.CropImageActivity
import trp.kpl.a8.app.dialog.ConfirmAccessibilityDialog
import trp.kpl.a8.app.dialog.RateAppDialog
import trp.kpl.a8.app.edge_lighting.adapter.BackgroundImageAdapter
import trp.kpl.a8.app.edge_lighting.adapter.BackgroundImageCategoryAdapter
import trp.kpl.a8.app.edge_lighting.adapter.BorderTypeAdapter
import trp.kpl.a8.app.edge_lighting.adapter.ChooseColorAdapter
import trp.kpl.a8.app.edge_lighting.adapter.ListBackgroundImageAdapter
import trp.kpl.a8.app.edge_lighting.adapter.PresetAdapter
import trp.kpl.a8.app.edge_lighting.adapter.PresetCategoryAdapter
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.app.magical_live.lib.GLWallpaperService
import trp.kpl.a8.app.subscription.SubscriptionActivity
import trp.kpl.a8.base.BaseFragment
import trp.kpl.a8.custom.CusLinearLayoutManager
import trp.kpl.a8.custom.CusStaggeredLayoutManager
import trp.kpl.a8.data.local.AdMobManager
import trp.kpl.a8.databinding.FragmentAdgeLightingBinding
import trp.kpl.a8.databinding.ViewBorderNotchSettingBinding
import trp.kpl.a8.databinding.ViewBorderTypeBinding
import trp.kpl.a8.extension.changeOverlayDisplayState
import trp.kpl.a8.extension.getPreviewWallpaperIntent
import trp.kpl.a8.extension.gone
import trp.kpl.a8.extension.invisible
import trp.kpl.a8.extension.isAccessibilityEnabled
import trp.kpl.a8.extension.isServiceRunning
import trp.kpl.a8.extension.openUrl
import trp.kpl.a8.extension.sendCustomerSupportEmail
import trp.kpl.a8.extension.setOnProgressChanged
import trp.kpl.a8.extension.showConfirmMessage
import trp.kpl.a8.extension.showDialogPresetInfo
import trp.kpl.a8.extension.stopDisplayOverOtherAppService
import trp.kpl.a8.extension.turnOffWallpaper
import trp.kpl.a8.extension.visible
import trp.kpl.a8.models.EdgeColor
import trp.kpl.a8.models.EdgeColors
import trp.kpl.a8.models.Wallpaper
import trp.kpl.a8.services.AppWallpaperService
import trp.kpl.a8.services.PresetWallpaperService
import trp.kpl.a8.util.AppPermissionUtil
import trp.kpl.a8.util.BroadcastAction
import trp.kpl.a8.util.Constant
import trp.kpl.a8.util.LogEvents
import trp.kpl.a8.util.isPermissionGranted
import trp.kpl.a8.util.requestPermission

/**
 * Screen whose switches, sliders and lists edit edge-lighting settings. It listens to its own
 * color radio buttons through onCheckedChanged and receives background-image and preset clicks
 * from the adapters it passes itself to.
 */
@AndroidEntryPoint
class EdgeLightingFragment : BaseFragment<FragmentAdgeLightingBinding, EdgeLightingViewModel>(FragmentAdgeLightingBinding::inflate),
    CompoundButton.OnCheckedChangeListener, BackgroundImageAdapter.BackgroundImageAdapterListener,
    PresetAdapter.PresetAdapterListener, PresetCategoryAdapter.PresetCategoryAdapterListener {

    override val viewModel: EdgeLightingViewModel by viewModels()

    /**
     * Taken from the main binding in initViewBorderNotchSetting and initViewBorderType. Both are
     * lateinit, so those methods must run before registerViewBorderNotchSettingListener,
     * registerViewBorderTypeListener or setViewSubscribed touch them.
     */
    private lateinit var vBorderNotch: ViewBorderNotchSettingBinding
    private lateinit var vBorderType: ViewBorderTypeBinding

    private lateinit var chooseColorAdapter: ChooseColorAdapter
    private lateinit var backgroundImageCategoryAdapter: BackgroundImageCategoryAdapter
    private lateinit var listBackgroundImageAdapter: ListBackgroundImageAdapter
    private lateinit var presetCategoryAdapter: PresetCategoryAdapter
    private lateinit var presetAdapter: PresetAdapter
    private lateinit var borderTypeAdapter: BorderTypeAdapter
    /**
     * Selects which color category the color list shows. updateListColor matches its value string
     * against EdgeColors names, and the default is two colors.
     */
    private var colorCount: ColorCount = ColorCount.TWO_COLOR
    /**
     * 1-based category positions, kept as strings only to build analytics event names; the second
     * image category gives "2".
     */
    var positionOfImageCategory = "1"
    var positionOfPresetCategory = "1"
    /**
     * Null until startColorJob copies in the loaded color categories; while it is null,
     * updateListColor does nothing.
     */
    private var edgeColorCategories: List<EdgeColors>? = null

    override fun initializeViews() {
        binding.apply {
            // set color count
            viewModel.selectedEdgeColor?.let {
                val count = listOf(it.hexColor1, it.hexColor2, it.hexColor3, it.hexColor4)
                    .count { hexColor -> hexColor.isNotEmpty() }
                when (count) {
                    3 -> {
                        colorCount = ColorCount.THREE_COLOR
                        rbThreeColors.isChecked = true
                    }
                    4 -> {
                        colorCount = ColorCount.FOUR_COLOR
                        rbFourColors.isChecked = true
                    }
                }
            }

            // The saved color's imageId marks the first selection; it is null when no color is
            // stored or a preset has cleared it.
            chooseColorAdapter = ChooseColorAdapter(mActivity, viewModel.selectedEdgeColor?.imageId)
            chooseColorAdapter.setOnItemClickWithPositionListener { item, index ->
                val colorCount = when {
                    rbThreeColors.isChecked -> "3"
                    rbFourColors.isChecked -> "4"
                    else -> "2"
                }
                logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.CHOOSE_COLOR_EVENT.value}_${colorCount}_${index + 1}")
                handleChooseColor(item)
            }

            // Picking an image category swaps the wallpapers shown in rvImages. The lambda uses
            // listBackgroundImageAdapter, which is assigned on the next statement, before any
            // click can happen.
            backgroundImageCategoryAdapter = BackgroundImageCategoryAdapter(mActivity) { items, index ->
                listBackgroundImageAdapter.resetItems(items)
                positionOfImageCategory = "${index + 1}"
            }
            // Starts with the saved background image and this fragment as click listener;
            // startColorJob later replaces its items with the first category's wallpapers.
            listBackgroundImageAdapter = ListBackgroundImageAdapter(mActivity, viewModel.getBackgroundImage(), this@EdgeLightingFragment)
            presetAdapter = PresetAdapter(mActivity, this@EdgeLightingFragment)

            // Three-column grid with scrolling turned off on both axes, so the list itself never
            // scrolls.
            binding.rvColorCount.apply {
                val layoutManager = CusStaggeredLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                layoutManager.apply {
                    canScrollVertical = false
                    canScrollHorizontal = false
                }
                setLayoutManager(layoutManager)
                adapter = chooseColorAdapter
            }

            binding.rvImageType.apply {
                layoutManager = CusLinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                adapter = backgroundImageCategoryAdapter
            }

            // Vertical list with scrolling disabled in both directions, like the color grid.
            binding.rvImages.apply {
                val layoutManager = CusLinearLayoutManager(mActivity)
                layoutManager.apply {
                    setCanScrollHorizontal(false)
                    setCanScrollVertical(false)
                }
                setLayoutManager(layoutManager)
                adapter = listBackgroundImageAdapter
            }

            binding.rvPresetCategory.apply {
                layoutManager = CusLinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false).also {
                    it.setCanScrollVertical(false)
                }
                presetCategoryAdapter = PresetCategoryAdapter(mActivity, this@EdgeLightingFragment)
                adapter = presetCategoryAdapter
            }
            binding.rvPreset.apply {
                layoutManager = CusLinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false).also {
                    it.setCanScrollVertical(false)
                }
                presetAdapter = PresetAdapter(mActivity, this@EdgeLightingFragment)
                adapter = presetAdapter
            }

            // These run after the adapters exist. setViewSubscribed needs vBorderType, which
            // initViewBorderType assigns just before it.
            initViewBorderNotchSetting() // tab notch setting
            initViewBorderType() // tab shape setting
            initViewNativeAds()
            checkShowSubscription()
            setViewSubscribed()

            // receive actions
            LocalBroadcastManager.getInstance(mActivity).registerReceiver(
                setMagicalLiveSuccessfulReceiver, IntentFilter("edge_lighting.action.set_magical_live_success")
            )
            LocalBroadcastManager.getInstance(mActivity).registerReceiver(
                reloadNativeAdReceiver, IntentFilter("edge_lighting.action.reload_native_ad")
            )
        }
    }

    /**
     * Shows an ad in vAds only while AdMobManager.isShowAds is true. The remote config value
     * "main_ad_tp" picks a native ad view, a banner, or hides the container. If the application is
     * not EdgeLighting or the config gives null, the container stays visible with its current
     * content. ReloadNativeAdReceiver runs this again.
     */
    private fun initViewNativeAds() = binding.vAds.apply {
        if (AdMobManager.isShowAds) {
            visible()
            (mActivity.application as? EdgeLighting)?.remoteConfig?.getString("main_ad_tp")?.let {
                when (it) {
                    "NATIVE_RECT" -> {
                        // Clears any earlier ad first, so a reload through the receiver replaces
                        // the native view instead of adding a second one.
                        removeAllViews()
                        addView(getNativeAdsView())
                    }
                    "RECT" -> showBannerAd(this)
                    else -> invisible()
                }
            }
        } else {
            invisible()
        }
    }

    /**
     * Inflates the native ad layout without a parent and wires its child views into the
     * UnifiedNativeAdView slots before AdMobManager fills the ad, so the ad's headline, body,
     * icon, media and button have views to bind to.
     */
    private fun getNativeAdsView(): View {
        val adView = layoutInflater.inflate(R.layout.wallpaper_native_ads, null) as UnifiedNativeAdView
        adView.apply {
            mediaView = findViewById(R.id.ad_media)
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            iconView = findViewById(R.id.ad_app_icon)
            callToActionView = findViewById(R.id.ad_call_to_action)
        }
        AdMobManager.initializeNativeAd(requireContext(), adView)
        return adView
    }

    /**
     * Each start resyncs the switches with the actual service and accessibility state, which can
     * change outside this screen.
     */
    override fun onStart() {
        super.onStart()

        binding.apply {
            swEnableWallpaper.isChecked = mActivity.isServiceRunning(AppWallpaperService::class.java)
            // The overlay switch shows on only when accessibility is enabled and the stored flag
            // is set.
            swDisplayOverOtherApp.isChecked = mActivity.isAccessibilityEnabled() && viewModel.displayOverOtherAppEnabled
            // The overlay and the edge wallpaper are not left on together. When both read as on,
            // the wallpaper is turned off and both wallpaper switches are unchecked.
            if (swDisplayOverOtherApp.isChecked && swEnableWallpaper.isChecked) {
                swEnableWallpaper.isChecked = false
                swSetBackgroundImage.isChecked = false
                mActivity.turnOffWallpaper()
            }
        }

        // A saved preset whose wallpaper service is no longer running is cleared from both the
        // list and the view model.
        if (!mActivity.isServiceRunning(PresetWallpaperService::class.java)) {
            removeSavedPreset()
        }
    }

    /**
     * Maps stored values onto 0–100 seek bar progress as value * 100 / maximum. Float values are
     * rounded and int values truncated; a radius of 17 with a maximum of 50 gives progress 34.
     */
    private fun initViewBorderNotchSetting() {
        vBorderNotch = binding.vBorderNotchSetting

        vBorderNotch.apply {
            // animation speed
            sbAnimationSpeed.progress = (viewModel.edgeSpeed * 100 / Constant.MAX_SPEED).roundToInt()

            // border size
            sbBorderSize.progress = (viewModel.edgeBorderSize * 100 / Constant.MAX_BORDER_SIZE).roundToInt()

            // border size on lock screen
            sbBorderSizeOnLockScreen.progress =
                (viewModel.edgeBorderSizeLockScreen * 100 / Constant.MAX_BORDER_SIZE).roundToInt()

            // top radius
            sbTopRadius.progress = viewModel.edgeTopRadius * 100 / Constant.MAX_TOP_RADIUS

            // bottom radius
            sbBottomRadius.progress = viewModel.edgeBottomRadius * 100 / Constant.MAX_BOTTOM_RADIUS

            // notch
            swEnableNotch.isChecked = viewModel.enableNotch

            // width notch
            sbNotchWidth.progress = viewModel.edgeNotchWidth * 100 / Constant.MAX_NOTCH_WIDTH

            // height notch
            sbNotchHeight.progress = viewModel.edgeNotchHeight * 100 / Constant.MAX_NOTCH_HEIGHT

            // notch top radius
            sbNotchTopRadius.progress = viewModel.edgeNotchTopRadius * 100 / Constant.MAX_NOTCH_TOP_RADIUS

            // notch bottom radius
            sbNotchBottomRadius.progress = viewModel.edgeNotchBottomRadius * 100 / Constant.MAX_NOTCH_BOTTOM_RADIUS

            // notch bottom fullness
            sbNotchBottomFullness.progress = viewModel.edgeNotchBottomFullness * 100 / Constant.MAX_NOTCH_BOTTOM_FULLNESS
        }
    }

    private fun initViewBorderType() {
        vBorderType = binding.vBorderType
        // A shape pick is logged with its 1-based index, shown in the HomeFragment preview, stored
        // in the view model, then broadcast as CHANGE_SHAPE.
        borderTypeAdapter = BorderTypeAdapter(mActivity) { borderType, index ->
            logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.BORDER_TYPE_EVENT.value}_${index + 1}")

            (parentFragment as? HomeFragment)?.changeBorderType(borderType)

            viewModel.edgeBorderType = borderType

            notifyEdgeChanged(BroadcastAction.CHANGE_SHAPE)
        }

        vBorderType.apply {
            // Same fixed three-column, non-scrolling grid as the color list.
            val layoutManager = CusStaggeredLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            layoutManager.apply {
                canScrollHorizontal = false
                canScrollVertical = false
            }
            rvBorderType.adapter = borderTypeAdapter
            rvBorderType.layoutManager = layoutManager
        }
    }

    override fun registerListeners() {
        binding.apply {

            rbTwoColors.setOnCheckedChangeListener(this@EdgeLightingFragment)
            rbThreeColors.setOnCheckedChangeListener(this@EdgeLightingFragment)
            rbFourColors.setOnCheckedChangeListener(this@EdgeLightingFragment)

            // By the time the click handler runs the switch has already toggled, so isChecked
            // holds the new state.
            swEnableWallpaper.setOnClickListener {
                if (swEnableWallpaper.isChecked) {
                    logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.ENABLE_WALLPAPER_EVENT.value}")
                    // When the magical live or preset service is running, turning the switch on
                    // asks first. Confirming clears that wallpaper's state and previews; declining
                    // puts the switch back off.
                    if (mActivity.isServiceRunning(GLWallpaperService::class.java)) {
                        showConfirmMessage(
                            R.string.msg_confirm_deactive_magical_live_to_show_edge_lighting,
                            {
                                viewModel.clearActiveMagicalLiveWallpaperId()
                                previewWallpaper()
                            },
                            { swEnableWallpaper.isChecked = false }
                        )
                    } else if (mActivity.isServiceRunning(PresetWallpaperService::class.java)) {
                        showConfirmMessage(
                            R.string.msg_confirm_deactive_preset_to_show_edge_lighting,
                            {
                                removeSavedPreset()
                                previewWallpaper()
                            },
                            { swEnableWallpaper.isChecked = false }
                        )
                    } else {
                        previewWallpaper()
                    }
                } else {
                    logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.DISABLE_WALLPAPER_EVENT.value}")
                    // Turning the switch off stops the wallpaper, clears the active magical live
                    // id and unchecks the background image switch.
                    mActivity.turnOffWallpaper()
                    viewModel.clearActiveMagicalLiveWallpaperId()
                    swSetBackgroundImage.isChecked = false
                }
            }

            // enable accessibility
            swDisplayOverOtherApp.setOnClickListener {
                // Turning the overlay on goes through checkEnableDisplayOverOtherApp, which may
                // only open accessibility settings. Turning it off stops the service and clears
                // the stored flag.
                if (swDisplayOverOtherApp.isChecked) {
                    logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.DISPLAY_OVER_OTHER_APPS_ON_EVENT.value}")
                    checkEnableDisplayOverOtherApp()
                } else {
                    logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.DISPLAY_OVER_OTHER_APPS_OFF_EVENT.value}")
                    mActivity.stopDisplayOverOtherAppService()
                    viewModel.displayOverOtherAppEnabled = false
                }
            }

            // Unchecking disables the switch and clears the stored image. updateBackgroundImage
            // then sets the switch to false again, which does not fire this listener a second time
            // because the state is unchanged. The switch becomes enabled again when an image sets
            // it checked.
            swSetBackgroundImage.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.SET_BACKGROUND_IMAGE_ON_EVENT.value}")
                    buttonView.isEnabled = true
                } else {
                    logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.SET_BACKGROUND_IMAGE_OFF_EVENT.value}")
                    buttonView.isEnabled = false
                    updateBackgroundImage()
                }
                // The loading state is shown around cancelCoroutineAfterTimeOut on every toggle,
                // in both directions.
                lifecycleScope.launch {
                    viewModel.emitLoadingState(true)
                    cancelCoroutineAfterTimeOut()
                    viewModel.emitLoadingState(false)
                }
            }

            vChooseImageFromGallery.setOnClickListener {
                logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.SET_BACKGROUND_IMAGE_CHOOSE_FROM_GALLERY_EVENT.value}")
                // Both guards return early after showing another screen. Non-subscribers get the
                // subscription screen; if the magical live service is running, a confirmation
                // appears whose confirm action opens the image picker.
                if (showSubscriptionScreen(LogEvents.SET_BACKGROUND_IMAGE_CHOOSE_FROM_GALLERY_EVENT.value)) return@setOnClickListener
                if (isShowConfirmDisableMagicalLive { checkPermissionsAndChooseImage() }) return@setOnClickListener
                checkPermissionsAndChooseImage()
            }

            imgPresetInfo.setOnClickListener {
                showDialogPresetInfo()
            }
            registerViewBorderNotchSettingListener() // listen tab notch setting
            registerViewBorderTypeListener() // listen tab shape setting
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(setMagicalLiveSuccessfulReceiver)
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(reloadNativeAdReceiver)
    }

    private fun registerViewBorderNotchSettingListener() {
        // Without a HomeFragment parent, none of the speed, border, radius or notch listeners are
        // registered.
        val homeFragment = parentFragment as? HomeFragment ?: return

        // Each slider maps progress back as progress * maximum / 100, updates the HomeFragment
        // preview and the view model, then broadcasts. Radius progress 34 with a maximum of 50
        // gives 34 * 50 / 100 = 17, matching the value the setup mapped to 34.
        vBorderNotch.apply {
            // animation speed
            sbAnimationSpeed.setOnProgressChanged { _, i, _ ->
                val speed = i * Constant.MAX_SPEED / 100f
                homeFragment.changeSpeed(speed)
                viewModel.edgeSpeed = speed
                notifyEdgeChanged(BroadcastAction.CHANGE_BORDER)
            }
            // border size
            sbBorderSize.setOnProgressChanged { _, i, _ ->
                val size = i * Constant.MAX_BORDER_SIZE / 100f
                homeFragment.changeBorderSize(size)
                viewModel.edgeBorderSize = size
                notifyEdgeChanged(BroadcastAction.CHANGE_BORDER)
            }
            // border size on lock screen
            sbBorderSizeOnLockScreen.setOnProgressChanged { _, i, _ ->
                viewModel.edgeBorderSizeLockScreen = i * Constant.MAX_BORDER_SIZE / 100f
                notifyEdgeChanged(BroadcastAction.CHANGE_BORDER)
            }
            // bottom radius
            sbBottomRadius.setOnProgressChanged { _, i, _ ->
                val radius = i * Constant.MAX_BOTTOM_RADIUS / 100
                homeFragment.changeBottomRadius(radius)
                viewModel.edgeBottomRadius = radius
                notifyEdgeChanged(BroadcastAction.CHANGE_BORDER)
            }
            // top radius
            sbTopRadius.setOnProgressChanged { _, i, _ ->
                val radius = i * Constant.MAX_TOP_RADIUS / 100
                homeFragment.changeTopRadius(radius)
                viewModel.edgeTopRadius = radius
                notifyEdgeChanged(BroadcastAction.CHANGE_BORDER)
            }
            // notch
            swEnableNotch.setOnCheckedChangeListener { _, isChecked ->
                homeFragment.onOffNotch(isChecked)
                viewModel.enableNotch = isChecked
                notifyEdgeChanged(BroadcastAction.CHANGE_NOTCH)
            }
            // width notch
            sbNotchWidth.setOnProgressChanged { _, i, _ ->
                val width = (i * Constant.MAX_NOTCH_WIDTH / 100).coerceAtLeast(Constant.MIN_NOTCH_WIDTH)
                homeFragment.changeNotchWidth(width)
                viewModel.edgeNotchWidth = width
                notifyEdgeChanged(BroadcastAction.CHANGE_NOTCH_WIDTH, width)
            }
            // height notch
            sbNotchHeight.setOnProgressChanged { _, i, _ ->
                val height = i * Constant.MAX_NOTCH_HEIGHT / 100
                homeFragment.changeNotchHeight(height)
                viewModel.edgeNotchHeight = height
                notifyEdgeChanged(BroadcastAction.CHANGE_NOTCH_HEIGHT, height)
            }
            // notch bottom radius
            sbNotchBottomRadius.setOnProgressChanged { _, i, _ ->
                val radius = i * Constant.MAX_NOTCH_BOTTOM_RADIUS / 100
                homeFragment.changeNotchBottomRadius(radius)
                viewModel.edgeNotchBottomRadius = radius
                notifyEdgeChanged(BroadcastAction.CHANGE_NOTCH)
            }
            // notch top radius
            sbNotchTopRadius.setOnProgressChanged { _, i, _ ->
                val radius = i * Constant.MAX_NOTCH_TOP_RADIUS / 100
                homeFragment.changeNotchTopRadius(radius)
                viewModel.edgeNotchTopRadius = radius
                notifyEdgeChanged(BroadcastAction.CHANGE_NOTCH)
            }
            // notch bottom fullness
            sbNotchBottomFullness.setOnProgressChanged { _, i, _ ->
                val fullness = i * Constant.MAX_NOTCH_BOTTOM_FULLNESS / 100
                homeFragment.changeBottomFullness(fullness)
                viewModel.edgeNotchBottomFullness = fullness
                notifyEdgeChanged(BroadcastAction.CHANGE_NOTCH)
            }
        }

    }

    /**
     * Footer actions of the shape tab: rating, paid support, help screen, privacy page and the
     * remove-ads subscription.
     */
    private fun registerViewBorderTypeListener() {
        vBorderType.apply {
            btnRateUs.setOnClickListener {
                logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.RATE_US_EVENT.value}")
                // The rating dialog receives the support-email flow as its callback.
                RateAppDialog(mActivity) { checkPermissionToSendSupportEmail() }.show()
            }
            btnVipSupport.setOnClickListener {
                logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.SUPPORT_EVENT.value}")
                // Non-subscribers are sent to the subscription screen instead of support.
                if (showSubscriptionScreen(LogEvents.SUPPORT_EVENT.value)) return@setOnClickListener
                checkPermissionToSendSupportEmail()
            }
            btnGetHelp.setOnClickListener {
                logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.HELP_EVENT.value}")
                findNavController().navigate(R.id.homeFragment_to_helpFragment)
            }
            btnPrivacy.setOnClickListener {
                logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.PRIVACY_EVENT.value}")
                mActivity.openUrl("https://www.app-privacy.example/")
            }
            btnRemoveAds.setOnClickListener {
                logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.REMOVE_ADS_EVENT.value}")
                showSubscriptionScreen(LogEvents.REMOVE_ADS_EVENT.value)
            }
        }
    }

    /**
     * If storage permission is missing, it requests it and, once granted, calls itself again; that
     * call finds the permission and sends the email. A denial ends without any message.
     */
    private fun checkPermissionToSendSupportEmail() {
        if (!mActivity.isPermissionGranted(*AppPermissionUtil.STORAGE_PERMISSIONS)) {
            lifecycleScope.launch {
                requestPermission(AppPermissionUtil.STORAGE_PERMISSIONS).isGranted().let { granted ->
                    if (granted) {
                        checkPermissionToSendSupportEmail()
                    }
                }
            }
        } else {
            mActivity.sendCustomerSupportEmail()
        }
    }

    /**
     * Sends a broadcast whose action is the BroadcastAction value, with an int "change_value"
     * extra that defaults to 0 for changes carrying no number. It goes through the activity's
     * sendBroadcast, not LocalBroadcastManager.
     */
    fun notifyEdgeChanged(broadcastAction: BroadcastAction, value: Int = 0) {
        val intent = Intent(broadcastAction.value).also { it.putExtra("change_value", value) }
        mActivity.sendBroadcast(intent)
    }

    override fun initializeData() {
        startColorJob()
    }

    // region edge lighting color
    enum class ColorCount(val value: String) {
        /**
         * These value strings must equal the EdgeColors category names, because updateListColor
         * matches on them.
         */
        TWO_COLOR("2-Colors"),
        THREE_COLOR("3-Colors"),
        FOUR_COLOR("4-Colors")
    }

    /**
     * While the lifecycle is resumed, polls HomeFragment.resource every 300 ms until it exists. It
     * then fills the color, background-image and preset lists and marks the saved preset. The
     * first category of each list is selected, so each list needs at least one category, since
     * get(0) throws on an empty list.
     */
    private fun startColorJob() {
        lifecycle.coroutineScope.launchWhenResumed {
            // wait until the home screen has loaded the resource
            while (HomeFragment.resource == null) {
                delay(300)
            }
            HomeFragment.resource?.let { resource ->
                edgeColorCategories = resource.colorCategories
                updateListColor()
                resource.backgroundImages.run {
                    backgroundImageCategoryAdapter.resetItems(this)
                    get(0).let { images ->
                        backgroundImageCategoryAdapter.updateSelectedCategory(images.name)
                        listBackgroundImageAdapter.resetItems(images.wallpapers)
                    }
                }
                resource.presets.run {
                    presetCategoryAdapter.resetItems(this)
                    get(0).let { images ->
                        presetCategoryAdapter.updateSelectedCategory(images.name)
                        presetAdapter.resetItems(images.wallpapers)
                    }
                }
                // Marks the preset stored in the view model as the checked one.
                viewModel.getPreset()?.let { preset ->
                    presetAdapter.setCheckPresetId(preset.imageId)
                }
            }

            // The shape list does not depend on the resource; it is filled after the wait and
            // marks the stored border type.
            borderTypeAdapter.resetItems(Constant.getBorderTypeImages())
            borderTypeAdapter.updateSelectedBorderType(viewModel.edgeBorderType)
        }

    }

    /**
     * If the magical live service is running, a confirmation is shown and changeColor runs only
     * from its confirm action; otherwise the color is applied at once.
     */
    fun handleChooseColor(edgeColor: EdgeColor) {
        if (isShowConfirmDisableMagicalLive { lifecycleScope.launch { changeColor(edgeColor) } }) return
        changeColor(edgeColor)
    }

    /**
     * Returns true when it showed the confirmation, telling callers to skip their immediate
     * action; action runs only if the user confirms.
     */
    private fun isShowConfirmDisableMagicalLive(action: () -> Unit): Boolean {
        return if (mActivity.isServiceRunning(GLWallpaperService::class.java)) {
            showConfirmMessage(
                R.string.please_confirm,
                R.string.msg_confirm_deactive_magical_live_to_show_edge_lighting,
                action
            )
            true
        } else {
            false
        }
    }

    /**
     * Stores and highlights the color first. The argb values come from a suspending view model
     * call inside a coroutine, so the CHANGE_COLORS broadcast goes out without waiting for the
     * preview update.
     */
    private fun changeColor(edgeColor: EdgeColor) {
        viewModel.selectedEdgeColor = edgeColor
        chooseColorAdapter.updateSelectedColor(edgeColor.imageId)
        lifecycleScope.launch {
            val argbColors = viewModel.getColor(edgeColor)
            (parentFragment as? HomeFragment)?.changeEdgeColor(argbColors)
        }

        // Without accessibility, the edge effect is offered as a wallpaper preview instead.
        if (!mActivity.isAccessibilityEnabled()) {
            previewWallpaper()
        }

        notifyEdgeChanged(BroadcastAction.CHANGE_COLORS)
    }

    /**
     * Shows the colors of the category whose name equals the current count's value, for example
     * "3-Colors". With no match, or before the categories load, the adapter keeps its items.
     */
    private fun updateListColor() {
        edgeColorCategories?.find { it.name == colorCount.value }?.also { category ->
            chooseColorAdapter.submit(category.edgeColors)
        }
    }

    /**
     * Fires both for the button being cleared and for the one being checked; only the checked one
     * updates colorCount and the list.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            buttonView?.apply {
                when (id) {
                    R.id.rbTwoColors -> {
                        colorCount = ColorCount.TWO_COLOR
                    }
                    R.id.rbThreeColors -> {
                        colorCount = ColorCount.THREE_COLOR
                    }
                    R.id.rbFourColors -> {
                        colorCount = ColorCount.FOUR_COLOR
                    }
                }
            }
            updateListColor()
        }
    }
    // endregion

    // region background image wallpaper
    override fun onItemWallpaperClicked(wallpaper: Wallpaper, position: Int) {
        logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.SET_BACKGROUND_IMAGE_EVENT.value}_${positionOfImageCategory}_${position + 1}")
        // After storage permission is granted, downloads the image on IO and applies it. Loading
        // is cleared once checkConfirmSetBackgroundImage returns, which can be while its
        // confirmation is still open. A denial does nothing.
        lifecycleScope.launch {
            if (requestPermission(AppPermissionUtil.STORAGE_PERMISSIONS).isGranted()) {
                viewModel.emitLoadingState(true)
                val imagePath = saveWallpaperImage(wallpaper)
                checkConfirmSetBackgroundImage(imagePath)
                viewModel.emitLoadingState(false)
            }
        }
    }

    /**
     * Runs the download on the IO dispatcher. The returned path may be null, which later counts as
     * no background image.
     */
    private suspend fun saveWallpaperImage(wallpaper: Wallpaper): String? {
        return withContext(Dispatchers.IO) { downloadWallpaperImage(wallpaper) }
    }

    /**
     * A null path means no image: updateBackgroundImage then unchecks the background switch and
     * saves null.
     */
    fun checkConfirmSetBackgroundImage(imageUrl: String?) {
        if (isShowConfirmDisableMagicalLive { lifecycleScope.launch { changeImage(imageUrl) } }) return
        changeImage(imageUrl)
    }

    /**
     * Applies the image, then offers the wallpaper preview, which opens only when the edge
     * wallpaper service is not already running.
     */
    private fun changeImage(imageUrl: String?) {
        updateBackgroundImage(imageUrl)
        previewWallpaper()
    }

    /**
     * Same request-then-retry pattern as the support email. With permission it opens the system
     * content picker for any image type, whose result flows through chooseImage and then
     * cropImageResult.
     */
    fun checkPermissionsAndChooseImage() {
        if (!mActivity.isPermissionGranted(*AppPermissionUtil.STORAGE_PERMISSIONS)) {
            lifecycleScope.launch {
                if (requestPermission(AppPermissionUtil.STORAGE_PERMISSIONS).isGranted()) {
                    checkPermissionsAndChooseImage()
                }
            }
        } else {
            chooseImage.launch("image/*")
        }
    }

    /**
     * Turns the overlay off before previewing, so overlay and wallpaper are not both on. The
     * preview activity's result is handled in previewWallpaperResult.
     */
    fun previewWallpaper() {
        binding.swDisplayOverOtherApp.isChecked = false
        mActivity.stopDisplayOverOtherAppService()

        if (!mActivity.isServiceRunning(AppWallpaperService::class.java)) {
            previewWallpaperResult.launch(mActivity.getPreviewWallpaperIntent())
        }
    }

    /**
     * Called with no argument to clear the image. It sets the switch, saves the path, refreshes
     * the adapter's selection and broadcasts CHANGE_BACKGROUND, in that order.
     */
    private fun updateBackgroundImage(imageUrl: String? = null) {
        binding.swSetBackgroundImage.isChecked = imageUrl != null
        viewModel.saveBackgroundImage(imageUrl)
        listBackgroundImageAdapter.notifyChanged(imageUrl)
        notifyEdgeChanged(BroadcastAction.CHANGE_BACKGROUND)
    }

    // endregion

    // region preset wallpaper
    override fun onPresetCategoryClicked(wallpapers: List<Wallpaper>, position: Int) {
        positionOfPresetCategory = "${position + 1}"
        presetAdapter.resetItems(wallpapers)
        // The scroll is posted so it runs after the new items are laid out.
        binding.rvPreset.post { binding.rvPreset.scrollToPosition(0) }
    }

    /**
     * Clears the saved preset, turns off the wallpaper and the magical live id, then shows
     * HomeFragment's default wallpaper again.
     */
    override fun onPresetDisabled() {
        viewModel.savePreset(null)
        mActivity.turnOffWallpaper()
        viewModel.clearActiveMagicalLiveWallpaperId()
        (parentFragment as? HomeFragment)?.hideShowDefaultWallpaper()
    }

    /**
     * Event names use the 1-based preset category and item positions. After the permission retry,
     * at most one confirmation is shown: magical live is checked first, then the edge wallpaper.
     * Declining either clears the checked preset.
     */
    override fun onPresetEnabled(wallpaper: Wallpaper, position: Int) {
        logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}_${LogEvents.PRESETS_EVENT.value}_${positionOfPresetCategory}_${position + 1}")

        if (!mActivity.isPermissionGranted(*AppPermissionUtil.STORAGE_PERMISSIONS)) {
            lifecycleScope.launch {
                if (requestPermission(AppPermissionUtil.STORAGE_PERMISSIONS).isGranted()) {
                    onPresetEnabled(wallpaper, position)
                }
            }
            return
        }

        if (mActivity.isServiceRunning(GLWallpaperService::class.java)) {
            showConfirmMessage(
                R.string.msg_confirm_deactive_magical_live_to_show_preset,
                { viewModel.clearActiveMagicalLiveWallpaperId(); previewPreset(wallpaper) },
                { removeSavedPreset() })
            return
        }

        if (mActivity.isServiceRunning(AppWallpaperService::class.java)) {
            showConfirmMessage(
                R.string.msg_confirm_deactive_edge_lighting_to_show_preset,
                {
                    binding.swEnableWallpaper.isChecked = false
                    mActivity.turnOffWallpaper()
                    previewPreset(wallpaper)
                }, { removeSavedPreset() }
            )
            return
        }

        previewPreset(wallpaper)
    }

    /**
     * Presets without a video URL are ignored. When both hex colors exist they replace the edge
     * color in the preview and clear the saved color choice; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private fun previewPreset(wallpaper: Wallpaper) {
        val videoUrl = wallpaper.videoUrl ?: return
        val hexColor1 = wallpaper.edgeColorHex1
        val hexColor2 = wallpaper.edgeColorHex2
        if (hexColor1 != null && hexColor2 != null) {
            val argbColors = intArrayOf(Color.parseColor(hexColor1), Color.parseColor(hexColor2))
            viewModel.selectedEdgeColor = null
            chooseColorAdapter.updateSelectedColor(null)
            (parentFragment as? HomeFragment)?.changeEdgeColor(argbColors)
        }

        // A running preset wallpaper is stopped before the new one is previewed.
        if (mActivity.isServiceRunning(PresetWallpaperService::class.java)) {
            mActivity.turnOffWallpaper()
            viewModel.clearActiveMagicalLiveWallpaperId()
        }

        // The video is downloaded while loading shows. Its path is stored on the wallpaper and
        // saved as the preset before the preview opens with that path; previewPresetResult clears
        // the preset if it was not applied.
        lifecycleScope.launch {
            viewModel.emitLoadingState(true)
            val videoPath = savePresetVideo(videoUrl)
            viewModel.emitLoadingState(false)
            wallpaper.videoPath = videoPath
            viewModel.savePreset(wallpaper)
            previewPresetResult.launch(mActivity.getPreviewWallpaperIntent(videoPath))
        }
    }

    private suspend fun savePresetVideo(videoUrl: String) = withContext(Dispatchers.IO) {
        downloadPresetVideo(videoUrl)
    }

    /**
     * Only acts when the adapter reports a checked preset, clearing both the adapter's mark and
     * the saved preset.
     */
    fun removeSavedPreset() {
        if (presetAdapter.getCheckedPresetId() != "") {
            presetAdapter.setCheckPresetId("")
            viewModel.savePreset(null)
        }
    }

    // endregion

    // region subscription
    private fun checkShowSubscription() {
        // subscriptionShowed is set in subscriptionResult, so the automatic subscription screen
        // appears only until a result has come back once.
        if (viewModel.subscriptionShowed) return
        showSubscriptionScreen()
    }

    /**
     * Returns true when it launched SubscriptionActivity and false for a valid subscription;
     * callers use true to stop their own action. A non-blank tag logs an event with the tag placed
     * directly after the prefix.
     */
    private fun showSubscriptionScreen(tag: String = ""): Boolean {
        if (tag.isNotBlank()) {
            logEvent("${getString(R.string.tag_log_event_v1_edge_lighting)}${tag}_${LogEvents.SUBSCRIBE_EVENT.value}")
        }

        if (viewModel.isSubscriptionValid()) return false
        val intent = Intent(mActivity, SubscriptionActivity::class.java)
        subscriptionResult.launch(intent)
        return true
    }

    /**
     * For subscribers, hides the lock and pro badges, the remove-ads button and the support
     * button's drawables, then sends "edge_lighting.action.subscribed" over LocalBroadcastManager.
     * It runs again after a successful purchase.
     */
    private fun setViewSubscribed() {
        if (viewModel.isSubscriptionValid()) {
            binding.apply {
                imgLock.gone()
                imgPro.gone()
            }
            vBorderType.apply {
                btnRemoveAds.gone()
                btnVipSupport.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            val intent = Intent("edge_lighting.action.subscribed")
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent)
        }
    }

    // endregion

    private fun checkEnableDisplayOverOtherApp() {
        // With accessibility on, the overlay is enabled directly. Otherwise a dialog offers the
        // accessibility settings: accepting opens them and records that the user went there, and
        // denying unchecks the switch.
        if (mActivity.isAccessibilityEnabled()) {
            mActivity.changeOverlayDisplayState(true)
        } else {
            val dialog = ConfirmAccessibilityDialog(mActivity)
            dialog.show()
            dialog.onAcceptClicked = {
                val intent = Intent("android.settings.ACCESSIBILITY_SETTINGS")
                startActivity(intent)
                viewModel.isUserSettingDisplayOverOtherApp = true
            }
            dialog.onDenyClicked = {
                binding.swDisplayOverOtherApp.isChecked = false
            }
        }
    }

    // receiver
    private val setMagicalLiveSuccessfulReceiver = object : BroadcastReceiver() {
        // On the magical live success action, both edge wallpaper switches are turned off.
        override fun onReceive(context: Context, intent: Intent) {
            binding.apply {
                swEnableWallpaper.isChecked = false
                swSetBackgroundImage.isChecked = false
            }
        }
    }

    private inner class ReloadNativeAdReceiver : BroadcastReceiver() {
        /**
         * Rebuilds the ad container when the reload action arrives.
         */
        override fun onReceive(context: Context, intent: Intent) {
            initViewNativeAds()
        }
    }

    private val reloadNativeAdReceiver = ReloadNativeAdReceiver()

    // result
    private val chooseImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri ?: return@registerForActivityResult
            // The picked image is handed to the crop screen; cancelling the picker gives a null
            // uri and ends the chain. Property initializers register launchers before the fragment
            // is created, as registerForActivityResult requires.
            val cropIntent = Intent(mActivity, CropImageActivity::class.java)
            cropIntent.putExtra("selected_image_uri", uri)
            cropImageResult.launch(cropIntent)
        }

    /**
     * Only an OK result is applied. The cropped path then goes through the same magical live
     * confirmation as a downloaded image.
     */
    private val cropImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                checkConfirmSetBackgroundImage(result.data?.getStringExtra("crop_image_path"))
            }
        }

    /**
     * Decides from the system's current live wallpaper, not from the result code. A null
     * wallpaperInfo, as with a static wallpaper, counts as not set. On success it syncs the
     * switches, clears magical live and preset state, and shows a dialog whose OK restores the
     * default view and runs EdgeLightingWallpaperResultAd with this fragment.
     */
    private val previewWallpaperResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        val isEdgeWallpaperSet =
            WallpaperManager.getInstance(mActivity).wallpaperInfo?.serviceName == AppWallpaperService::class.java.name

        if (isEdgeWallpaperSet) {
            binding.run {
                swDisplayOverOtherApp.isChecked = false
                mActivity.stopDisplayOverOtherAppService()
                swEnableWallpaper.isChecked = true
                swSetBackgroundImage.isChecked = viewModel.getBackgroundImage() != null
            }
            viewModel.clearActiveMagicalLiveWallpaperId()
            removeSavedPreset()
            showConfirmMessage(
                R.string.congratulations,
                R.string.set_wallpaper_success,
                requireContext().getString(R.string.common_ok)
            ) {
                (parentFragment as? HomeFragment)?.hideShowDefaultWallpaper()
                EdgeLightingWallpaperResultAd(this)()
            }
        } else {
            // When the wallpaper was not applied, the background image is cleared and the switch
            // turned off.
            updateBackgroundImage()
            binding.swEnableWallpaper.isChecked = false
        }
    }

    /**
     * Uses the same service-name check for the preset service; if the preset was not applied, the
     * checked preset is cleared.
     */
    private val previewPresetResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            val isPresetWallpaperSet =
                WallpaperManager.getInstance(mActivity).wallpaperInfo?.serviceName == PresetWallpaperService::class.java.name
            if (isPresetWallpaperSet) {
                showConfirmMessage(
                    R.string.congratulations,
                    R.string.set_wallpaper_success,
                    requireContext().getString(R.string.common_ok)
                ) {
                    (parentFragment as? HomeFragment)?.hideShowDefaultWallpaper()
                    EdgeLightingPresetResultAd(this)()
                }
            } else {
                removeSavedPreset()
            }
        }

    /**
     * Marks the screen as shown for any result, so checkShowSubscription won't open it again; only
     * an OK result refreshes the subscriber views.
     */
    private val subscriptionResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.subscriptionShowed = true
            if (result.resultCode == Activity.RESULT_OK) {
                setViewSubscribed()
            }
        }

    companion object {
        fun newInstance() = EdgeLightingFragment()
    }
}
