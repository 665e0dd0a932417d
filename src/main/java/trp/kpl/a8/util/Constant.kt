/*
 * Gathers app-wide constants: defaults and upper bounds for border width, corner radii, notch size
 * and shape, and animation speed, along with intent and broadcast keys, configuration keys,
 * service connection states, link strings and a list of border icon paths. Many settings pair a
 * plain default with a _NEW default of the same type.
 */
package trp.kpl.a8.util

object Constant {
    /**
     * Border size and speed are Float, while radii and notch values are Int, so any reader must
     * use the matching type.
     */
    const val DEFAULT_BORDER_SIZE = 20f
    const val MAX_BORDER_SIZE = 60f

    const val DEFAULT_TOP_RADIUS = 20
    const val MAX_TOP_RADIUS = 200
    const val DEFAULT_BOTTOM_RADIUS = 20
    const val MAX_BOTTOM_RADIUS = 200

    /**
     * Notch width runs from MIN_NOTCH_WIDTH 40 up to MAX_NOTCH_WIDTH 300, and its new default of
     * 150 is half the maximum. Other notch values have a maximum here but no minimum.
     */
    const val DEFAULT_NOTCH_WIDTH = 100
    const val DEFAULT_NOTCH_WIDTH_NEW = 150
    const val DEFAULT_NOTCH_HEIGHT = 100
    const val DEFAULT_NOTCH_HEIGHT_NEW = 100
    const val MAX_NOTCH_HEIGHT = 160
    const val MAX_NOTCH_WIDTH = 300
    const val DEFAULT_NOTCH_TOP_RADIUS = 0
    const val DEFAULT_NOTCH_TOP_RADIUS_NEW = 25
    const val MAX_NOTCH_TOP_RADIUS = 100

    const val MAX_NOTCH_BOTTOM_FULLNESS = 300
    const val DEFAULT_NOTCH_BOTTOM_FULLNESS = 0
    const val DEFAULT_NOTCH_BOTTOM_FULLNESS_NEW = 140

    const val DEFAULT_NOTCH_BOTTOM_RADIUS = 0
    const val DEFAULT_NOTCH_BOTTOM_RADIUS_NEW = 100
    const val MAX_NOTCH_BOTTOM_RADIUS = 100

    const val MIN_NOTCH_WIDTH = 40
    /**
     * Both speed defaults, 2 and 5, lie below MAX_SPEED 10.
     */
    const val DEFAULT_SPEED = 2f
    const val DEFAULT_SPEED_NEW = 5f
    const val MAX_SPEED = 10f

    const val DEFAULT_TOP_RADIUS_NEW = 60
    const val DEFAULT_BOTTOM_RADIUS_NEW = 60
    const val DEFAULT_BORDER_SIZE_NEW = 24f

//  ---------- Intent data key ------------------
    const val CHANGE_VALUE = "change_value"
    /**
     * These are key strings only; the sender and the reader must use the same constant for the
     * value to match.
     */
    const val OVERLAY_STATE_CHANGED = "overlay_state_changed"
    const val OVERLAY_CHANGE_DISPLAY_STATE = "overlay_change_display_state"
    const val STOP_OVERLAY = "stop_overlay"
    /**
     * Connection states are ordered 0 to 2: disconnected, then connecting, then connected.
     */
    const val SERVICE_DISCONNECTED = 0
    const val SERVICE_CONNECTING = 1
    const val SERVICE_CONNECTED = 2
    const val SUPPORT_EMAIL = "support@mail.example"
    const val HELP_URL = "https://www.maker-site.example/live-wallpaper-getting-removed-or-not-working/"
    const val GOOGLE_URL = "https://play.google.com/store/apps/details?id=trp.kpl.a8"
    const val PRIVACY_POLICY_URL = "https://www.maker-site.example/"
    const val SUPPORT_FILE_NAME = "info"

    /**
     * A mutable list, so any holder can change the ids that every other reader sees.
     */
    val subscriptionIds = arrayListOf(
        "noad_w_1_trial",
    )
    const val ACTION_SUBSCRIBED = "edge_lighting.action.subscribed"
    const val ACTION_SET_MAGICAL_LIVE_SUCCESSFUL = "edge_lighting.action.set_magical_live_success"
    const val ACTION_RELOAD_NATIVE_AD = "edge_lighting.action.reload_native_ad"

    //Ad config
    const val CLICK_COUNT_TO_SHOW_ADS = "intertital_cycle_cnt"
    /**
     * The string values differ from the constant names, and lookups go by the string value.
     */
    const val SHOW_ADS_AT_OPENING = "opening_ad_yn"
    const val ADS_TYPE = "main_ad_tp"

    /**
     * Each key's string value, not its constant name, is the key that is actually used.
     */
    const val WALL_PAPER_VIDEO_URL = "wallpaper_video_url"
    const val USE_OLD_VERSION = "use_old_version"
    const val SELECTED_IMAGE_URI = "selected_image_uri"
    const val CROP_IMAGE_PATH = "crop_image_path"
    const val IMAGE_PATH = "image_path"
    const val BASE_URL = "https://api.backend.example/"
    const val RESOURCE_URL =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/files%2Fresources.json?alt=media"

    /**
     * The standard file URI prefix for the app's bundled assets folder.
     */
    const val ASSETS_DIR = "file:///android_asset/"
    const val IMAGE_DIR = "Images"
    const val EDGE_LIGHT_APP = "EdgeLight"
    /**
     * Builds a new list on every call. Index 0 holds an empty entry, which shifts the rest so that
     * index n, from 1 to 26, gives border_types/icon_border_n.png.
     */
    fun getBorderTypeImages(): List<String> {
        return mutableListOf(
            "",
            "border_types/icon_border_1.png",
            "border_types/icon_border_2.png",
            "border_types/icon_border_3.png",
            "border_types/icon_border_4.png",
            "border_types/icon_border_5.png",
            "border_types/icon_border_6.png",
            "border_types/icon_border_7.png",
            "border_types/icon_border_8.png",
            "border_types/icon_border_9.png",
            "border_types/icon_border_10.png",
            "border_types/icon_border_11.png",
            "border_types/icon_border_12.png",
            "border_types/icon_border_13.png",
            "border_types/icon_border_14.png",
            "border_types/icon_border_15.png",
            "border_types/icon_border_16.png",
            "border_types/icon_border_17.png",
            "border_types/icon_border_18.png",
            "border_types/icon_border_19.png",
            "border_types/icon_border_20.png",
            "border_types/icon_border_21.png",
            "border_types/icon_border_22.png",
            "border_types/icon_border_23.png",
            "border_types/icon_border_24.png",
            "border_types/icon_border_25.png",
            "border_types/icon_border_26.png",
        )
    }
}
