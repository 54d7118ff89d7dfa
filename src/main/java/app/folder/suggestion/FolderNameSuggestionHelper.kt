/*
 * Suggests a name for a new folder by passing the names of the currently displayed folders, oldest
 * first, to a name predictor.
 */
package app.folder.suggestion

import com.welsafen.folder.name.NamePredictor
import com.welsafen.folder.name.SequenceNamePredictor
import com.welsafen.mobile.directory.DirectoryListingPresenter

class FolderNameSuggestionHelper(
    private val suggester: NamePredictor = SequenceNamePredictor
) {

    /**
     * Rows that are not folders are dropped before sorting, so only folder names reach the
     * predictor.
     */
    fun get(browserHelper: DirectoryListingPresenter): String? {
        return browserHelper
            .displayedRows()
            .filter { it.isFolder }
            .sortedWith(CreatedTimestampComparator())
            .map { it.name }
            .let { suggester.predict(it) }
    }
}
