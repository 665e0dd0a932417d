/*
 * Gson model for one edge-colour item that holds image data and up to four hex colour strings.
 * getColorIntArray turns the non-empty strings into exactly seven colour ints by cycling them. The
 * companion supplies a fixed seven-colour fallback.
 */
package trp.kpl.a8.models

import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class EdgeColor(
    @SerializedName("image_id")
    val imageId: String,
    @SerializedName("image_title")
    val imageTitle: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("edgecolor_hexcode1")
    val hexColor1: String,
    @SerializedName("edgecolor_hexcode2")
    val hexColor2: String,
    @SerializedName("edgecolor_hexcode3")
    val hexColor3: String,
    @SerializedName("edgecolor_hexcode4")
    val hexColor4: String
) {
    companion object {
        /**
         * The first and last entries are equal, so the sequence ends on its starting colour.
         */
        fun getDefaultColorIntArray(): IntArray = intArrayOf(
            Color.parseColor("#EB1111"),
            Color.parseColor("#11EB37"),
            Color.parseColor("#EBDA11"),
            Color.parseColor("#11D6EB"),
            Color.parseColor("#EB11DA"),
            Color.parseColor("#1A11EB"),
            Color.parseColor("#EB1111")
        )
    }

    fun getColorIntArray(): IntArray {
        var i = 0
        val colors = arrayListOf<String>().apply {
            if (hexColor1.isNotEmpty()) {
                add(hexColor1)
            }
            if (hexColor2.isNotEmpty()) {
                add(hexColor2)
            }
            if (hexColor3.isNotEmpty()) {
                add(hexColor3)
            }
            if (hexColor4.isNotEmpty()) {
                add(hexColor4)
            }
            // Repeat the given colors until there are seven
            while (size < 7) {
                // get(i) reads from the growing list itself, so two colours A,B become
                // A,B,A,B,A,B,A. At least one hex string must be non-empty, or get(0) has nothing
                // to read.
                add(get(i))
                i++
            }
        }
        return IntArray(colors.size) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one without a leading #.
            Color.parseColor(colors[it])
        }
    }

}
