/*
 * Vertex list for contains; the last vertex links back to the first.
 */
package app.geo

data class Polygon(val points: List<Coordinates>)
