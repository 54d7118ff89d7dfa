/*
 * Interface with one no-argument method, called when an item is selected.
 */
package com.welsafen.mobile.main

interface OnItemSelectedListener {
    fun onItemSelected()
}
