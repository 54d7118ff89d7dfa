package app.projectfolders.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** Locations that equals counts as the same are one entry of a hash set. */
class ProjectFolderLocationTest {

    @Test
    fun locationsAMetreApartAreOneEntryOfAHashSet() {
        val saved = ProjectFolderLocation(48.2082, 16.3738, 500, "Site", "f1", "/Site")
        val edited = saved.copy(latitude = 48.20821)
        assertEquals(saved, edited)
        assertEquals(1, hashSetOf(saved, edited).size)
    }
}
