package geofence

/**
 * Only dwell and exit are tracked; there is no entry value.
 */
enum class GeofenceTransition {

    /**
     * User is remaining on the area for the
     * defined amount of time for the transition
     */
    DWELL,

    /**
     * User exits the area
     */
    EXIT
}
