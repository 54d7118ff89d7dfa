package com.welsafen.actions

import android.app.Application
import com.welsafen.standin.StandInServer
import com.welsafen.standin.UploadLinksArea
import com.welsafen.uploadlinkapi.UploadLinkApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uploadlink2.Expiry
import uploadlink2.UploadLinkRequest

/** Job 8, request files: an upload link for a folder the user may write to; a viewer's folder is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadLinkApiTest {

    @Test
    fun linkIsMadeForWritableFolderOnly() = runBlocking {
        val server = StandInServer.start()
        server.reset()
        StandInLogin.asUser("alice", "alice-pass")
        val expiry = Expiry("ISODate", "2030-01-01T00:00:00.000+0000")

        val link = UploadLinkApi().createUploadLink(UploadLinkRequest(expiry = expiry, folderPath = "/Shared/Projects")).getOrThrow().links.single()

        val held = UploadLinksArea.links(server.store().domain("acme")).single()
        assertEquals(listOf("/Shared/Projects", link.linkUrl), listOf(held["folderPath"], held["linkUrl"]))
        assertTrue(link.linkUrl.startsWith("https://acme.welsafen.com/"))
        assertTrue(UploadLinkApi().createUploadLink(UploadLinkRequest(expiry = expiry, folderPath = "/Shared/Nothing")).isFailure)
    }
}
