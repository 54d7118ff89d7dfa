/*
 * Circular region given by a centre point and a radius.
 */
package geofence

data class Area(
    val latitude: Double,
    val longitude: Double,
    val radius: Float
)
