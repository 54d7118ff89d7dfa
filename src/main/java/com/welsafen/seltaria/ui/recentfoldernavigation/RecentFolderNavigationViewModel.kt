/*
 * On creation, loads all smart folders once in viewModelScope and pairs each with the path of the
 * file row found by its cloud id. The pairs are appended to a live list that starts empty, for the
 * adapter to display.
 */
package com.welsafen.seltaria.ui.recentfoldernavigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.seltaria.dao.SmartFolder
import com.welsafen.seltaria.dao.SmartFolderDao
import cloud.galtavel.FileRepository
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class RecentFolderNavigationViewModel : ViewModel(), KoinComponent {
    val allSavedSeltaRia = KotlinLiveData(listOf<RecentFolderNavigationAdapter.SmartFolderDetails>())

    private val dao: SmartFolderDao by inject()
    /**
     * The dao must be declared above this line, because reading it here resolves the injection
     * while the view model is being constructed.
     */
    private val repository = RecentFolderNavigationRepository(dao)

    init {
        getSmartFolderList()
    }

    private fun getSmartFolderList() = viewModelScope.launch {
        val smartFolderList = getAllSavedSeltaRia()

        smartFolderList.map {
            val row = get<FileRepository>().getRowByCloudId(it.id)

            // A folder with no file row gets an empty path, and all such items share that path, so
            // the diff callback treats them as the same row.
            RecentFolderNavigationAdapter.SmartFolderDetails(row?.path ?: "", it)
        }.asFlow().collect {
            // Each item is appended as it is collected, so observers see the list grow by one
            // folder per update.
            allSavedSeltaRia.value = allSavedSeltaRia.value + it
        }
    }

    private suspend fun getAllSavedSeltaRia(): List<SmartFolder> = repository.getAll()
}
