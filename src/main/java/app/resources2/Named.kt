/*
 * Serializable contract for any type that exposes a string name.
 */
package app.resources2

import java.io.Serializable

interface Named : Serializable {
    val name: String
}
