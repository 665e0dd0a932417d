/*
 * Builds and shows the app's modal dialogs: confirm prompts, plain messages, an info sheet, a
 * wallpaper-set notice and two self-closing loading screens. Each show method inflates a view
 * binding and passes its root to createAlertDialog, which returns a sized and styled AlertDialog.
 * The method then fills in the texts, wires the buttons and calls show. Every button listener
 * dismisses the dialog before running the caller's callback, so the dialog is already closing when
 * that code runs. The loading methods have no buttons: an ObjectAnimator moves a progress bar from
 * 0 to 100, and its end listener dismisses the dialog and calls back.
 */
package trp.kpl.a8.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import trp.kpl.a8.R
import trp.kpl.a8.databinding.DialogAlertMessageBinding
import trp.kpl.a8.databinding.DialogConfirm2Binding
import trp.kpl.a8.databinding.DialogConfirmBinding
import trp.kpl.a8.databinding.DialogConfirmDeactiveCurrentBackgroundLiveBinding
import trp.kpl.a8.databinding.DialogLoadInterstitalBinding
import trp.kpl.a8.databinding.DialogPercentLoadingBinding
import trp.kpl.a8.databinding.DialogPresetInfoBinding
import trp.kpl.a8.databinding.DialogSetWallpaperSuccessfulBinding
import trp.kpl.a8.extension.dp

object AlertDialogUtil {

    /**
     * Two-button prompt whose message is a string resource id, loaded by setText(Int). Either
     * callback may be null, and then that button only dismisses. With cancelable false, only the
     * two buttons can close it.
     */
    fun showDialogConfirmDeActiveCurrentBackground(
        context: Context,
        msg: Int,
        cancelable: Boolean,
        onAcceptClicked: (() -> Unit)? = null,
        onCancelClicked: (() -> Unit)? = null
    ) {
        val binding = DialogConfirmDeactiveCurrentBackgroundLiveBinding.inflate(LayoutInflater.from(context))
        val dialog = createAlertDialog(context, cancelable, binding.root)

        binding.tvMessage.setText(msg)

        binding.tvContinue.setOnClickListener {
            dialog.dismiss()
            onAcceptClicked?.invoke()
        }

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
            onCancelClicked?.invoke()
        }

