package trp.kpl.a8.app.edge_lighting

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.withContext
import trp.kpl.a8.base.BaseViewModel
import trp.kpl.a8.data.local.AppDatabase
import trp.kpl.a8.models.EdgeColor
import trp.kpl.a8.models.Wallpaper

/**
 * Holds no state of its own: each property reads or writes appPreManager on every access, so a set
 * persists at once.
 */
class EdgeLightingViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Field-injected; reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var db: AppDatabase

    /**
     * This preference is separate from displayOverOtherAppEnabled, and setting one leaves the
     * other unchanged.
     */
    var isUserSettingDisplayOverOtherApp get() = appPreManager.isUserSettingDisplayOverOtherApp()
        set(value) { appPreManager.setUserSettingDisplayOverOtherApp(value) }

    /**
     * OpenRatingPageAction sets this to true as soon as the store page is opened.
     */
    var isRated get() = appPreManager.isRated()
        set(value) = appPreManager.setRated(value)

    var edgeSpeed get() = appPreManager.getEdgeSpeed()
        set(value) = appPreManager.setEdgeSpeed(value)

    var edgeBorderSize get() = appPreManager.getEdgeBorderSize()
        set(value) = appPreManager.setEdgeBorderSize(value)

    var edgeBorderSizeLockScreen get() = appPreManager.getEdgeBorderSizeLockScreen()
        set(value) = appPreManager.setEdgeBorderSizeLockScreen(value)

    var edgeBottomRadius get() = appPreManager.getEdgeBottomRadius()
        set(value) = appPreManager.setEdgeBottomRadius(value)

    var edgeTopRadius get() = appPreManager.getEdgeTopRadius()
        set(value) = appPreManager.setEdgeTopRadius(value)

    var enableNotch get() = appPreManager.getEnableNotch()
        set(value) = appPreManager.setEnableNotch(value)

    var edgeNotchWidth get() = appPreManager.getEdgeNotchWidth()
        set(value) = appPreManager.setEdgeNotchWidth(value)

    var edgeNotchHeight get() = appPreManager.getEdgeNotchHeight()
        set(value) = appPreManager.setEdgeNotchHeight(value)

    var edgeNotchBottomRadius get() = appPreManager.getEdgeNotchBottomRadius()
        set(value) = appPreManager.setEdgeNotchBottomRadius(value)

    var edgeNotchTopRadius get() = appPreManager.getEdgeNotchTopRadius()
        set(value) = appPreManager.setEdgeNotchTopRadius(value)

    var edgeNotchBottomFullness get() = appPreManager.getEdgeNotchBottomFullness()
        set(value) = appPreManager.setEdgeNotchBottomFullness(value)

    var selectedEdgeColor get() = appPreManager.getSelectedEdgeColor()
        set(value) = appPreManager.saveSelectedEdgeColor(value)

    /**
     * Overwrites the stored id with an empty string instead of removing the key.
     */
    fun clearActiveMagicalLiveWallpaperId() = appPreManager.setString("active_magical_live_id", "")

    /**
     * Runs in the view model's scope context, so the work happens on the main dispatcher and is
     * cancelled once the view model is cleared.
     */
    suspend fun getColor(edgeColor: EdgeColor) =
        withContext(viewModelScope.coroutineContext) { edgeColor.getColorIntArray() }

    fun saveBackgroundImage(imagePath: String) =
        appPreManager.setEdgeBackgroundImage(imagePath)

    fun getBackgroundImage() = appPreManager.getEdgeBackgroundImage()

    var displayOverOtherAppEnabled get() = appPreManager.isDisplayOverOtherApp()
        set(value) = appPreManager.setDisplayOverOtherApp(value)

    var edgeBorderType get() = appPreManager.getEdgeBorderType()
        set(value) = appPreManager.setEdgeBorderType(value)

    fun savePreset(wallpaper: Wallpaper) = appPreManager.savePreset(wallpaper)

    fun getPreset() = appPreManager.getPreset()

    var subscriptionShowed get() = appPreManager.getSubscriptionShowed()
        set(value) = appPreManager.setSubscriptionShowed(value)

    fun isSubscriptionValid() = appPreManager.isSubscriptionValid()
}
