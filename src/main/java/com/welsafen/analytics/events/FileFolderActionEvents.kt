/*
 * Builds the selection analytics events for opening and closing the file/folder action menu and
 * for entering multi-select. Each event comes in a bare form with only a name, plus overloads that
 * add arguments on top of it. The list-based overloads derive the item type, the count and the
 * bulk flag from the selected rows and then delegate to the explicit-argument versions.
 */
package com.welsafen.analytics.events

import cloud.galtavel.FileRow2
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object FileFolderActionEvents {

    private const val FILE_FOLDER_ACTION = "File/Folder Action"
    private const val CLOSE_FILE_FOLDER_ACTION = "Close File/Folder Actions"
    private const val SELECTION = "Selection"
    private const val MULTI_SELECT = "Multi Select"

    /**
     * Bare event with no arguments; the overloads below reuse it and then add their arguments.
     */
    @JvmStatic
    fun fileFolderAction(): AnalyticsEventData = AnalyticsEventData("$SELECTION: $FILE_FOLDER_ACTION")

    /**
     * selectVia is nullable, so the SELECT_VIA pair may carry null; the other overloads pass
     * whatever the caller supplies.
     */
    @JvmStatic
    fun fileFolderAction(via: String, selectVia: String?, itemsType: String, itemsCount: Int, isBulk: Boolean): AnalyticsEventData = fileFolderAction()
        .addArguments(
            AnalyticsArgument.VIA.value to via,
            AnalyticsArgument.ITEMS_TYPE.value to itemsType,
            AnalyticsArgument.ITEMS_COUNT.value to itemsCount,
            AnalyticsArgument.IS_BULK.value to isBulk,
            AnalyticsArgument.SELECT_VIA.value to selectVia
        )

    /**
     * isBulk is true only for two or more rows, so a single row gives false.
     */
    @JvmStatic
    fun fileFolderAction(via: String, selectVia: String?, items: List<FileRow2>): AnalyticsEventData = fileFolderAction(
        via = via,
        selectVia = selectVia,
        itemsType = items.determineItemsType(),
        itemsCount = items.size,
        isBulk = items.size > 1
    )

    @JvmStatic
    fun closeFileFolderAction(): AnalyticsEventData = AnalyticsEventData("$SELECTION: $CLOSE_FILE_FOLDER_ACTION")

    @JvmStatic
    fun closeFileFolderAction(dismissWith: String, itemsType: String, itemsCount: Int, isBulk: Boolean): AnalyticsEventData = closeFileFolderAction()
        .addArguments(
            AnalyticsArgument.DISMISSED_WITH.value to dismissWith,
            AnalyticsArgument.ITEMS_TYPE.value to itemsType,
            AnalyticsArgument.ITEMS_COUNT.value to itemsCount,
            AnalyticsArgument.IS_BULK.value to isBulk
        )

    /**
     * Mirrors the list overload of fileFolderAction, using a dismissal source instead of
     * via/selectVia.
     */
    @JvmStatic
    fun closeFileFolderAction(dismissWith: String, items: List<FileRow2>) = closeFileFolderAction(
        dismissWith = dismissWith,
        itemsType = items.determineItemsType(),
        itemsCount = items.size,
        isBulk = items.size > 1
    )

    @JvmStatic
    fun multiSelect(): AnalyticsEventData = AnalyticsEventData("$SELECTION: $MULTI_SELECT")

    @JvmStatic
    fun multiSelect(from: String): AnalyticsEventData = multiSelect()
        .addArgument(AnalyticsArgument.FROM.value, from)

    /**
     * The result depends on the order of the checks. An empty list makes all() true, so it reports
     * "files" with a count of 0. One file plus one folder fails both checks and gives "mixed".
     */
    private fun List<FileRow2>.determineItemsType(): String = when {
        all { it.isFile } -> "files"
        all { it.isFolder } -> "folders"
        else -> "mixed"
    }
}
