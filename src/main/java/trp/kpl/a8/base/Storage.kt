/*
 * Declares a key-value settings store. It has typed getters and setters keyed by strings, plus
 * named properties for first-run state, logs, rating, screen size, subscription and the edge
 * effect's look: colour, background, border, speed, corner radii and notch shape. How values
 * persist is up to the implementation, and nullable members can be cleared with null.
 */
package trp.kpl.a8.base

import trp.kpl.a8.models.EdgeColor
import trp.kpl.a8.models.Wallpaper

interface Storage {
    /**
     * getBoolean and getString take no default, so the implementation decides what an absent key
     * returns.
     */
    fun getBoolean(key: String): Boolean

    fun setBoolean(key: String, value: Boolean)

    fun getInt(key: String, defaultValue: Int): Int

    fun setInt(key: String, value: Int)

    fun getFloat(key: String, defaultValue: Float): Float

    fun setFloat(key: String, value: Float)

    fun getString(key: String): String

    fun setString(key: String, value: String)

    var isFirstOpen: Boolean

    var exceptionLogs: String

    var isRated: Boolean

    var screenWidth: Int

    var screenHeight: Int

    /**
     * Read-only here; change it through the matching save method.
     */
    val selectedEdgeColor: EdgeColor?

    val selectedMagicalLive: Wallpaper?

    fun saveSelectedMagicalLive(wallpaper: Wallpaper?)

    fun saveSelectedEdgeColor(edgeColor: EdgeColor?)

    val preset: Wallpaper?

    fun savePreset(wallpaper: Wallpaper?)

    var edgeBackgroundImage: String?

    var edgeBorderType: String?

    var edgeBorderSize : Float

    var edgeBorderSizeLockScreen : Float

    var edgeSpeed : Float

    /**
     * Has no setter, unlike subscriptionInfo.
     */
    val isSubscriptionValid: Boolean

    var subscriptionInfo : String?

    var subscriptionShowed: Boolean

    var appThemeCreated : Boolean

    var edgeTopRadius : Int

    var edgeBottomRadius : Int

    var enableNotch : Boolean

    var edgeNotchWidth : Int

    var edgeNotchHeight : Int

    var edgeNotchTopRadius : Int

    var edgeNotchBottomRadius : Int

    var edgeNotchBottomFullness : Int

    var tabClickTimes: Int

    var isDisplayOverOtherApp : Boolean

    var isUserSettingDisplayOverOtherApp : Boolean
}
