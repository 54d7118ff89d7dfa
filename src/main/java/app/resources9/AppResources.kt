/*
 * Process-wide access to a single Android Resources object: res must be assigned before any getter
 * runs, or lateinit throws. Getters forward to getString or getQuantityString, with optional
 * format arguments.
 */
package app.resources9

import android.content.res.Resources

object AppResources {
  lateinit var res: Resources

  fun getPlural(id: Int, quantity: Int): String =
      res.getQuantityString(id, quantity)

  fun getString(id: Int): String =
      res.getString(id)

  fun getPlural(id: Int, quantity: Int, value: Any): String =
      res.getQuantityString(id, quantity, value)

  fun getString(id: Int, value: Any): String =
      res.getString(id, value)

  fun getString(id: Int, value1: Any, value2: Any): String =
      res.getString(id, value1, value2)
}
