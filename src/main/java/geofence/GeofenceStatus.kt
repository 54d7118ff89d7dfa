package geofence

/**
 * Status of the current state of the geofence area
 */
enum class GeofenceStatus{
    /**
     * The geofence is ready to be added for the registered geofences
     */
    READY_TO_REGISTER,
    /**
     * The geofence is ready to be removed from the
     * currently registered geofences.
     */
    READY_TO_UNREGISTER,
    /**
     * The geofence is registered.
     */
    REGISTERED,
    /**
     * The geofence is not registered.
     * This state is the initial status of all the geofences
     */
    UNREGISTERED
}
