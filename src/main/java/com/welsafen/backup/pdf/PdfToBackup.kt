/*
 * Pairs a key with PDF backup data as an EditRecord.
 */
package com.welsafen.backup.pdf

import app.jaldetro.state.EditRecord

data class PdfToBackup(override val key: String, override val data: PdfBackupData) : EditRecord<PdfBackupData>
