/*
 * Shows a weekly sign-in dialog with two horizontal reward rows, normal and VIP, both filled from
 * AppDataManager.signInConfig. refreshData redraws the sign-in button image and both rows, then
 * scrolls each row to today's position. It can be called again after the caller records a sign-in.
 * Taps go to tipListener, and every dismissal reports close.
 */
package com.garnolio.fj.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseDialog
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.data.model.remote.user.SignInConfigDetail
import com.garnolio.fj.databinding.DialogSignInBinding
import com.garnolio.fj.ui.adapter.SignInDayAdapter
import com.garnolio.fj.ui.adapter.SignInLockAdapter

class SignInDialog(context: Context) :
    BaseDialog<DialogSignInBinding>(context, R.style.UpdataDialog) {

    override fun getViewBinding(inflater: LayoutInflater): DialogSignInBinding {
        return DialogSignInBinding.inflate(inflater)
    }

    /**
     * Both adapters are built at construction and attached to their lists in initData.
     */
    private val normalAdapter = SignInDayAdapter(context)
    private val vipAdapter = SignInLockAdapter(context)

    override fun initData() {
        super.initData()
        binding.rvSignInReward.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = normalAdapter
        }
        binding.rvVipSignInReward.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = vipAdapter
        }

        refreshData()
    }

    fun refreshData() {
        val config: SignInConfigDetail? = AppDataManager.signInConfig
        binding.signIn.setImageResource(
            if (config?.signStatus == 1) R.drawable.ic_sign_in_txt2
            else R.drawable.ic_sign_in_txt
        )
        normalAdapter.setWeeklyData(config)
        vipAdapter.setWeeklyData(config)

        val nTodayPos = normalAdapter.findTodayPosition()
        // A position of 0 or less leaves the row at its start.
        if (nTodayPos > 0) {
            binding.rvSignInReward.scrollToPosition(nTodayPos)
        }
        val vTodayPos = vipAdapter.findTodayPosition()
        if (vTodayPos > 0) {
            binding.rvVipSignInReward.scrollToPosition(vTodayPos)
        }
    }

    override fun initClick() {
        super.initClick()
        // Back presses and outside taps cannot close it, so the user can only close it with the
        // close icon.
        setCancelable(false)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The tap is stopped here when today is already signed; otherwise the listener performs
        // the sign-in.
        binding.signIn.setOnClickListener {
            val config = AppDataManager.signInConfig
            if (config?.signStatus == 1) {
                ToastUtil.showMessage("您今天已经签过到了")
                return@setOnClickListener
            }
            tipListener?.signIn()
        }

        binding.openVip.setOnClickListener {
            tipListener?.goVip()
        }
    }

    override fun dismiss() {
        // Reports close for every dismissal, whether it comes from the close icon or from a
        // caller.
        super.dismiss()
        tipListener?.close()
    }

    interface TipListener {
        fun goVip()
        fun signIn()
        fun close()
    }

    var tipListener: TipListener? = null
}
