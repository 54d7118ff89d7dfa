/*
 * Turns paging load states into retry rows and builds each row's view holder with the same retry
 * callback.
 */
package app.loadstate.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.databinding.RetryStateBinding

class RetryLoadStateAdapter(private val retry: () -> Unit) : LoadStateAdapter<LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val binding = RetryStateBinding.inflate(inflater, parent, false)
        return LoadStateViewHolder(binding, retry)
    }
}
