/*
 * These extensions append suffixes to a TextView's text or hint, and the required markers colour
 * only the trailing asterisk.
 */
package trp.kpl.a8.extension

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

fun TextView.withColon() {
    text = "$text:"
}

fun TextView.markRequired(color: Int = Color.RED) {
    val tmp = "$text *"
    text = SpannableString(tmp).apply {
        // The span covers just the last character: "Name" becomes "Name *" (length 6), so the
        // colour runs from index 5 to 6.
        setSpan(ForegroundColorSpan(color), tmp.length - 1, tmp.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
}

fun TextView.markHintRequired(color: Int = Color.RED) {
    val tmp = "$hint *"
    hint = SpannableString(tmp).apply {
        setSpan(ForegroundColorSpan(color), tmp.length - 1, tmp.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
}
