/*
 * Describes one wallpaper item parsed from JSON, plus mutable state held alongside it.
 */
package trp.kpl.a8.models

import com.google.gson.annotations.SerializedName

/**
 * Only constructor properties count in equals, hashCode and copy, so a copy starts with videoPath
 * null and both flags false.
 */
data class Wallpaper(
    @SerializedName("image_id")
    val imageId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("image_title")
    val imageTitle: String,
    @SerializedName("image_small")
    val imageSmall: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("edgecolor_hexcode1")
    val edgeColorHex1: String?,
    @SerializedName("edgecolor_hexcode2")
    val edgeColorHex2: String?
) {
    var videoPath: String? = null
    var isActive = false
    var loadSuccess = false
}
