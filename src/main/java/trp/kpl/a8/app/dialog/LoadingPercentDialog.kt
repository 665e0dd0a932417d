/*
 * Shows a progress dialog whose updatePercent hands the value straight to the vPercent view's
 * updateProgress. initView adds no setup, so callers drive every update.
 */
package trp.kpl.a8.app.dialog

import android.content.Context
import trp.kpl.a8.base.BaseDialog
import trp.kpl.a8.databinding.DialogLoadingPercentBinding

class LoadingPercentDialog(
    mContext: Context
) : BaseDialog<DialogLoadingPercentBinding>(mContext, DialogLoadingPercentBinding::inflate) {
    fun updatePercent(percent: Float) {
        binding.vPercent.updateProgress(percent)
    }

    override fun initView() {

    }

}
