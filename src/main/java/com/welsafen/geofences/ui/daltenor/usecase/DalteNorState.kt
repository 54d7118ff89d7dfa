/*
 * Models each stage of loading the nearby-project list: Initial and Loading carry no data, Failure
 * carries the thrown error, and Success carries the DalteNorData.
 */
package com.welsafen.geofences.ui.daltenor.usecase

sealed class DalteNorState {
    object Initial : DalteNorState()
    object Loading : DalteNorState()
    class Failure(val throwable: Throwable) : DalteNorState()
    class Success(val dalteNorData: DalteNorData) : DalteNorState()
}
