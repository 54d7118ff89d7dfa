package com.welsafen.actions

import android.app.Application
import app.dispatch.DefaultDispatchers
import com.welsafen.standin.StandInServer
import com.welsafen.vieweronlypermission.api.usecase.ResolvePreviewUseCase
import com.welsafen.vieweronlypermission.api.usecase.ResolvePreviewUseCase.PreviewResult
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

/** Job 16: a viewer-only file resolves to server-rendered PNG pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewerOnlyPreviewTest {

    @Test
    fun viewerOnlyFileResolvesToRenderedPages() = runBlocking {
        val server = StandInServer.start()
        server.reset()
        val token = StandInLogin.asUser("bob", "bob-pass")
        val text = (1..50).joinToString("\n") { "line $it" }.toByteArray()
        val entryId = server.store().domain("acme").putFile("/Shared/Long.txt", text, "alice", 0).current().entryId

        val results = ResolvePreviewUseCase(DefaultDispatchers()).resolve(entryId).toList()

        val pages = (results.last() as PreviewResult.Success).paths
        assertEquals(listOf(PreviewResult.Progress), results.dropLast(1))
        assertEquals(2, pages.size)
        val page = ImageIO.read(ByteArrayInputStream(StandInLogin.get(pages[1], token)))
        assertEquals(800, page.height)
    }
}
