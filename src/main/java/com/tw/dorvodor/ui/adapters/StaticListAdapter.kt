/*
 * Lists TestModel names in state_row rows and passes the tapped item to a listener registered
 * through setOnItemClick. filterList swaps the shown list, and click lookups use whichever list is
 * current.
 */
package com.tw.dorvodor.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tw.dorvodor.R
import com.tw.dorvodor.response.TestModel

class StaticListAdapter(list: List<TestModel>) :
    RecyclerView.Adapter<StaticListAdapter.ExampleViewHolder>() {

    /**
     * Private, so setOnItemClick is the only way to set it; until then taps do nothing.
     */
    private var onItemClick: ((TestModel) -> Unit)? = null

    fun setOnItemClick(listener: (TestModel) -> Unit) { onItemClick = listener }

    /**
     * filterList replaces this reference rather than copying it.
     */
    private var mList = list

    inner class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)

        init {
            itemView.setOnClickListener {
                // The index comes from adapterPosition at tap time, so it follows the holder's
                // current row.
                onItemClick?.invoke(mList[adapterPosition])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        // Uses state_row, unlike the location_row adapters.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.state_row, parent, false)

        return ExampleViewHolder(view)

    }

    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        val currentItem: TestModel = mList[position]
        holder.name.text = currentItem.name
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Stores the given list as is and redraws the whole list.
     */
    fun filterList(filteredList: List<TestModel>) {
        mList = filteredList
        notifyDataSetChanged()
    }
}
