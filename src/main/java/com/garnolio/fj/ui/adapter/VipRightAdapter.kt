/*
 * Shows a list of VipRight entries, each bound as a title plus an icon that Glide loads from the
 * icon string. setData replaces the whole list with the caller's list and redraws every row. There
 * is no selection or click handling here.
 */
package com.garnolio.fj.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnolio.fj.R

/**
 * The rights of the selected membership package, each an icon and a title.
 */
class VipRightAdapter(
    val mContext: Context
) : RecyclerView.Adapter<VipRightAdapter.MyHolder>() {

    /**
     * The icon is a non-null string, so an empty string is the only case with no icon.
     */
    data class VipRight(val icon: String, val title: String)

    private var data = mutableListOf<VipRight>()

    fun setData(list: MutableList<VipRight>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vip_right, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = data[position]
        holder.tvTitle.text = item.title
        // Both branches set the image, so a recycled row never keeps the previous entry's icon. An
        // empty icon falls back to the launcher icon.
        if (item.icon.isNotEmpty()) {
            Glide.with(holder.ivIcon.context).load(item.icon).into(holder.ivIcon)
        } else {
            holder.ivIcon.setImageResource(R.mipmap.ic_launcher)
        }
    }

    override fun getItemCount(): Int = data.size

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    }
}
