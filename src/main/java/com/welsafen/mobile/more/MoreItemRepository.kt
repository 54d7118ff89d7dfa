package com.welsafen.mobile.more

import com.welsafen.mobile.main.MasterTabType

/**
 * Items are identified only by their MasterTabType, as the More list matches rows.
 */
interface MoreItemRepository {
    /**
     * This function is used to check presence of an item
     * @param item [MasterTabType] of item which should be checked
     * @return [Boolean] that indicates if that item can be found in repository
     */
    fun findItem(item: MasterTabType): Boolean

    /**
     * This function triggers the changes in this repository.
     * @param triggeredByItem [MasterTabType] of item which triggers the change.
     */
    fun changeItem(triggeredByItem: MasterTabType)
}
