/*
 * Callback carrying the clicked position and the view that was tapped.
 */
package com.tw.dorvodor.ui.adapters

import android.view.View

interface OnItemClickListener7 {
    fun onItemClicked(position: Int, view: View)
}
