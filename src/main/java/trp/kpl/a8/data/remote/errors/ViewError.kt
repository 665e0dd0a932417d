package trp.kpl.a8.data.remote.errors

import androidx.annotation.StringRes

/**
 * An error as a screen shows it: a string resource or a ready text.
 */
sealed class ViewError {
    data class ResourceError(@StringRes val resId: Int) : ViewError()
    data class StringError(val error: String) : ViewError()
}
