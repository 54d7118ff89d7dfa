package com.welsafen.mobile

import android.os.Bundle
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo
import com.welsafen.mobile.model.FileItemType
import com.welsafen.mobile.permissions.PermissionsFragment

/**
 * Hosts the folder permissions screen (PermissionsFragment) for the row ActionsStarter puts in the
 * extras; the permissions to save go back to ActionsStarter (request 19).
 */
class PermissionsActivity : FileActionActivity() {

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
					PermissionsFragment.getInstance(
						intent.getStringExtra("filename"),
						intent.getStringExtra("path"),
						intent.getBooleanExtra("perms_read_only", true),
						intent.getStringExtra("cloud_id"),
						intent.getSerializableExtra("file_row_item_type") as FileItemType?
					)
				)
				.commit()
		}
	}
}
