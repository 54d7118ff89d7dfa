package com.welsafen.uploadlinks.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.clipboard.copyToClipboard
import androidx.core.content.ContextCompat as ColorResources
import app.viewbinding.ActivityUploadLinksBinding
import resources.R
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.KeyboardUtils
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uploadlinks.ui.emaillink.EmailLinkFragment
import com.welsafen.uploadlinks.ui.linkexpiry.LinkExpiryFragment
import com.welsafen.uploadlinks.usecase.UploadLinkResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UploadLinksActivity : AppCompatActivity() {

    private val path by extra<String>(UPLOAD_LINKS_PATH_ROW_EXTRA)
    /**
     * The view model is built with the path extra.
     */
    private val viewModel: UploadLinksViewModel by viewModel { parametersOf(path) }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUploadLinksBinding.inflate(layoutInflater)
    }

    private fun replaceFragment(@IdRes id: Int, fragment: Fragment, tag: String) {
        supportFragmentManager.commit {
            replace(id, fragment, tag)
            // Back, including the toolbar navigation click, pops to the previous fragment before
            // closing the activity.
            addToBackStack(null)
        }
    }

    private fun showMessage(@StringRes stringResource: Int) {
        SnackbarUtils.showMessage(binding.root, stringResource)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            setContentView(root)

            toolbar.setNavigationOnClickListener(::onNavigationClick)

            toolbar.menu.add(getString(R.string.upload_links_email_link)).apply {
                setIcon(R.drawable.ic_send_new)
                val color = ColorResources.getColorStateList(toolbar.context, R.color.m3_surfaceDim)
                iconTintList = color
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the send icon in the toolbar
                // rather than the overflow menu.
                setShowAsActionFlags(2)
                // Starts hidden and disabled until the first sendEmail state sets both.
                isVisible = false
                isEnabled = false
                setOnMenuItemClickListener(::onSendMenuItemClick)
            }
        }

        viewModel.toolbar().collectWithLifecycle(this) {
            binding.toolbar.apply {
                setNavigationIcon(it.color)
                setTitle(it.title)
            }
        }

        viewModel.sendEmail().collectWithLifecycle(this) {
            binding.toolbar.apply {
                if (it.showSend) {
                    // The tint is refreshed only while the item is shown, so a hidden item keeps
                    // its last tint until shown again.
                    val colorResId = if (it.sendEnabled) R.color.m3_onSurface else R.color.m3_outlineVariant
                    val color = ColorResources.getColorStateList(context, colorResId)
                    menu.getItem(0).iconTintList = color
                }
                // getItem(0) is the send item, the only menu item added in onCreate; adding items
                // before it would retarget these calls.
                menu.getItem(0).isEnabled = it.sendEnabled
                menu.getItem(0).isVisible = it.showSend
            }
        }

        viewModel.createUploadLinkState().collectWithLifecycle(this) {
            // Loading changes nothing; the failure states show a snackbar and keep the screen
            // open.
            when (it) {
                is UploadLinkResult.Loading -> Unit
                is UploadLinkResult.Disabled -> showMessage(R.string.upload_links_no_permissions)
                is UploadLinkResult.Error -> showMessage(R.string.upload_links_error)
                is UploadLinkResult.Offline -> showMessage(R.string.no_network_connection)
                is UploadLinkResult.Success -> {
                    // The URL goes to the clipboard only when the link was not emailed.
                    if (!it.uploadLink.emailSend) {
                        it.uploadLink.url.copyToClipboard(this)
                    }

                    // The caller receives the created link under
                    // UPLOAD_LINKS_RESULT_SUCCESS_EXTRA, and the screen closes.
                    setResult(Activity.RESULT_OK, Intent().putExtra(UPLOAD_LINKS_RESULT_SUCCESS_EXTRA, it.uploadLink))
                    finish()
                }
            }
        }

        viewModel.userActions().collectWithLifecycle(this) {
            when (it) {
                is UserAction.LinkExpiry -> {
                    replaceFragment(
                        id = binding.fragmentContainer.id,
                        fragment = LinkExpiryFragment.newInstance(it.expiryDate),
                        tag = "LinkExpiryFragmentTag",
                    )
                }
                is UserAction.ClearExpiry -> {
                    replaceFragment(
                        id = binding.fragmentContainer.id,
                        fragment = EmailLinkFragment.newInstance(),
                        tag = "EmailLinkFragmentTag",
                    )
                }
            }
        }
    }

    companion object {
        const val UPLOAD_LINKS_PATH_ROW_EXTRA = "UPLOAD_LINKS_PATH_ROW_EXTRA"
        const val UPLOAD_LINKS_RESULT_SUCCESS_EXTRA = "UPLOAD_LINKS_RESULT_SUCCESS_EXTRA"
    }

    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onSendMenuItemClick(@Suppress("UNUSED_PARAMETER") item: MenuItem): Boolean {
        KeyboardUtils.hideKeyboard(binding.root)
        // Only an EmailLinkFragment in fragment_container can receive the send; an empty container
        // or any other fragment makes this cast throw.
        val emailLinkFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as EmailLinkFragment
        emailLinkFragment.sendEmail()
        return true
    }
}
