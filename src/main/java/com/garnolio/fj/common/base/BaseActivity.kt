/*
 * Base for screens built from a view binding and a view model; subclasses name both and fill in
 * the init hooks. The hooks run at the end of onCreate, so binding and viewModel are ready inside
 * each of them.
 */
package com.garnolio.fj.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.garnolio.fj.ui.dialog.LoadingDialog

/**
 * Inflates the binding, creates the view model, then runs initObserver, initData and initClick in
 * that order.
 */
abstract class BaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {
    lateinit var binding: VB
        private set
    lateinit var viewModel: VM
        private set
    val loadingDialog by lazy { LoadingDialog(this) }

    abstract fun getViewBinding(): VB

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, and viewModel before the hooks, because
        // subclasses read both there.
        binding = getViewBinding()
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        initObserver()
        initData()
        initClick()
    }

    open fun initObserver() {}

    open fun initData() {}

    open fun initClick() {}

    /**
     * Pads the root by the status bar's height, so the top bar is not drawn under it.
     */
    fun setupWindowInsetsForTopBar() {
        // Only the top padding changes. The insets are returned unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
            insets
        }
    }

    override fun onDestroy() {
        // Reading loadingDialog here builds it if it was never used. Dismissing it stops a showing
        // dialog from outliving the activity.
        loadingDialog.dismiss()
        super.onDestroy()
    }
}
