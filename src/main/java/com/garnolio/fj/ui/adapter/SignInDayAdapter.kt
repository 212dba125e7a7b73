/*
 * Builds seven day cells for a weekly sign-in strip and shows each one as a RecyclerView row.
 * setWeeklyData picks either the VIP or the normal reward map and reads the per-day flags. It
 * compares each day number with today's weekday index from getTodayIndex to choose a Status, then
 * replaces the shared dataBean list. onBindViewHolder maps each Status to text, colours and the
 * row's selected state. findTodayPosition only gives a useful answer after setWeeklyData has
 * filled the list.
 */
package com.garnolio.fj.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.R
import com.garnolio.fj.data.model.remote.user.SignInConfigDetail
import java.util.Calendar

class SignInDayAdapter(
    val mContext: Context
): RecyclerView.Adapter<SignInDayAdapter.MyHolder>() {

    /**
     * One cell: day runs 1..7 with Monday as 1, and points is the reward text taken from the
     * config map.
     */
    data class DayItem(
        val day: Int,
        val points: String,
        val status: Status
    )

    enum class Status { MISSED, DONE, TODAY, FUTURE }

    // 一周七天的数据
    private var dataBean = mutableListOf<DayItem>()

    /**
     * 设置周数据
     * @param config 签到配置
     * @param useVipConf 是否使用VIP签到配置, 如果是false则使用普通签到配置
     */
    fun setWeeklyData(config: SignInConfigDetail?,useVipConf: Boolean = false) {
        val signInConf = if (useVipConf) config?.vipSignInConf else config?.signInConf
        val userSign = config?.userSignData
        // A missing signStatus counts as not signed, so today's cell becomes TODAY.
        val todaySignedFlag = config?.signStatus ?: 0   // 0=未签到
        val todayIndex = getTodayIndex()               // 1~7

        dataBean.clear()

        for (i in 1..7) {
            // Keys run "day1" to "day7". A null config or a missing key gives "0" points and a
            // null flag.
            val points = signInConf?.get("day$i")?.toString() ?: "0"
            // A flag that does not parse as an integer becomes null, so it never matches -1, and a
            // past day with such a flag falls through to DONE.
            val flag = userSign?.get("day$i")?.toIntOrNull()

            // Branch order decides the result. For example, with todayIndex 3 and signStatus 0,
            // day 1 with flag -1 is MISSED, day 2 with flag 1 is DONE, day 3 is TODAY and days 4
            // to 7 are FUTURE whatever their flags are.
            val status = when {
                // 之前未签到 → 已错过
                flag == -1 && i < todayIndex -> Status.MISSED

                // 今天未签到 → 待领取
                i == todayIndex && todaySignedFlag == 0 -> Status.TODAY

                // 今天已签到 → 已签到
                i == todayIndex -> Status.DONE

                // 未来日期 → 未签到
                i > todayIndex -> Status.FUTURE

                else -> Status.DONE   // 历史已签到
            }

            dataBean.add(DayItem(i, points, status))
        }

        // All seven rows may change, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    // 返回今天所在的位置，找不到时返回0
    fun findTodayPosition(): Int {
        // Returns a 0-based position. If today is already DONE, there is no TODAY cell and the
        // result is 0, the same as for the first day.
        return dataBean.indexOfFirst { it.status == Status.TODAY }.takeIf { it >= 0 } ?: 0
    }

    companion object {
        // 工具方法
        fun getTodayIndex(): Int {
            val cal = Calendar.getInstance()
            val w = cal.get(Calendar.DAY_OF_WEEK) // SUN=1
            // Converts Calendar's Sunday-first numbering to Monday=1..Sunday=7, so Wednesday (4)
            // becomes 3 and Sunday (1) becomes 7.
            return if (w == Calendar.SUNDAY) 7 else w - 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sign_in_day, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = dataBean[position]
        holder.tvDay.text = item.day.toString()
        holder.tvStatus.text = item.points+"分钟"

        // Every branch sets the text, both colours and isSelected, so a recycled holder keeps
        // nothing from the row it showed before. Only DONE and TODAY rows are selected.
        when (item.status) {
            Status.MISSED -> {
                holder.tvDay.setTextColor(Color.parseColor("#c1c1c1"))
                holder.tvStatus.text = "已错过"
                holder.tvStatus.setTextColor(Color.parseColor("#c1c1c1"))
                holder.itemView.isSelected = false
            }

            Status.DONE -> {
                holder.tvDay.setTextColor(Color.parseColor("#5dff6c"))
                holder.tvStatus.text = "已领取"
                holder.tvStatus.setTextColor(Color.parseColor("#5dff6c"))
                holder.itemView.isSelected = true
            }

            Status.TODAY -> {
                holder.tvDay.setTextColor(Color.parseColor("#5dff6c"))
                holder.tvStatus.text = "待领取"
                holder.tvStatus.setTextColor(Color.parseColor("#5dff6c"))
                holder.itemView.isSelected = true
            }

            Status.FUTURE -> {
                holder.tvDay.setTextColor(Color.parseColor("#c1c1c1"))
                holder.tvStatus.text = item.points+"分钟"
                holder.tvStatus.setTextColor(Color.parseColor("#c1c1c1"))
                holder.itemView.isSelected = false
            }
        }
    }


    override fun getItemCount(): Int = dataBean.size

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDay: TextView = itemView.findViewById(R.id.tv_day)
        var tvStatus: TextView = itemView.findViewById(R.id.tv_status)
    }}
