package com.tw.dorvodor.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.R
import com.tw.dorvodor.response.BlocksItem

/**
 * Shows one row per block with its blockName; filterList replaces mList wholesale.
 */
class BlocksListAdapter(private var mList: List<BlocksItem>) : RecyclerView.Adapter<BlocksListAdapter.ExampleViewHolder>() {

    interface OnItemClickListener1 {
        fun onItemClicked(position: Int, view: View)
    }

    var onItemClick: ((BlocksItem) -> Unit)? = null
    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        // inflates the row view
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.location_row, parent, false)


        return ExampleViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        val currentItem = mList[position]

        // sets the text to the textview from our itemHolder class

        holder.name.text = currentItem.blockName


    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }
    /**
     * Swaps the displayed list and redraws every row; positions then refer to the new list, and
     * click handlers read from it.
     */
    fun filterList(filteredList: List<BlocksItem>) {
        mList = filteredList
        notifyDataSetChanged()
    }

    // Holds the views of a row
    inner class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)

        init {
            itemView.setOnClickListener {
                // Looks the item up at click time by adapterPosition rather than capturing it at
                // bind, so it follows filtering and view reuse.
                onItemClick?.invoke(mList[adapterPosition])
            }
        }
    }
}
