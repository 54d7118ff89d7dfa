/*
 * Binds a retry row for paged lists, showing a progress bar or a retry button depending on the
 * load state.
 */
package app.loadstate.ui

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RetryStateBinding

class LoadStateViewHolder(
    private val binding: RetryStateBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.buttonRetry.setOnClickListener {
            retry()
        }
    }
    /**
     * NotLoading hides both views, while Loading and Error each show exactly one of them.
     */
    fun bind(loadState: LoadState) {
        binding.progressBar.isVisible = loadState is LoadState.Loading
        binding.buttonRetry.isVisible = loadState is LoadState.Error
    }

}
