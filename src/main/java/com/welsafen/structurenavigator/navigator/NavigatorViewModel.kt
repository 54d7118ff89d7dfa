/*
 * Holds the structure tree and the current selection that the presenter reads and changes; dataset
 * rebuilds the flat list on every call, and nothing is cached.
 */
package com.welsafen.structurenavigator.navigator

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.welsafen.structurenavigator.adapter.mapToDataset

class NavigatorViewModel(application: Application) : AndroidViewModel(application) {
    var selectedItem: Structure = Structure.empty()
    var structureNavigatorData: StructureNavigatorData = StructureNavigatorData.empty()

    fun dataset(): List<Structure> {
        return structureNavigatorData.structure.mapToDataset()
    }

    val isSelected: Boolean
        get() = selectedItem != Structure.empty()
}
