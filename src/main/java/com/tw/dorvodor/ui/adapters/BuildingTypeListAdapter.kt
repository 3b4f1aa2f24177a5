/*
 * Lists BuildingTypeItem names in location_row rows and passes the tapped item to onItemClick.
 * filterList swaps in another list, such as search results, and the rows and click lookups both
 * follow the current list.
 */
package com.tw.dorvodor.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tw.dorvodor.R
import com.tw.dorvodor.response.BuildingTypeItem

class BuildingTypeListAdapter(list: List<BuildingTypeItem>) :
    RecyclerView.Adapter<BuildingTypeListAdapter.ExampleViewHolder>() {
    /**
     * While null, taps do nothing.
     */
    var onItemClick: ((BuildingTypeItem) -> Unit)? = null

    /**
     * Replaced by reference in filterList, not copied.
     */
    private var mList = list

    inner class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)

        init {
            itemView.setOnClickListener {
                // adapterPosition is read at tap time, so it follows the holder's current place in
                // mList.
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
        val model: BuildingTypeItem = mList[position]
        holder.name.text = model.name
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Keeps the caller's list as is and redraws every row.
     */
    fun filterList(filteredList: List<BuildingTypeItem>) {
        mList = filteredList
        notifyDataSetChanged()
    }

    /**
     * Takes a position and a view; this adapter itself reports taps through onItemClick.
     */
    interface OnItemClickListener1 {
        fun onItemClicked(position: Int, view: View)
    }
}
