/*
 * Exposes edge-lighting settings and flags as read-write properties that forward straight to
 * appPreManager, so each read returns the currently stored value and each write goes through at
 * once. This class keeps no copies of its own. The seek-bar listeners in this package write sizes
 * here after updating the home preview. A few operations use methods instead of properties: the
 * background image, presets and clearing the live-wallpaper id.
 */
package trp.kpl.a8.app.edge_lighting

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.withContext
import trp.kpl.a8.base.BaseViewModel
import trp.kpl.a8.data.local.AppDatabase
import trp.kpl.a8.models.EdgeColor
import trp.kpl.a8.models.Wallpaper

class EdgeLightingViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var db: AppDatabase

    var isUserSettingDisplayOverOtherApp get() = appPreManager.isUserSettingDisplayOverOtherApp
        set(value) { appPreManager.isUserSettingDisplayOverOtherApp = value }

    /**
     * RateAppDialog sets this to true as soon as the store page is opened.
     */
    var isRated get() = appPreManager.isRated
        set(value) { appPreManager.isRated = value }

    var edgeSpeed get() = appPreManager.edgeSpeed
        set(value) { appPreManager.edgeSpeed = value }

    var edgeBorderSize get() = appPreManager.edgeBorderSize
        set(value) { appPreManager.edgeBorderSize = value }

    var edgeBorderSizeLockScreen get() = appPreManager.edgeBorderSizeLockScreen
        set(value) { appPreManager.edgeBorderSizeLockScreen = value }

    var edgeBottomRadius get() = appPreManager.edgeBottomRadius
        set(value) { appPreManager.edgeBottomRadius = value }

    var edgeTopRadius get() = appPreManager.edgeTopRadius
        set(value) { appPreManager.edgeTopRadius = value }

    var enableNotch get() = appPreManager.enableNotch
        set(value) { appPreManager.enableNotch = value }

    var edgeNotchWidth get() = appPreManager.edgeNotchWidth
        set(value) { appPreManager.edgeNotchWidth = value }

    var edgeNotchHeight get() = appPreManager.edgeNotchHeight
        set(value) { appPreManager.edgeNotchHeight = value }

    var edgeNotchBottomRadius get() = appPreManager.edgeNotchBottomRadius
        set(value) { appPreManager.edgeNotchBottomRadius = value }

    var edgeNotchTopRadius get() = appPreManager.edgeNotchTopRadius
        set(value) { appPreManager.edgeNotchTopRadius = value }

    var edgeNotchBottomFullness get() = appPreManager.edgeNotchBottomFullness
        set(value) { appPreManager.edgeNotchBottomFullness = value }

    /**
     * Assigning calls saveSelectedEdgeColor while reading uses the selectedEdgeColor property, so
     * the read and write sides are different appPreManager members.
     */
    var selectedEdgeColor get() = appPreManager.selectedEdgeColor
        set(value) = appPreManager.saveSelectedEdgeColor(value)

    /**
     * Overwrites the value under this fixed key with an empty string rather than removing the key.
     */
    fun clearActiveMagicalLiveWallpaperId() = appPreManager.setString("active_magical_live_id", "")

    /**
     * withContext with viewModelScope's context runs getColorIntArray on that scope's main
     * dispatcher under its Job. It is therefore cancelled when the view model is cleared, even if
     * the caller's coroutine is still alive.
     */
    suspend fun getColor(edgeColor: EdgeColor) =
        withContext(viewModelScope.coroutineContext) { edgeColor.getColorIntArray() }

    /**
     * A null path is passed on unchanged to edgeBackgroundImage.
     */
    fun saveBackgroundImage(imagePath: String?) {
        appPreManager.edgeBackgroundImage = imagePath }

    fun getBackgroundImage() = appPreManager.edgeBackgroundImage

    var displayOverOtherAppEnabled get() = appPreManager.isDisplayOverOtherApp
        set(value) { appPreManager.isDisplayOverOtherApp = value }

    var edgeBorderType get() = appPreManager.edgeBorderType
        set(value) { appPreManager.edgeBorderType = value }

    /**
     * A null wallpaper is forwarded as is; getPreset reads back whatever appPreManager holds.
     */
    fun savePreset(wallpaper: Wallpaper?) = appPreManager.savePreset(wallpaper)

    fun getPreset() = appPreManager.preset

    var subscriptionShowed get() = appPreManager.subscriptionShowed
        set(value) { appPreManager.subscriptionShowed = value }

    fun isSubscriptionValid() = appPreManager.isSubscriptionValid
}
