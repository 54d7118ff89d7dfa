/*
 * Builds a Distance in meters from any number; 2.kilometers holds 2000.
 */
package app.geo

val Number.meters get() = Distance(toDouble())
val Number.kilometers get() = Distance(toDouble() * 1000)
val Number.feet get() = Distance(toDouble() * 0.3048)
val Number.miles get() = Distance(toDouble() * 1609.344)
