package app.jaldetro.state

import java.io.Serializable

/**
 * Written from its callers (the interface was missing): the data of one draft that a DraftStore
 * keeps (for a PDF, PdfBackupData). EditRecord is Serializable, so its data is too.
 */
interface EditData : Serializable
