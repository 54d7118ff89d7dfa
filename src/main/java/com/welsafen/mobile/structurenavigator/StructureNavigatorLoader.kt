/*
 * Builds the folder tree for the structure navigator from locally stored directory rows, and
 * refreshes single branches from the server. getStructureNavigatorData picks which of the three
 * root branches to expand from the current path. It walks that path's ancestor chain so that each
 * level lists children up to the page of 50 holding the next path element. Paging state is kept
 * per parent id in viewModel.loadMoreState: the chain walk and loadMore write the next begin index
 * there, and loadMore and subscribeForSingleStructure read it. subscription holds at most one
 * server request, and both loadMore and subscribeForSingleStructure cancel it first.
 */
package com.welsafen.mobile.structurenavigator

import android.content.Context
import com.welsafen.analytics.events.StructureNavigatorEvents
import com.welsafen.commons.exeptions.ApiIoException
import com.welsafen.mobile.FileRowSorter
import com.welsafen.mobile.R
import com.welsafen.mobile.api.services.DirectoryData
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.common.PrivateFoldersValidator
import com.welsafen.mobile.common.RootFolderUtils
import com.welsafen.mobile.koin.ServiceLocator
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.model.shouldShowStandardUserAccessIndicator
import com.welsafen.mobile.persistance.DirectoryDbHelper
import com.welsafen.mobile.utils.NetworkUtils
import com.welsafen.mobile.utils.getElementsWithinLimit
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs
import com.welsafen.structurenavigator.navigator.Structure
import com.welsafen.structurenavigator.navigator.StructureNavigatorData
import com.welsafen.structurenavigator.navigator.undefined
import app.text.empty
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import rx.Subscription
import kotlin.math.ceil

