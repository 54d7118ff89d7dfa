/*
 * Screen callbacks driven by the presenter: adapter setup and navigator icon visibility.
 */
package com.welsafen.mobile.homepage.browse

interface BrowseView {

    fun initAdapter()

    fun validateStructureNavigator(isStructureNavigatorAvailable: Boolean)
}
