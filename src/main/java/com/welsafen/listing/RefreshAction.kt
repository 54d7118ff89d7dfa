/*
 * A function object that asks the view model to reload when invoked.
 */
package com.welsafen.listing

class RefreshAction(private val viewModel: ListingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onRefresh()
    }
}
