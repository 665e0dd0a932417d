/*
 * Describes the whole resource payload: Gson fills each category list from the JSON key in its
 * SerializedName annotation, so property names differ from keys.
 */
package trp.kpl.a8.models

import com.google.gson.annotations.SerializedName

data class Resource(
    @SerializedName("backgroundimages_categories")
    val backgroundImages: List<EdgeBackgroundImage>,
    @SerializedName("magicallive_categories")
    val magicalLiveWallPaper: List<MagicalLiveWallpaper>,
    @SerializedName("edgecolors_categories")
    val colorCategories: List<EdgeColors>,
    @SerializedName("presets_categories")
    val presets: List<Preset>
) {
}
