/*
 * Gson model for a named category of Wallpaper entries with a numeric type.
 */
package trp.kpl.a8.models

import com.google.gson.annotations.SerializedName

data class MagicalLiveWallpaper(
    @SerializedName("wallpapers")
    val wallpapers: List<Wallpaper>,
    @SerializedName("Name")
    val name: String,
    @SerializedName("cat_type")
    val catType: Int
)
