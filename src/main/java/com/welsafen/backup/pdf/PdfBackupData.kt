package com.welsafen.backup.pdf

import jaldetro.JaldeTroState

/**
 * Edit state carrying the wrapped document, of either kind, to back up.
 */
data class PdfBackupData(
        val document: BackupDocument<*>
): JaldeTroState
