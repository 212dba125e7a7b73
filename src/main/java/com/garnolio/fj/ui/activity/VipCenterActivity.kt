/*
 * Runs the VIP purchase screen: two tabs switch between the gold and black-gold package lists, a
 * horizontal list shows the current tab's packages and a four-column grid shows one package's
 * interests. Packages arrive through the view model's payPackagesResult. The open button creates
 * an order, and the order result starts an Alipay payV2 call on a worker thread, then posts
 * payResultRunnable back to the main thread. A "9000" status there asks the view model to query
 * the order, and payOrderResultStatus then updates App.memberStatus and reports the outcome.
 * currentPackages, currentIsGold and the adapter's selectedIndex together decide which package is
 * bought.
 */
package com.garnolio.fj.ui.activity

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.common.utils.getMainHandler
import com.garnolio.fj.common.views.SpacesItemDecoration
import com.garnolio.fj.data.model.BehaviorTrigger
import com.garnolio.fj.data.model.remote.pay.PayPackageData
import com.garnolio.fj.databinding.ActivityVipCenterBinding
import com.garnolio.fj.ui.adapter.VipPackageAdapter
import com.garnolio.fj.ui.adapter.VipRightAdapter
import com.garnolio.fj.ui.dialog.TipDialog
import com.garnolio.fj.viewmodel.pay.PayViewModel

class VipCenterActivity : BaseActivity<ActivityVipCenterBinding, PayViewModel>() {
    /**
     * Null until initData creates it; refreshPackageList returns early while it is null.
     */
    private var packageAdapter: VipPackageAdapter? = null
    private var rightAdapter: VipRightAdapter? = null
    /**
     * Set only by createPayOrder and read by the success report, so the reported price belongs to
     * the package actually ordered.
     */
    private var selectedPackage: PayPackageData? = null
    /** The tab of selectedPackage, so a later tab switch does not change the tier bought. */
    private var selectedIsGold = true
    /**
     * Written on the worker thread in the payOrderResult observer and read on the main thread by
     * payResultRunnable after the post.
     */
    private var payInfo: MutableMap<String, String>? = null
    private val TAG: String = "VipCenterActivity"
    private var orderId: String = ""
    /**
     * Filled by payResultRunnable and appended to the failure report when the server says the
     * order did not complete.
     */
    private var payFail: String = ""
    /**
     * Server lists kept whole so that a tab switch can rebuild currentPackages without a new
     * request.
     */
    private val goldPackages = mutableListOf<PayPackageData>()
    private val blackGoldPackages = mutableListOf<PayPackageData>()
    /**
     * Copy of the list for the active tab; its indices match the package adapter's positions and
     * selectedIndex.
     */
    private val currentPackages = mutableListOf<PayPackageData>()
    private var currentIsGold = true

    override fun getViewBinding(): ActivityVipCenterBinding =
        ActivityVipCenterBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<PayViewModel> = PayViewModel::class.java

    /**
     * Returns early if the rights grid is not built yet; a null package yields an empty list,
     * which clears the grid.
     */
    private fun refreshRights(packageData: PayPackageData?) {
        val adapter = rightAdapter ?: return
        val duration = packageData?.duration.orEmpty()
        val dayDuration = packageData?.dayDuration.orEmpty()
        // For example, an interest with id "18" in a package whose duration is "3" becomes the
        // title "立送3小时"; interests whose resolved title is null or empty are dropped.
        val rights =
            packageData?.interests?.mapNotNull { interest ->
                val title =
                    resolveInterestTitle(
                        interest.id,
                        interest.name,
                        duration,
                        dayDuration
                    )
                // 标题为空的权益不展示
                if (title.isNullOrEmpty()) return@mapNotNull null
                VipRightAdapter.VipRight(
                    interest.icon.orEmpty(),
                    title,
                )
            }.orEmpty()
        adapter.setData(rights.toMutableList())
    }

    /**
     * Only ids "18" and "19" build their text from the package's duration fields; any other id
     * falls back to name, which may be null.
     */
    private fun resolveInterestTitle(
        id: String?,
        name: String?,
        duration: String,
        dayDuration: String
    ): String? = when (id) {
        "18" -> "立送${duration}小时"
        "19" -> "签到${dayDuration}分钟"
        else -> name
    }

