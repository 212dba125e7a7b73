/*
 * Each tap on the real-name row creates a new CertificationDialog and keeps it as the current one.
 * Its submit calls MineViewModel.certification, and the certificationResult observer acts on
 * whichever dialog was opened last.
 */
package com.garnolio.fj.ui.fragment.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.FragmentMineBinding
import com.garnolio.fj.ui.dialog.CertificationDialog
import com.garnolio.fj.viewmodel.mine.MineViewModel

/**
 * The Mine tab: its real-name row opens the certification form.
 */
class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {
    private var certificationDialog: CertificationDialog? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initObserver() {
        super.initObserver()
        getViewModel().certificationResult.observe(viewLifecycleOwner) { (success, message) ->
            val dialog = certificationDialog ?: return@observe
            // Results that arrive before any dialog was opened are dropped by the return above.
            // Success closes the form; failure keeps it open with setSubmitting(false). The
            // message toast follows in either case.
            if (success) {
                dialog.dismiss()
            } else {
                dialog.setSubmitting(false)
            }
            ToastUtil.showMessage(message)
        }
    }

    override fun initClick() {
        super.initClick()
        binding.llRealName.setOnClickListener {
            val dialog = CertificationDialog(mContext)
            dialog.tipListener = object : CertificationDialog.TipListener {
                override fun submit(name: String, idCard: String) {
                    getViewModel().certification(name, idCard)
                }

                override fun close() {}
            }
            certificationDialog = dialog
            dialog.show()
        }
    }
}
