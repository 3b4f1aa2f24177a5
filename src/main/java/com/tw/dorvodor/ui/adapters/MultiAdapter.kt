/*
 * Multi-select list of BuildingTypeItem rows, each with an AnimatedCheckBox. The check state lives
 * on each item's isChecked flag, so it survives filtering and rebinding. fullList is a snapshot of
 * the list first given, and filter always searches it. setData replaces only the shown list, and
 * selected and resetAllList act on the shown list alone.
 */
package com.tw.dorvodor.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tw.dorvodor.R
import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.utils.AnimatedCheckBox

class MultiAdapter(
    private val context: Context,
    var all: ArrayList<BuildingTypeItem>,
) : RecyclerView.Adapter<MultiAdapter.MultiViewHolder>() {

    var onItemClick: ((BuildingTypeItem) -> Unit)? = null
    /**
     * Shallow copy, so its items are the same objects as in all and share their check flags.
     */
    private val fullList = ArrayList(all)

    /**
     * Shows the items of the list first given whose name contains text, ignoring case; checks are kept.
     */
    fun filter(text: String) {
        // Both sides are lowercased, so "sch" matches "School"; empty text matches every item and
        // restores the full list.
        all = ArrayList(fullList.filter { it.name.lowercase().contains(text.lowercase()) })
        notifyDataSetChanged()
    }

    /**
     * Shows the given list; its items keep their checks, so selections made before a search stay.
     */
    fun setData(items: ArrayList<BuildingTypeItem>) {
        all = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MultiAdapter.MultiViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.building_row, viewGroup, false)
        return MultiViewHolder(view)
    }

    inner class MultiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.name)
        private val imageView: AnimatedCheckBox = itemView.findViewById(R.id.imageView)

        init {
            imageView.setOnClickListener {
                onItemClick?.invoke(all[adapterPosition])
            }
        }

        fun bind(item: BuildingTypeItem) {
            textView.text = item.name
            // Restores the box from the item, since the view may have shown another state before.
            imageView.isChecked = item.isChecked

            // Row taps and checkbox taps both toggle the item's own flag, so selected sees the
            // change with no extra notify.
            itemView.setOnClickListener {
                // Row taps and checkbox taps both flip the flag; the if and else just mirror it
                // onto the box.
                item.isChecked = !item.isChecked
                if (item.isChecked) {
                    imageView.isChecked = true
                } else {
                    imageView.isChecked = false
                }
            }
            this.imageView.setOnClickListener {
                item.isChecked = !item.isChecked
                if (item.isChecked) {
                    imageView.isChecked = true
                } else {
                    imageView.isChecked = false
                }
            }
        }
    }

    override fun onBindViewHolder(multiViewHolder: MultiViewHolder, position: Int) {
        multiViewHolder.bind(all[position])
    }

    override fun getItemCount(): Int {
        return all.size
    }

    /**
     * Scans only the shown list, so checked items hidden by the current filter are left out.
     */
    val selected: ArrayList<BuildingTypeItem> get() {
        val selectedItems = ArrayList<BuildingTypeItem>()
        for (i in 0 until all.size) {
            if (all[i].isChecked) {
                selectedItems.add(all[i])
            }
        }
        return selectedItems
    }

    fun resetAllList() {
        // Clears only shown items; items hidden by a filter keep their checks.
        for (item in all) {
            item.isChecked = false
        }
        notifyDataSetChanged()
    }

    /**
     * Ids are positions, so they shift when the list is filtered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * One view type per position, so holders are reused only at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
