/*
 * Searches games by keyword and lists the matches in a three-column grid. The search key on the
 * text field trims the keyword. Members, and users who already unlocked this screen, go straight
 * to ClassViewModel.searchGames. Everyone else gets SreachUnlockDialog, whose reward-ad path sets
 * unlocked and then runs the pending search. Results come back through searchResult, which
 * replaces the adapter's list and toggles the empty view.
 */
package com.garnolio.fj.ui.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.App
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.ad.adaction.NativeAdStateDelegate
import com.garnolio.fj.ad.adaction.RewardAdStateDelegate
import com.garnolio.fj.common.base.BaseActivity
import com.garnolio.fj.common.utils.ToastUtil
import com.garnolio.fj.databinding.ActivitySearchBinding
import com.garnolio.fj.ui.adapter.classification.ClassAdapter
import com.garnolio.fj.ui.dialog.SreachUnlockDialog
import com.garnolio.fj.viewmodel.classification.ClassViewModel

/**
 * Searches games by name. A non-member unlocks the search first, with a reward ad or by becoming
 * a member; the unlock lasts while the screen is open.
 */
class SearchActivity : BaseActivity<ActivitySearchBinding, ClassViewModel>() {
    /**
     * Set only after a reward ad reports its reward. It lives in this instance, so a new
     * SearchActivity starts locked again.
     */
    private var unlocked = false
    private lateinit var resultAdapter: ClassAdapter

    override fun getViewBinding(): ActivitySearchBinding = ActivitySearchBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<ClassViewModel> = ClassViewModel::class.java

    override fun initObserver() {
        super.initObserver()
        // Each result replaces the whole list. An empty list shows tvEmpty and hides the grid; a
        // list of, say, 5 games does the reverse.
        viewModel.searchResult.observe(this) { games ->
            resultAdapter.updateData(games)
            binding.tvEmpty.visibility = if (games.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (games.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
        setupWindowInsetsForTopBar()
        binding.layoutHotSearch.visibility = View.GONE
        // Refresh and load-more are both off, because each search delivers its full list through
        // searchResult.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        val layoutManager = GridLayoutManager(this, 3)
        // A non-zero memberStatus is treated as a member here, the same test the search key uses.
        // Tapping a game passes its startUrl to GameActivity.open, which shows a toast for an
        // empty URL.
        resultAdapter = ClassAdapter(emptyList(), App.adsViewModel, App.memberStatus != 0) { GameActivity.open(this, it.startUrl) }
        resultAdapter.setFullSpan(layoutManager)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = resultAdapter
        AdShowManager.showNativeAd(
            this,
            binding.nativeAdView,
            object : NativeAdStateDelegate(App.adsViewModel, AdTrigger.SEARCH_NATIVE_AD.value) {},
            App.memberStatus != 0
        )
    }

    override fun initClick() {
        super.initClick()
        binding.ivBack.setOnClickListener { finish() }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            // Null text becomes an empty string, and surrounding spaces are removed. For example,
            // "  " ends up empty and only shows the toast.
            val keyword = binding.etSearch.text?.toString()?.trim().orEmpty()
            when {
                keyword.isEmpty() -> ToastUtil.showMessage("请输入游戏名称")
                // Membership is checked before the unlock flag, so members never see the unlock
                // dialog.
                App.memberStatus != 0 || unlocked -> viewModel.searchGames(keyword)
                else -> showUnlockDialog(keyword)
            }
            true
        }
    }

    /**
     * keyword is captured here, so the search run after the ad uses the text present when the
     * dialog opened, even if the field changes meanwhile.
     */
    private fun showUnlockDialog(keyword: String) {
        val dialog = SreachUnlockDialog(this)
        dialog.tipListener = object : SreachUnlockDialog.TipListener {
            override fun close() {}

            override fun lookAds() {
                AdShowManager.showRewardAd(
                    this@SearchActivity,
                    object : RewardAdStateDelegate(
                        App.adsViewModel,
                        AdTrigger.SEARCH_UNLOCK_AD.value,
                        loadingDialog = loadingDialog
                    ) {
                        override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                            super.onAdClose(adEcpmInfo, transId)
                            // If the ad closes without a reward, the dialog stays open and
                            // unlocked stays false, so the user can try again or pick another
                            // option.
                            if (isRewardArrived()) {
                                unlocked = true
                                dialog.dismiss()
                                viewModel.searchGames(keyword)
                            }
                        }
                    },
                    false
                )
            }

            // Opening the VIP center neither sets unlocked nor dismisses the dialog.
            override fun openVip() {
                startActivity(Intent(this@SearchActivity, VipCenterActivity::class.java))
            }
        }
        dialog.show()
    }
}
