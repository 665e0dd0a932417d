/*
 * Builds a loading dialog from the dialog_loading layout, centres it at wrap-content size and
 * shows it at once, then dismisses it on request. createLoadingDialog returns a dialog that is
 * already showing, and the caller keeps it to pass to closeDialog later.
 */
package trp.kpl.a8.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import trp.kpl.a8.R

object DialogLoadingUtils {
    fun showCircleProgressBar() {}

    @JvmStatic
    fun createLoadingDialog(context: Context): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        // The ll_loadingContent child, not the inflated root, becomes the dialog's content.
        val layout = view.findViewById<LinearLayout>(R.id.ll_loadingContent)
        val loadingDialog = Dialog(context, R.style.LoadingDialog)
        // The back button may cancel the dialog, but a tap outside it does not.
        loadingDialog.setCancelable(true)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setContentView(
            layout,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        val window = loadingDialog.window
        if (window != null) {
            val lp = window.attributes
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.attributes = lp
        }
        loadingDialog.show()
        return loadingDialog
    }

    @JvmStatic
    fun closeDialog(dialog: Dialog) {
        // Dismisses only while the dialog is showing, so repeated calls do nothing.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
