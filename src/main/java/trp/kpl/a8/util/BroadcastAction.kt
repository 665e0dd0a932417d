package trp.kpl.a8.util

/**
 * Action strings shared by senders and the receivers in WallpaperWindowService and
 * AppWallpaperService. A changed value no longer matches. Only AppWallpaperService registers
 * CHANGE_BACKGROUND.
 */
enum class BroadcastAction(val value: String) {
    CHANGE_SHAPE("edge_action_change_shape"),
    CHANGE_BACKGROUND("edge_action_change_background"),
    CHANGE_NOTCH("edge_action_change_notch"),
    CHANGE_NOTCH_WIDTH("edge_action_change_notch_width"),
    CHANGE_NOTCH_HEIGHT("edge_action_change_notch_height"),
    CHANGE_BORDER("edge_action_change_border"),
    CHANGE_COLORS("edge_action_change_colors"),
}
