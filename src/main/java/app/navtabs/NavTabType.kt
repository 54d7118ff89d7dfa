/*
 * Identifies a tab by name; equality compares only that name.
 */
package app.navtabs

data class NavTabType(val masterTabTypeName: String)
