/*
 * Hosts VersionsFragment, which is built from the intent extras, and reacts to shortcut events
 * from ShortcutOpenerViewModel. A file-row shortcut is opened directly: a folder through a
 * deeplink, anything else through FileOpener with its most recent version. A described item is
 * shown as a dialog and a title-only item as a snackbar. The fragment is created only on a fresh
 * start, so after recreation the restored fragment is kept.
 */
package com.welsafen.mobile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import cloud.galtavel.FileRow2
import com.welsafen.commons.ui.extra
import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.openfile.FileOpener
import com.welsafen.mobile.openfile.OpenFileCommand
import com.welsafen.mobile.preview.shortcut.ShortcutItem
import com.welsafen.mobile.preview.shortcut.ShortcutOpenerViewModel
import com.welsafen.mobile.versions.VersionsFragment
import com.welsafen.mobile.versions.preview.VersionsPreviewExtraData
import com.welsafen.uicomponents.SimpleDialogFragment
import com.welsafen.uicomponents.SnackbarUtils
import app.databinding.VersionsActivityBinding
import deeplink.Deeplinks
import domain.DomainProvider
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.parceler.Parcels

class VersionsActivity : FileActionActivity() {
	/**
	 * Unsynchronised lazy, since the binding is only touched from onCreate on the main thread.
	 */
	private val binding by lazy(LazyThreadSafetyMode.NONE) {
		VersionsActivityBinding.inflate(layoutInflater)
	}

	private val shortcutViewModel: ShortcutOpenerViewModel by viewModel()

	private val deeplinkCreator: Deeplinks by lazy {
		Deeplinks.Factory.create()
	}

	private val domainInfo: DomainProvider by inject()

	private val entryId: String? by extra("entry_id")
	private val fileName: String? by extra("filename")
	private val path: String? by extra("path")
	private val extraData: Parcelable? by extra("VersionsPreviewExtraData")

	private fun openShortcut(fileRow: FileRow2) {
		if (fileRow.isFolder) {
			val intent = Intent(Intent.ACTION_VIEW).apply {
				// The deeplink combines the current domain's address with the row's cloudId and is
				// sent as an ACTION_VIEW intent, so it is opened by whatever activity resolves
				// that URI.
				val domain = domainInfo.getCurrentDomain().address
				val deeplink = deeplinkCreator.createDeeplinkForTracklessFile(
					domain,
					fileRow.cloudId
				)
				data = Uri.parse(deeplink)
			}
			startActivity(intent)
		} else {
			// Non-folder rows must be FileRow instances; any other FileRow2 throws
			// ClassCastException here.
			val row = fileRow as FileRow
			val versionList = GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(fileRow, this, false)
			val openFileCommand = OpenFileCommand(
				row,
				versionList,
				false,
				OpenFileCommand.OpenSource.SHORTCUT,
				"shortcutItem"
			)
			FileOpener.openFile(
				openFileCommand,
				this,
				null,
				supportFragmentManager,
				"VersionsActivity"
			)
		}
	}

	/**
	 * Left empty, so size-warning events delivered to this activity have no effect.
	 */
	override fun handleAutoUpdateSizeWarning(
		sizeWarningType: AutoFolderUpdateWarningInfo,
		toDownload: ArrayList<FileItem>
	) {
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		// Read directly from the intent on every onCreate, but only used when the fragment is
		// first created.
		val currentVersion = intent.getBundleExtra("current_version")
		// Skipped on recreation, because the fragment manager restores the existing
		// VersionsFragment; replacing it again would reset its state.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction().replace(
				binding.container.id,
				VersionsFragment.getInstance(
					entryId, fileName, path, currentVersion, Parcels.unwrap<VersionsPreviewExtraData>(extraData)
				)
			).commit()
		}

		// Each of the three ShortcutItem kinds gets its own output: file rows open through
		// openShortcut, described items show an OK-only dialog, and title-only items show a
		// snackbar.
		shortcutViewModel.shortcutEvent.observe(this) { item ->
			when (item) {
				is ShortcutItem.FileRowItem -> openShortcut(item.fileRow)
				is ShortcutItem.DescribedItem -> {
					SimpleDialogFragment.Builder(this)
						.setTitle(item.title)
						.setMessage(item.description)
						.setPositiveBtnText(R.string.ok)
						.build().show(supportFragmentManager)
				}
				is ShortcutItem.TitleItem -> SnackbarUtils.showMessage(this, item.title)
			}
		}
	}

}
