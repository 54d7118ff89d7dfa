/*
 * Edit-state data carrying one backup document of any wrapped type.
 */
package com.welsafen.backup.pdf

import app.jaldetro.state.EditData

data class PdfBackupData(
        val document: BackupDocument<*>
): EditData
