/*
 * Holds a list of UndoDeleteHelper.TrashItemInfo entries, read through success.
 */
package com.welsafen.mobile

import com.welsafen.mobile.helpers.UndoDeleteHelper

class SuccessResult(val success: List<UndoDeleteHelper.TrashItemInfo>)
