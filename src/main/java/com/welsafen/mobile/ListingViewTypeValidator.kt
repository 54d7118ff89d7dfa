/*
 * Contract for components that can reapply their listing view type when asked.
 */
package com.welsafen.mobile

interface ListingViewTypeValidator {
    fun validateListingViewType()
}
