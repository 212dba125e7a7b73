/*
 * Base for dialogs whose view binding is inflated with the dialog's themed context.
 */
package com.garnolio.fj.common.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * The binding is made on first use; the content is set and initData and initClick run when the
 * dialog is first shown, after the subclass's own properties are initialised.
 */
abstract class BaseDialog<VB : ViewBinding>(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Lazy, because a subclass's getViewBinding may read the subclass's own properties, which are
     * not yet set while this constructor runs.
     */
    val binding: VB by lazy { getViewBinding(LayoutInflater.from(context)) }

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initClick()
    }

    open fun initData() {}

    open fun initClick() {}
}
