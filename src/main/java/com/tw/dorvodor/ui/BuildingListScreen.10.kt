package com.tw.dorvodor.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tw.dorvodor.R
import com.tw.dorvodor.db.model.OfflineTable
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.ui.adapters.BuildingListAdapter
import com.tw.dorvodor.ui.adapters.TestAdapter
import com.tw.dorvodor.utils.Constants
import java.util.Locale

class BuildingListScreen : AppCompatActivity(), BuildingListAdapter.OnItemClickListener,
    AddMemberAdapter.OnItemClickListener {

    companion object {
        var isfirstmember = false
    }
    val TAG: String = "BuildingListScreen"
    private lateinit var mAddMemberAdapter: AddMemberAdapter
    private var buildingsTableList: List<OfflineTable> = ArrayList()
    private var membersList: MutableList<PersonData> = ArrayList()
    private var smartPhoneOption: String? = null

    var dialogShownOnce = false

    private fun scrollToAndFocus(
        recView: RecyclerView,
        position: Int,
        focusView: (AddMemberAdapter.CustomVH) -> View
    ) {
        // Scrolling is posted so it runs after the current layout pass, and the 200 ms delay gives
        // the scroll time to bind the target holder before it is looked up.
        recView.post {
            (recView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)

            recView.postDelayed({
                val vh =
                    recView.findViewHolderForAdapterPosition(position) as? AddMemberAdapter.CustomVH
                // When the holder is still missing the whole scroll-and-wait cycle repeats, with
                // no retry limit, so a position that never binds keeps rescheduling itself.
                if (vh == null) {
                    // the holder is not laid out yet, try again
                    scrollToAndFocus(recView, position, focusView)
                    return@postDelayed
                }

                val view = focusView(vh)

                // A holder can be detached between binding and this callback; focusing a detached
                // view is skipped rather than retried.
                if (!view.isAttachedToWindow) return@postDelayed

                view.isFocusable = true
                view.isFocusableInTouchMode = true
                // Focus is cleared on the list first so the request is not kept by whichever child
                // held it before.
                recView.clearFocus()
                view.requestFocus()

                if (view is EditText) {
                    // Puts the cursor after the existing text, for example at index 5 for "Rahul",
                    // and at 0 when the text is null.
                    view.setSelection(view.text?.length ?: 0)
                }

            }, 200)
        }
    }


    private fun resetAdapter(data: MutableList<PersonData>, recyclerView: RecyclerView) {
        Log.e(TAG, "resetAdapter data : "+ Gson().toJson(data) + " " )
        val selectedSmartPhnNm: List<String> = emptyList()
        // A new adapter is built on every reset instead of updating the old one, so every row
        // binds again from scratch.
        mAddMemberAdapter = AddMemberAdapter()
        mAddMemberAdapter.setAdapterData(
            data as ArrayList<PersonData>,
            this, this, selectedSmartPhnNm)
        recyclerView.adapter = mAddMemberAdapter
        mAddMemberAdapter.notifyDataSetChanged()

    }
    /**
     * Leaves exactly one member in the list: the head of household taken from the building, with
     * id 1 and relation "Self".
     */
    private fun addInitialHohMember2(building : OfflineTable){
        var hoh = PersonData(
            1, building.familyhead, "Self",
            "", "", "", "", "", emptyList(),
            "", "", emptyList(), "", "", "",
            emptyList(), "", "", "", "", "",
            "", "", "", "", "", emptyList(), emptyList(), emptyList(),
            emptyList(), emptyList(), "", "", "", "", "",
            "", "", "", emptyList(), emptyList(),
            false, "", "", "", "", "",
            "", "", "", "", "", emptyList(),
            "", "", ""
        )
        membersList.clear()
        membersList.add(hoh)

    }

    private fun getSmartPhoneList(tvSmartPhone: TextView, smartPhoneList: MutableList<TestModel>) {
        val dialog = Dialog(this)
        // The dialog cannot be closed with back or an outside tap; the only ways out are the
        // header icon and choosing an item.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val llParent = dialog.window
        llParent?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val rvList: RecyclerView = dialog.findViewById(R.id.plans_list_recycler)
        val tvTitle: TextView = dialog.findViewById(R.id.header_text)
        val tvSearch: EditText = dialog.findViewById(R.id.etSearch)
        val rightHeaderIcon: ImageView = dialog.findViewById(R.id.right_header_icon)

        tvTitle.text = "Select Option"
        rvList.setHasFixedSize(true)
        rvList.layoutManager = LinearLayoutManager(this)
        val mAdapter = TestAdapter(smartPhoneList)
        rvList.adapter = mAdapter

        rightHeaderIcon.setOnClickListener {
            dialog.dismiss()
            // Closing from the header icon sets the flag to true, while choosing an item sets it
            // to false.
            dialogShownOnce = true
        }

        tvSearch.addTextChangedListener(SmartPhoneSearchWatcher(smartPhoneList,this, rvList, tvSmartPhone, dialog))

        mAdapter.setOnItemClick {
            Log.e(TAG, "selected smartPhoneOption  "+it.name )
            Log.e(TAG, "selected id  "+it.id )
            smartPhoneOption = it.name
            tvSmartPhone.text = it.name
            dialog.dismiss()
            dialogShownOnce = false

        }

        // Guards against showing the same dialog twice, and marks it as shown.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.new_search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val item: MenuItem = menu.findItem(R.id.action_download_location)
        item.isVisible = false
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = getString(R.string.search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Log.e(TAG, "onQueryTextSubmit: " + query)
                // Submitting only filters when the query is longer than two characters, but typing
                // filters at every length, including empty text.
                if (query.toString().length > 2) {
                    if(buildingsTableList.size > 0){
                        filterList(query.toString())
                    }else{
                        Constants.showAlertForValidation(this@BuildingListScreen, resources.getString(R.string.no_building_downloaded))
                    }

                }
                // Returning false leaves the SearchView's default handling of submit and text
                // change in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Log.e(TAG, "onQueryTextChange: " + newText)
                if(buildingsTableList.size > 0){
                    filterList(newText)
                }
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    private fun filterList(text: String) {
        val filterdNames: ArrayList<OfflineTable> = ArrayList()
        if(buildingsTableList.size > 0){
            // A building is kept when any of these fields contains the text, ignoring case; the
            // else-if chain ensures it is added once even when several fields match.
            for (s in buildingsTableList) {
                // Locale.ROOT keeps lowercasing independent of the device language.
                if (s.members.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filterdNames.add(s)
                }else if (s.familyhead.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filterdNames.add(s)
                }else if (s.buildingtypename.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filterdNames.add(s)
                } else if (s.hhcode.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filterdNames.add(s)
                } else if (s.buildingcode.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filterdNames.add(s)
                }
            }
            // The count shown is the number of matches, so an empty query shows the full total.
            mBinding.tvCount.text = filterdNames.size.toString()
            resetAdapterData(filterdNames)

        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button closes the screen, and the item is also passed on to the superclass.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSubmitClick(data: PersonData, pos: Int) {
    }

    override fun onSaveClick(data: PersonData, pos: Int) {
    }

    override fun onRemoveClick(examData: PersonData, pos: Int) {
    }

    override fun onAddClick(examData: PersonData, pos: Int) {
    }

}
