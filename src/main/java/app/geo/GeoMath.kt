/*
 * Spherical geometry on coordinates in degrees: a ray-casting inside test for Polygon, plus
 * great-circle distance and destination point using EARTH_RADIUS. It also converts to and from the
 * Mapbox GeoJSON Point.
 */
package app.geo

import com.mapbox.geojson.Point
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The radius of earth in meters
 */
const val EARTH_RADIUS = 6_371_000 // meters

fun Polygon.contains(location: Coordinates): Boolean {

    // Ray casting check of whether the point lies inside a nonintersecting polygon
    val edges = points.zipWithNext() + Pair(points.last(), points.first())

    // Keeps only edges whose ends lie strictly on opposite sides of the point's latitude.
    // Horizontal edges give a product of zero and drop out, so the slope below never divides by
    // zero.
    val crossingEdges = edges.filter { (a, b) ->
        (a.latitude - location.latitude) * (b.latitude - location.latitude) < 0
    }

    val edgesStrictlyOnEastSide: Int
    val edgesStrictlyOnWestSide: Int
    // For each crossing edge, finds the longitude where it meets the point's latitude. A vertical
    // edge uses its own longitude; any other edge solves lat = slope * lon + yIntercept for lon.
    crossingEdges.count { (a, b) ->
        val longitude = if (a.longitude - b.longitude == 0.0) {
            a.longitude
        } else {
            val slope = (a.latitude - b.latitude) / (a.longitude - b.longitude)
            val yIntercept = a.latitude - slope * a.longitude
            (location.latitude - yIntercept) / slope
        }
        longitude > location.longitude // check if edge is to east of point
    }.apply {
        edgesStrictlyOnEastSide = this
        edgesStrictlyOnWestSide = crossingEdges.size - edgesStrictlyOnEastSide
    }

    // Take the square with corners at 0 and 2. Point (1, 1) has one crossing edge to the east at
    // lon 2 and one to the west at lon 0, so it is inside. Point (1, 3) has both edges to its
    // west, so it is not.
    return (edgesStrictlyOnEastSide % 2 > 0) && (edgesStrictlyOnWestSide % 2 > 0)
}

private fun Double.degToRad() = this * Math.PI / 180

private fun Double.radToDeg() = this * 180 / Math.PI

/**
 * Haversine distance in meters; one degree of latitude comes to about 111,195 m.
 */
fun Coordinates.distanceTo(other: Coordinates): Double {
    val lat1 = this.latitude.degToRad()
    val lon1 = this.longitude.degToRad()
    val lat2 = other.latitude.degToRad()
    val lon2 = other.longitude.degToRad()

    val sinLatSq = (sin((lat2 - lat1) / 2)).pow(2)
    val sinLngSq = (sin((lon2 - lon1) / 2)).pow(2)

    val aa = sinLatSq + cos(lat1) * cos(lat2) * sinLngSq

    // Rounding can push sqrt(aa) slightly above 1, which would make asin return NaN.
    val d = 2 * asin(sqrt(aa).coerceAtMost(1.0))

    return EARTH_RADIUS * d
}

/**
 * Finds the destination from a start point, a distance in meters and a bearing in degrees, where 0
 * points north. Moving 111,195 m at bearing 0 from (0, 0) gives about (1, 0).
 */
fun Coordinates.movedBy(distance: Double, bearingDeg: Double): Coordinates {
    val bearingRad: Double = bearingDeg.degToRad()

    val lat1: Double = this.latitude.degToRad()
    val lon1: Double = this.longitude.degToRad()
    val angularDistance: Double = distance / EARTH_RADIUS

    val lat2 = asin(
        sin(lat1) * cos(angularDistance) +
                cos(lat1) * sin(angularDistance) * cos(bearingRad)
    )
    val lng2 = lon1 + atan2(
        sin(bearingRad) * sin(angularDistance) * cos(lat1),
        cos(angularDistance) - sin(lat1) * sin(lat2)
    )

    return Coordinates(
        lat2.radToDeg(),
        lng2.radToDeg()
    )
}

/**
 * GeoJSON puts longitude before latitude; toCoordinates swaps them back.
 */
fun Coordinates.toPoint(): Point = Point.fromLngLat(longitude, latitude)

fun Point.toCoordinates(): Coordinates = Coordinates(latitude(), longitude())
