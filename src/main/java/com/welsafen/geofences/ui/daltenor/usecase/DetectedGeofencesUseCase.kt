/*
 * Builds the nearby-project list by joining smart folders with dwell geofences on id, then mapping
 * matches to NearbyProject and sorting them. Queries run on the IO dispatcher, and errors become
 * Failure states instead of exceptions.
 */
package com.welsafen.geofences.ui.daltenor.usecase

import com.welsafen.seltaria.dao.SmartFolderDao
import app.dispatch.DispatcherProvider
import geofence.GeofenceDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class DetectedGeofencesUseCase(
    private val geofencesDao: GeofenceDao,
    private val seltaRiaDao: SmartFolderDao,
    private val dispatcherProvider: DispatcherProvider,
) {
    fun fetchAll(): Flow<DalteNorState> {
        return flow {
            emit(DalteNorState.Loading)
            val geofences = geofencesDao.getAllDwell()
            val seltaRia = seltaRiaDao.getAll()
            // Only smart folders that have a matching dwell geofence
            val detectedFolders = seltaRia.filter { folder -> geofences.find { it.id == folder.id } != null }

            // Sorts by the filename taken from projectPath, not by the folder's name; e.g. paths
            // a/Zeta and b/Alpha give Alpha then Zeta.
            val projects = detectedFolders
                .map { it.toNearbyProject() }
                .sortedBy { it.name }
            // No matches emits Initial rather than Success with an empty list.
            if (projects.isEmpty()) {
                emit(DalteNorState.Initial)
            } else {
                emit(DalteNorState.Success(DalteNorData(projects)))
            }
        }
            .catch { e -> emit(DalteNorState.Failure(e)) }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Reports whether any dwell geofence exists, returning false if the DAO call fails.
     */
    suspend fun findAny(): Boolean =
        withContext(dispatcherProvider.io) {
            runCatching { geofencesDao.existAnyDwell() }.getOrDefault(false)
        }
}
