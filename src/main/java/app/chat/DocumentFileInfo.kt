/*
 * Pairs a document's file name with its file and entry identifiers.
 */
package app.chat

data class DocumentFileInfo(val fileId: String, val fileEntryId: String, val fileName: String)
