/*
 * Adds Fragment extension functions for the soft keyboard, HTML-formatted strings, toasts, dialogs
 * and activity launches. Most dialog helpers turn string resource ids into text with getString and
 * pass the text and callbacks to AlertDialogUtil. They take the Context from requireContext, so
 * they must be called while the fragment is attached. The keyboard helpers use the activity's
 * InputMethodManager, and the launch helpers build explicit Intents for a given Activity class.
 */
package trp.kpl.a8.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import es.dmoral.toasty.Toasty
import trp.kpl.a8.util.AlertDialogUtil

/**
 * Focus is requested first because the input method opens for the focused view; SHOW_IMPLICIT
 * marks the request as one the user did not ask for directly.
 */
fun Fragment.showKeyboard(view: View) {
    view.requestFocus()
    val imm =
        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.hideKeyboard() {
    (view?.findFocus() ?: activity?.findViewById<View>(android.R.id.content))?.let { v ->
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
/**
 * The resource string is formatted with args before HTML parsing, so markup inside args is parsed
 * too; for example "<b>%s</b>" with "5" gives a bold 5, using compact mode.
 */
fun Fragment.getText(id: Int, vararg args: Any): Spanned {
    return HtmlCompat.fromHtml(getString(id).format(*args), HtmlCompat.FROM_HTML_MODE_COMPACT)
}
fun Fragment.showConfirmMessage(
    message: String,
    callback: () -> Unit
) {
    AlertDialogUtil.showConfirmMessage(requireContext(), message, false, onPositiveButtonClicked = callback)
}

fun Fragment.showPercentLoading(
        callback: () -> Unit,
) {
    AlertDialogUtil.showPercentLoading(requireContext(), callback = callback)
}

fun Fragment.showLoadInterstitial(
        callback: () -> Unit,
) {
    AlertDialogUtil.showLoadInterstitial(requireContext(), callback = callback)
}
fun Fragment.showToast(
        @StringRes messageId: Int,
        duration: Int = Toast.LENGTH_SHORT
) {
    // context!! throws when the fragment is detached; the toast sits at the bottom, raised by
    // 72.dp, which is converted with the current display density.
    Toasty.normal(context!!, messageId, duration).also {
        it.setGravity(Gravity.BOTTOM, 0, 72.dp)
        }.show()
}

fun Fragment.showDialogPresetInfo() {
    AlertDialogUtil.showDialogPresetInfo(
        requireContext()
    )
}

/**
 * All three resource ids become strings here, so AlertDialogUtil only receives resolved text.
 */
fun Fragment.showConfirmMessage(
    @StringRes messageId: Int,
    @StringRes positiveId: Int,
    @StringRes negativeId: Int,
    callback: () -> Unit
) {
    AlertDialogUtil.showConfirmMessage(
        requireContext(),
        getString(messageId),
        getString(positiveId),
        getString(negativeId),
        false,
        callback,
    )

}
fun Fragment.showConfirmMessage(
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        positiveText: String,
        callback: () -> Unit
) {
    AlertDialogUtil.showConfirmMessage(
            requireContext(),
            title = getString(titleId),
            message = getString(messageId),
            positiveText = positiveText,
            onPositiveButtonClicked = callback,
    )

}
fun Fragment.showConfirmMessage(
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        callback: () -> Unit,
        onNegativeClicked: (() -> Unit)? = null
) {
    AlertDialogUtil.showConfirmMessage(
            requireContext(),
            getString(titleId),
            getString(messageId),
            false,
            callback,
            onNegativeClicked
    )
}

/**
 * Unlike the other overloads, this one passes messageId unresolved to a different AlertDialogUtil
 * method.
 */
fun Fragment.showConfirmMessage(
    @StringRes messageId: Int,
    onPositiveClicked: () -> Unit,
    onNegativeClicked: () -> Unit
) {
    AlertDialogUtil.showDialogConfirmDeActiveCurrentBackground(
        requireContext(),
        messageId,
        false,
        onPositiveClicked,
        onNegativeClicked
    )
}
fun Fragment.showConfirmMessage(
    message: String,
    @StringRes positiveId: Int,
    @StringRes negativeId: Int,
    onPositiveClicked: () -> Unit,
    onNegativeClicked: () -> Unit,
) {
    AlertDialogUtil.showConfirmMessage(
        requireContext(),
        message,
        getString(positiveId),
        getString(negativeId),
        false,
        onNegativeClicked,
        onPositiveClicked,
    )
}

/**
 * requireContext throws IllegalStateException if the fragment is not attached, so the launch
 * happens only from an attached fragment.
 */
fun <T : Activity> Fragment.startActivity(clazz: Class<T>) =
    startActivity(Intent(requireContext(), clazz))


/**
 * putExtras copies every entry of bundle into the intent, and the target activity reads them as
 * extras.
 */
fun <T : Activity> Fragment.startActivity(clazz: Class<T>, bundle: Bundle) {
    val intent = Intent(requireContext(), clazz)
    intent.putExtras(bundle)
    startActivity(intent)
}
