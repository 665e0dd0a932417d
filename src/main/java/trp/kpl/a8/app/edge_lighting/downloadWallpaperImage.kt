/*
 * Downloads the wallpaper's image through the host activity; a null imageUrl is passed on as an
 * empty string.
 */
package trp.kpl.a8.app.edge_lighting

import trp.kpl.a8.extension.downloadImageFromUrl
import trp.kpl.a8.models.Wallpaper

internal fun EdgeLightingFragment.downloadWallpaperImage(wallpaper: Wallpaper): String {
    return mActivity.downloadImageFromUrl(wallpaper.imageUrl ?: "")
}
