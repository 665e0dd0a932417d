/*
 * Gson model for a named group of Wallpaper entries.
 */
package trp.kpl.a8.models

import com.google.gson.annotations.SerializedName

data class Preset(
    @SerializedName("wallpapers")
    val wallpapers: List<Wallpaper>,
    @SerializedName("Name")
    val name: String
)
