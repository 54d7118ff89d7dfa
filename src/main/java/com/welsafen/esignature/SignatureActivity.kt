/*
 * Runs the signature flow in one activity. It shows whatever screen state the view model emits and
 * carries out the view model's one-shot effects. The view model is built from the model read under
 * SIGNATURE_DATA_EXTRA. Each state swaps the fragment in the container and updates the toolbar's
 * send item. Effects open dialogs, sub-activities, a browser or the disclosure overlay. User input
 * from the send item, back, dialog buttons and sub-activity results goes back to the view model as
 * actions, so the view model decides when the activity closes.
 */
package com.welsafen.esignature

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welsafen.analytics.events.SignatureEvents
import com.welsafen.commons.integrations.AccountChanger
import com.welsafen.commons.ui.extra
import com.welsafen.esignature.SignatureResultContract.SignatureResultContractResult
import com.welsafen.esignature.SignatureScreen.SignDocumentScreen.PdfScreen.PdfSignScreen
import com.welsafen.esignature.add.drawing.AddSignatureActivityProvider
import com.welsafen.esignature.disclosure.SignatureDisclosureDialog
import com.welsafen.esignature.recent.RecentSignatureActivityProvider
import com.welsafen.session.Session
import com.welsafen.uicomponents.SnackbarUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.esignature.binding.SignatureActivityBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignatureActivity : AppCompatActivity() {
    /**
     * Callers must put the model under SIGNATURE_DATA_EXTRA; it becomes the view model's only
     * parameter.
     */
    private val signatureModel : SignatureUrlModel by extra(SIGNATURE_DATA_EXTRA)
    private val viewModel : SignatureViewModel by viewModel {
        parametersOf(signatureModel)
    }
    /**
     * No synchronization is used because the binding is only touched from main-thread lifecycle
     * and UI callbacks.
     */
    private val binding : SignatureActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        SignatureActivityBinding.inflate(layoutInflater)
    }
    private val changeAccount : AccountChanger by inject()
    private val session: Session by inject()

    /**
     * These are property initializers so that registration happens before the activity starts,
     * which the Activity Result API requires. Both contracts feed the same handler.
     */
    private val addSignatureContract = registerForActivityResult(AddSignatureActivityProvider()) { resolveActivityResult(it) }
    private val recentSignatureContract = registerForActivityResult(RecentSignatureActivityProvider()) { resolveActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowInsets(binding.root)
        binding.toolbar.menu.add(this, SignatureAction.SEND).setOnMenuItemClickListener {
            // The clicked id is mapped back to a SignatureAction. Only SEND sends an action, and
            // returning true marks every click as handled.
            when (SignatureAction(it.itemId)) {
                SignatureAction.SEND -> viewModel.setEvent { SignatureScreenAction.Sign }
                else -> Unit
            }
            true
        }
        // The navigation icon goes through the dispatcher so it runs the same callback as the
        // system back button.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The callback is always enabled, so back never finishes the activity by itself; the Close
        // action leaves that decision to the view model.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentState = viewModel.state.value
                // The policy-cancel event is logged only when back is pressed on the signing
                // screen.
                if (currentState is SignatureScreen.SigningScreen) SignatureEvents.policyCancel()
                viewModel.setEvent { SignatureScreenAction.Close }
            }
        })
        lifecycleScope.launch {
            // The collectors start at STARTED and are cancelled at STOPPED, so no fragment
            // transaction or dialog is attempted while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { resolveState(it) } }
                launch { viewModel.effect.collect { resolveEffect(it) } }
            }
        }
    }

    /**
     * An open disclosure takes priority: a Finish effect with showConfirmDialog = true only
     * removes the disclosure and keeps the activity open. Without a disclosure, the activity asks
     * for confirmation or finishes directly.
     */
    private fun close(showDialog: Boolean) {
        when {
            closeDisclosure() != null -> Unit
            showDialog -> showCloseDialog()
            else -> finish()
        }
    }

    // Returns null when no disclosure was shown, so nothing was removed.
    private fun closeDisclosure(): Unit? = supportFragmentManager.findFragmentByTag("SignatureDisclosureDialog.TAG")?.let {
        // The tag must match the one used in showDisclosure, or the disclosure is never found
        // here.
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            .remove(it)
            .commit()
        Unit
    }
    private fun resolveActivityResult(result: SignatureResultContractResult?) {
        // Null results are dropped, so the view model only hears about results that a sub-activity
        // actually returned.
        if(result != null) viewModel.setEvent { SignatureScreenAction.SignatureResult(result) }
    }
    private fun resolveEffect(effect: SignatureScreenEffect) {
        when (effect) {
            is SignatureScreenEffect.Finish -> this.close(effect.showConfirmDialog)
            SignatureScreenEffect.ShowDisclosure -> this.showDisclosure()
            SignatureScreenEffect.ShowPrivacyPolicy -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(getString(R.string.privacy_policy_link))
                startActivity(intent)
            }
            is SignatureScreenEffect.ShowSnackbar -> SnackbarUtils.showMessage(this, effect.textRes)
            is SignatureScreenEffect.LogIn -> changeAccount.changeAccount(this, effect.domain)
            is SignatureScreenEffect.AddSignatureScreen -> addSignatureContract.launch(effect.signatureType)
            is SignatureScreenEffect.RecentSignatureScreen -> recentSignatureContract.launch(effect.signatureType)
            is SignatureScreenEffect.ShowClearSignatureDialog -> showDeleteSignatureDialog(effect)
            SignatureScreenEffect.CheckSession -> {
                lifecycleScope.launch {
                    // The session check runs in a coroutine tied to this activity's lifecycle.
                    session.checkPasscodeTime(this@SignatureActivity, true, true, false)
                }
            }
            is SignatureScreenEffect.LaunchBrowser -> {
                val url = effect.url
                val targetUri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = targetUri
                // This replaces the data set above and also attaches the HTML MIME type.
                intent.setDataAndType(targetUri, "text/html")
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                startActivity(intent)
                // The signature flow ends once the URL has been handed to another app.
                finish()
            }
        }
    }

    private fun resolveFragment(fragment: Class<out Fragment>) {
        val currentFragment = supportFragmentManager.findFragmentById(binding.fragmentView.id)
        // Repeated states with the same fragment class would otherwise recreate the fragment each
        // time and lose its state.
        if(currentFragment?.javaClass == fragment) return
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentView.id, fragment, null)
            .commit()
    }

    private fun resolveState(state: SignatureScreen) {
        resolveFragment(state.fragmentClass)
        resolveToolbar(state)
    }

    private fun resolveToolbar(state: SignatureScreen) {
        // If the send item is missing, the toolbar is left unchanged.
        binding.toolbar.menu.findItem(SignatureAction.SEND.id)?.let { item ->
            val isSignDocument = state is PdfSignScreen
            item.isVisible = isSignDocument
            val formsToFill = (state as? PdfSignScreen)?.formsToFill()
            // A non-PDF screen gives a null form list, so the item is activated there but stays
            // hidden. A PdfSignScreen with two unfilled forms shows the item deactivated.
            if(formsToFill.isNullOrEmpty()) item.activate(this) else item.deactivate(this)
            if(state is PdfSignScreen) {
                // While signing is in progress, a progress view replaces the send icon.
                if(state.signButtonProgress)
                    item.setActionView(R.layout.view_sign_document_progress)
                else
                    item.setActionView(null)
            } else item.setActionView(null)
        }
    }

    private fun showCloseDialog() {
        MaterialAlertDialogBuilder(this).apply {
            setTitle(R.string.close_signature)
            setMessage(getString(R.string.close_signature_description))
            setNegativeButton(R.string.cancel, null)
            // Only the positive button closes the activity; cancel just dismisses the dialog.
            setPositiveButton(R.string.close) { _, _ ->
                SignatureEvents.cancelConfirmed()
                finish()
            }
        }.create().show()
    }

    private fun showDeleteSignatureDialog(signatureData: SignatureScreenEffect.ShowClearSignatureDialog) {
        // The effect is destructured into the signature to clear and the signature mode.
        val (signatureId, mode) = signatureData
        MaterialAlertDialogBuilder(this).apply {
            when (mode) {
                SignatureMode.NORMAL -> {
                    setTitle(R.string.clear_signature_dialog_title)
                    setMessage(R.string.clear_signature_dialog_description)
                }

                SignatureMode.INITIALS -> {
                    setTitle(R.string.clear_initials_dialog_title)
                    setMessage(R.string.clear_initials_dialog_description)
                }

                else -> Unit
            }
            setNegativeButton(R.string.cancel, null)
            // The signature is not cleared here; the view model receives the id and handles the
            // removal.
            setPositiveButton(R.string.clear) { _, _ ->
                viewModel.setEvent { SignatureScreenAction.RemoveSignatureClick(signatureId) }
            }
        }.create().show()
    }

    private fun showDisclosure() {
        // The disclosure is added over android.R.id.content instead of replacing the fragment
        // container, so the current screen fragment stays underneath it.
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(android.R.id.content, SignatureDisclosureDialog(), "SignatureDisclosureDialog.TAG")
            .commit()
    }

    companion object {
        /**
         * This is the intent extra key that signatureModel is read from.
         */
        const val SIGNATURE_DATA_EXTRA = "SignatureActivity.SIGNATURE_DATA_EXTRA"
    }
}
