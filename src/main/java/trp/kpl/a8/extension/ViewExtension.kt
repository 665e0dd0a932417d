/*
 * These are shorthand setters for a View's visibility and enabled state. INVISIBLE keeps the
 * view's layout space, while GONE removes it.
 */
package trp.kpl.a8.extension

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleOrInvisible(visible: Boolean) {
    if (visible) visible()
    else invisible()
}

fun View.visibleOrGone(visible: Boolean) {
    if (visible) visible()
    else gone()
}

fun View.enableOrDisableWithAlpha(enable: Boolean) {
    isEnabled = enable
    // A disabled view is drawn at half opacity.
    alpha = if (enable) 1.0f else 0.5f
}
