/*
 * A non-cancelable dialog that shows the loading layout.
 */
package com.garnolio.fj.ui.dialog

import android.app.Dialog
import android.content.Context
import com.garnolio.fj.R

/**
 * The screen's loading indicator; show and dismiss may be called any number of times.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.UpdataDialog) {
    init {
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
    }

    override fun show() {
        // The isShowing checks turn a second show, or a dismiss of a hidden dialog, into nothing.
        if (!isShowing) super.show()
    }

    override fun dismiss() {
        if (isShowing) super.dismiss()
    }
}
