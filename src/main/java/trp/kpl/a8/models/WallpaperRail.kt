/*
 * Describes one named rail whose wallpapers come from two nullable lists under separate JSON keys.
 */
package trp.kpl.a8.models

import com.google.gson.annotations.SerializedName

data class WallpaperRail(
    @SerializedName("rails_content")
    val railsContent: List<Wallpaper>?,
    @SerializedName("wallpapers")
    val wallpapers: List<Wallpaper>?,
    @SerializedName("Name")
    val railName: String
) {
}
