/*
 * Exposes one Database instance through its os property.
 */
package app.database

internal interface DatabaseProvider {

	val os: Database
}
