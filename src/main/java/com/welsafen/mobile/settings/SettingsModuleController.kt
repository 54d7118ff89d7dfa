/*
 * Implements the SecuritySettings contract by handing each call to an app-side helper: building
 * the passcode screen intent, purging file stores, fingerprint checks, analytics setup,
 * notification settings and a scan of local folders for auto updates. The class keeps no state of
 * its own.
 */
package com.welsafen.mobile.settings

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LifecycleCoroutineScope

import cloud.galtavel.FileRepository

import com.welsafen.mobile.integration.onesignal.OneSignalConfigurator
import com.welsafen.mobile.passcode.PasscodeViewController
import com.welsafen.mobile.persistance.LocalStoragePurger
import com.welsafen.mobile.utils.AnalyticsInitializer
import com.welsafen.mobile.utils.FingerprintUtils
import com.welsafen.settings.ui.passcode.PasscodeMode

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import settings.SecuritySettings

class SettingsModuleController : SecuritySettings, KoinComponent {

    override fun authenticatePasscode(packageContext: Context, passcodeViewType: PasscodeMode): Intent {
        val intent = Intent(packageContext, PasscodeViewController::class.java)
        // Only the enum's ordinal travels in the extra, so the receiving screen must map it back
        // by position, and reordering PasscodeMode constants changes what older callers request.
        intent.putExtra("passcodeType", passcodeViewType.ordinal)
        return intent
    }

    override fun cleanUpAllCurrentFilestores(lifecycleCoroutineScope: LifecycleCoroutineScope) {
        // Returns at once without waiting for the purge; the coroutine belongs to the given
        // lifecycle scope and is cancelled with it.
        lifecycleCoroutineScope.launch { LocalStoragePurger.cleanupAllCurrentFilestores(false) }
    }

    override fun hasFingerprintsEnrolled(context: Context): Boolean {
        return FingerprintUtils.hasEnrolledFingerprints(context)
    }

    override fun initializeLocation(source: String) {
        AnalyticsInitializer.initialize(source)
    }

    override fun isFingerprintSupported(context: Context): Boolean {
        return FingerprintUtils.isDeviceSupportingFingerprint(context)
    }

    override suspend fun onEncryptionChanged(context: Context): Boolean {
        // Resolved from Koin on every call rather than held in a field.
        val fileRepository: FileRepository = get()
        // only the non-empty paths are checked for auto updates
        val emptyFolders = fileRepository.allLocalFilesPathList(context)
            .filter { it.isNotEmpty() }
        // With no usable paths there is nothing to check, so the answer is false.
        if (emptyFolders.isEmpty()) return false
        // Stops at the first folder reporting auto updates, so later folders are not queried once
        // one returns true.
        return emptyFolders.any { fileRepository.getAutoUpdatesForFolder(it) }
    }

    override fun onNotificationSettingChanged(context: Context) {
        OneSignalConfigurator.get(context).onSettingChanged()
    }

}