class StructureNavigatorLoader(
    private val finishWithResult: (String, String) -> Unit,
    private val databaseProvider: () -> DirectoryDbHelper,
    private val currentPathProvider: () -> String,
    private val contextProvider: () -> Context,
    private val sorterProvider: () -> FileRowSorter,
    private val viewModel: LoadMoreStateViewModel,
    private val currentUsernameProvider: () -> String = {
        ServiceLocator.legacyUserManager.current()?.name ?: String.empty()
    },
    private val rootViewListingUtils: PrivateFoldersValidator = PrivateFoldersValidator(
        contextProvider()
    )
) : KoinComponent {

    // True when the stored user type equals "std". It is read once, on first use, and passed to
    // each Structure's access indicator.
    private val isStandardUser: Boolean by lazy {
        get<LegacyCurrentUserPrefs>().get(UserPrefs.UserType) == "std"
    }

    // The directory request started by subscribeForSingleStructure. It is replaced on each call
    // and cancelled by unsubscribePrevious or unsubscribeSubscription.
    private var subscription: Subscription? = null

    private val navigationHandler: ActivityNavigatorRouter by lazy {
        ActivityNavigatorRouter(contextProvider())
    }

    // Root-row matchers for getBaseStructures. Shared and the whole Private root match by exact
    // path; privateMatcher takes the first root row whose path lies under "/Private/".
    private fun sharedMatcher(): (FileRow) -> Boolean = { it.path == "/Shared" }
    private fun privateMatcher(): (FileRow) -> Boolean = { it.path.startsWith("/Private/") }
    private fun allPrivateMatcher(): (FileRow) -> Boolean = { it.path == "/Private" }

    private fun fileRowListToStructure(
        list: ArrayList<FileRow>,
        inset: Int,
        hasMore: Boolean = true
    ): MutableList<Structure> = list
        .toStructure(inset, hasMore)
        .toMutableList()

    // Children get inset + 1. A load-more sentinel (a copy of the last entry with id Int.MIN_VALUE
    // and loadMore true) is appended only when hasMore is set and the list is a non-empty multiple
    // of 50: 50 rows give 51 entries, while 37 rows give 37.
    private fun List<FileRow>.toStructure(
        inset: Int,
        hasMore: Boolean = true
    ): List<Structure> = map { it.toStructure(inset + 1) }.toMutableList().apply {
        if (hasMore && canAddLoadMore(this)) {
            add(last().copy(id = Int.MIN_VALUE, inset = inset + 1, isFetching = false, loadMore = true))
        }
    }.toList()

    // startingId falls back to Int.undefined() when the path has no stored row.
    fun getStructureNavigatorData(): StructureNavigatorData {
        val path = currentPathProvider()

        return StructureNavigatorData(
            startingPath = path,
            startingId = databaseProvider().getRowAtAbsolutePath(path)?.id
                ?: Int.undefined(),
            structure = getStructures(path).toMutableList()
        )
    }

    // Roots always come in the order Shared, personal Private, Private. Collapsed roots are
    // dropped if no row matches, and the slot holding the current path becomes its expanded
    // ancestor chain. For example, "/Shared/a" expands the first slot, "/Private/<current user>/x"
    // the second, any other non-empty path the third, and an empty path none.
    private fun getStructures(path: String): List<Structure> = when {
        path.isFromShared() -> listOf(
            getStructures(path, false),
            getBaseStructures(privateMatcher()),
            getBaseStructures(allPrivateMatcher())
        ).flatten()

        path.isFromPrivate() -> listOf(
            getBaseStructures(sharedMatcher()),
            getStructures(path, true),
            getBaseStructures(allPrivateMatcher())
        ).flatten()

        path.isFromHomepage() -> listOf(
            getBaseStructures(sharedMatcher()),
            getBaseStructures(privateMatcher()),
            getBaseStructures(allPrivateMatcher())
        ).flatten()

        else -> listOf(
            getBaseStructures(sharedMatcher()),
            getBaseStructures(privateMatcher()),
            getStructures(path, false)
        ).flatten()
    }

    // Returns every ancestor path of this path (and the path itself), e.g. "/a/b" -> ["/a", "/a/b"]
    private fun String.parsePath(): List<String> = "$this/"
        .toCharArray()
        .mapIndexed { index, value -> index to value }
        .filter { (_, value) -> value == '/' }
        .map { (index, _) -> index }
        .subtract(listOf(0))
        .map { index -> substring(0, index) }

    // Reads the root rows (parent id 0) and runs both private-folder access checks on that list.
    // It then takes the first row the matcher accepts, gives it its root display name and attaches
    // its first page of 50 children. It yields an empty list when no row matches.
    private fun getBaseStructures(matcher: (FileRow) -> Boolean): List<Structure> = databaseProvider()
        .getRowsByPID(0).apply {
            rootViewListingUtils.validatePrivateFoldersAccessByFlags(this)
            rootViewListingUtils.validatePrivateFoldersAccessByUsertype(this)
        }
        .find(matcher)
        ?.handlePrivateFolderName(0)
        ?.let { it.toStructure(inset = 0, childs = getChildStructures(it.id, 0)) }
        ?.let(::listOf)
        ?: listOf()

    // For a private path the "/Private" ancestor is dropped, so the chain starts at the user's own
    // folder in the second root slot.
    private fun getStructures(path: String, isPrivate: Boolean): List<Structure> = getStructures(
        isPrivate,
        path.parsePath()
    )

    // Builds one expanded Structure per ancestor. acc.size doubles as the depth, so the first
    // ancestor gets inset 0 and the root renaming. Each path is paired with the next so its
    // children can be cut to the page holding that next element. A path with no stored row throws
    // IllegalStateException.
    private fun getStructures(
        isPrivate: Boolean,
        pathList: List<String>
    ): List<Structure> = pathList
        .filterNot { isPrivate && it == "/Private" }
        .pairPathWithNext()
        .fold(mutableListOf<Structure>()) { acc, (currentPath, nextPath), ->
            val fileRow = databaseProvider()
                .getRowAtAbsolutePath(currentPath)
                ?.handlePrivateFolderName(acc.size)
                ?: throw IllegalStateException("Cannot fetch FileRow $currentPath from database")
            // All children are listed here; the list is then cut back to the page holding the next path element
            val mutableChilds = getChildStructures(fileRow.id, acc.size, maxListingLvl = 999999999)
            // With the huge limit, hasMore is false unless a folder has more children than that
            // limit. Any trailing sentinel is dropped so only real children are cut.
            if (mutableChilds.isNotEmpty() && mutableChilds.last().loadMore) {
                mutableChilds.removeAt(mutableChilds.size - 1)
            }
            val childs = getChildStructuresBeyondPaginationLimit(fileRow.id, mutableChilds, nextPath.split("/").last())
            // A cut list shorter than the full child list means more children lie beyond the kept
            // pages, so a sentinel copied from the last kept child is appended.
            val shouldHaveLoadMore = shouldHaveLoadMore(childs, mutableChilds.size)
            val haveLoadMore = haveLoadMore(childs)

            when {
                shouldHaveLoadMore && !haveLoadMore -> childs.add(
                    childs.last()
                        .copy(
                            id = Int.MIN_VALUE,
                            isFetching = false,
                            loadMore = true
                        )
                )

                !shouldHaveLoadMore && haveLoadMore -> childs.removeAt(childs.size - 1)
            }
            // hasMore false together with non-empty children makes the ancestor show expanded.
            val structure = fileRow.toStructure(
                inset = acc.size,
                hasMore = false,
                childs = childs
            )
            acc.apply {
                add(structure)
            }
        }

    // Only a row at inset 0 gets its display name from RootFolderUtils. The name is changed on the
    // row itself and the same row is returned.
    private fun FileRow.handlePrivateFolderName(inset: Int): FileRow {
        if (inset == 0) {
            name = RootFolderUtils.handlePrivateFoldersName(name, path, contextProvider())
        }
        return this
    }

    // Keeps every page up to the one containing the child named childPath, then records where the
    // next loadMore begins. For example, a child at index 72 gives calculateOffset(73) = 100, so
    // 100 children are kept and 100 is stored. A name not found gives index -1, so 50 are kept and
    // 50 stored.
    private fun getChildStructuresBeyondPaginationLimit(
        id: Int,
        list: MutableList<Structure>,
        childPath: String
    ): MutableList<Structure> {
        val index = list.indexOfFirst { item -> item.name == childPath }
        val nextLimit = calculateOffset(index + 1)
        storeNextLimit(id, nextLimit - 50)
        return list.subList(0, minOf(nextLimit, list.size))
    }

    // Rounds up to a multiple of 50, never below 50: 0 -> 50, 50 -> 50, 51 -> 100.
    private fun calculateOffset(number: Int): Int {
        val targetNumberDivisibleByIncrement =
            ceil(number.toFloat() / 50).toInt()
        return maxOf(1, targetNumberDivisibleByIncrement) * 50
    }

    // Pairs each path with its successor; the last path is paired with String.empty().
    private fun List<String>.pairPathWithNext(): List<Pair<String, String>> {
        return this.mapIndexed { index, currentItem ->
            val nextItem = this.getOrNull(index + 1) ?: String.empty()
            currentItem to nextItem
        }
    }

    // isFold is true when hasMore is set or there are no children. So only rows built with hasMore
    // false and given children show expanded. timestamp converts the server timestamp to Long
    // through its string form.
    private fun FileRow.toStructure(
        inset: Int,
        hasMore: Boolean = true,
        childs: List<Structure> = mutableListOf(),
        loadMore: Boolean = false
    ) = this
        .let {
            val hasChilds = it.hasSubfolders() or childs.isNotEmpty()
            Structure(
                id = it.id,
                parentId = it.parentId,
                name = it.name,
                timestamp = it.serverTimestamp.toString().toLong(),
                inset = inset,
                isFold = hasMore or !hasChilds,
                hasSubfolders = hasChilds,
                childs = childs.toMutableList(),
                loadMore = loadMore,
                isProjectFolder = it.isProjectFolder,
                isDocumentRoom = it.isDocumentRoomFolder,
                showStandardUserAccess = it.shouldShowStandardUserAccessIndicator(isStandardUser)
            )
        }

    // Sorts the folder children of id in place with the current sorter, then takes the window
    // starting at beginIndex. hasMore uses the full count: 120 folders with beginIndex 0 and limit
    // 50 give 120 > 50, so a 50-entry page gets a sentinel.
    private fun getChildStructures(
        id: Int,
        inset: Int,
        beginIndex: Int = 0,
        maxListingLvl: Int = 50
    ): MutableList<Structure> = databaseProvider()
        .getFoldersByPID(id)
        .let { list ->
            list.size to list.apply { sorterProvider().sort(this) }
        }
        .let { (itemsCount, list) ->
            list.getElementsWithinLimit(beginIndex, maxListingLvl)
                .toStructure(
                    inset = inset,
                    hasMore = itemsCount > beginIndex + maxListingLvl,
                )
                .toMutableList()
        }

    // Begin index of the next page for id; 50 when nothing is stored yet.
    private fun retrieveLimit(id: Int): Int = viewModel.loadMoreState[id] ?: 50

    // Stores limit + 50, so the saved value is where the following page begins.
    private fun storeNextLimit(id: Int, limit: Int) {
        viewModel.loadMoreState[id] = limit + 50
    }

    private fun shouldHaveLoadMore(current: List<Structure>, wantedCount: Int) = current.size < wantedCount
    private fun haveLoadMore(childs: List<Structure>) = childs.isNotEmpty() && childs.last().loadMore
    // Non-empty and a whole number of 50-item pages.
    private fun canAddLoadMore(structures: List<Structure>) = structures.isNotEmpty() && structures.size.rem(50) == 0

    // Called with the sentinel row, whose parentId is the folder being paged. The parent is
    // rebuilt with the 50 children starting at the stored index, and then the index advances. With
    // nothing stored, it pages from 50 and stores 100; the next call pages from 100 and stores
    // 150.
    fun loadMore(selectedItem: Structure) {
        unsubscribePrevious()
        val nextLimit = retrieveLimit(selectedItem.parentId)
        navigationHandler.updateStructure(
            loadStructure(selectedItem.parentId, selectedItem.inset, nextLimit),
            true
        )
        storeNextLimit(selectedItem.parentId, nextLimit)
        StructureNavigatorEvents.loadMore().log()
    }

    // The sentinel sits one level below its parent, so the parent and its children are built at
    // childLevel - 1. The !! throws if the row is not in the database.
    private fun loadStructure(selectedItemId: Int, childLevel: Int, nextBeginListingIndex: Int): Structure = databaseProvider()
        .getRowById(selectedItemId)!!
        .toStructure(
            inset = childLevel - 1,
            hasMore = false,
            childs = getChildStructures(selectedItemId, childLevel - 1, nextBeginListingIndex, 50),
            loadMore = false
        )

    // Does nothing when the network check fails. Otherwise it marks the item as fetching and
    // requests its directory from offset 0 with the stored limit, so the refresh covers as many
    // entries as have been paged in.
    fun subscribeForSingleStructure(item: Structure) {
        unsubscribePrevious()
        if (NetworkUtils.validateNetwork(contextProvider.invoke())) {
            item.isFetching = true
            val path = getFullPath(item)
            subscription = FileService(contextProvider.invoke())
                .getDirectoryByPathLimit(path, 0, retrieveLimit(item.id))
                .subscribe(StructureObserver(getUpdateStructure(item), getHandleError(item)))
        }
    }

    // Same item with its first page of children read from the database.
    fun getCachedSingleStructure(item: Structure) = item.copy(
        childs = getChildStructures(item.id, item.inset)
    )

    // Root private folders get their display name. Server children keep a sentinel when the server
    // reports more entries or the item already ended in one.
    private fun getUpdateStructure(item: Structure): (DirectoryData) -> Unit = fun(it: DirectoryData) {
        val structure = it.directory
        val parentFile = structure.dir
        val parentFileName = when (privateMatcher().invoke(parentFile) || allPrivateMatcher().invoke(parentFile)) {
            true -> RootFolderUtils.handlePrivateFoldersName(parentFile.name, parentFile.path, contextProvider())
            false -> parentFile.name
        }

        // Children currently expanded in the navigator are matched by id in the new list and set
        // expanded again, so a refresh keeps open branches open.
        val prevChilds = navigationHandler.getStructure()
            .filter { item.id == it.parentId && it.isFold.not() }
        val hasLoadMore = it.hasMoreChilds.or(haveLoadMore(item.childs))
        val childs =
            fileRowListToStructure(structure.files, item.inset, hasLoadMore).apply {
                prevChilds.forEach {
                    firstOrNull { child -> child.id == it.id }?.isFold = false
                }
            }

        val updatedItem = item.copy(name = parentFileName, hasSubfolders = parentFile.hasSubfolders(), childs = childs.toMutableList())

        navigationHandler.updateStructure(updatedItem, hasLoadMore)
    }

    private fun getFullPath(item: Structure) = databaseProvider()
        .getFullPathByDatabaseId(item.id) ?: String.empty()

    // For 400/404 and 403, the unchanged item is passed to updateStructure with a specific
    // message. Any other code or exception goes to handleUndefined with a generic message, and
    // exactly one message is shown.
    private fun getHandleError(item: Structure): (Throwable) -> Unit = fun(it: Throwable) {
        val message = when (it) {
            is ApiIoException -> when (it.code) {
                404, 400 -> {
                    navigationHandler.updateStructure(item)
                    contextProvider().getString(R.string.path_not_found, item.name)
                }
                403 -> {
                    navigationHandler.updateStructure(item)
                    contextProvider().getString(R.string.access_denied)
                }
                else -> {
                    navigationHandler.handleUndefined(item)
                    contextProvider().getString(R.string.something_went_wrong)
                }
            }
            else -> {
                navigationHandler.handleUndefined(item)
                contextProvider().getString(R.string.something_went_wrong)
            }
        }

        navigationHandler.showMessage(message)
    }

    fun onGoToClicked(selectedItem: Structure) {
        finishWithResult(getFullPath(selectedItem), NavigatorTab.STRUCTURE_NAVIGATOR.label)
    }

    // stopFetching runs only when a request was still active.
    fun unsubscribePrevious() {
        subscription?.run {
            if (!isUnsubscribed) {
                unsubscribe()
                navigationHandler.stopFetching()
            }
        }
    }

    // Cancels without the active check and without calling stopFetching.
    fun unsubscribeSubscription() = subscription?.unsubscribe()

    private fun String.isFromHomepage(): Boolean = this.isEmpty()

    // Matches the current user's own private folder or anything under it. Other users' private
    // paths fall to the else branch of getStructures.
    private fun String.isFromPrivate(): Boolean = (this == "/Private/${currentUsernameProvider()}") || this.startsWith("/Private/${currentUsernameProvider()}/")

    // A prefix test, so any path beginning with "/Shared" counts.
    private fun String.isFromShared(): Boolean = this.startsWith("/Shared")
}
