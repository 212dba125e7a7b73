/*
 * Lists payment packages as selectable rows and keeps one selection in selectedIndex, which only
 * this adapter changes. setData takes the caller's list itself rather than a copy, and it resets
 * the selection. A row tap moves the selection, rebinds every row so only one stays marked, then
 * passes the package to the listener.
 */
package com.garnolio.fj.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.pay.PayPackageData

/**
 * The membership packages of a tab; the selected one is marked, the first at first.
 */
class VipPackageAdapter(
    val mContext: Context
) : RecyclerView.Adapter<VipPackageAdapter.MyHolder>() {

    private var data = mutableListOf<PayPackageData>()
    /**
     * This index into data is 0 even when the list is empty, so check the size before using it to
     * index.
     */
    var selectedIndex = 0
        private set
    private var onItemClickListener: OnItemClickListener? = null

    /** A new list selects its first package again. */
    fun setData(list: MutableList<PayPackageData>) {
        data = list
        selectedIndex = 0
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vip_package, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = data[position]
        // Null fields show as empty text: a null price gives "¥" alone, and a duration of 3 gives
        // "3小时".
        holder.tvTitle.text = item.name ?: ""
        holder.tvPrice.text = "¥${item.price ?: ""}"
        holder.tvDuration.text = "${item.duration ?: ""}小时"
        holder.itemView.isSelected = position == selectedIndex
        // The position is read when the tap happens rather than taken from the bind, so the tap
        // selects the row's current place in the list.
        holder.itemView.setOnClickListener { view ->
            val pos = holder.bindingAdapterPosition
            // NO_POSITION comes back while the row is being removed or the data was just reset,
            // and such a tap is ignored.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedIndex = pos
            // A full refresh rebinds the previously marked row as unselected.
            notifyDataSetChanged()
            // The listener runs after selectedIndex has changed, so it already sees the new
            // selection.
            onItemClickListener?.onItemClick(view, pos, data[pos])
        }
    }

    override fun getItemCount(): Int = data.size

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, data: PayPackageData)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        var tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        var tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
    }
}
