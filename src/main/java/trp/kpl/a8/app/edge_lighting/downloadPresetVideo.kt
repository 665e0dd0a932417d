/*
 * Downloads a preset video through the host activity and returns the resulting string.
 */
package trp.kpl.a8.app.edge_lighting

import trp.kpl.a8.extension.downloadVideoFromUrl

internal fun EdgeLightingFragment.downloadPresetVideo(videoUrl: String): String {
    return mActivity.downloadVideoFromUrl(videoUrl)
}
