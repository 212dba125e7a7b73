/*
 * Binds a zone's games into grid cells that show a logo and a name, and forwards cell taps to
 * onItemClick. updateData replaces the whole list, which HomeSectionAdapter uses when a recycled
 * row is rebound to another zone.
 */
package com.garnolio.fj.ui.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.home.ZoneGameData
import com.garnolio.fj.databinding.ItemHomeSectionItemBinding

class HomeSectionItemAdapter(
    private var items: List<ZoneGameData>,
    private val onItemClick: ((ZoneGameData) -> Unit)? = null
) : RecyclerView.Adapter<HomeSectionItemAdapter.SectionItemViewHolder>() {

    class SectionItemViewHolder(val binding: ItemHomeSectionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionItemViewHolder {
        val binding = ItemHomeSectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionItemViewHolder, position: Int) {
        val data = items[position]
        // A null or empty logo falls back to the launcher icon instead of asking Glide to load
        // nothing.
        if (!data.logo.isNullOrEmpty()) {
            Glide.with(holder.binding.img.context)
                .load(data.logo)
                .centerCrop()
                .into(holder.binding.img)
        } else {
            holder.binding.img.setImageResource(R.mipmap.ic_launcher)
        }
        // A null name shows as blank text.
        holder.binding.title.text = data.name ?: ""

        holder.binding.root.setOnClickListener {
            onItemClick?.invoke(data)
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateData(newItems: List<ZoneGameData>) {
        items = newItems
        // The list is replaced wholesale with no diff, so every visible cell is rebound.
        notifyDataSetChanged()
    }
}
