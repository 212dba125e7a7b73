/*
 * Offers two ways to unlock, watching ads or opening VIP, and forwards each tap to tipListener
 * without closing itself. Every dismissal, including the one from the close icon, reports close to
 * the listener.
 */
package com.garnolio.fj.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseDialog
import com.garnolio.fj.databinding.DialogSreachUnlockBinding

class SreachUnlockDialog(context: Context) :
    BaseDialog<DialogSreachUnlockBinding>(context, R.style.UpdataDialog) {

    override fun getViewBinding(inflater: LayoutInflater): DialogSreachUnlockBinding {
        return DialogSreachUnlockBinding.inflate(inflater)
    }

    override fun initClick() {
        super.initClick()
        binding.lookAds.setOnClickListener {
            // The dialog stays open here; the listener decides whether to dismiss it.
            tipListener?.lookAds()
        }

        binding.openVip.setOnClickListener {
            tipListener?.openVip()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        tipListener?.close()
    }

    interface TipListener {
        fun close()
        fun lookAds()
        fun openVip()
    }

    var tipListener: TipListener? = null
}
