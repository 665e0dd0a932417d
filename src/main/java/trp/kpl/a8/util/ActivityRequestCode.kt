/*
 * Request codes passed to startActivityForResult so that results can be told apart; each code must
 * stay distinct.
 */
package trp.kpl.a8.util

interface ActivityRequestCode {
    companion object {
        const val ACCESSIBILITY_PERMISSION = 1001
        const val OVERLAY_PERMISSION = 1002
        const val USAGE_ACCESS = 1003
        const val LIVE_WALLPAPER = 1004
        const val ACTION_NOTIFICATION = 1006
    }
}
