/*
 * Reads its category ids from arguments and asks ClassViewModel for page 1 on start and on
 * pull-to-refresh, and for the next page on load-more. Each answer comes back as a page number
 * with its games: page 1 replaces the adapter's list, and later pages are appended. A page shorter
 * than PAGE_SIZE ends load-more, and a failed request stops both spinners.
 */
package com.garnolio.fj.ui.fragment.classification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.garnolio.fj.App
import com.garnolio.fj.common.base.BaseFragment
import com.garnolio.fj.databinding.FragmentClassBinding
import com.garnolio.fj.ui.activity.GameActivity
import com.garnolio.fj.ui.adapter.classification.ClassAdapter
import com.garnolio.fj.viewmodel.classification.ClassViewModel

/**
 * The games of the fragment's categories (all games without any), paged, with a native ad row
 * after every 6th game for a non-member.
 */
class ClassFragment : BaseFragment<FragmentClassBinding, ClassViewModel>() {
    private var adapter: ClassAdapter? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentClassBinding {
        return FragmentClassBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<ClassViewModel> = ClassViewModel::class.java

    /**
     * Missing arguments give an empty string, which is sent as the categoryIds value.
     */
    private fun categoryIds(): String = arguments?.getString(ARG_CATEGORY_IDS).orEmpty()

    override fun initObserver() {
        super.initObserver()
        // The page number carried with the result decides between replace and append, so a page-1
        // answer that arrives after load-more still clears the list.
        getViewModel().gamesResult.observe(viewLifecycleOwner) { (page, games) ->
            if (page == 1) adapter?.updateData(games) else adapter?.appendData(games)
            binding.refreshLayout.finishRefresh()
            // With PAGE_SIZE at 12, a page of 8 games marks the end. A page of exactly 12 allows
            // another load, even if that load turns out empty.
            if (games.size < ClassViewModel.PAGE_SIZE) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
        getViewModel().errorState.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun initData() {
        super.initData()
        val layoutManager = GridLayoutManager(mContext, 3)
        // Member status is read once here, so a later change does not affect this adapter.
        val classAdapter = ClassAdapter(emptyList(), App.adsViewModel, App.memberStatus != 0) { GameActivity.open(requireActivity(), it.startUrl) }
        classAdapter.setFullSpan(layoutManager)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = classAdapter
        adapter = classAdapter
        getViewModel().getGamesByCategory(categoryIds(), 1)
    }

    override fun initClick() {
        super.initClick()
        binding.refreshLayout.setOnRefreshListener {
            // This clears the no-more-data state that a short last page set, so load-more works
            // again after the refresh.
            binding.refreshLayout.resetNoMoreData()
            getViewModel().getGamesByCategory(categoryIds(), 1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            val loaded = adapter?.getDataCount() ?: 0
            // The next page comes from the number of games already loaded: 12 games give page 12 /
            // 12 + 1 = 2, and 24 give page 3.
            getViewModel().getGamesByCategory(categoryIds(), loaded / ClassViewModel.PAGE_SIZE + 1)
        }
    }

    companion object {
        private const val ARG_CATEGORY_IDS = "category_ids"

        fun newInstance(categoryIds: String): ClassFragment {
            // Keeping the ids in arguments lets categoryIds() read them again when the fragment is
            // recreated.
            return ClassFragment().apply { arguments = Bundle().apply { putString(ARG_CATEGORY_IDS, categoryIds) } }
        }
    }
}
