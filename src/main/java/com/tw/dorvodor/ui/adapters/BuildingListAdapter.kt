/*
 * Shows each OfflineTable as a row of labelled fields and reports taps to an OnItemClickListener
 * with a type code: 0 for delete, 1 for upload or a tap on the row. setAdapterData supplies both
 * the rows and the listener. updateList replaces only the rows, in place. Every change refreshes
 * the whole list.
 */
package com.tw.dorvodor.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.tw.dorvodor.databinding.DownloadBuildingRowBinding
import com.tw.dorvodor.db.model.OfflineTable

public class BuildingListAdapter : RecyclerView.Adapter<BuildingListAdapter.CustomVH>() {

    /**
     * type is 0 for the delete button and 1 for the upload button or a tap anywhere on the row.
     */
    interface OnItemClickListener {
        fun onDataClick(data: OfflineTable, pos : Int, type: Int)
    }

    class CustomVH(val binding: DownloadBuildingRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Read only by setAnimation, to load the slide-in animation.
     */
    private var activity: Context? = null
    /**
     * setAdapterData is the only place this is assigned, and reading a lateinit property before
     * assignment throws, so it must run before any row is clicked.
     */
    lateinit var mListener: OnItemClickListener

    var todosList: MutableList<OfflineTable> = mutableListOf()
    /**
     * Highest position already animated; starting at -1 lets position 0 animate first.
     */
    private var lastPosition = -1

    fun setAdapterData(
        buildings: ArrayList<OfflineTable>, activity: Context?,mListener: OnItemClickListener
    ) {
        // Copies the list, so later changes to buildings do not reach this adapter until the next
        // set or update.
        this.todosList = buildings.toMutableList()
        this.activity = activity
        this.mListener = mListener
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CustomVH(
            DownloadBuildingRowBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )

    override fun onBindViewHolder(holder: CustomVH, position: Int) {
        // A null field is printed as the text null by the string templates below.
        val table = todosList[position]
        val familyhead = table.familyhead
        val respondentname = table.respondentname
        val block_name = table.block_name
        val panchayat_name = table.panchayat_name
        val village_name = table.village_name
        val buildingtypename = table.buildingtypename
        holder.binding.tvHohName.text = ": $familyhead"
        holder.binding.tvRespodent.text = ": $respondentname"
        holder.binding.tvBuildingType.text = ": $buildingtypename"
        holder.binding.tvBlock.text = ": $block_name"
        holder.binding.tvGp.text = ": $panchayat_name"
        holder.binding.tvVillage.text = ": $village_name"

        holder.binding.tvMembers.text = ": ${table.members}"
        holder.binding.tvBuildingHHCode.text = ": ${table.hhcode}"
        holder.binding.tvBuildingCode.text = ": ${table.buildingcode}"

        holder.binding.btnDelete.setOnClickListener {
            val data = todosList[position]
            mListener.onDataClick(data, position, 0)
        }
        holder.binding.btnUpload.setOnClickListener {
            // Removes itself on the first tap, so repeated taps send one upload until this row is
            // bound again and the listener is set anew.
            holder.binding.btnUpload.setOnClickListener(null)

            val data = todosList[position]
            mListener.onDataClick(data, position, 1)
        }
        holder.itemView.setOnClickListener {
            // Also one-shot, like the upload button, and reports the same type 1.
            holder.itemView.setOnClickListener(null)

            val data = todosList[position]
            mListener.onDataClick(data, position, 1)
        }
    }

    override fun getItemCount(): Int {
        return todosList.size
    }

    fun updateList(dataList: ArrayList<OfflineTable>) {
        todosList.clear()
        todosList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Animates a row only when its position is past every earlier one; with 0 to 4 animated,
     * lastPosition is 4, so 3 stays still and 5 slides in.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {
        if (position > lastPosition) {
            val animation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left)
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }
    }

    /**
     * Ids follow positions, not items, so they change when rows move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
