/*
 * Lists VillageItem names in rows inflated from location_row. A tap passes the row's item to
 * onItemClick, which callers assign directly. filterList replaces the backing list and redraws
 * every row. Clicks read the holder's adapterPosition against the current list, so they follow
 * filtering.
 */
package com.tw.dorvodor.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.R
import com.tw.dorvodor.response.VillageItem

class VillageListAdapter(
    list: MutableList<VillageItem>,
) : RecyclerView.Adapter<VillageListAdapter.ExampleViewHolder>() {

    private var mList: MutableList<VillageItem> = list
    var onItemClick: ((VillageItem) -> Unit)? = null


    fun interface OnItemClickListener1 {
        fun onItemClicked(position: Int, view: View?)
    }


    inner class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)

        /**
         * The handler is set once per holder and looks up the item when tapped, so recycled
         * holders report the row they currently show, and nothing happens while onItemClick is
         * null.
         */
        init {
            itemView.setOnClickListener {
                onItemClick?.invoke(mList[adapterPosition])
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.location_row, parent, false)
        return ExampleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ExampleViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val currentItem = mList[position]

        holder.name.text = currentItem.villageName


    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The adapter holds filteredList itself, not a copy, so changes the caller makes to it later
     * show up in the rows.
     */
    fun filterList(filteredList: MutableList<VillageItem>) {
        mList = filteredList
        notifyDataSetChanged()
    }


}
