/*
 * Shows locally saved survey records as rows, parsing each record's JSON datastring at bind time
 * to fill in the block, gp, village and building type fields and a comma-joined list of
 * beneficiary names. Data arrives through setAdapterData, which also stores the click listener, or
 * through updateList, and both redraw the whole list. Each row's delete, upload and edit buttons
 * report back through OnItemClickListener.onDataClick with an action code. setAdapterData must run
 * before any button is tapped, because the listener is lateinit.
 */
package com.tw.dorvodor.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.databinding.SurveyRowBinding
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import org.json.JSONObject

class SurveyListAdapter : RecyclerView.Adapter<SurveyListAdapter.CustomVH>() {

    /**
     * Entries must be non-null by the time they are bound, since the status check and the click
     * handlers dereference them with !!.
     */
    var todosList: MutableList<SurveySaveToLocalTable?> = mutableListOf()
    private var lastPosition = -1
    private var activity: Context? = null

    lateinit var mListener: OnItemClickListener


    /**
     * Replaces the list with a fresh mutable copy of surveys, so later changes to the caller's
     * ArrayList are not seen.
     */
    fun setAdapterData(
        surveys: ArrayList<SurveySaveToLocalTable>,
        activity: Context?,
        mListener: OnItemClickListener,
    ) {
        this.todosList = surveys.toMutableList()
        this.activity = activity
        this.mListener = mListener
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomVH {
        val binding = SurveyRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomVH(binding)
    }

    /**
     * Ids are positions, so they identify slots rather than surveys.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: CustomVH, @SuppressLint("RecyclerView") position: Int) {

        val survey = todosList[position]
        // optString yields an empty string for a missing key, so an absent code shows as ": ".
        val surveyData = JSONObject(survey?.datastring)

        val block = surveyData.optString("blockcode")
        val gp = surveyData.optString("gpcode")
        val village = surveyData.optString("villagecode")
        val type = surveyData.optString("buildtype")

        // Unlike the opt calls, getJSONArray throws JSONException when persondata is missing or
        // not an array, and the bind fails.
        val personArray = surveyData.getJSONArray("persondata")

        val names = mutableListOf<String>()

        // Blank names are skipped, so persondata with names X, blank and Y gives "X, Y".
        for (i in 0 until personArray.length()) {
            val person = personArray.getJSONObject(i)
            val name = person.optString("beneficiaryname", "")
            if (name.isNotBlank()) {
                names.add(name)
            }
        }

        val displayNames = names.joinToString(", ")




        holder.binding.tvBuildingType.text = ": $type"
        holder.binding.tvBlock.text = ": ${block}"
        holder.binding.tvGp.text = ": ${gp}"
        holder.binding.tvVillage.text = ": $village"
        holder.binding.tvMembers.text = ": $displayNames"

        // SUBMITTED rows can be uploaded but not edited; other rows the other way round, also
        // when their holder last showed a SUBMITTED row at the same position.
        if(todosList[position]!!.status == "SUBMITTED") {
            holder.binding.btnEdit.visibility = View.GONE
            holder.binding.btnUpload.visibility = View.VISIBLE

        } else {
            holder.binding.btnEdit.visibility = View.VISIBLE
            holder.binding.btnUpload.visibility = View.GONE
        }

        // Handlers capture the bind-time position. Action code 0 is delete, 1 is upload and 2 is
        // edit, and only edit forwards block, gp and village.
        holder.binding.btnDelete.setOnClickListener { view: View? ->
            val data = todosList[position]
            mListener.onDataClick(data!!, position, 0,"","", "")
        }

        holder.binding.btnUpload.setOnClickListener { view: View? ->
            // Prevent a second upload from repeated taps
            holder.binding.btnUpload.setOnClickListener(null)
            val data = todosList[position]
            mListener.onDataClick(data!!, position, 1,"","", "")
        }

        holder.binding.btnEdit.setOnClickListener { view: View? ->
            val data = todosList[position]
            mListener.onDataClick(data!!, position,2, block, gp, village)
        }
    }

    /**
     * Slides a view in from the left only when its position is higher than any already animated,
     * so scrolling back up does not replay the animation.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {
        if (position > lastPosition) {

            val animation =
                AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left)
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }

    }

    override fun getItemCount(): Int {
        return todosList.size
    }

    /**
     * Unlike setAdapterData, this changes the existing list in place and leaves the listener and
     * context as they were.
     */
    fun updateList(dataList: ArrayList<SurveySaveToLocalTable>) {

        todosList.clear()
        todosList.addAll(dataList)
        notifyDataSetChanged()

    }

    class CustomVH(val binding: SurveyRowBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onDataClick(
            data: SurveySaveToLocalTable,
            pos: Int, type: Int,
            block: String,
            gp: String,
            village: String
        )

    }
}
