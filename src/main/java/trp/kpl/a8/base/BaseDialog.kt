/*
 * A Dialog base whose content comes from a binding factory that every constructor stores. onCreate
 * drops the title, sets a plain background, inflates the binding with the dialog's layoutInflater,
 * makes its root the content and only then calls initView, so binding is ready from initView on.
 */
package trp.kpl.a8.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window

import androidx.viewbinding.ViewBinding

abstract class BaseDialog<VB: ViewBinding> : Dialog {

    protected lateinit var binding: VB

    private val bindingInflate: (layoutInflater: LayoutInflater) -> VB


    constructor(context: Context, bindingInflate: (layoutInflater: LayoutInflater) -> VB) : super(context) {
        this.bindingInflate = bindingInflate
    }

    constructor(
        context: Context,
        bindingInflate: (layoutInflater: LayoutInflater) -> VB,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        this.bindingInflate = bindingInflate
    }

    constructor(context: Context, bindingInflate: (layoutInflater: LayoutInflater) -> VB, themeResId: Int) : super(context, themeResId) {
        this.bindingInflate = bindingInflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView below, since a Window refuses feature requests once
        // content is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Replaces the theme's window background with a ColorDrawable that has no color set.
        window?.setBackgroundDrawable(ColorDrawable())
        binding = bindingInflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    abstract fun initView()
}
