/*
 * Shows a title and a content text given at construction, with one button that dismisses the
 * dialog; both texts are set once in initData.
 */
package com.garnolio.fj.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseDialog
import com.garnolio.fj.databinding.DialogTipBinding

class TipDialog(context: Context, private val title: String, private val content: String) :
    BaseDialog<DialogTipBinding>(context, R.style.UpdataDialog) {

    override fun getViewBinding(inflater: LayoutInflater): DialogTipBinding {
        return DialogTipBinding.inflate(inflater)
    }

    override fun initData() {
        super.initData()
        // Texts are shown exactly as passed, so an empty string leaves that field blank.
        binding.title.text = title
        binding.content.text = content
    }

    override fun initClick() {
        super.initClick()
        binding.sure.setOnClickListener { dismiss() }
    }
}
