/*
 * Maps each LinkExpiry subtype to its ExpiryDateType; the when has no else branch, so adding a
 * subtype breaks compilation until it is mapped here.
 */
package com.welsafen.uploadlinks.ui

import com.welsafen.uploadlinks.ui.linkexpiry.ExpiryDateType

public fun LinkExpiry.toExpiryDateType(): ExpiryDateType = when (this) {
    is LinkExpiry.MonthExpiry -> ExpiryDateType.MONTH
    is LinkExpiry.OneWeekExpiry -> ExpiryDateType.WEEK
    is LinkExpiry.TwoWeeksExpiry -> ExpiryDateType.TWO_WEEKS
    is LinkExpiry.OnDateExpiry -> ExpiryDateType.ON_DATE
}
