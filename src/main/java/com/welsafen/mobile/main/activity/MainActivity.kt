/*
 * Main screen of the pager that turns intent extras, deep links and view-model events into
 * navigation, dialogs and file opening. Two intent extras are read lazily: the project folder path
 * and the push recipient. onCreate registers the LiveData observers and the onboarding channel
 * collector after super.onCreate, so they follow this activity's lifecycle. Folder targets go to
 * the pager adapter via navToFolder, files go to FileOpener, and the signature deep link starts a
 * separate activity.
 */
package com.welsafen.mobile.main.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.notifications4.toAnalytic
import auth2.LoginParams
import cloud.galtavel.FileRow2
import com.welsafen.analytics.NotificationEntryPoint
import com.welsafen.analytics.events.CommentType
import com.welsafen.analytics.events.NotificationEvents
import com.welsafen.commons.ui.extra
import com.welsafen.esignature.IntentFactory
import com.welsafen.esignature.SignatureUrlModel
import com.welsafen.geofences.ui.daltenor.dialog.DalteNorDialogFragment
import com.welsafen.mobile.R
import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.integration.onesignal.notification.provider.PushRecipient
import com.welsafen.mobile.main.MasterTabType
import com.welsafen.mobile.main.MasterViewPager
import com.welsafen.mobile.main.currentlyOpenedMasterTabType
import com.welsafen.mobile.main.navToFolder
import com.welsafen.mobile.main.navigateTo
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.openfile.FileOpener
import com.welsafen.mobile.openfile.OpenFileCommand
import com.welsafen.mobile.preview.shortcut.ShortcutItem
import com.welsafen.mobile.preview.shortcut.ShortcutOpenerViewModel
import com.welsafen.seltaria.ui.onboardingdialog.OnboardingDialogFragment
import com.welsafen.seltaria.ui.onboardingdialog.OnboardingDialogViewModel
import com.welsafen.uicomponents.SimpleDialogFragment
import com.welsafen.uicomponents.SnackbarUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : MasterViewPager() {

    companion object {
        const val PROJECT_FOLDER_PATH_KEY = "PROJECT_FOLDER_PATH_KEY"
    }

    /**
     * Null when the launching intent has no such extra; it gates both the openProjectFolder
     * navigation and the DalteNor dialog in onCreate.
     */
    internal val projectFolderPath: String? by extra(PROJECT_FOLDER_PATH_KEY)
    /**
     * Only a TypedPushRecipient value triggers the analytics and notifications-tab navigation at
     * the end of onCreate; other values are ignored.
     */
    private val pushNotification: PushRecipient? by extra("NotificationDismissBroadcastReceiver.NOTIFICATION_EXTRA")
    private val viewModel: MainActivityViewModel by viewModel()
    private val shortcutViewModel: ShortcutOpenerViewModel by viewModel()
    private val onboardingDialogViewModel: OnboardingDialogViewModel by viewModel()
    /**
     * Registered as a field initializer, since activity result launchers must be registered before
     * the activity reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionResult)
    private val signatureLauncher: IntentFactory by inject()

    /**
     * The granted flag is not read, so the session starts whether the permission was granted or
     * denied.
     */
    private fun onPermissionResult(result: Boolean) {
        viewModel.startPendoSession()
    }

    /**
     * Folders stay inside the pager; any other row is opened through FileOpener, which requires
     * the row to also be a FileRow for the cast below.
     */
    private fun openShortcut(it: FileRow2) {
        if (it.isFolder) {
            getAdapter { adapter -> adapter.navToFolder(it.path) }
        } else {
            // The command asks for the most recent version of the row and tags the open with the
            // SHORTCUT source and "shortcutItem".
            FileOpener.openFile(
                OpenFileCommand(
                    it as FileRow,
                    GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(
                        it,
                        this,
                        false,
                    ),
                    false,
                    OpenFileCommand.OpenSource.SHORTCUT,
                    "shortcutItem"
                ),
                this,
                null,
                supportFragmentManager,
                "MainActivity"
            )
        }
    }

    /**
     * Only the ID deep link and the signature request are acted on; any other deeplink value,
     * including null, does nothing.
     */
    override fun handlePossibleDeepLinking() {
        when (val params = deeplinkProvider.deeplink) {
            is LoginParams.DeepLink -> {
                handleIdDeepLink(params)
            }
            is LoginParams.SignatureRequest -> {
                // The signature model takes its id, completion flag, domain and user token
                // straight from the deep link parameters.
                startActivity(
                    signatureLauncher.getIntent(
                        context = this,
                        signatureUrlModel = SignatureUrlModel(
                            params.signatureId, params.completed, params.domain, params.userToken
                        )
                    )
                )
            }
            else -> {
                /* no-op */
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The emitted value is ignored; the path comes from the intent extra, so nothing happens
        // when that extra is absent.
        viewModel.openProjectFolder.observe(this) {
            projectFolderPath?.let { path ->
                getAdapter { it.navToFolder(path) }
            }
        }

        // Unlike openProjectFolder, this uses the path carried by the event itself.
        viewModel.openProjectFolderFromNearby.observe(this) { projectFolderPath ->
            getAdapter {
                it.navToFolder(projectFolderPath)
            }
        }

        viewModel.accountChanged.observe(this, ::onAccountChange)
        viewModel.requestPermission.observe(this) { permissionLauncher.launch(it) }
        viewModel.openDalteNor.observe(this) {
            // isNullOrBlank treats null, "" and "   " alike, so the dialog appears only when the
            // activity was not opened for a project folder.
            if (projectFolderPath.isNullOrBlank()) {
                DalteNorDialogFragment.show(supportFragmentManager)
            }
        }

        // launchWhenStarted suspends collection while the activity is below STARTED, so tab
        // switches and dialog transactions are not run while it is stopped; other event types are
        // ignored.
        lifecycleScope.launchWhenStarted {
            onboardingDialogViewModel.onboardingDialogChannel.collect { event ->
                if (event == OnboardingDialogViewModel.Event2.LaunchSmartUpload) {
                    switchFragment(MasterTabType.SMART_FOLDER)
                } else if (event == OnboardingDialogViewModel.Event2.ShowDialog) {
                    OnboardingDialogFragment.Contract.showDialog(supportFragmentManager)
                }
            }
        }

        shortcutViewModel.shortcutEvent.observe(this) {
            when (it) {
                is ShortcutItem.FileRowItem -> openShortcut(it.fileRow)
                is ShortcutItem.TitleItem -> {
                    SnackbarUtils.showMessage(snackbarContainer, it.title)
                }
                is ShortcutItem.DescribedItem -> {
                    SimpleDialogFragment.Builder(this)
                        .setTitle(it.title)
                        .setMessage(it.description)
                        .setPositiveBtnText(R.string.ok)
                        .build()
                        .show(supportFragmentManager)
                }
            }
        }

        // Opened from a push notification: log it and switch to the notifications tab
        val receiver = pushNotification
        // Both events are logged with the same screen, comment type and detection type derived
        // from the push type.
        if (receiver is PushRecipient.TypedPushRecipient) {
            NotificationEvents
                .pushInteraction(
                    screen = NotificationEntryPoint.PUSH_NOTIFICATION,
                    type = CommentType.SECURE_AND_GOVERN,
                    detectionType = receiver.type
                        .let { it.toAnalytic() }
                )
                .log()
            NotificationEvents
                .show(
                    screen = NotificationEntryPoint.PUSH_NOTIFICATION,
                    type = CommentType.SECURE_AND_GOVERN,
                    detectionType = receiver.type
                        .let { it.toAnalytic() }
                )
                .log()
            // Navigation is posted through the fragment post-action and getAdapterOnPost instead
            // of being called directly on the adapter.
            executeFragmentPostAction {
                getAdapterOnPost { it.navigateTo(MasterTabType.NOTIFICATIONS) }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getAdapter {
            // A missing tab type defaults to true, so the activity's own menu is built only for
            // tabs whose internalToolbarMenu is false.
            val internalToolbarMenu = it.currentlyOpenedMasterTabType()?.internalToolbarMenu ?: true
            if (!internalToolbarMenu) {
                super.onCreateOptionsMenu(menu)
            }
        }
        // Returns true in every case, so the menu is always shown, even when it is left empty.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The two project items are delegated to the fragment directory and consumed; every other
        // item falls through to the superclass.
        when (item.itemId) {
            R.id.menu_project_dashboard -> {
                getFragmentDirectory { it.goToProjectDashboard() }
                return true
            }
            R.id.menu_project_settings -> {
                getFragmentDirectory { it.goToProjectSettings() }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
