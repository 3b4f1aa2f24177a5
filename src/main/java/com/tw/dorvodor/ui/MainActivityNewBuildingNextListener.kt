package com.tw.dorvodor.ui

import android.app.Dialog
import android.view.View
import android.widget.EditText

/**
 * Holds everything the click handler needs, fixed at construction: nine strings, the activity,
 * thirty-one fields, two more strings, an Int and the dialog. Values are captured once, so strings
 * and the Int reflect the moment the listener was built, while the EditTexts are read live when
 * clicked.
 */
class MainActivityExternalSyntheticLambda112(private val string : String, private val string2 : String, private val string3 : String, private val string4 : String, private val string5 : String, private val string6 : String, private val string7 : String, private val string8 : String, private val string9 : String, private val mainActivity : MainActivity, private val editText : EditText, private val editText2 : EditText, private val editText3 : EditText, private val editText4 : EditText, private val editText5 : EditText, private val editText6 : EditText, private val editText7 : EditText, private val editText8 : EditText, private val editText9 : EditText, private val editText10 : EditText, private val editText11 : EditText, private val editText12 : EditText, private val editText13 : EditText, private val editText14 : EditText, private val editText15 : EditText, private val editText16 : EditText, private val editText17 : EditText, private val editText18 : EditText, private val editText19 : EditText, private val editText20 : EditText, private val editText21 : EditText, private val editText22 : EditText, private val editText23 : EditText, private val editText24 : EditText, private val editText25 : EditText, private val editText26 : EditText, private val editText27 : EditText, private val editText28 : EditText, private val editText29 : EditText, private val editText30 : EditText, private val editText31 : EditText, private val string10 : String, private val i : Int, private val string11 : String, private val alertDialog2 : Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        // Forwards every captured value plus the clicked view to MainActivity.handleLambda112 in
        // the exact constructor order; the parameters are positional, so reordering either list
        // silently swaps arguments of the same type.
        MainActivity.handleLambda112(string, string2, string3, string4, string5, string6, string7, string8, string9, mainActivity, editText, editText2, editText3, editText4, editText5, editText6, editText7, editText8, editText9, editText10, editText11, editText12, editText13, editText14, editText15, editText16, editText17, editText18, editText19, editText20, editText21, editText22, editText23, editText24, editText25, editText26, editText27, editText28, editText29, editText30, editText31, string10, i, string11, alertDialog2, view)
    }
}
