/*
 * The dialog never signs in by itself. It lists the week's days through SignInDayAdapter and
 * reports taps and closing to tipListener. Its state comes from AppDataManager.signInConfig, which
 * is read again on every refreshData call. The owner should therefore call refreshData after the
 * stored config changes, so the button image and the days are updated.
 */
package com.garnolio.fj.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseDialog
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.databinding.DialogVipSignInBinding
import com.garnolio.fj.ui.adapter.SignInDayAdapter

/**
 * The gold member's sign-in: the week's VIP days, signed in directly with no ad.
 */
class VipSignInDialog(context: Context) :
    BaseDialog<DialogVipSignInBinding>(context, R.style.UpdataDialog) {

    override fun getViewBinding(inflater: LayoutInflater): DialogVipSignInBinding {
        return DialogVipSignInBinding.inflate(inflater)
    }

    private val vipAdapter = SignInDayAdapter(context)

    override fun initData() {
        super.initData()
        binding.rvSignInReward.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = vipAdapter
        }
        refreshData()
    }

    fun refreshData() {
        val config = AppDataManager.signInConfig
        // A signStatus of 1 picks the second image; a null config or any other status picks the
        // first.
        binding.signIn.setImageResource(
            if (config?.signStatus == 1) R.drawable.ic_sign_in_txt2
            else R.drawable.ic_sign_in_txt
        )
        vipAdapter.setWeeklyData(config, useVipConf = true)
        val todayPos = vipAdapter.findTodayPosition()
        // Only a positive index scrolls, because position 0 is already at the start; zero or below
        // leaves the list where it is.
        if (todayPos > 0) {
            binding.rvSignInReward.scrollToPosition(todayPos)
        }
    }

    override fun initClick() {
        super.initClick()
        // With this set, the back key and outside taps no longer close the dialog; only ivClose or
        // a caller's dismiss does.
        setCancelable(false)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.signIn.setOnClickListener {
            // The stored config is checked when the tap happens, so a tap after signing in shows a
            // toast instead of calling signIn again.
            if (AppDataManager.signInConfig?.signStatus == 1) {
                ToastUtil.showMessage("您今天已经签过到了")
                return@setOnClickListener
            }
            // With no listener set, the tap does nothing.
            tipListener?.signIn()
        }
    }

    /**
     * Every dismissal reports close() after the dialog is gone.
     */
    override fun dismiss() {
        super.dismiss()
        tipListener?.close()
    }

    interface TipListener {
        fun signIn()
        fun close()
    }

    var tipListener: TipListener? = null
}
