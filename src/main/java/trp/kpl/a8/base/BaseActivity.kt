/*
 * Base for view-binding activities. onCreate inflates the binding with the constructor's function
 * and lets subclasses adjust the window before the content view is set. It then calls initView,
 * initData and initListener in that fixed order. After that it collects the view model's
 * progressFlow and shows or dismisses one loading dialog for each value, never stacking dialogs.
 * makeUIFullScreen is an optional helper that lets content draw behind the system bars.
 */
package trp.kpl.a8.base

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import trp.kpl.a8.util.DialogLoadingUtils

/**
 * bindingInflate inflates the binding; subclasses supply viewModel and the init hooks.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel>(private val bindingInflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    /**
     * Refers to the dialog currently shown, and is reset to null once this class dismisses it.
     */
    private var mLoadingDialog: Dialog? = null
    protected lateinit var binding: VB
    /**
     * Assigned before the init hooks run, so they can pass it to helpers that need an activity.
     */
    protected lateinit var mActivity: AppCompatActivity

    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
    open fun preSetContentView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflate.invoke(layoutInflater)

        // Runs after inflation but before setContentView, so window changes made here apply before
        // the content is attached.
        preSetContentView()
        setContentView(binding.root)
        mActivity = this@BaseActivity

        initView()

        initData()

        initListener()

        // For each emitted value, true shows the loading dialog and false dismisses it, for as
        // long as the lifecycle scope is active.
        lifecycleScope.launch {
            viewModel.progressFlow.collectLatest {
                showProgress(it)
            }
        }
    }

    protected fun makeUIFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            // The root gets left, right and bottom margins from the system-bar insets, and its top
            // stays under the transparent status bar. Returning CONSUMED stops the insets from
            // being passed further down. The cast requires the root's layout params to be
            // FrameLayout.LayoutParams.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val lp = view.layoutParams as FrameLayout.LayoutParams
                lp.leftMargin = systemBarsInsets.left
                lp.bottomMargin = systemBarsInsets.bottom
                lp.rightMargin = systemBarsInsets.right
                view.layoutParams = lp
                WindowInsetsCompat.CONSUMED
            }
        } else {

            // Below API 30 the window is only allowed to extend past the screen limits, with no
            // per-inset margins.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

        }
    }


    open fun showProgress(isShow: Boolean) {
        if (isShow) {
            showLoadingDialog()
        } else {
            dismissLoadingDialog()
        }
    }

    private fun showLoadingDialog() {
        // A repeated true while a dialog is already showing is ignored, so dialogs never pile up.
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) return
        mLoadingDialog = DialogLoadingUtils.createLoadingDialog(this)
        mLoadingDialog!!.setCanceledOnTouchOutside(false)
        mLoadingDialog!!.show()
    }

    private fun dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
            // Clearing the reference makes the next show create a fresh dialog.
            mLoadingDialog = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any showing dialog so it does not outlive the activity.
        dismissLoadingDialog()
    }

    protected abstract val viewModel: VM
}
