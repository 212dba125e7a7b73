/*
 * Binds a list of banners, fixed at construction, to full-size images and forwards taps to
 * onClick. The list cannot be changed afterwards, so showing a different list needs a new adapter.
 */
package com.garnolio.fj.ui.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.home.BannerData

class BannerAdapter(
    private val banners: List<BannerData>,
    private val onClick: (BannerData) -> Unit
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBanner: ImageView = itemView.findViewById(R.id.iv_banner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_image, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = banners[position]
        // A null or empty image shows the launcher icon; otherwise Glide loads the image cropped
        // to fill the view.
        if (!banner.image.isNullOrEmpty()) {
            Glide.with(holder.ivBanner.context).load(banner.image).centerCrop().into(holder.ivBanner)
        } else {
            holder.ivBanner.setImageResource(R.mipmap.ic_launcher)
        }
        // Each bind replaces the listener, so a recycled row reports its current banner.
        holder.itemView.setOnClickListener { onClick(banner) }
    }

    override fun getItemCount(): Int = banners.size
}
