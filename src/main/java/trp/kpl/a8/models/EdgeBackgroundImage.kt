/*
 * Gson model for a named category of WallpaperRail entries with a numeric type.
 */
package trp.kpl.a8.models

import com.google.gson.annotations.SerializedName

data class EdgeBackgroundImage(
    @SerializedName("wallpapers")
    val wallpapers: List<WallpaperRail>,
    @SerializedName("Name")
    val name: String,
    @SerializedName("cat_type")
    val catType: Int
)
