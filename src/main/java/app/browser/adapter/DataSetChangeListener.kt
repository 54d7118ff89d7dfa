/*
 * Declares one callback for announcing that the whole data set changed.
 */
package app.browser.adapter

interface DataSetChangeListener {
    fun notifyDataSetChanged()
}
