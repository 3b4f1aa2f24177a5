/*
 * Lists GpsItem panchayat names in location_row rows and hands the tapped item to onItemClick.
 * filterList replaces the shown list by reference, and taps are looked up in whichever list is
 * current.
 */
package com.tw.dorvodor.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tw.dorvodor.R
import com.tw.dorvodor.response.GpsItem

class GpsListAdapter(list: List<GpsItem>) :
    RecyclerView.Adapter<GpsListAdapter.ExampleViewHolder>() {
    /**
     * Null leaves taps with no effect.
     */
    var onItemClick: ((GpsItem) -> Unit)? = null

    /**
     * filterList points this at a new list instead of copying.
     */
    private var mList = list

    inner class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)

        init {
            itemView.setOnClickListener {
                // adapterPosition is taken at tap time, so the lookup uses the holder's current
                // index.
                onItemClick?.invoke(mList[adapterPosition])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.location_row, parent, false)

        return ExampleViewHolder(view)

    }

    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        val currentItem: GpsItem = mList[position]
        // Only panchayatName is shown; the other GpsItem fields are not drawn.
        holder.name.text = currentItem.panchayatName
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Redraws all rows after switching to the given list.
     */
    fun filterList(filteredList: List<GpsItem>) {
        mList = filteredList
        notifyDataSetChanged()
    }

    interface OnItemClickListener1 {
        fun onItemClicked(position: Int, view: View)
    }
}
