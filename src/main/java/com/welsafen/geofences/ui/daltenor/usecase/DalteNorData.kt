package com.welsafen.geofences.ui.daltenor.usecase

/**
 * Holds the project list carried by DalteNorState.Success.
 */
data class DalteNorData(
    val dalteNor: List<NearbyProject>
)
