/*
 * Declares a single callback raised when new data arrives.
 */
package app.browser.adapter

interface NewDataListener {
    fun onNewData()
}
