/*
 * Hosts the main screen, where a bottom navigation bar switches among three tab fragments that are
 * kept alive and only shown or hidden. Startup sets up back handling, an interstitial timer, ad
 * preloading, background music and two server requests. Sign-in runs through the view model: the
 * config observer picks an ordinary or VIP dialog by App.memberStatus. The ordinary dialog signs
 * in only after a rewarded ad, while the VIP one signs in directly. The sign-in result observer
 * then refreshes whichever dialog exists and may show a reward dialog.
 */
package com.garnolio.fj.ui.activity

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.ad.IntersTimer
import com.garnolio.fj.ad.adaction.IntersAdStateDelegate
import com.garnolio.fj.ad.adaction.RewardAdStateDelegate
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.getMainHandler
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.common.utils.VersionUtil
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.data.model.BehaviorTrigger
import com.garnolio.fj.databinding.ActivityMainBinding
import com.garnolio.fj.ui.dialog.GetRewardDialog
import com.garnolio.fj.ui.dialog.SignInDialog
import com.garnolio.fj.ui.dialog.VipSignInDialog
import com.garnolio.fj.ui.fragment.classification.ClassFragment
import com.garnolio.fj.ui.fragment.home.HomeFragment
import com.garnolio.fj.ui.fragment.mine.MineFragment
import com.garnolio.fj.viewmodel.MainViewModel
import com.garnolio.fj.viewmodel.ads.AdsViewModel
import com.umeng.analytics.MobclickAgent

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {
    private val TAG = "MainActivity"
    /**
     * Time in milliseconds of the last lone back press; starting at 0 makes the first press always
     * fall outside the exit window.
     */
    private var backPressedTime = 0L
    /**
     * Two back presses less than this many milliseconds apart close the app.
     */
    private val exitInterval = 2000L
    /**
     * The tab last chosen by switchFragment; readable from outside but only set here.
     */
    var currentFragment: Fragment? = null
        private set
    /**
     * Keyed by navigation item id; switchFragment writes it and switchToClass drops the class
     * entry.
     */
    private val fragments = mutableMapOf<Int, Fragment>()

    /**
     * Resolved on first use, which happens inside the ad callbacks.
     */
    private val adsViewModel by lazy {
        App.adsViewModel
    }

    companion object {
        /**
         * Set by signInConfig() just before its request, then read and cleared by the config
         * observer; it lives in the companion, so it is shared across instances.
         */
        var isRightBtn = false
    }

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun initObserver() {
        super.initObserver()
        // The loading dialog is dismissed on every result, even null data. With signStatus 1 the
        // dialog opens only for a request made through signInConfig(). Example: at startup
        // isRightBtn is false, so signStatus 1 returns silently while signStatus 0 still opens a
        // dialog.
        viewModel.signInConfigResult.observe(this) {
            loadingDialog.dismiss()
            it?.data?.let { data ->
                AppDataManager.setSignInConfig(data)
                if (data.signStatus == 1) {
                    // Clearing the flag keeps a later automatic load from being taken as a user
                    // request.
                    if(isRightBtn){
                        isRightBtn = false
                    }else{
                        return@observe
                    }
                }
                // 0 opens the ordinary dialog and 1 the VIP dialog; any other value only shows a
                // toast.
                if(App.memberStatus == 0){
                    showSignInDialog()
                }else if(App.memberStatus == 1){
                    showVipSignInDialog()
                }else{
                    ToastUtil.showMessage("黑金会员不需要每日签到")
                }
            }
        }

        // Stores the updated config and refreshes any dialog that was created; either reference
        // may be null. Only a positive duration records the behavior and shows the reward dialog,
        // with the duration as its text.
        viewModel.signInResult.observe(this) {
            it?.data?.let { data ->
                AppDataManager.updateSignInConfigAfterSignIn(data)
                signInDialog?.refreshData()
                vipSignInDialog?.refreshData()
                if (data.duration > 0) {
                    viewModel.behaviorAdd(
                        BehaviorTrigger.TIME_RECEIVE.value,
                        "other",
                        "other",
                        "我的",
                        BehaviorTrigger.TIME_RECEIVE.desc,
                        BehaviorTrigger.TIME_RECEIVE.desc,
                        "签到--${data.duration}",
                        "启动页",
                        ""
                    )
                    val rewardDialog = GetRewardDialog(this, data.duration.toString())
                    rewardDialog.show()
                }
            }
        }
    }

    /**
     * Music plays while the activity is resumed and stops in onPause.
     */
    override fun onResume() {
        super.onResume()
        App.playBGM()
    }

    override fun onPause() {
        super.onPause()
        App.stopBGM()
    }

    override fun initData() {
        super.initData()
        //设置返回键处理
        setupBackPressedCallback()
        //设置顶部栏的 WindowInsets
        setupWindowInsetsForTopBar()
        //设置底部导航栏
        setupBottomNavigation()
        //开启插屏广告定时器
        IntersTimer.start()
        //预加载激励和插屏广告
        preLoadAd()
        App.playBGM()
        // A null version name is sent as an empty string.
        viewModel.versionUpdate(VersionUtil.getVersionCode().toString(), VersionUtil.getVersionName() ?: "", App.instance.adId , "android")
        // Automatic request with isRightBtn normally false, so an already signed-in user sees no
        // dialog.
        viewModel.signInConfig()
    }

    private fun preLoadAd() {
        // Rewarded preload runs 200 ms after setup and interstitial preload at 400 ms, so the two
        // load one after the other.
        getMainHandler().postDelayed({
            AdShowManager.preRewardAd(this)
        }, 200)
        getMainHandler().postDelayed({
            AdShowManager.preIntersAd(this)
        }, 400)
    }

    override fun initClick() {
        super.initClick()
    }

    /**
     * 设置底部导航栏
     */
    private fun setupBottomNavigation() {
        // 避免图标被染色
        binding.bottomNavigation.itemIconTintList = null

        // 设置底部导航切换监听
        setupBottomNavListener()

        // 默认显示首页
        switchFragment(R.id.navigation_home, HomeFragment())
    }

    /**
     * 设置底部导航点击监听器
     */
    private fun setupBottomNavListener() {
        // Returning true lets the tapped item become selected. Each tap builds a new fragment, but
        // switchFragment drops it when one tagged with that id already exists.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> switchFragment(R.id.navigation_home, HomeFragment())
                R.id.navigation_class -> switchFragment(R.id.navigation_class, ClassFragment())
                R.id.navigation_mine -> switchFragment(R.id.navigation_mine, MineFragment())
            }
            true
        }
    }

    /**
     * 外部调用：强制替换新的 ClassFragment 实例
     */
    fun switchToClass(fragment: ClassFragment) {
        // Same tag scheme as switchFragment, so this lookup finds the current class tab fragment.
        val targetTag = R.id.navigation_class.toString()
        //移除指定 tag 的旧 Fragment（如果存在）
        supportFragmentManager.findFragmentByTag(targetTag)?.let { oldFragment ->
            supportFragmentManager.beginTransaction()
                .remove(oldFragment)
                .commitAllowingStateLoss()
        }
        //清除内部缓存中的旧引用
        fragments.remove(R.id.navigation_class)
        //立即执行待处理事务，保证 transaction 已完成
        supportFragmentManager.executePendingTransactions()
        //临时移除监听器，避免 selectedItemId 赋值时触发 switchFragment
        binding.bottomNavigation.setOnItemSelectedListener(null)
        //选中分类标签
        binding.bottomNavigation.selectedItemId = R.id.navigation_class
        //重新绑定监听器
        setupBottomNavListener()
        //添加新的 ClassFragment
        switchFragment(R.id.navigation_class, fragment)
    }

    /**
     * 切换Fragment
     */
    private fun switchFragment(navItemId: Int, newFragment: Fragment) {
        // The nav item id as a string is the fragment tag, so each tab can be found again in the
        // fragment manager.
        val targetTag = navItemId.toString()
        val transaction = supportFragmentManager.beginTransaction()
        //判断是否已经存在对应Fragment
        val existingFragment = supportFragmentManager.findFragmentByTag(targetTag)
        // Example: the first tap on the mine tab finds no tagged fragment and adds the new one.
        // Returning to home later finds the existing home fragment and reuses it.
        val finalFragment: Fragment = if (existingFragment == null) {
            //添加新 Fragment
            fragments[navItemId] = newFragment
            transaction.add(R.id.fragmentContainer, newFragment, targetTag)
            newFragment
        } else {
            //复用已有 Fragment
            fragments[navItemId] = existingFragment
            existingFragment
        }
        //隐藏其他所有Fragment
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment != finalFragment && fragment.isAdded) {
                transaction.hide(fragment)
            }
        }
        //显示目标 Fragment
        if (finalFragment.isHidden) {
            transaction.show(finalFragment)
        }
        // 提交事务
        transaction.commitAllowingStateLoss()
        //更新当前Fragment
        currentFragment = finalFragment
    }

    /**
     * These hold the most recently created dialogs so the sign-in result observer can refresh
     * them; each show call replaces them.
     */
    private var signInDialog: SignInDialog? = null
    private var vipSignInDialog: VipSignInDialog? = null
    /**
     * User-triggered path: the flag makes the observer open a dialog even when signStatus is 1,
     * and the observer dismisses the loading dialog.
     */
    fun signInConfig(){
        isRightBtn = true
        loadingDialog.show()
        viewModel.signInConfig()
    }

    /**
     * 设置返回键处理
     */
    private fun setupBackPressedCallback() {
        // Registered with the activity as lifecycle owner and enabled from the start, so back
        // never falls through to the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentTime = System.currentTimeMillis()
                // Example: a press at 10000 ms stores the time and shows the toast. A press at
                // 11500 gives 1500 < 2000 and exits, while one at 12500 gives 2500 and counts as a
                // new first press.
                if (currentTime - backPressedTime < exitInterval) {
                    // 两次返回间隔过小，退出应用
                    viewModel.closeApp()
                    viewModel.behaviorAdd(
                        BehaviorTrigger.GAME_APP_EXIT.value,
                        "other",
                        "userClick",
                        "首页",
                        "退出应用",
                        "",
                        "",
                        "启动页",
                        ""
                    )
                    // Exit steps run 500 ms after closeApp and behaviorAdd are issued. Umeng's
                    // onKillProcess comes before finishAffinity closes the task's activities and
                    // System.exit ends the process.
                    getMainHandler().postDelayed({
                        MobclickAgent.onKillProcess(this@MainActivity)
                        finishAffinity()
                        System.exit(0)
                    }, 500)
                } else {
                    // 第一次按返回键
                    backPressedTime = currentTime
                    ToastUtil.showMessage("再按一次退出应用")
                }
            }
        })
    }

    /**
     * 显示签到dialog
     */
    fun showSignInDialog() {
        // A new dialog is built on each call. Closing it shows an interstitial, signing in goes
        // through a rewarded ad, and goVip opens the VIP center.
        signInDialog = SignInDialog(this)
        signInDialog?.tipListener = object : SignInDialog.TipListener {
            override fun close() {
                AdShowManager.showIntersAd(
                    this@MainActivity,
                    object : IntersAdStateDelegate(adsViewModel, AdTrigger.GAME_SIGN_IN_DIALOG_CLOSE.value) {},
                    false
                )
            }

            override fun signIn() {
                showRewardAdForSignIn()
            }

            override fun goVip() {
                startActivity(Intent(this@MainActivity, VipCenterActivity::class.java))
            }
        }
        signInDialog?.show()
    }

    private fun showRewardAdForSignIn() {
        AdShowManager.showRewardAd(
            this,
            object : RewardAdStateDelegate(
                adsViewModel,
                AdTrigger.GAME_SIGN_IN_AD.value,
                loadingDialog = loadingDialog,
            ) {
                // Sign-in is sent only if the reward arrived, so closing the ad early leaves the
                // user unsigned.
                override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                    super.onAdClose(adEcpmInfo, transId)
                    if (isRewardArrived()) {
                        viewModel.signIn()
                    }
                }
            },
            App.memberStatus != 0
        )
    }

    fun showVipSignInDialog() {
        // VIP members sign in with no ad, but closing the dialog still shows an interstitial under
        // the same trigger as the ordinary dialog.
        vipSignInDialog = VipSignInDialog(this)
        vipSignInDialog?.tipListener = object : VipSignInDialog.TipListener {
            override fun close() {
                AdShowManager.showIntersAd(
                    this@MainActivity
                ,object : IntersAdStateDelegate(adsViewModel, AdTrigger.GAME_SIGN_IN_DIALOG_CLOSE.value) {}
                ,false)
            }

            override fun signIn() {
                viewModel.signIn()
            }
        }
        vipSignInDialog?.show()
    }
}
