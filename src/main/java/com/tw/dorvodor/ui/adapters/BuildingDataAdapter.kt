/*
 * Shows OfflineTable records as building_data_row rows, each with a family number, building and
 * household codes, head's name, members, building type and a location line. Binding hides the
 * add-member button, members section and divider for any building type other than
 * BuildingTypes.RESIDENTIAL. Tapping the household code copies it to the clipboard and shows a
 * toast. Tapping add-member passes that row's record to the callback registered through
 * setOnItemClick. filterList swaps in a new list and redraws every row.
 */
package com.tw.dorvodor.ui.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDivider
import com.tw.dorvodor.R
import com.tw.dorvodor.db.model.OfflineTable
import com.tw.dorvodor.utils.BuildingTypes

class BuildingDataAdapter(private var mList: List<OfflineTable>) :
    RecyclerView.Adapter<BuildingDataAdapter.ExampleViewHolder>() {


    interface OnItemClickListener1 {
        fun onItemClicked(position: Int, view: View)
    }

    /**
     * Stays null until setOnItemClick is called, so add-member taps before then do nothing.
     */
    private var onItemClick: ((OfflineTable) -> Unit)? = null

    fun setOnItemClick(listener: (OfflineTable) -> Unit) { onItemClick = listener }
    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        // inflates the row view
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.building_data_row, parent, false)


        return ExampleViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        val currentItem = mList[position]
        // The number comes from the row position, not from the record, so the third row reads
        // "Family: 3" and numbering restarts after filterList.
        holder.tvFamilyCount.text = "Family: ${position+1}"
        holder.tvBuildingCode.text = currentItem.buildingcode
        holder.tvHHCode.text = currentItem.hhcode
        holder.tvHohName.text = currentItem.familyhead

        holder.tvFamilyMembers.text = currentItem.members
        holder.tvBuildingType.text = currentItem.buildingtypename
        Log.e("currentItem.village_name", "currentItem.village_name"+currentItem.village_name)
        Log.e("currentItem.hoh_gender", "currentItem.hoh_gender"+currentItem.hoh_gender)


        // Joins three names with " - ", so block A, panchayat B and village C show as "A - B - C".
        holder.tvLocation.text =
            currentItem.block_name + " - " + currentItem.panchayat_name + " - " + currentItem.village_name
        // Both branches set all three views because row views are recycled. A residential row
        // reusing a non-residential row's views would otherwise stay hidden.
        if(currentItem.buildingtypename!= BuildingTypes.RESIDENTIAL){
            holder.btnAddMember.visibility = View.GONE
            holder.llMembers.visibility = View.GONE
            holder.llDiviver.visibility = View.GONE
        } else {
            holder.btnAddMember.visibility = View.VISIBLE
            holder.llMembers.visibility = View.VISIBLE
            holder.llDiviver.visibility = View.VISIBLE
        }
        // The listener is set again on every bind and reads the text at tap time, so it copies the
        // code this recycled row currently shows.
        holder.tvHHCode.setOnClickListener {
            val textToCopy = holder.tvHHCode.text.toString()
            val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("HOH Code", textToCopy)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(holder.itemView.context, "HOH Code copied", Toast.LENGTH_SHORT).show()
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }
    /**
     * Takes the given list as the new source and redraws all rows, since no finer change
     * notification is sent. Positions, family numbers and add-member lookups then refer to this
     * list.
     */
    fun filterList(filteredList: List<OfflineTable>) {
        mList = filteredList
        notifyDataSetChanged()
    }

    // Holds the views of a row
    inner class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvFamilyCount: TextView = itemView.findViewById(R.id.tvFamilyCount)
        var tvBuildingCode: TextView = itemView.findViewById(R.id.tvBuildingCode)
        var tvHHCode: TextView = itemView.findViewById(R.id.tvHHCode)
        var tvHohName: TextView = itemView.findViewById(R.id.tvHohName)
        var tvLocation: TextView = itemView.findViewById(R.id.tvLocation)
        var tvFamilyMembers: TextView = itemView.findViewById(R.id.tvFamilyMembers)
        var btnAddMember: TextView = itemView.findViewById(R.id.btnAddMember)
        var tvBuildingType: TextView = itemView.findViewById(R.id.tvBuildingType)
        var llMembers: LinearLayout = itemView.findViewById(R.id.llMembers)
        var llDiviver: MaterialDivider = itemView.findViewById(R.id.llDiviver)


        init {
            btnAddMember.setOnClickListener {
                // Resolves the record by adapterPosition when tapped, so the callback gets the
                // item currently shown in that row; a tap before the row is laid out is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClick?.invoke(mList[adapterPosition])
            }
        }
    }
}
