/*
 * Binds ReferModel rows into item_refer views for the referral history list. It reads the caller's
 * list live and, on every bind, rebuilds the status text, cycle count, reward label and level
 * colour from each item's cycles and level.
 */
package com.dalvolin.app

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * The list is read-only here, but the caller may change it, so the caller must notify after each
 * change; getItemCount and onBindViewHolder read it directly.
 */
class ReferAdapter(private val list: List<ReferModel>) :
    RecyclerView.Adapter<ReferAdapter.ViewHolder>() {

    /**
     * Looks up the five views once per inflated row, so rebinding a recycled row reuses them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtName: TextView = view.findViewById(R.id.itemReferName)
        val txtStatus: TextView = view.findViewById(R.id.itemReferStatus)
        val txtLevel: TextView = view.findViewById(R.id.itemReferLevel)
        val txtCycles: TextView = view.findViewById(R.id.itemReferCycles)
        val txtReward: TextView = view.findViewById(R.id.itemReferReward)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_refer, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        holder.txtName.text = item.name
        holder.txtLevel.text = item.level
        // Shown against a fixed 15, the same threshold the activity uses for Active.
        holder.txtCycles.text = "${item.cycles}/15 Cycles"

        // --- Status Logic ---
        if (item.cycles >= 15) {
            holder.txtStatus.text = "Success ✓"
            holder.txtStatus.setTextColor(Color.parseColor("#00FFB2"))
        } else {
            holder.txtStatus.text = "Pending"
            holder.txtStatus.setTextColor(Color.parseColor("#FFCC00"))
        }

        // --- Level-wise UI Styling & Rewards ---
        when (item.level) {
            "Level 1" -> {
                holder.txtReward.text = "+5 DM"
                holder.txtLevel.setTextColor(Color.parseColor("#00FFB2"))
            }
            "Level 2" -> {
                holder.txtReward.text = "+2 DM"
                holder.txtLevel.setTextColor(Color.parseColor("#00E5FF")) // Cyan
            }
            "Level 3" -> {
                holder.txtReward.text = "+1 DM"
                holder.txtLevel.setTextColor(Color.parseColor("#FF9800")) // Orange
            }
            "Level 4" -> {
                holder.txtReward.text = "+1 DM"
                holder.txtLevel.setTextColor(Color.parseColor("#9C27B0")) // Purple
            }
            "Level 5" -> {
                holder.txtReward.text = "+1 DM"
                holder.txtLevel.setTextColor(Color.parseColor("#FF5252")) // Red
            }
            else -> {
                holder.txtReward.text = "+0 DM"
                holder.txtLevel.setTextColor(Color.WHITE)
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
