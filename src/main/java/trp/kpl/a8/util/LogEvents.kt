/*
 * Pairs each event constant with a fixed lowercase string held in value, which is the form to use
 * wherever the event is recorded by name.
 */
package trp.kpl.a8.util

enum class LogEvents(val value: String) {
    SUPPORT_EVENT("support"),
    REMOVE_ADS_EVENT("removeads"),
    SET_BACKGROUND_IMAGE_CHOOSE_FROM_GALLERY_EVENT("setbackgroundimage_choosefromgallery"),
    CHOOSE_COLOR_EVENT("choosecolor"),
    BORDER_TYPE_EVENT("bordertype"),
    /**
     * Enabling and disabling the wallpaper share the enablewallpaper name and differ only by the
     * _on and _off suffix.
     */
    ENABLE_WALLPAPER_EVENT("enablewallpaper_on"),
    DISABLE_WALLPAPER_EVENT("enablewallpaper_off"),
    DISPLAY_OVER_OTHER_APPS_ON_EVENT("displayoverotherapps_on"),
    DISPLAY_OVER_OTHER_APPS_OFF_EVENT("displayoverotherapps_off"),
    SET_BACKGROUND_IMAGE_EVENT("setbackgroundimage"),
    SET_BACKGROUND_IMAGE_ON_EVENT("setbackgroundimage_on"),
    SET_BACKGROUND_IMAGE_OFF_EVENT("setbackgroundimage_off"),
    RATE_US_EVENT("rateus"),
    HELP_EVENT("help"),
    PRIVACY_EVENT("privacy"),
    PRESETS_EVENT("presets"),
    SUBSCRIBE_EVENT("subscribe")
}
