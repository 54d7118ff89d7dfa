package com.welsafen.mobile

import android.os.Bundle
import com.welsafen.commons.file.PermissionLevel
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo
import com.welsafen.mobile.model.FileItemType
import com.welsafen.mobile.movecopy.MoveCopyFragment

/**
 * Hosts the move/copy browser (MoveCopyFragment) for the rows ActionsStarter puts in the extras;
 * its result goes back to ActionsStarter (request 20).
 */
class MoveCopyActivity : FileActionActivity() {

	/**
	 * Auto-update size warnings are not acted on in this screen.
	 */
	override fun handleAutoUpdateSizeWarning(
		sizeWarningType: AutoFolderUpdateWarningInfo,
		toDownload: ArrayList<FileItem>
	) {
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// On recreation the FragmentManager restores the existing fragment.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
				.replace(
					android.R.id.content,
					MoveCopyFragment.getInstance(
						intent.getStringArrayListExtra("list_entry_id"),
						intent.getStringArrayListExtra("list_filename"),
						intent.getStringArrayListExtra("list_path"),
						intent.getParcelableArrayListExtra<PermissionLevel>("com.welsafen.mobile.list.permissions"),
						intent.getStringExtra("com.welsafen.mobile.key.browser.path"),
						intent.getSerializableExtra("file_row_item_type") as FileItemType?
					)
				)
				.commit()
		}
	}
}
