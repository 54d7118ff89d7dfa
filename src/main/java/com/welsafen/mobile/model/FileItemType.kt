/*
 * Kinds of list items: a file, plain and special folders, and the MULTIPLE and MIXED cases.
 */
package com.welsafen.mobile.model

enum class FileItemType {
    FILE, FOLDER, MULTIPLE, MIXED, DOCUMENT_ROOM_FOLDER, PROJECT_FOLDER
}
