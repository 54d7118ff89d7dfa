/*
 * Resolves a file row's name to an Office app and returns it as a nullable type, as a support
 * check, or as a menu action that takes its name and icon from that app.
 */
package com.welsafen.mobile.actionpanel.selection

import com.welsafen.mobile.integration.office.OfficeApp
import com.welsafen.mobile.integration.office.OfficeFileTypeResolver
import com.welsafen.mobile.model.FileRow
import fileactions.MenuAction

class FileRowOfficeSupport(private val officeQualifier: OfficeFileTypeResolver = OfficeFileTypeResolver()) {

	fun getQuickOpenInData(fileRow: FileRow): MenuAction {
		// The row must pass isSupported first, otherwise this throws IllegalStateException.
		val type = officeQualifier.qualifyFilename(fileRow.name) ?: throw IllegalStateException("Cannot find QuickOpenInData for " + fileRow.name)
		return QuickOpenInItem(type)
	}

	fun getType(fileRow: FileRow): OfficeApp? {
		return officeQualifier.qualifyFilename(fileRow.name)
	}

	fun isSupported(fileRow: FileRow): Boolean {
		return officeQualifier.qualifyFilename(fileRow.name) != null
	}

	private class QuickOpenInItem(private val officeApp: OfficeApp) : MenuAction {
		override val nameRes: Int
			get() = officeApp.nameRes

		override val iconRes: Int
			get() = officeApp.iconRes
	}
}
