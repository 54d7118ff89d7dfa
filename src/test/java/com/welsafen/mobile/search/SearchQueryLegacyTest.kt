/*
 * The test builds one SearchFilter with every field set and checks what SearchQueryLegacy reports
 * for each request field. It uses the given folder path and user name, then repeats the check with
 * a folder type.
 */
package com.welsafen.mobile.search

import app.search.SearchFileType
import app.search.SearchFilter
import app.search.SearchLocation
import app.search.UpdatedByFilter
import app.search.UpdatedTimeFilter
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Search filters: what each filter of the search screen puts into the search request
 * (type, extensionsCategory, location, modifiedInLast, username).
 */
class SearchQueryLegacyTest {

    @Test
    fun eachFilterNarrowsItsOwnField() {
        val filter = SearchFilter(SearchLocation.CURRENT_FOLDER, SearchFileType.PDF, UpdatedTimeFilter.LAST_WEEK, UpdatedByFilter.ME)
        val query = SearchQueryLegacy(filter, "/Shared/Projects", "alice")
        // The PDF type fills two fields: type becomes FILE and the category becomes PDF.
        assertEquals("FILE", query.type())
        assertEquals("PDF", query.extensionCategory())
        // CURRENT_FOLDER reports the path passed to the constructor.
        assertEquals("/Shared/Projects", query.location())
        assertEquals("LAST_WEEK", query.modifiedInLast())
        assertEquals("alice", query.getUsername())
        // copy changes only fileType; FOLDER gives type FOLDER.
        assertEquals("FOLDER", SearchQueryLegacy(filter.copy(fileType = SearchFileType.FOLDER), "/", "alice").type())
    }
}
