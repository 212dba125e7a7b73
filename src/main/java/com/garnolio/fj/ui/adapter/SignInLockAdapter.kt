/*
 * Lists the seven VIP sign-in values of a week for a user who is not a member. setWeeklyData
 * rebuilds the list from the sign-in config and redraws it. onBindViewHolder shows each day's
 * 1-based number and its value with the unit suffix.
 */
package com.garnolio.fj.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.user.SignInConfigDetail

/**
 * The week's VIP sign-in minutes, shown locked to a non-member.
 */
class SignInLockAdapter(
    val mContext: Context
) : RecyclerView.Adapter<SignInLockAdapter.MyHolder>() {

    private val points = mutableListOf<String>()

    fun setWeeklyData(config: SignInConfigDetail?) {
        // The old values are cleared first, so repeated calls never grow the list past seven.
        points.clear()
        // Always adds exactly seven entries, read from keys day1 through day7. A null config, a
        // missing map or a missing key gives "0"; a null config therefore yields seven "0"
        // entries.
        for (i in 1..7) {
            points.add(config?.vipSignInConf?.get("day$i")?.toString() ?: "0")
        }
        notifyDataSetChanged()
    }

    /** Today's position, Monday being 0. */
    fun findTodayPosition(): Int = SignInDayAdapter.getTodayIndex() - 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sign_in_lock, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Day labels are 1-based: position 0 shows "1" and position 6 shows "7".
        holder.tvDay.text = (position + 1).toString()
        holder.tvStatus.text = points[position] + "分钟"
    }

    /**
     * Returns 0 until setWeeklyData runs, and 7 after it.
     */
    override fun getItemCount(): Int = points.size

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDay: TextView = itemView.findViewById(R.id.tv_day)
        var tvStatus: TextView = itemView.findViewById(R.id.tv_status)
    }
}
