package com.tw.dorvodor.ui

import android.app.Dialog
import android.view.View
import android.widget.EditText

/**
 * Captures seven EditTexts plus title, i, price, position and name as they were when built.
 */
class MainActivityExternalSyntheticLambda35(private val mainActivity : MainActivity, private val editText : EditText, private val editText2 : EditText, private val editText3 : EditText, private val editText4 : EditText, private val editText5 : EditText, private val editText6 : EditText, private val editText7 : EditText, private val title : String, private val i : Int, private val price : String, private val position : String, private val name : String, private val alertDialog2 : Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        // Order must match handleLambda35, since the five values include four Strings.
        MainActivity.handleLambda35(mainActivity, editText, editText2, editText3, editText4, editText5, editText6, editText7, title, i, price, position, name, alertDialog2, view)
    }
}
