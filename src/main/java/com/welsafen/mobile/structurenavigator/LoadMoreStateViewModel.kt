/*
 * Holds an insertion-ordered, mutable Int-to-Int map that outlives configuration changes.
 */
package com.welsafen.mobile.structurenavigator

import androidx.lifecycle.ViewModel
import java.util.LinkedHashMap

class LoadMoreStateViewModel : ViewModel() {
    val loadMoreState: MutableMap<Int, Int> = LinkedHashMap()
}
