/*
 * Binds a fixed list of TransactionModel rows into a RecyclerView for the user whose uid the
 * adapter holds. onCreateViewHolder inflates one item layout per holder. onBindViewHolder picks
 * each row's direction by comparing item.from with that uid, then sets the label, the signed
 * amount and one colour shared by the amount and the icon. The list is read by index and never
 * changed here, so its size alone decides getItemCount.
 */
package com.dalvolin.app

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvolin.app.databinding.ItemTransactionBinding
import java.text.SimpleDateFormat
import java.util.Locale

class HistoryAdapter(private val list: List<TransactionModel>, private val uid: String) :
    RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemTransactionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Holders are reused, so every view the row shows is set on each bind; a row with a null
     * timestamp gets an empty date rather than keeping an old one.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val b = holder.binding

        // --- Sent: receiver and minus, Received: sender and plus ---
        val color = if (item.from == uid) {
            b.itemTo.text = "To: ${item.to}"
            // %.2f formats with the default locale, so an amount of 30.0 shows as "- 30.00 DM" in
            // English locales.
            b.itemAmount.text = String.format("- %.2f DM", item.amount)
            Color.parseColor("#FF5252") // Red
        } else {
            b.itemTo.text = "From: ${item.from}"
            b.itemAmount.text = String.format("+ %.2f DM", item.amount)
            Color.parseColor("#00FFB2") // Green
        }
        b.itemAmount.setTextColor(color)
        b.imgTxIcon.setColorFilter(color)

        b.itemDate.text = item.timestamp?.toDate()
            ?.let { SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(it) } ?: ""
    }

    override fun getItemCount(): Int = list.size
}
