/*
 * Lists the user's recent signatures or initials, depending on the mode passed in the launching
 * intent, and reports the user's choice back to the caller through the activity result. The mode
 * is passed to the view model, which exposes a signature list and a busy flag. onCreate collects
 * both with this activity as lifecycle owner, and they drive the list, the empty state and a
 * progress dialog. Tapping an item returns its signature, swiping an item asks the view model to
 * remove it, and the add action returns RESULT_OK with no signature.
 */
package com.welsafen.esignature.recent

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.analytics.events.SignatureEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.esignature.R
import com.welsafen.esignature.SignatureMode
import com.welsafen.esignature.recent.adapter.RecentSignatureAdapter
import com.welsafen.esignature.recent.adapter.SwipeToDeleteCallback
import com.welsafen.uicomponents.ProgressDialogHelper
import app.esignature.binding.RecentsSignatureActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import userscope.UserScoped

internal class RecentSignatureActivity : AppCompatActivity(), UserScoped {

    /**
     * Comes from the intent extra keyed EXTRA_SIGNATURE_TYPE; it picks the titles in onCreate and
     * is the view model's construction parameter.
     */
    private val signatureType: SignatureMode by extra("EXTRA_SIGNATURE_TYPE")

    private val viewModel: RecentSignatureViewModel by viewModel {
        parametersOf(signatureType)
    }

    /**
     * Unsynchronized lazy: binding is first accessed in onCreate, so it is inflated before
     * super.onCreate runs.
     */
    private val binding: RecentsSignatureActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        RecentsSignatureActivityBinding.inflate(layoutInflater)
    }

    /**
     * A selection ends the activity with RESULT_OK and the item's signature under
     * RESULT_EXTRA_SIGNATURE.
     */
    private val recentSignatureAdapter = RecentSignatureAdapter { selectedSignature ->
        SignatureEvents.recentSelected()
        setResult(RESULT_OK, Intent().putExtra("RESULT_EXTRA_SIGNATURE", selectedSignature.signature))
        finish()
    }

    // Swiping an item away removes that signature from the recent list.
    private val itemTouchHelper by lazy {
        ItemTouchHelper(
            SwipeToDeleteCallback(this) { position ->
                SignatureEvents.recentDeleted()
                // A position past the end of the current list gives null, and then nothing is
                // removed.
                recentSignatureAdapter.currentList.getOrNull(position)?.run(viewModel::remove)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding.run {
            super.onCreate(savedInstanceState)
            setContentView(root)

            toolbar.menu.add(R.string.add)
                .setIcon(R.drawable.ic_add)
                .setIconTintList(ColorStateList.valueOf(getColor(R.color.m3_onSurface)))
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(::onAddNewSelected)

            // Modes other than NORMAL and INITIALS keep the layout's default title and empty-state
            // text.
            when (signatureType) {
                SignatureMode.NORMAL -> {
                    toolbar.setTitle(R.string.signatures)
                    emptyStateView.setTitle(R.string.empty_signatures_title)
                    emptyStateView.setDescription(R.string.empty_signatures_description)
                }
                SignatureMode.INITIALS -> {
                    toolbar.setTitle(R.string.initials)
                    emptyStateView.setTitle(R.string.empty_initials_title)
                    emptyStateView.setDescription(R.string.empty_initials_description)
                }
                else -> {}
            }

            toolbar.setNavigationOnClickListener(::onNavigateUpClicked)

            signaturesRecyclerView.run {
                adapter = recentSignatureAdapter
                layoutManager = LinearLayoutManager(context)
            }
            itemTouchHelper.attachToRecyclerView(signaturesRecyclerView)

            // An empty list shows the empty state and is still submitted, so rows from an earlier
            // list are cleared.
            viewModel.signatures.collectWithLifecycle(this@RecentSignatureActivity) { signatures ->
                emptyStateView.isVisible = signatures.isEmpty()
                recentSignatureAdapter.submitList(signatures)
            }

            // Show the progress dialog while busy, dismiss it once done.
            viewModel.isProgress.collectWithLifecycle(this@RecentSignatureActivity) { isProgress ->
                val existingDialog = ProgressDialogHelper.getExisting(supportFragmentManager)
                // Checking for an existing dialog means a repeated true never stacks a second
                // dialog, and a false with no dialog shown does nothing.
                if (isProgress && existingDialog == null) {
                    ProgressDialogHelper.show(this@RecentSignatureActivity)
                } else if (!isProgress && existingDialog != null) {
                    existingDialog.dismiss()
                }
            }
        }
    }

    /**
     * Finishing without setResult leaves the default RESULT_CANCELED for the caller.
     */
    private fun onNavigateUpClicked(view: View?) {
        finish()
    }

    private fun onAddNewSelected(menuItem: MenuItem): Boolean {
        SignatureEvents.recentAddNew()
        // RESULT_OK without a signature extra lets the caller tell "add new" apart from a
        // selection.
        setResult(RESULT_OK)
        finish()
        return true
    }
}
