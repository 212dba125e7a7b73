/*
 * Collects a name and an 18-character ID number and keeps the submit button enabled only while
 * both pass validation. Valid input goes to tipListener.submit. The text watcher reruns
 * updateSubmitState on each edit, and the submit tap repeats every check, showing a toast for the
 * first check that fails. After a submit the dialog stays open in a submitting state until the
 * caller resets it with setSubmitting.
 */
package com.garnolio.fj.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseDialog
import com.garnolio.fj.databinding.DialogCertificationBinding

class CertificationDialog(context: Context) :
    BaseDialog<DialogCertificationBinding>(context, R.style.UpdataDialog) {

    private var isSubmitting = false

    override fun getViewBinding(inflater: LayoutInflater): DialogCertificationBinding {
        return DialogCertificationBinding.inflate(inflater)
    }

    override fun initClick() {
        super.initClick()

        // Runs once before any typing so the button starts disabled while the fields are empty.
        updateSubmitState()

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        }
        binding.etName.addTextChangedListener(watcher)
        binding.etIdcard.addTextChangedListener(watcher)

        binding.tvSubmit.setOnClickListener {
            // The text watcher can re-enable the button while a submission is running, so this
            // flag is what blocks a second submit.
            if (isSubmitting) return@setOnClickListener

            val name = binding.etName.text?.toString()?.trim() ?: ""
            val idCard = binding.etIdcard.text?.toString()?.trim() ?: ""

            if (TextUtils.isEmpty(name)) {
                toast("请输入姓名")
                return@setOnClickListener
            }
            if (!isValidName(name)) {
                toast("请输入真实姓名")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(idCard)) {
                toast("请输入身份证号")
                return@setOnClickListener
            }
            if (!isValidIdCard(idCard)) {
                toast("请输入正确的18位身份证号")
                return@setOnClickListener
            }

            // The button stays locked until the caller calls setSubmitting(false); the dialog
            // never resets it on its own.
            setSubmitting(true)
            tipListener?.submit(name, idCard)
        }

        binding.close.setOnClickListener {
            dismiss()
            tipListener?.close()
        }
    }

    private fun updateSubmitState() {
        val name = binding.etName.text?.toString()?.trim() ?: ""
        val idCard = binding.etIdcard.text?.toString()?.trim() ?: ""
        val enabled = isValidName(name) && isValidIdCard(idCard)
        binding.tvSubmit.isEnabled = enabled
        binding.tvSubmit.isClickable = enabled
        binding.tvSubmit.setBackgroundResource(
            if (enabled) R.drawable.radius_100_4a5 else R.drawable.radius_100_gray
        )
        binding.tvSubmit.setTextColor(
            context.getColor(if (enabled) R.color.color_1 else R.color.color_9)
        )
    }

    private fun toast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    private fun isValidName(name: String): Boolean {
        // Accepts 2 to 20 characters after trimming, with no digit anywhere, so a two-character
        // name containing one digit fails.
        if (name.isEmpty() || name.length < 2 || name.length > 20) return false
        // 不包含数字
        return !name.any { it.isDigit() }
    }

    private fun isValidIdCard(idCard: String): Boolean {
        if (idCard.length != 18) return false
        // Requires seventeen digits followed by a digit or an X in either case: 12345678901234567X
        // passes, while a 17-character input fails the length check first.
        return idCard.matches(Regex("^\\d{17}[\\dXx]$"))
    }

    fun setSubmitting(submitting: Boolean) {
        isSubmitting = submitting
        binding.tvSubmit.text = if (submitting) "认证中..." else "提交认证"
        binding.tvSubmit.isEnabled = !submitting
        binding.tvSubmit.isClickable = !submitting
    }

    /**
     * Set by the caller; with no listener, the submit and close taps only change this dialog.
     */
    var tipListener: TipListener? = null

    interface TipListener {
        fun submit(name: String, idCard: String)
        fun close()
    }
}
