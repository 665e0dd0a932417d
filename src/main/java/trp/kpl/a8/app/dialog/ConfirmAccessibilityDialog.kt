/*
 * Shows a full-screen confirmation dialog with accept and cancel buttons. Each button dismisses
 * the dialog first and then runs its optional callback, so the caller must set onAcceptClicked or
 * onDenyClicked before the tap.
 */
package trp.kpl.a8.app.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import trp.kpl.a8.R
import trp.kpl.a8.base.BaseDialog
import trp.kpl.a8.databinding.DialogConfirmAcessibilityBinding

class ConfirmAccessibilityDialog(
    mContext: Context
) : BaseDialog<DialogConfirmAcessibilityBinding>(
    mContext, DialogConfirmAcessibilityBinding::inflate, R.style.FullScreenDialog
) {

    var onAcceptClicked: (() -> Unit)? = null
    var onDenyClicked: (() -> Unit)? = null

    override fun initView() {
        window?.statusBarColor =
            ContextCompat.getColor(context, R.color.dialog_confirm_open_accessibility_setting_bg)
        // Back press and outside taps do not close the dialog, so the user leaves it through one
        // of the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.tvAccept.setOnClickListener {
            this.dismiss()
            onAcceptClicked?.invoke()
        }
        binding.tvCancel.setOnClickListener {
            this.dismiss()
            onDenyClicked?.invoke()
        }
    }
}
