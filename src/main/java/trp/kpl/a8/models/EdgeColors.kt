/*
 * Gson model for a named list of EdgeColor items.
 */
package trp.kpl.a8.models

import com.google.gson.annotations.SerializedName

data class EdgeColors(
    @SerializedName("edgecolors")
    val edgeColors: List<EdgeColor>,
    @SerializedName("Name")
    val name: String
)
