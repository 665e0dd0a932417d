/*
 * The rating prompt reuses the two-button confirm layout. initView replaces its title, message and
 * button texts, shows the OK button as a second action, and makes every button close the dialog
 * before doing anything else.
 */
package trp.kpl.a8.app.dialog

import android.content.Context
import com.google.gson.Gson
import trp.kpl.a8.R
import trp.kpl.a8.base.BaseDialog
import trp.kpl.a8.data.local.AppPreManager
import trp.kpl.a8.databinding.DialogConfirm2Binding
import trp.kpl.a8.extension.visible
import trp.kpl.a8.util.IntentUtil

/**
 * Asks for a rating: "Rate" opens the store page and stores that the app was rated; "Feedback"
 * runs onFeedback; cancel only closes.
 */
class RateAppDialog(
    mContext: Context,
    private val onFeedback: () -> Unit
) : BaseDialog<DialogConfirm2Binding>(mContext, DialogConfirm2Binding::inflate) {

    override fun initView() {
        binding.txtTitle.setText(R.string.rate_app_title)
        binding.txtMessage.setText(R.string.rate_app_message)
        binding.btnContinue.setText(R.string.rate_app_rate)
        binding.btnOk.setText(R.string.rate_app_feedback)
        // btnOk is made visible here because it carries the Feedback action.
        binding.btnOk.visible()
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnContinue.setOnClickListener {
            dismiss()
            IntentUtil.openAppPlayStore(context)
            // A new AppPreManager is built on the dialog's context for this one write. The flag is
            // set only on the Rate path; Feedback and cancel leave it untouched.
            AppPreManager(context, Gson()).isRated = true
        }
        binding.btnOk.setOnClickListener {
            dismiss()
            onFeedback.invoke()
        }
    }
}
