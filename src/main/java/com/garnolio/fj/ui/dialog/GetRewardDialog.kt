/*
 * Shows one message built from the duration string given at construction, with a button that
 * closes the dialog.
 */
package com.garnolio.fj.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseDialog
import com.garnolio.fj.databinding.DialogGetRewardBinding

/**
 * Tells the minutes of play time a sign-in gave.
 */
class GetRewardDialog(context: Context, private val duration: String) :
    BaseDialog<DialogGetRewardBinding>(context, R.style.UpdataDialog) {

    override fun getViewBinding(inflater: LayoutInflater): DialogGetRewardBinding {
        return DialogGetRewardBinding.inflate(inflater)
    }

    override fun initData() {
        super.initData()
        // The duration is inserted as given, with no parsing: "30" reads as 30 minutes, and an
        // empty string leaves a blank where the number would be.
        binding.tvReward.text = "恭喜获得${duration}分钟游戏时长"
    }

    override fun initClick() {
        super.initClick()
        binding.sure.setOnClickListener { dismiss() }
    }
}
