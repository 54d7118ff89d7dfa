/*
 * Shows a paged list's loading footer or header: a progress bar while a page loads and a retry
 * button after a load fails. Paging's LoadStateAdapter decides when the row appears.
 * onCreateViewHolder hands each holder the retry callback, and bind switches the two views for
 * every new LoadState.
 */
package com.welsafen.adminaccess.ui.users.adapter.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import adminaccess.binding.ViewAdapterLoadStateBinding

class LoadStateAdapter(private val retry: () -> Unit) :
    androidx.paging.LoadStateAdapter<LoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) = holder.bind(loadState)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding = ViewAdapterLoadStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding, retry)
    }

    inner class LoadStateViewHolder(private val binding: ViewAdapterLoadStateBinding, retry: () -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder here, not on each bind, so rebinding never
            // stacks listeners.
            binding.buttonRetry.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            // For LoadState.NotLoading neither branch matches, so both the progress bar and the
            // retry button are hidden.
            binding.buttonRetry.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        }
    }
}
