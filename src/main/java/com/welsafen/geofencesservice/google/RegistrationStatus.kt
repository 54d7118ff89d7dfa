/*
 * Outcomes of a geofence register or unregister request.
 */
package com.welsafen.geofencesservice.google

enum class RegistrationStatus {
    REGISTERED,
    UNREGISTERED,
    REGISTER_FAILURE,
    UNREGISTER_FAILURE
}
