/*
 * Implements Storage over one private SharedPreferences file. Each setting property pairs a key
 * from the companion object with a typed get or set helper, and a read falls back to a
 * per-property default while its key is absent. Objects such as the edge colour and wallpapers
 * round-trip through the injected Gson as JSON text, and saving null removes the key so the getter
 * reads null again. Every write goes through apply(). Subscription validity has no key of its own
 * and is worked out from the stored subscription JSON on each read.
 */
package trp.kpl.a8.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import trp.kpl.a8.base.Storage
import trp.kpl.a8.models.EdgeColor
import trp.kpl.a8.models.Subscription
import trp.kpl.a8.models.Wallpaper
import trp.kpl.a8.util.Constant

/**
 * Storage on the app's SharedPreferences. Objects are stored as Gson JSON. An absent boolean reads
 * false and an absent string reads "".
 */
class AppPreManager(context: Context, private val gson: Gson) : Storage {

    /**
     * Opened once with MODE_PRIVATE under PREFS_NAME; every accessor below reads and writes this
     * one file.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * straight after sees the new value while the disk write may still be pending.
     */
    override fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    override fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    override fun setInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    override fun getFloat(key: String, defaultValue: Float): Float = prefs.getFloat(key, defaultValue)

    override fun setFloat(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    override fun getString(key: String): String = prefs.getString(key, null) ?: ""

    override fun setString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /**
     * Unlike getString, keeps an absent key as null, so callers can tell an unset value from a
     * stored empty string.
     */
    private fun getNullableString(key: String): String? = prefs.getString(key, null)

    /**
     * Null removes the key rather than storing a marker, so the next getNullableString returns
     * null.
     */
    private fun setNullableString(key: String, value: String?) =
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()

    /**
     * An absent key returns null without touching Gson; malformed JSON makes fromJson throw, and
     * nothing here catches it.
     */
    private fun <T> getObject(key: String, type: Class<T>): T? =
        getNullableString(key)?.let { gson.fromJson(it, type) }

    /**
     * Defaults to true, unlike the other flags, so a fresh install reads as first open until false
     * is written.
     */
    override var isFirstOpen: Boolean
        get() = prefs.getBoolean(KEY_FIRST_OPEN, true)
        set(value) = setBoolean(KEY_FIRST_OPEN, value)

    override var exceptionLogs: String
        get() = getString(KEY_EXCEPTION_LOGS)
        set(value) = setString(KEY_EXCEPTION_LOGS, value)

    override var isRated: Boolean
        get() = getBoolean(KEY_RATED)
        set(value) = setBoolean(KEY_RATED, value)

    override var screenWidth: Int
        get() = getInt(KEY_WIDTH, 0)
        set(value) = setInt(KEY_WIDTH, value)

    override var screenHeight: Int
        get() = getInt(KEY_HEIGHT, 0)
        set(value) = setInt(KEY_HEIGHT, value)

    /**
     * Read-only here; saveSelectedEdgeColor writes the object's Gson JSON under the same key.
     */
    override val selectedEdgeColor: EdgeColor?
        get() = getObject(KEY_SELECTED_EDGE_COLOR, EdgeColor::class.java)

    override val selectedMagicalLive: Wallpaper?
        get() = getObject(KEY_SELECTED_MAGICAL_LIVE, Wallpaper::class.java)

    /**
     * Passing null clears the choice: the key is removed and selectedMagicalLive reads null.
     */
    override fun saveSelectedMagicalLive(wallpaper: Wallpaper?) =
        setNullableString(KEY_SELECTED_MAGICAL_LIVE, wallpaper?.let { gson.toJson(it) })

    override fun saveSelectedEdgeColor(edgeColor: EdgeColor?) =
        setNullableString(KEY_SELECTED_EDGE_COLOR, edgeColor?.let { gson.toJson(it) })

    override val preset: Wallpaper?
        get() = getObject(KEY_PRESET, Wallpaper::class.java)

    override fun savePreset(wallpaper: Wallpaper?) =
        setNullableString(KEY_PRESET, wallpaper?.let { gson.toJson(it) })

    /**
     * Kept as plain text, not JSON; setting null removes the key.
     */
    override var edgeBackgroundImage: String?
        get() = getNullableString(KEY_BACKGROUND_IMAGE)
        set(value) = setNullableString(KEY_BACKGROUND_IMAGE, value)

    override var edgeBorderType: String?
        get() = getNullableString(KEY_BORDER_TYPE)
        set(value) = setNullableString(KEY_BORDER_TYPE, value)

    /**
     * Unset reads Constant.DEFAULT_BORDER_SIZE_NEW; the lock-screen size uses its own key with the
     * same default, so the two match until either is written.
     */
    override var edgeBorderSize: Float
        get() = getFloat(KEY_BORDER_SIZE, Constant.DEFAULT_BORDER_SIZE_NEW)
        set(value) = setFloat(KEY_BORDER_SIZE, value)

    override var edgeBorderSizeLockScreen: Float
        get() = getFloat(KEY_BORDER_SIZE_LOCK_SCREEN, Constant.DEFAULT_BORDER_SIZE_NEW)
        set(value) = setFloat(KEY_BORDER_SIZE_LOCK_SCREEN, value)

    override var edgeSpeed: Float
        get() = getFloat(KEY_SPEED, Constant.DEFAULT_SPEED_NEW)
        set(value) = setFloat(KEY_SPEED, value)

    /**
     * Valid only while a stored subscription parses and its purchase state is 0 (purchased).
     */
    override val isSubscriptionValid: Boolean
        get() = try {
            // Parses subscriptionInfo on every read. With no stored info the chain yields null,
            // and null == 0 is false. A parsed purchaseState of 1 also gives false.
            subscriptionInfo?.let { gson.fromJson(it, Subscription::class.java) }?.purchaseState == 0
        } catch (e: Exception) {
            // Malformed JSON reads as not valid instead of throwing to the caller.
            false
        }

    /**
     * Raw text exactly as the setter received it; isSubscriptionValid parses it as Subscription
     * JSON.
     */
    override var subscriptionInfo: String?
        get() = getNullableString(KEY_SUBSCRIPTION_INFO)
        set(value) = setNullableString(KEY_SUBSCRIPTION_INFO, value)

    override var subscriptionShowed: Boolean
        get() = getBoolean(KEY_SUBSCRIPTION_SHOWED)
        set(value) = setBoolean(KEY_SUBSCRIPTION_SHOWED, value)

    override var appThemeCreated: Boolean
        get() = getBoolean(KEY_APP_THEME_CREATED)
        set(value) = setBoolean(KEY_APP_THEME_CREATED, value)

    /**
     * Radius defaults from Constant apply only while the key is absent; writing any value, even 0,
     * replaces them.
     */
    override var edgeTopRadius: Int
        get() = getInt(KEY_TOP_RADIUS, Constant.DEFAULT_TOP_RADIUS_NEW)
        set(value) = setInt(KEY_TOP_RADIUS, value)

    override var edgeBottomRadius: Int
        get() = getInt(KEY_BOTTOM_RADIUS, Constant.DEFAULT_BOTTOM_RADIUS_NEW)
        set(value) = setInt(KEY_BOTTOM_RADIUS, value)

    override var enableNotch: Boolean
        get() = getBoolean(KEY_ENABLE_NOTCH)
        set(value) = setBoolean(KEY_ENABLE_NOTCH, value)

    /**
     * Notch sizes keep their stored values whatever enableNotch holds; that flag is a separate key
     * that defaults to false.
     */
    override var edgeNotchWidth: Int
        get() = getInt(KEY_NOTCH_WIDTH, Constant.DEFAULT_NOTCH_WIDTH_NEW)
        set(value) = setInt(KEY_NOTCH_WIDTH, value)

    override var edgeNotchHeight: Int
        get() = getInt(KEY_NOTCH_HEIGHT, Constant.DEFAULT_NOTCH_HEIGHT_NEW)
        set(value) = setInt(KEY_NOTCH_HEIGHT, value)

    override var edgeNotchTopRadius: Int
        get() = getInt(KEY_NOTCH_TOP_RADIUS, Constant.DEFAULT_NOTCH_TOP_RADIUS_NEW)
        set(value) = setInt(KEY_NOTCH_TOP_RADIUS, value)

    override var edgeNotchBottomRadius: Int
        get() = getInt(KEY_NOTCH_BOTTOM_RADIUS, Constant.DEFAULT_NOTCH_BOTTOM_RADIUS_NEW)
        set(value) = setInt(KEY_NOTCH_BOTTOM_RADIUS, value)

    override var edgeNotchBottomFullness: Int
        get() = getInt(KEY_NOTCH_BOTTOM_FULLNESS, Constant.DEFAULT_NOTCH_BOTTOM_FULLNESS_NEW)
        set(value) = setInt(KEY_NOTCH_BOTTOM_FULLNESS, value)

    override var tabClickTimes: Int
        get() = getInt(KEY_TAB_CLICK_TIMES, 0)
        set(value) = setInt(KEY_TAB_CLICK_TIMES, value)

    override var isDisplayOverOtherApp: Boolean
        get() = getBoolean(KEY_DISPLAY_OVER_OTHER_APP)
        set(value) = setBoolean(KEY_DISPLAY_OVER_OTHER_APP, value)

    override var isUserSettingDisplayOverOtherApp: Boolean
        get() = getBoolean(KEY_USER_SETTING_DISPLAY_OVER_OTHER_APP)
        set(value) = setBoolean(KEY_USER_SETTING_DISPLAY_OVER_OTHER_APP, value)

    /**
     * These strings are the names inside the preferences file. Changing one leaves the old value
     * under the old name, and the setting falls back to its default.
     */
    companion object {
        // Public, unlike the keys, so code outside this class can open the same file.
        const val PREFS_NAME = "edge_lighting_prefs"
        private const val KEY_FIRST_OPEN = "is_first_open"
        private const val KEY_EXCEPTION_LOGS = "exception_logs"
        private const val KEY_RATED = "is_rated"
        // Read by name in WallpaperWindowService
        private const val KEY_WIDTH = "width"
        private const val KEY_HEIGHT = "height"
        private const val KEY_SELECTED_EDGE_COLOR = "selected_edge_color"
        private const val KEY_SELECTED_MAGICAL_LIVE = "selected_magical_live"
        private const val KEY_PRESET = "preset"
        private const val KEY_BACKGROUND_IMAGE = "background_image"
        // Read by name in ChangeWallpaperManager
        private const val KEY_BORDER_TYPE = "border_type"
        private const val KEY_BORDER_SIZE = "border_size"
        private const val KEY_BORDER_SIZE_LOCK_SCREEN = "border_size_lock_screen"
        private const val KEY_SPEED = "speed"
        private const val KEY_SUBSCRIPTION_INFO = "subscription_info"
        private const val KEY_SUBSCRIPTION_SHOWED = "subscription_showed"
        private const val KEY_APP_THEME_CREATED = "app_theme_created"
        private const val KEY_TOP_RADIUS = "top_radius"
        private const val KEY_BOTTOM_RADIUS = "bottom_radius"
        private const val KEY_ENABLE_NOTCH = "enable_notch"
        private const val KEY_NOTCH_WIDTH = "notch_width"
        private const val KEY_NOTCH_HEIGHT = "notch_height"
        private const val KEY_NOTCH_TOP_RADIUS = "notch_top_radius"
        private const val KEY_NOTCH_BOTTOM_RADIUS = "notch_bottom_radius"
        private const val KEY_NOTCH_BOTTOM_FULLNESS = "notch_bottom_fullness"
        private const val KEY_TAB_CLICK_TIMES = "tab_click_times"
        private const val KEY_DISPLAY_OVER_OTHER_APP = "is_display_over_other_app"
        private const val KEY_USER_SETTING_DISPLAY_OVER_OTHER_APP = "is_user_setting_display_over_other_app"
    }
}
