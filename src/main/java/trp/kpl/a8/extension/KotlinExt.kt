/*
 * Gathers general helpers: a short toast from a fragment, list copying, thousand-separator
 * formatting, callbacks on Either results, HTML parsing chosen by SDK level, and byte-size
 * formatting. The three byte-size functions share the same 1024-based thresholds. So
 * getFileSizeUnit and toFileSize return the unit and the number that formatFileSize joins into one
 * string, without its two-decimal rounding.
 */
package trp.kpl.a8.extension

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import trp.kpl.a8.base.Either
import trp.kpl.a8.data.remote.errors.DomainError

fun Fragment.showToast(errorMessage: String) {
    Toast.makeText(requireActivity(), errorMessage, Toast.LENGTH_SHORT).show()
}

fun <T> List<T>.toArrayList(): ArrayList<T> {
    val arrayList = ArrayList<T>()

    this.forEach {
        arrayList.add(it)
    }

    return arrayList
}

/**
 * Every non-digit character is removed before parsing, so "1a234b567" becomes "1,234,567"; a
 * string with no digits, or too many for a Long, makes toLong throw NumberFormatException.
 */
fun String.formatThousandSeparator(): String {
    return NumberFormat.getNumberInstance(Locale.US)
            .format(replace("[^0-9]".toRegex(), "").toLong())
}

/**
 * Only a Failure triggers the callback, and a Value is ignored; doIfSuccess below mirrors this.
 */
fun <T> Either<DomainError, T>.doIfFailure(callback: (failure: DomainError) -> Unit) {
    if (this is Either.Failure) callback.invoke(error)
}

fun <T> Either<DomainError, T>.doIfSuccess(callback: (value: T) -> Unit) {
    if (this is Either.Value) callback.invoke(`value`)
}

fun <V> Either<DomainError, V>.isSuccessful(): Boolean {
    return this is Either.Value
}

/**
 * Below Android N, the single-argument overload is used; from N on, the same text is parsed with
 * FROM_HTML_MODE_LEGACY.
 */
fun String.getFromHtml(): Spanned =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Html.fromHtml(this) else Html.fromHtml(
                this,
                Html.FROM_HTML_MODE_LEGACY)

/**
 * 1536 gives 1536/1024 = 1.5, so "1.5KB"; 5000000 gives 4.768… MB, which "#.##" rounds to
 * "4.77MB"; 512 stays "512B".
 */
fun Long.formatFileSize(): String {
    val kilobyte = 1024.0f
    val megabyte = kilobyte * kilobyte
    val gigabyte = megabyte * kilobyte

    val decimalFormat = DecimalFormat("#.##")

    return when {
        this >= gigabyte -> "${decimalFormat.format(this / gigabyte)}GB"
        this >= megabyte -> "${decimalFormat.format(this / megabyte)}MB"
        this >= kilobyte -> "${decimalFormat.format(this / kilobyte)}KB"
        else -> "${this}B"
    }
}
fun Long.getFileSizeUnit() :String{
    val kilobyte = 1024.0f
    val megabyte = kilobyte * kilobyte
    val gigabyte = megabyte * kilobyte

    return when {
        this >= gigabyte -> "GB"
        this >= megabyte -> "MB"
        this >= kilobyte -> "KB"
        else -> "B"
    }
}
/**
 * The Long is divided by a Float, so the result has Float precision before it is widened to
 * Double.
 */
fun Long.toFileSize(): Double {
    val kilobyte = 1024.0f
    val megabyte = kilobyte * kilobyte
    val gigabyte = megabyte * kilobyte

    return when {
        this >= gigabyte -> (this / gigabyte).toDouble()
        this >= megabyte -> (this / megabyte).toDouble()
        this >= kilobyte -> (this / kilobyte).toDouble()
        else -> this.toDouble()
    }
}