        dialog.show()
    }

    /**
     * Info sheet with a single close button. It is always cancelable, so back and outside touch
     * also close it, and the caller is never told.
     */
    fun showDialogPresetInfo(context: Context) {
        val binding = DialogPresetInfoBinding.inflate(LayoutInflater.from(context))
        val dialog = createAlertDialog(context, true, binding.root)

        binding.tvClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    fun showSetWallpaperSuccessDialog(mContext: Context, cancelable: Boolean, onAcceptClicked: () -> Unit) {
        val binding = DialogSetWallpaperSuccessfulBinding.inflate(LayoutInflater.from(mContext))
        // isUseDefaultBackground = false skips the rounded window drawable, so the layout and the
        // theme decide how this dialog's frame looks.
        val dialog = createAlertDialog(mContext, cancelable, binding.root, isUseDefaultBackground = false)

        binding.tvOk.setOnClickListener {
            dialog.dismiss()

            onAcceptClicked.invoke()
        }

        dialog.show()
    }

    /**
     * Single-button titled prompt. It is never cancelable, so the OK button, labelled with
     * positiveText, is the only way out, and pressing it always runs the callback.
     */
    fun showConfirmMessage(context: Context, title: String, message: String, positiveText: String, onPositiveButtonClicked: () -> Unit) {
        val binding = DialogConfirm2Binding.inflate(LayoutInflater.from(context))

        val dialog = createAlertDialog(context, false, binding.root)

        // The same layout serves both title-and-message overloads. Here only OK is shown, while the
        // other overload keeps the layout's own visibility.
        binding.btnCancel.visibility = View.GONE
        binding.btnContinue.visibility = View.GONE
        binding.btnOk.visibility = View.VISIBLE

        binding.txtTitle.text = title
        binding.txtMessage.text = message
        binding.btnOk.text = positiveText

        binding.btnOk.setOnClickListener {
            dialog.dismiss()
            onPositiveButtonClicked()
        }

        dialog.show()
    }

    /**
     * btnContinue runs the positive callback and btnCancel the optional negative one. When
     * cancelable is true, closing by back or outside touch runs neither callback.
     */
    fun showConfirmMessage(
        context: Context,
        title: String,
        message: String,
        cancelable: Boolean,
        onPositiveButtonClicked: () -> Unit,
        onNegativeButtonClicked: (() -> Unit)? = null
    ) {
        val binding = DialogConfirm2Binding.inflate(LayoutInflater.from(context))

        val dialog = createAlertDialog(context, cancelable, binding.root)
        binding.txtTitle.text = title
        // The message is parsed as HTML in compact mode, so tags such as <b> or <br> render as
        // styling rather than as literal text. The title stays plain text.
        binding.txtMessage.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)

        binding.btnContinue.setOnClickListener {
            dialog.dismiss()
            onPositiveButtonClicked()
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
            onNegativeButtonClicked?.invoke()
        }

        dialog.show()
    }

    /**
     * Keeps the layout's default label on btnOK. onButtonClicked runs only from the button, not
     * when the dialog is dismissed by back or outside touch.
     */
    fun showMessage(context: Context, message: String, cancelable: Boolean, onButtonClicked: () -> Unit) {

        val binding = DialogAlertMessageBinding.inflate(LayoutInflater.from(context))

        val dialog = createAlertDialog(context, cancelable, binding.root)

        binding.txtMessage.text = message

        binding.btnOK.setOnClickListener {
            dialog.dismiss()
            onButtonClicked()
        }

        dialog.show()
    }

    /**
     * Same as the other showMessage, but relabels btnOK with buttonText.
     */
    fun showMessage(context: Context, message: String, buttonText: String, cancelable: Boolean, onButtonClicked: () -> Unit) {

        val binding = DialogAlertMessageBinding.inflate(LayoutInflater.from(context))

        val dialog = createAlertDialog(context, cancelable, binding.root)

        binding.txtMessage.text = message
        binding.btnOK.text = buttonText

        binding.btnOK.setOnClickListener {
            dialog.dismiss()
            onButtonClicked()
        }

        dialog.show()
    }

    /**
     * Uses the layout's default button labels. Only the OK press reports to the caller, through
     * onPositiveButtonClicked.
     */
    fun showConfirmMessage(context: Context, message: String, cancelable: Boolean, onPositiveButtonClicked: () -> Unit) {
        val binding = DialogConfirmBinding.inflate(LayoutInflater.from(context))
        val dialog = createAlertDialog(context, cancelable, binding.root)

        binding.txtMessage.text = message

        binding.btnOK.setOnClickListener {
            dialog.dismiss()
            onPositiveButtonClicked.invoke()
        }

        dialog.show()
    }

    /**
     * The negative button here only dismisses. A caller that must react to it uses the overload
     * that also takes onNegativeButtonClicked.
     */
    fun showConfirmMessage(
        context: Context,
        message: String,
        positiveText: String,
        negativeText: String,
        cancelable: Boolean,
        onPositiveButtonClicked: () -> Unit
    ) {
        val binding = DialogConfirmBinding.inflate(LayoutInflater.from(context))
        val dialog = createAlertDialog(context, cancelable, binding.root)

        binding.txtMessage.text = message
        binding.btnOK.text = positiveText
        binding.btnCancel.text = negativeText

        binding.btnOK.setOnClickListener {
            dialog.dismiss()
            onPositiveButtonClicked.invoke()
        }

        binding.btnCancel.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * onNegativeButtonClicked comes before onPositiveButtonClicked, so a trailing lambda at the
     * call site becomes the positive handler. The negative one must be passed inside the
     * parentheses or by name.
     */
    fun showConfirmMessage(
        context: Context,
        message: String,
        positiveText: String,
        negativeText: String,
        cancelable: Boolean,
        onNegativeButtonClicked: () -> Unit,
        onPositiveButtonClicked: () -> Unit,

        ) {
        val binding = DialogConfirmBinding.inflate(LayoutInflater.from(context))
        val dialog = createAlertDialog(context, cancelable, binding.root)

        binding.txtMessage.text = message
        binding.btnOK.text = positiveText
        binding.btnCancel.text = negativeText

        binding.btnOK.setOnClickListener {
            dialog.dismiss()
            onPositiveButtonClicked()
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
            onNegativeButtonClicked()
        }

        dialog.show()
    }

    /**
     * Uses a plain Dialog with Theme_Light and no title instead of createAlertDialog, and plays
     * the raw animation in splashAnim. setCancelable is never called, so back can close the
     * Dialog, but the animator still runs to its end and invokes the callback.
     */
    fun showLoadInterstitial(context: Context, callback: () -> Unit) {
        val binding = DialogLoadInterstitalBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context, android.R.style.Theme_Light)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        binding.progressLine.progress = 0
        binding.splashAnim.setAnimation(R.raw.full_ads_bg)
        binding.splashAnim.playAnimation()

        // The "Progress" name makes the animator call setProgress on progressLine on each frame.
        // With DecelerateInterpolator the fraction is 1-(1-t)^2: at 1500 of 3000 ms, t is 0.5 and
        // the fraction is 0.75, so the bar shows 75.
        val progressAnimator = ObjectAnimator.ofInt(binding.progressLine, "Progress", 0, 100).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Android also calls this after a cancel, so the dismiss and the callback happen
                // on either path, once per run.
                override fun onAnimationEnd(animation: Animator) {
                    dialog.dismiss()
                    callback.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        progressAnimator.start()

        dialog.show()
    }

    /**
     * Non-cancelable one-second counter. The circular bar and the percent text climb from 0 to 100
     * together, then the dialog closes itself and calls back. The caller has no way to cut it
     * short.
     */
    fun showPercentLoading(context: Context, callback: () -> Unit) {
        val binding = DialogPercentLoadingBinding.inflate(LayoutInflater.from(context))
        val dialog = createAlertDialog(context, false, binding.root)

        binding.circularProgressbar.progress = 0

        val progressAnimator = ObjectAnimator.ofInt(binding.circularProgressbar, "Progress", 0, 100).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    dialog.dismiss()
                    callback.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            // animatedValue is the same Int the animator sets on the bar, so the text matches the
            // bar on every frame. On the decelerating curve it reads 75 at 500 ms.
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.percent.text = value.toString()
            }
        }

        progressAnimator.start()

        dialog.show()
    }

    /**
     * Shared factory used by every method here except showLoadInterstitial. It returns the dialog
     * unshown, so callers can still fill in the view and attach listeners before calling show.
     * Each window setting goes through a safe call and is skipped if the dialog has no window.
     */
    fun createAlertDialog(
        context: Context,
        cancelable: Boolean,
        view: View,
        isUseDefaultBackground: Boolean = true,
        isTransparentBackground: Boolean = false,
        isFullScreen: Boolean = false
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setCancelable(cancelable)
            .setView(view)

        val dialog = builder.create()

        // Makes the decor view transparent so that no opaque decor fills the corners around the
        // rounded drawable or the layout.
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        //truyền param để custom mẫu background cứng
        if (isUseDefaultBackground) {
            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_8dp_selectable)
        }

        // no dimming behind the dialog
        if (isTransparentBackground) {
            dialog.window?.setDimAmount(0f)
        }

        // setLayout takes pixels, so the value from 320.dp is used directly as the width. The
        // height wraps the content unless isFullScreen fills both sides.
        val width = 320.dp
        if (isFullScreen) {
            dialog.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        } else {
            dialog.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        // Every dialog built here opens and closes with the animations from the
        // DialogAnimationNormal style.
        dialog.window?.setWindowAnimations(R.style.DialogAnimationNormal)

        return dialog
    }
}
