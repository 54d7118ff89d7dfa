/*
 * Supplies a file-browser adapter and a RecyclerView adapter for display.
 */
package app.browser.adapter

import androidx.recyclerview.widget.RecyclerView

interface AdapterProvider<F, C> {
    fun provideAdapter(): FileBrowserAdapter<F, C>
    fun provideRecyclerAdapter(): RecyclerView.Adapter<*>
}
