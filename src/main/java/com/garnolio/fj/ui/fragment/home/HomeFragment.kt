/*
 * Drives the home screen: at start it asks HomeViewModel for the index (banners and the
 * special-offer game), the zone sections and the vest product, and LiveData observers render each
 * result as it arrives. One main-thread Handler runs both the banner auto-advance and the
 * payment-result polling, so both are cleared in onDestroyView. The special offer is a chain of
 * steps. The view model creates an order, Alipay pays on a worker thread and alipayRunnable hands
 * the result back, then the order status is polled until success or the retry limit. The start
 * button is unlocked by rewarded ads, and the count of completed ads is stored through SpUtil.
 */
package com.garnolio.fj.ui.fragment.home

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.ad.AdIdGenerator
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.ad.adaction.RewardAdStateDelegate
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.common.utils.LogUtil
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.common.utils.getMainHandler
import com.garnolio.fj.common.views.SpacesItemDecoration
import com.garnolio.fj.data.model.BehaviorTrigger
import com.garnolio.fj.data.model.remote.home.BannerData
import com.garnolio.fj.data.model.remote.home.HomeIndexData
import com.garnolio.fj.data.model.remote.home.HomeZoneData
import com.garnolio.fj.data.model.remote.home.SpecialPayData
import com.garnolio.fj.data.model.remote.system.VestJumpData
import com.garnolio.fj.databinding.FragmentHomeBinding
import com.garnolio.fj.ui.activity.GameActivity
import com.garnolio.fj.ui.activity.MainActivity
import com.garnolio.fj.ui.activity.SearchActivity
import com.garnolio.fj.ui.adapter.home.BannerAdapter
import com.garnolio.fj.ui.adapter.home.HomeSectionAdapter
import com.garnolio.fj.ui.fragment.classification.ClassFragment
import com.garnolio.fj.viewmodel.home.HomeViewModel

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * The shared ads view model from App, read on first use and passed to each reward-ad delegate.
     */
    private val adsViewModel by lazy {
        App.adsViewModel
    }
    /**
     * Generated once per fragment instance, so every reward ad shown from this screen reports the
     * same group id.
     */
    private val adGroupId = AdIdGenerator.generateIdForAdGroupId()
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    /**
     * The observers use viewLifecycleOwner, so callbacks that touch binding stop once the view is
     * destroyed.
     */
    override fun initObserver() {
        super.initObserver()
        getViewModel().homeIndexResult.observe(viewLifecycleOwner) { data ->
            setupHomeData(data)
        }
        getViewModel().homeZonesResult.observe(viewLifecycleOwner) { sections ->
            setupSections(sections)
        }
        getViewModel().vestJumpResult.observe(viewLifecycleOwner) { data ->
            LogUtil.d("vestJumpResult", "data: $data")

            setupVestProduct(data)
        }
        getViewModel().specialPayOrder.observe(viewLifecycleOwner) { data ->
            val url = data?.paymentUrl
            // An order without a payment URL ends the flow here, and currentOrderId keeps its
            // previous value.
            if (url.isNullOrEmpty()) {
                ToastUtil.showMessage("获取支付信息失败")
                return@observe
            }
            // Stored before paying because pollRunnable later reads it to query the order status.
            currentOrderId = data?.orderId
            // 拉起支付宝
            val activity = requireActivity()
            // payV2 blocks until Alipay returns, so it runs on a new thread; the result goes into
            // payInfo and alipayRunnable is posted to the main handler to read it and update the
            // UI.
            Thread {
                val alipay = PayTask(activity)
                payInfo = alipay.payV2(url, true)
                getMainHandler().post(alipayRunnable)
            }.start()
        }
        // Each result comes from a query started by pollRunnable; a failed result schedules the
        // next query, so this observer is what keeps the polling loop alive.
        getViewModel().specialPayOrderStatus.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess == true) {
                ToastUtil.showMessage("该游戏已成功解锁，开启游玩吧~")
                pollCount = 0
                bannerHandler.removeCallbacks(pollRunnable)
                getViewModel().getHomeIndex(App.instance.packageName) // 支付成功后刷新首页数据，解锁状态会更新
            } else {
                // Traced from pollCount 0: five failed results raise it to 5 and each reposts, and
                // the sixth failure hits the limit. So there are at most six queries, the first
                // plus five retries, before the timeout toast and the reset.
                if (pollCount < POLL_MAX_COUNT) {
                    pollCount++
                    bannerHandler.postDelayed(pollRunnable, POLL_INTERVAL)
                } else {
                    pollCount = 0
                    ToastUtil.showMessage("支付结果确认超时，请稍后查看")
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Runs before the requests so the button already shows the unlocked text when a previous
        // session reached the total.
        restoreUnlockState()
        getViewModel().getHomeIndex(App.instance.packageName)
        getViewModel().getHomeZones()
        getViewModel().getVestJump()
        getViewModel().behaviorAdd(
            BehaviorTrigger.GAME_SHOW_HOME.value,
            "other",
            "userInto",
            "首页",
            BehaviorTrigger.GAME_SHOW_HOME.desc,
            BehaviorTrigger.GAME_SHOW_HOME.desc,
            "",
            "启动页",
            ""
        )
    }

    override fun initClick() {
        super.initClick()
        binding.search.setOnClickListener {
            getViewModel().behaviorAdd(
                BehaviorTrigger.HOME_SEARCH_CLICK.value,
                "other",
                "userClick",
                "首页",
                BehaviorTrigger.HOME_SEARCH_CLICK.desc,
                BehaviorTrigger.HOME_SEARCH_CLICK.desc,
                "",
                "启动页",
                ""
            )
            val intent = Intent(requireActivity(), SearchActivity::class.java)
            requireActivity().startActivity(intent)
        }
        binding.startGame.setOnClickListener { onClickStartGame() }
        binding.signIn.setOnClickListener {
            // The label sent with the event maps 0 and 1 to their own labels and any other value
            // to the third label.
            val memberStatus = App.memberStatus
            getViewModel().behaviorAdd(
                BehaviorTrigger.HOME_SIGN_CLICK.value,
                "other",
                "userClick",
                "首页",
                BehaviorTrigger.HOME_SIGN_CLICK.desc,
                BehaviorTrigger.HOME_SIGN_CLICK.desc,
                when (memberStatus) {
                    0 -> "无"
                    1 -> "黄金"
                    else -> "黑金"
                },
                "启动页",
                ""
            )
            (requireActivity() as? MainActivity)?.signInConfig()
        }
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            refreshHomeData()
        }
        binding.discountLayout.setOnClickListener { onClickDiscountLayout() }
    }

    /**
     * 刷新首页各数据
     */
    private fun refreshHomeData() {
        // The requests are only started here; finishRefresh runs at once, so the spinner ends
        // before results arrive, and the observers update the views later.
        getViewModel().getHomeIndex(App.instance.packageName)
        getViewModel().getHomeZones()
        getViewModel().getVestJump()
        binding.refreshLayout.finishRefresh()
    }

    /**
     * 点击启动按钮
     */
    private fun onClickStartGame() {
        // The count of fully watched reward ads under this key is shared with onRewardArrived and
        // restoreUnlockState. Below UNLOCK_LOOK_TOTAL (3) another ad is offered; at 3 or more, a
        // click only shows the coming-soon message.
        val completedCount = SpUtil.getInt(requireContext(), "HOME_UNLOCK_LOOK_COUNT", 0)
        if (completedCount < UNLOCK_LOOK_TOTAL) {
            showRewardAd(completedCount)
        } else {
            ToastUtil.showMessage("该游戏即将上线，敬请期待~")
        }
    }

    /**
     * currentCount is the number already completed, so adIndex is 1 for the first ad, 2 for the
     * second and 3 for the third.
     */
    private fun showRewardAd(currentCount: Int) {
        val activity = requireActivity()
        AdShowManager.showRewardAd(
            activity,
            object : RewardAdStateDelegate(
                adsViewModel, AdTrigger.GAME_MJB_UNLOCK_AD.value,
                adGroupId = adGroupId,
                needRefresh = true, // 此处控制是否刷新
                adIndex = currentCount + 1,
                loadingDialog = (activity as BaseActivity<*, *>).loadingDialog
            ) {

                override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                    super.onAdClose(adEcpmInfo, transId)
                    // 广告看完了
                    if (isRewardArrived()) {
                        onRewardArrived()
                    } else {
                        ToastUtil.showMessage("广告未完整观看，看完广告即可解锁游戏")
                    }

                }
            },
            shouldLoad = App.memberStatus != 0
        )
    }

    /**
     * 看完广告后的进度提示，达到上限后自动刷新按钮
     */
    fun onRewardArrived() {
        // Re-reads the stored count instead of using the value given to showRewardAd, then adds
        // one. For example, a stored 2 becomes 3, which reaches UNLOCK_LOOK_TOTAL and renames the
        // button instead of showing 3/3 progress.
        val newCount =
            SpUtil.getInt(requireContext(), "HOME_UNLOCK_LOOK_COUNT", 0) + 1
        SpUtil.putInt(requireContext(), "HOME_UNLOCK_LOOK_COUNT", newCount)
        LogUtil.d("HomeFragment", "onRewardArrived -> newCount: $newCount")
        if (newCount >= UNLOCK_LOOK_TOTAL) {
            binding.startGame.text = TEXT_START
        } else {
            LogUtil.d("HomeFragment", "onRewardArrived -> newCount: $newCount")
            ToastUtil.showLong("任务进度：$newCount/$UNLOCK_LOOK_TOTAL")
        }
    }

    // 页面加载时判断是否需要修改按钮名称
    private fun restoreUnlockState() {
        val completedCount = SpUtil.getInt(requireContext(), "HOME_UNLOCK_LOOK_COUNT", 0)
        if (completedCount >= UNLOCK_LOOK_TOTAL) {
            binding.startGame.text = TEXT_START
        }
    }

    private var bannerAdapter: BannerAdapter? = null
    private var sectionAdapter: HomeSectionAdapter? = null
    private var sectionItemDecoration: SpacesItemDecoration? = null
    private val bannerHandler = Handler(Looper.getMainLooper())
    private var isUserTouching = false
    /** The pager's page-change callback, replaced (not added to) on each setupBanner call. */
    private var bannerPageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Moves forward one page and wraps from the last page back to 0; with 4 banners, page 3 goes
     * to 0. It does not repost itself. The animated move ends in SCROLL_STATE_IDLE, and the page
     * callback then schedules the next tick. With one banner or none it does nothing.
     */
    private val bannerScrollRunnable = Runnable {
        val adapter = bannerAdapter ?: return@Runnable
        val count = adapter.itemCount
        if (count <= 1) return@Runnable
        val next = (binding.bannerViewPager.currentItem + 1) % count
        binding.bannerViewPager.setCurrentItem(next, true)
    }

    private fun setupHomeData(data: HomeIndexData?) {
        // Banner 区
        val banners = data?.banners ?: emptyList()
        setupBanner(banners)

        // 特惠区
        specialPayData = data?.specialPay
        binding.discountLayout.visibility =
            if (specialPayData == null) View.GONE else View.VISIBLE
        setupDiscountLayout()
    }

    private var specialPayData: SpecialPayData? = null

    private fun setupDiscountLayout() {
        val game = specialPayData?.game

        // With no game, the name is cleared and the launcher icon is shown.
        binding.ivDiscountName.text = game?.name ?: ""

        val icon = game?.logo
        if (!icon.isNullOrEmpty()) {
            Glide.with(mContext).load(icon).into(binding.ivDiscountIcon)
        } else {
            binding.ivDiscountIcon.setImageResource(R.mipmap.ic_launcher)
        }
    }

    /**
     * Picks the data in this order: fresh data with a non-empty appName, then the cached copy,
     * then a built-in fallback.
     */
    private fun setupVestProduct(vestJumpData: VestJumpData?) {
        LogUtil.d(
            "HomeFragment",
            "bindVestProduct000 -> icon: ${vestJumpData?.icon} --- name:${vestJumpData?.appName}"
        )
        if (vestJumpData != null && !vestJumpData.appName.isNullOrEmpty()) {
            LogUtil.d(
                "HomeFragment",
                "bindVestProduc111 -> icon: ${vestJumpData.icon} --- name:${vestJumpData.appName}"
            )
            // Only data with a non-empty appName is cached, so a later empty response falls back
            // to the last usable one.
            SpUtil.putObject(requireContext(), "KEY_VEST_JUMP_DATA", vestJumpData)
            bindVestProduct(vestJumpData)
            return
        }
        val cached = SpUtil.getObject(
            requireContext(), "KEY_VEST_JUMP_DATA", VestJumpData::class.java
        )
        if (cached != null && !cached.appName.isNullOrEmpty()) {
            LogUtil.d(
                "HomeFragment",
                "bindVestProduct222 -> icon: ${cached.icon} --- name:${cached.appName}"
            )
            bindVestProduct(cached)
            return
        }
        LogUtil.d(
            "HomeFragment",
            "bindVestProduct333 -> icon: ${vestJumpData?.icon} --- name:${vestJumpData?.appName}"
        )
        // The last resort uses the app's own name with the launcher icon.
        bindVestProduct(
            VestJumpData(appName = getString(R.string.app_name)),
            useDefaultIcon = true
        )
    }

    /**
     * useDefaultIcon is true only for the built-in fallback; for server or cached data without an
     * icon, the ImageView keeps whatever it showed before.
     */
    private fun bindVestProduct(
        vestJumpData: VestJumpData,
        useDefaultIcon: Boolean = false
    ) {
        LogUtil.d(
            "HomeFragment",
            "bindVestProduct -> icon: ${vestJumpData.icon} --- name:${vestJumpData.appName}"
        )
        binding.tvVestName.text = vestJumpData.appName ?: getString(R.string.app_name)

        val icon = vestJumpData.icon
        if (!icon.isNullOrEmpty()) {
            Glide.with(mContext).load(icon).into(binding.ivVestIcon)
        } else if (useDefaultIcon) {
            binding.ivVestIcon.setImageResource(R.mipmap.ic_launcher)
        }
    }

    private fun setupBanner(banners: List<BannerData>) {
        // A new adapter is built for every index result, so each refresh restarts the pager with
        // the new list.
        bannerAdapter = BannerAdapter(banners) { banner ->
            onBannerClick(banner)
        }
        binding.bannerViewPager.adapter = bannerAdapter
        binding.bannerViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.bannerViewPager.offscreenPageLimit = 1
        // 监听用户触摸状态，避免干扰手动滚动
        bannerPageCallback?.let { binding.bannerViewPager.unregisterOnPageChangeCallback(it) }
        bannerPageCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        isUserTouching = true
                        // A pending auto scroll would move the page under the user's finger.
                        stopBannerAutoScroll()
                    }

                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // 滚动停止后恢复自动滚动
                        if (isUserTouching) {
                            isUserTouching = false
                        }
                        // Restarting on idle keeps the cycle going after both manual swipes and
                        // the runnable's own animated moves.
                        if ((bannerAdapter?.itemCount ?: 0) > 1) {
                            startBannerAutoScroll()
                        }
                    }

                    else -> { /* SETTLING 不处理 */
                    }
                }
            }
        }
        binding.bannerViewPager.registerOnPageChangeCallback(bannerPageCallback!!)
        // One banner or none never auto-scrolls.
        if (banners.size > 1) {
            startBannerAutoScroll()
        }
    }

    private var currentOrderId: String? = null
    private var payInfo: Map<String, String>? = null
    private var pollCount = 0

    // 点击特惠区
    private fun onClickDiscountLayout() {
        // The local copy lets the null check smart-cast the mutable field.
        val specialPayData = specialPayData
        if (specialPayData == null) {
            ToastUtil.showMessage("暂无该游戏")
            return
        }
        // Unlocked games open directly; otherwise an order is requested, and the specialPayOrder
        // observer continues the flow.
        if (specialPayData.unlocked) {
            openGame(specialPayData.game?.startUrl)
        } else {
            getViewModel().createSpecialPayOrder()
        }
    }

    /**
     * 高频轮询支付结果
     */
    private fun startPollQueryOrder() {
        // Resets the retry counter and drops any pending query so a new payment starts a fresh
        // sequence; the first query runs after POLL_INTERVAL (1 s).
        pollCount = 0
        bannerHandler.removeCallbacks(pollRunnable)
        bannerHandler.postDelayed(pollRunnable, POLL_INTERVAL)
    }

    /**
     * Only queries; rescheduling happens in the specialPayOrderStatus observer. With no order id
     * nothing is queried, no result arrives, and polling stops.
     */
    private val pollRunnable = Runnable {
        val orderId = currentOrderId
        if (!orderId.isNullOrEmpty()) {
            getViewModel().queryOrderResult(orderId)
        }
    }

    private val alipayRunnable = Runnable {
        // Reads the payInfo written by the payment thread. "9000" starts polling and "6001" shows
        // the cancel message. Any other value, or a null map, shows the not-finished message.
        if (payInfo?.get("resultStatus") == "9000") {
            ToastUtil.showMessage("支付成功，正在确认订单")
            startPollQueryOrder()
        } else if (payInfo?.get("resultStatus") == "6001") {
            ToastUtil.showMessage("用户取消支付")
        } else {
            ToastUtil.showMessage("支付未完成，请稍后重试")
        }
    }

    private fun onBannerClick(banner: BannerData) {
        getViewModel().behaviorAdd(
            BehaviorTrigger.GAME_HOME_BANNER_CLICK.value,
            "other",
            "userClick",
            "首页",
            BehaviorTrigger.GAME_HOME_BANNER_CLICK.desc,
            BehaviorTrigger.GAME_HOME_BANNER_CLICK.desc,
            "${banner.id}--${banner.jumpType}",
            "启动页",
            ""
        )
        // Other jump types only record the click.
        when (banner.jumpType) {
            "external_link" -> openExternalBrowser(banner.jumpUrl)
            "third_party_game" -> openGame(banner.gameUrl)
        }
    }

    private fun openExternalBrowser(url: String?) {
        if (url.isNullOrEmpty()) {
            ToastUtil.showMessage("该链接暂不可用，敬请期待~")
            return
        }
        // Failures such as no app being able to handle the URI are caught and shown as a toast.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            LogUtil.e("HomeFragment", "openExternalBrowser error: ${e.message}")
            ToastUtil.showMessage("打开链接失败")
        }
    }

    /**
     * Used for banner games and the unlocked discount game; the section list builds the same
     * intent inline.
     */
    private fun openGame(url: String?) {
        if (url.isNullOrEmpty()) {
            ToastUtil.showMessage("该游戏即将上线，敬请期待~")
            return
        }
        val intent = Intent(requireActivity(), GameActivity::class.java).apply {
            putExtra("game_url", url)
        }
        requireActivity().startActivity(intent)
    }

    private fun startBannerAutoScroll() {
        // Removing first keeps at most one scroll pending, so calls from setup and from idle
        // restarts never stack.
        stopBannerAutoScroll()
        bannerHandler.postDelayed(bannerScrollRunnable, BANNER_SCROLL_INTERVAL)
    }

    private fun stopBannerAutoScroll() {
        bannerHandler.removeCallbacks(bannerScrollRunnable)
    }

    private fun setupSections(sections: List<HomeZoneData>) {
        sectionAdapter = HomeSectionAdapter(
            sections = sections,
            onItemClick = { game ->
                if (!game.startUrl.isNullOrEmpty()) {
                    getViewModel().behaviorAdd(
                        BehaviorTrigger.HOME_GAME_CLICK.value,
                        "other",
                        "userClick",
                        "首页",
                        BehaviorTrigger.HOME_GAME_CLICK.desc,
                        BehaviorTrigger.HOME_GAME_CLICK.desc,
                        "${game.id}--${game.name}",
                        "启动页",
                        ""
                    )
                    val intent = Intent(requireActivity(), GameActivity::class.java).apply {
                        putExtra("game_url", game.startUrl)
                    }
                    requireActivity().startActivity(intent)
                } else {
                    ToastUtil.showMessage("该游戏即将上线，敬请期待~")
                }
            },
            onNextClick = { section ->
                if (!section.categoryIds.isNullOrEmpty()) {
                    (requireActivity() as? MainActivity)?.switchToClass(
                        ClassFragment.newInstance(section.categoryIds)
                    )
                }
            }
        )
        // A span count of 1 gives a single-column list.
        binding.recyclerView.layoutManager =
            GridLayoutManager(mContext, 1)
        binding.recyclerView.adapter = sectionAdapter
        // 添加分区间距
        val spacingDp = 20f
        // 20dp converted for the current screen, for example 60px at density 3; the edge is 0dp,
        // so it is always 0px.
        val spacingPx =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, spacingDp, resources.displayMetrics
            ).toInt()
        val edgePx =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics
            ).toInt()
        // The old decoration is removed first; otherwise each refresh would add another 20dp gap.
        sectionItemDecoration?.let { binding.recyclerView.removeItemDecoration(it) }
        sectionItemDecoration = SpacesItemDecoration(vertical = spacingPx, edge = edgePx)
        binding.recyclerView.addItemDecoration(
            sectionItemDecoration!!
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handler belongs to the fragment, not the view, so pending scroll and poll callbacks
        // are removed here to stop them from touching a destroyed binding.
        stopBannerAutoScroll() // 停止自动滚动
        bannerHandler.removeCallbacks(pollRunnable) // 清除轮询回调
        // Setting the adapter to null also makes any late bannerScrollRunnable return early.
        bannerAdapter = null
        sectionAdapter = null
    }

    companion object {
        private const val BANNER_SCROLL_INTERVAL = 5000L // Banner 5s 自动滚动

        private const val UNLOCK_LOOK_TOTAL = 3 // 成功领取奖励后的累计观看次数总量（看3得1）
        private const val TEXT_START = "启动" // 超过总量之后观看按钮文字调为“启动”
        private const val POLL_INTERVAL = 1000L // 支付轮询间隔 1s
        private const val POLL_MAX_COUNT = 5 // 最多轮询5次（支付成功后持续高频查询的次数）
    }
}