    override fun initObserver() {
        super.initObserver()
        // Both tier lists are replaced wholesale, and the rights shown are those of the first
        // package rather than the adapter's selected one.
        viewModel.payPackagesResult.observe(this) { packages ->
            goldPackages.clear()
            goldPackages.addAll(packages.goldList.orEmpty())
            blackGoldPackages.clear()
            blackGoldPackages.addAll(packages.blackGoldList.orEmpty())
            refreshPackageList()
            refreshRights(currentPackages.getOrNull(0))
        }
        viewModel.errorState.observe(this) { error ->
            Log.e(TAG, "加载充值套餐失败: $error")
        }

        viewModel.payOrderResult.observe(this) { payResult ->
            loadingDialog.dismiss()
            orderId = payResult.orderId
            // payV2 waits for the Alipay result, so it runs off the main thread; its result map
            // goes to payInfo, and handling is posted back to the main thread.
            Thread {
                // 构造PayTask 对象
                val alipay = PayTask(this)
                // 调用支付接口，获取支付结果
                payInfo = alipay.payV2(payResult.paymentUrl, true)

                // A zero delay only queues the runnable on the main looper, so payInfo is read on
                // the UI thread.
                getMainHandler().postDelayed(payResultRunnable, 0)
            }.start()
        }
        viewModel.payOrderResultStatus.observe(this) {
            if (it) {
                ToastUtil.showMessage("支付成功")
                // 1 stands for gold and 2 for black gold, taken from the tab saved at order time;
                // initClick checks these same values.
                App.memberStatus = if (selectedIsGold) 1 else 2
                reportBehavior(
                    BehaviorTrigger.VIP_PAY_SUCCESS,
                    "other",
                    orderId + "--" + selectedPackage?.price + "--" + (if (selectedIsGold) "黄金" else "黑金")
                )
            } else {
                ToastUtil.showMessage("支付未完成，请稍后在会员中心查看")
                reportBehavior(
                    BehaviorTrigger.VIP_PAY_FAIL,
                    "other",
                    orderId + "--" + payFail
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        setupWindowInsetsForTopBar()
        // Runs before either adapter exists, so refreshPackageList returns early and the rights
        // refresh is skipped; only tab styling applies here.
        selectTab(binding.tabGold)
        binding.tabGold.setOnClickListener { selectTab(binding.tabGold) }
        binding.tabBlackGold.setOnClickListener { selectTab(binding.tabBlackGold) }
        binding.ivBack.setOnClickListener {
            finish()
        }


        packageAdapter = VipPackageAdapter(this).apply {
            setData(mutableListOf())
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VipCenterActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = packageAdapter
        }

        // A click only refreshes the rights grid; the purchase later reads the adapter's
        // selectedIndex.
        packageAdapter!!.setOnItemClickListener(object : VipPackageAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                position: Int,
                data: PayPackageData
            ) {
                refreshRights(data)
            }
        })
        // Requested after the package adapter exists; if the result arrives before the rights
        // adapter below is built, refreshRights returns early.
        viewModel.getPayPackages()


        rightAdapter = VipRightAdapter(this).apply {
            setData(mutableListOf())
        }
        binding.recyclerViewRights.apply {
            layoutManager = GridLayoutManager(this@VipCenterActivity, 4)
            adapter = rightAdapter
        }
        binding.recyclerViewRights.addItemDecoration(SpacesItemDecoration(40,20))
    }

    private fun selectTab(selectedTab: LinearLayout) {
        // Compares view references, so any tab other than tabGold counts as black gold.
        currentIsGold = selectedTab == binding.tabGold
        binding.tabGold.isSelected = currentIsGold
        binding.tabBlackGold.isSelected = !currentIsGold
        binding.tvTabGold.typeface = if (currentIsGold) {
            ResourcesCompat.getFont(this, R.font.sourcehansanscn_bold)
        } else {
            ResourcesCompat.getFont(this, R.font.sourcehansanscn_regular)
        }
        binding.tvTabBlackGold.typeface = if (currentIsGold) {
            ResourcesCompat.getFont(this, R.font.sourcehansanscn_regular)
        } else {
            ResourcesCompat.getFont(this, R.font.sourcehansanscn_bold)
        }
        binding.ivVipTxt.setImageResource(if (currentIsGold) R.drawable.ic_vip_center_txt else R.drawable.ic_vip_center_txt2)
        refreshPackageList()
        binding.tvRightsDesc.text = if (currentIsGold) "黄金会员权益说明" else "黑金会员权益说明"
        packageAdapter?.let {
            // The selected index carries over between tabs; if it is past the end of the new list,
            // getOrNull gives null and the grid is cleared.
            refreshRights(currentPackages.getOrNull(it.selectedIndex))
        }
    }

    private fun refreshPackageList() {
        if (packageAdapter == null) return
        currentPackages.clear()
        currentPackages.addAll(if (currentIsGold) goldPackages else blackGoldPackages)
        // A fresh copy is passed, so clearing currentPackages on the next refresh does not empty
        // the adapter's list.
        packageAdapter!!.setData(currentPackages.toMutableList())
        packageAdapter!!.notifyDataSetChanged()
    }

    override fun initClick() {
        super.initClick()
        binding.tvOpenVip.setOnClickListener {
            // A gold member may still buy black gold, but a black-gold member is stopped on either
            // tab.
            if (App.memberStatus == 1 && currentIsGold) {
                ToastUtil.showMessage("您已是黄金会员")
                return@setOnClickListener
            }
            if (App.memberStatus == 2) {
                ToastUtil.showMessage("您已是黑金会员")
                return@setOnClickListener
            }

            loadingDialog.show()
            // This local shadows the field; the field is set only inside createPayOrder.
            val selectedPackage = currentPackages.getOrNull(packageAdapter!!.selectedIndex)
            if (selectedPackage == null) {
                loadingDialog.dismiss()
                ToastUtil.showMessage("请选择会员套餐")
                return@setOnClickListener
            }
            createPayOrder(selectedPackage)
            reportBehavior(BehaviorTrigger.VIP_OPEN_CLICK, "userClick", selectedPackage.id.toString() + "--" + selectedPackage.price + "--" + (if (currentIsGold) "黄金" else "黑金"))
        }
    }

    private fun createPayOrder(packageData: PayPackageData) {
        selectedPackage = packageData
        // Captures the tab now, so the later success handling uses the tier that was paid for.
        selectedIsGold = currentIsGold
        viewModel.createOrder(
            packageData.id,
            packageData.price
        )
    }

    private fun reportBehavior(
        trigger: BehaviorTrigger,
        behaviorType: String,
        contentDetail: String
    ) {
        // trigger.desc is passed for two arguments, and the remaining values are fixed strings.
        viewModel.behaviorAdd(
            trigger.value,
            "other",
            behaviorType,
            "分类",
            trigger.desc,
            trigger.desc,
            contentDetail,
            "启动页",
            ""
        )
    }

    private fun showPaySuccessDialog() {
        TipDialog(
            this,
            "支付成功",
            "会员开通成功",
        ).show()
    }

    /**
     * Only resultStatus "9000" asks the server to confirm the order; "6001" reports a user cancel
     * and anything else reports an unknown failure, with no server query on either path.
     */
    private val payResultRunnable = Runnable {
        // The memo is shown for every status before the branch below runs.
        ToastUtil.showMessage(payInfo?.get("memo"))
        if (payInfo?.get("resultStatus") == "6001") {
            payFail = "用户取消"
            reportBehavior(BehaviorTrigger.VIP_PAY_FAIL, "other", orderId + "--" + payFail)
        } else if (payInfo?.get("resultStatus") == "9000") {
            // A reason from an earlier attempt does not belong to this order.
            payFail = ""
            viewModel.queryOrderResult(orderId)
            // The dialog and toast follow from the client status alone; the server's answer
            // arrives later through payOrderResultStatus.
            showPaySuccessDialog()
            ToastUtil.showMessage("支付成功。。。")
        } else {
            payFail = "未知"
            reportBehavior(BehaviorTrigger.VIP_PAY_FAIL, "other", orderId + "--" + payFail)
        }
    }
}
