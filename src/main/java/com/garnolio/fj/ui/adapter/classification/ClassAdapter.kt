/*
 * Shows category games in a grid with a native ad row placed after every sixth game. displayItems
 * holds GameByCategoryData and AdSlot markers in display order. addAllItems builds that list, and
 * updateData or appendData rebuild or extend it and notify the RecyclerView. The view type, the
 * bound holder and the span size all depend on the class of the element at a position. Each time
 * an ad row is bound, it asks AdShowManager to fill its container, passing the VIP flag and a
 * delegate tied to this list's ad trigger.
 */
package com.garnolio.fj.ui.adapter.classification

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnolio.fj.R
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.ad.adaction.NativeAdStateDelegate
import com.garnolio.fj.data.model.remote.classification.GameByCategoryData
import com.garnolio.fj.databinding.ItemClassAdBinding
import com.garnolio.fj.databinding.ItemClassBinding
import com.garnolio.fj.viewmodel.ads.AdsViewModel

/**
 * 游戏分类列表适配器
 * 支持穿插原生广告：每6个数据项插入1个广告项
 */
class ClassAdapter(
    items: List<GameByCategoryData>,
    private val adsViewModel: AdsViewModel,
    private val isVip: Boolean,
    private val onItemClick: ((GameByCategoryData) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_DATA = 0
        private const val TYPE_AD = 1
        private const val AD_INTERVAL = 6
    }

    /**
     * index is the 1-based number of the ad row; bindAd does not read it.
     */
    data class AdSlot(val index: Int)

    // 显示列表：GameByCategoryData 或 AdSlot 穿插
    private val displayItems = mutableListOf<Any>()

    /**
     * Fills the list before the adapter is attached, so no notify call is needed.
     */
    init {
        addAllItems(items)
    }

    fun updateData(newItems: List<GameByCategoryData>) {
        displayItems.clear()
        addAllItems(newItems)
        notifyDataSetChanged()
    }

    fun appendData(newItems: List<GameByCategoryData>) {
        // Rows already present keep their positions, so only the new range is reported.
        val insertStart = displayItems.size
        addAllItems(newItems)
        notifyItemRangeInserted(insertStart, displayItems.size - insertStart)
    }

    /**
     * 返回实际数据项数量（不含广告）
     */
    fun getDataCount(): Int = displayItems.count { it is GameByCategoryData }

    private fun addAllItems(newItems: List<GameByCategoryData>) {
        // Counting the games already present carries the cadence across appends. For example, with
        // 4 games at positions 0 to 3, appending 5 puts games at 4 and 5, AdSlot(1) at 6 and the
        // rest at 7 to 9. That gives an inserted range that starts at 4 and holds 6 rows.
        var dataCount = displayItems.count { it is GameByCategoryData }
        var adIndex = displayItems.count { it is AdSlot } + 1
        for (item in newItems) {
            displayItems.add(item)
            dataCount++
            if (dataCount % AD_INTERVAL == 0) {
                displayItems.add(AdSlot(adIndex++))
            }
        }
    }

    fun isAdPosition(position: Int): Boolean {
        // The bounds check lets callers pass any position, such as -1, and get false without an
        // exception.
        return position in displayItems.indices && displayItems[position] is AdSlot
    }

    override fun getItemViewType(position: Int): Int {
        return if (displayItems[position] is AdSlot) TYPE_AD else TYPE_DATA
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AD) {
            val binding = ItemClassAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AdViewHolder(binding)
        } else {
            val binding = ItemClassBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ClassViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = displayItems[position]
        // The casts rely on getItemViewType returning TYPE_AD exactly for AdSlot elements.
        if (item is AdSlot) {
            bindAd(holder as AdViewHolder, item)
        } else if (item is GameByCategoryData) {
            bindData(holder as ClassViewHolder, item)
        }
    }

    private fun bindData(holder: ClassViewHolder, item: GameByCategoryData) {
        val logo = item.logo
        if (!logo.isNullOrEmpty()) {
            Glide.with(holder.binding.img.context)
                .load(logo)
                .centerCrop()
                .into(holder.binding.img)
        } else {
            holder.binding.img.setImageResource(R.mipmap.ic_launcher)
        }
        holder.binding.title.text = item.name ?: ""
        // Uses at most the first two non-null tag names. An empty result falls back to subtitle.
        val tagNames = item.tagList?.mapNotNull { it.name }?.take(2)
        holder.binding.subtitle.text = if (!tagNames.isNullOrEmpty()) {
            // 用点分隔前两个标签，例如：动作·策略
            tagNames.joinToString("·")
        } else {
            item.subtitle ?: ""
        }
        // The listener captures the item from this bind, and the next bind replaces it.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    private fun bindAd(holder: AdViewHolder, slot: AdSlot) {
        val container = holder.binding.adContainer
        // Without an Activity context, the ad container is left unfilled.
        val activity = container.context as? Activity ?: return
        AdShowManager.showNativeAd(
            activity,
            container,
            object : NativeAdStateDelegate(adsViewModel, AdTrigger.GAME_CLASS_LIST.value) {},
            isVip
        )
    }

    override fun getItemCount(): Int = displayItems.size

    /**
     * 设置广告项占满整行（传给 GridLayoutManager 用）
     */
    fun setFullSpan(layoutManager: GridLayoutManager) {
        // Replaces any existing lookup. It reads displayItems on every call, so it stays correct
        // after updates.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With spanCount 3, for example, an ad row takes all 3 spans and each game takes
                // 1.
                return if (displayItems[position] is AdSlot) layoutManager.spanCount else 1
            }
        }
    }

    class ClassViewHolder(val binding: ItemClassBinding) : RecyclerView.ViewHolder(binding.root)

    class AdViewHolder(val binding: ItemClassAdBinding) : RecyclerView.ViewHolder(binding.root)
}
