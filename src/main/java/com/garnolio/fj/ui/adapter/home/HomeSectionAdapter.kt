/*
 * Shows a vertical list of home zones, where each row holds a title, a next arrow and a nested
 * three-column grid of that zone's games. onBindViewHolder fills the row. On the first bind of a
 * holder it creates a nested HomeSectionItemAdapter; on later binds of a recycled row it swaps
 * that adapter's data. Game clicks reach onItemClick through the nested adapter, and arrow clicks
 * pass the whole zone to onNextClick.
 */
package com.garnolio.fj.ui.adapter.home

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.common.views.SpacesItemDecoration
import com.garnolio.fj.data.model.remote.home.HomeZoneData
import com.garnolio.fj.data.model.remote.home.ZoneGameData
import com.garnolio.fj.databinding.ItemHomeSectionBinding

class HomeSectionAdapter(
    private val sections: List<HomeZoneData>,
    private val onItemClick: ((ZoneGameData) -> Unit)? = null,
    private val onNextClick: ((HomeZoneData) -> Unit)? = null
) : RecyclerView.Adapter<HomeSectionAdapter.SectionViewHolder>() {

    class SectionViewHolder(val binding: ItemHomeSectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = ItemHomeSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val data = sections[position]
        holder.binding.tvTitle.text = data.zoneName ?: ""

        holder.binding.ivNext.setOnClickListener {
            onNextClick?.invoke(data)
        }

        val context = holder.binding.recyclerView.context
        // A zone with null games shows an empty grid instead of failing.
        val list = data.games ?: emptyList()

        // A recycled holder keeps its nested adapter and decoration, so this setup runs once per
        // holder. Adding the decoration on every bind would stack extra spacing each time the row
        // is reused.
        if (holder.binding.recyclerView.adapter == null) {
            holder.binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
            // Both the gap between cells and the edge inset are 15dp converted to pixels for the
            // current screen density.
            val spacingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                context.resources.displayMetrics
            ).toInt()

            val edgePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                context.resources.displayMetrics
            ).toInt()
            
            holder.binding.recyclerView.addItemDecoration(
                SpacesItemDecoration(spacingPx, edgePx)
            )
            // onItemClick is fixed when the nested adapter is created; later binds only pass in
            // the new game list.
            holder.binding.recyclerView.adapter = HomeSectionItemAdapter(list, onItemClick)
        } else {
            (holder.binding.recyclerView.adapter as? HomeSectionItemAdapter)?.updateData(list)
        }
    }

    override fun getItemCount(): Int = sections.size

    private fun dp(value: Int, context: Context): Int =
        (value * context.resources.displayMetrics.density).toInt()
}
