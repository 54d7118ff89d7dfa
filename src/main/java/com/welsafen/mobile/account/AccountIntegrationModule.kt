/*
 * Registers one Koin singleton, an AccountInfoProvider built from three lambdas: one that measures
 * local storage and returns a summary string, one that reports whether more than one user exists,
 * and one that reads the admin flag from settings. Each lambda calls get() only when it runs, not
 * when the module loads.
 */
package com.welsafen.mobile.account

import app.resources5.AccountInfoProvider
import com.welsafen.commons.file.FileSizeFormatter
import com.welsafen.mobile.R
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.mobile.utils.ExternalStorageDirs
import com.welsafen.user.UserManager
import org.koin.dsl.module
import app.prefs.AppSettings
import java.io.File

val accountIntegrationModule = module {

	single {
		AccountInfoProvider.Factory.create(
				{ context ->
					// Records the space used on the device and describes it for the local storage setting
					val internalRoot = AppUtils.getInternalDecryptedFolder(context)
					val external = ExternalStorageDirs(context)
					val externalRoot: File? = external.externalFilesDir
					val externalCacheDir: File? = external.externalCacheDir
					// Adds the decrypted internal folder to the external files and cache dirs,
					// then stores the total on the legacy user before any setting is checked, so
					// it is recorded even when local storage is disabled.
					val storageOccupied =
							AppUtils.getDirSize(internalRoot) + AppUtils.getDirSize(externalRoot) + AppUtils.getDirSize(externalCacheDir)
					LegacyUserProvider(context).get().setStorageOccupied(storageOccupied)
					val appSettings = get<AppSettings>()
					val localStorageSummary: String
					// Both the server flag and the local flag must be true for a size to be shown.
					if (!appSettings.serverAllowLocalStorage || !appSettings.allowLocalStorage) {
						localStorageSummary = context.getString(R.string.local_storage_disabled)
					} else {
						// Shows the unknown text when either the available-memory lookup or the
						// total is -1.
						if (AppUtils.getAvailableMemory(context) != -1L && storageOccupied != -1L) {
							localStorageSummary = context.getString(R.string.used_on_device, FileSizeFormatter.humanFriendlySize(storageOccupied))
						} else {
							localStorageSummary = context.getString(R.string.unknown)
						}
					}
					localStorageSummary
				},
				{
					get<UserManager>().users().size > 1
				},
				{
					get<AppSettings>().adminCiEnabled
				}
		)
	}
}
