/*
 * Converts dimensions, colors and drawable names by using the resources of EdgeLighting.context.
 * The display metrics are read lazily on first use and cached after that.
 */
package trp.kpl.a8.extension

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import trp.kpl.a8.EdgeLighting

private val metrics by lazy { EdgeLighting.context.resources.displayMetrics }

/**
 * The result is truncated by toInt; for example, 10 at density 1.5 gives 15, and 1 at 2.625 gives
 * 2.
 */
val Int.dp: Int get() = if (this == 0) 0 else (this * metrics.density).toInt()
val Int.dpF: Float get() = if (this == 0) 0f else (this * metrics.density)
val Float.dp: Float get() = this * metrics.density

/**
 * scaledDensity includes the user's font scale.
 */
val Int.sp: Int get() = (this * metrics.scaledDensity).toInt()
val Float.sp: Float get() = this * metrics.scaledDensity

val String.asColor: Int get() = Color.parseColor(this)
val Int.asColor: Int get() = ContextCompat.getColor(EdgeLighting.context, this)
val Int.asColorStateList: ColorStateList
    get() = ContextCompat.getColorStateList(EdgeLighting.context, this)!!

/**
 * The mask drops the alpha byte, so 0xFF336699 gives "#336699".
 */
val Int.asHexColor: String get() = String.format("#%06X", 0xFFFFFF and this)

/**
 * getIdentifier returns 0 when no drawable has this name.
 */
val String.asDrawableResId: Int get() = EdgeLighting.context.resources
        .getIdentifier(this, "drawable", EdgeLighting.context.packageName)
