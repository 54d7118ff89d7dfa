package com.welsafen.upload.api

import api.request.ChunkRequest
import api.request.FileRequest
import api.request.FileType
import app.client.ClientSettings
import app.client.ClientUser
import app.client.HttpConfiguration
import app.upload2.ChunkResponse
import com.welsafen.standin.StandInServer
import com.welsafen.upload.api.core.UploadService
import com.welsafen.upload.file.okio.OkioFileAccess
import com.welsafen.upload.file.okio.OkioMetadataAccess
import com.welsafen.upload.file.okio.checksum
import okio.FileSystem
import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.io.File
import java.net.http.HttpResponse
import java.util.Base64

/** The new upload engine's HTTP calls (KtorUploadApi) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KtorUploadApiTest {

    /**
     * JUnit makes a new instance for each test, so the server is started and the list below
     * emptied for each.
     */
    private val server = StandInServer.start()
    /**
     * Filled by the callback given to UploadService.create; the bad-token test expects exactly one
     * entry.
     */
    private val unauthorized = mutableListOf<ClientUser>()

    @Before
    fun reset() = server.reset()

    /**
     * The trailing lambda receives the ClientUser of a request the server refused and adds it to
     * the list.
     */
    private fun api(token: String) = UploadService.create(object : ClientSettings {
        override val user = ClientUser(1, "alice", "acme", "acme.welsafen.com", token, null)
        override val debug = false
        override val sessionId = "session"
        override val disableProgressListeners = true
        override val userAgent = "test"
        override val httpConfiguration = HttpConfiguration(maxRetries = 0, timeoutInMillis = 10000)
    }) { unauthorized += it }

    /** The app's OAuth login: authenticate for a code, then trade it for the token. */
    private fun login(): String {
        val http = HttpClient.newHttpClient()
        val basic = Base64.getEncoder().encodeToString("alice:alice-pass".toByteArray())
        // Sends a form POST, with the Authorization header only when auth is given, and returns
        // the body as text.
        fun post(path: String, form: String, auth: String?) = http.send(
            HttpRequest.newBuilder(URI("https://acme.welsafen.com$path")).apply { auth?.let { header("Authorization", it) } }
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(),
            HttpResponse.BodyHandlers.ofString()
        ).body()
        // A missing code or token makes !! throw, so the test fails at login rather than in an
        // upload.
        val code = Regex("\"auth_code\":\"(\\w+)\"").find(post("/oauth/1.0/authenticate", "device_id=d", "Basic $basic"))!!.groupValues[1]
        return Regex("\"access_token\":\"(\\w+)\"").find(post("/oauth/1.0/token", "auth_code=$code", null))!!.groupValues[1]
    }

    /**
     * Reads the current version of a file as text, or null when the path is absent, which lets
     * tests assert a delete.
     */
    private fun content(path: String) = server.store().domain("acme").find(path)?.current()?.bytes?.let { String(it) }

    @Test
    fun singleAndChunkedUploadsThenCopyAndDeleteReachTheServer() = runBlocking {
        val api = api(login())
        val single = api.uploadFile(FileRequest("1", "/Shared/Projects/one.txt", "0", "alice", "hello".toByteArray(), "", "")).getOrThrow()
        assertEquals("/Shared/Projects/one.txt", single.path)

        // The first chunk has index 0 of 2, with 6 as the length of part1-; the server's answer
        // carries an uploadId that the next chunk must send.
        val first = api.uploadChunk(ChunkRequest.FirstChunkRequest("2", "/Shared/big.bin", "0", "alice", "part1-".toByteArray(), "", 0, 2, 6)).getOrThrow()
        val uploadId = (first as ChunkResponse.FirstChunkResponse).uploadId
        val last = api.uploadChunk(ChunkRequest.NextChunkRequest("2", uploadId, "/Shared/big.bin", "0", "alice", "part2".toByteArray(), "", 1, 2, 6, lastChunk = true)).getOrThrow()
        assertTrue(last is ChunkResponse.LastChunkResponse)
        // The stored file is the chunks joined in order: part1- then part2.
        assertEquals("part1-part2", content("/Shared/big.bin"))

        // Copy and delete address the file by the groupId from the single upload's answer.
        val copy = api.copy(FileType.FILE, single.groupId, "/Private/alice/one.txt").getOrThrow()
        assertEquals("/Private/alice/one.txt", copy.path)
        assertEquals("hello", content("/Private/alice/one.txt"))
        // Deleting answers with the parent folder of the removed file, after which its content is
        // gone.
        assertEquals("/Shared/Projects", api.delete(FileType.FILE, single.groupId).getOrThrow().parentFolderPath)
        assertNull(content("/Shared/Projects/one.txt"))
    }

    /** The checks FileUploadManager makes on each chunk and on the whole file hold for a file read in chunks. */
    @Test
    fun chunkChecksumsOfAFileMatchTheServersAnswers() = runBlocking {
        val api = api(login())
        // The content is 17 characters, so chunks of 7 split as 7, 7 and 3, and countChunks gives
        // 3.
        val local = File.createTempFile("upload", ".bin").apply { writeText("abcdefghij-klmnop") }
        val file = OkioFileAccess(FileSystem.SYSTEM, OkioMetadataAccess(FileSystem.SYSTEM)).from(local.path)
        assertEquals(3, file.countChunks(7))
        // Reads at offsets 0, 7 and 14, one chunk per index.
        val chunks = (0 until 3).map { file.readChunk(offset = it * 7L, chunkSize = 7) }
        // Here chunk indices start at 1, and the first chunk also sends its own checksum; the
        // answer's checksum must equal it.
        val first = api.uploadChunk(ChunkRequest.FirstChunkRequest("3", "/Shared/c.bin", "0", "alice", chunks[0], "", 1, 3, 7, chunks[0].checksum())).getOrThrow()
        assertEquals(chunks[0].checksum(), first.checksum)
        val uploadId = (first as ChunkResponse.FirstChunkResponse).uploadId
        api.uploadChunk(ChunkRequest.NextChunkRequest("3", uploadId, "/Shared/c.bin", "0", "alice", chunks[1], "", 2, 3, 7, lastChunk = false)).getOrThrow()
        val last = api.uploadChunk(ChunkRequest.NextChunkRequest("3", uploadId, "/Shared/c.bin", "0", "alice", chunks[2], "", 3, 3, 7, lastChunk = true)).getOrThrow()
        assertEquals(chunks[2].checksum(), last.checksum)
        // The last answer also carries a checksum taken over the list of chunk checksums, which
        // must equal the same computation done locally.
        assertEquals(chunks.map { it.checksum() }.checksum(), (last as ChunkResponse.LastChunkResponse).chunksChecksum)
        // The stored file's checksum must equal the checksum of the whole local file.
        assertEquals(file.checksum(), server.store().domain("acme").find("/Shared/c.bin")!!.current().checksum)
    }

    @Test
    fun badTokenCallsTheUnauthorizedCallbackAndFails() = runBlocking {
        // The refusal comes back as a failed Result rather than an exception.
        val result = api("bad-token").uploadFile(FileRequest("1", "/Shared/x.txt", "0", "alice", "x".toByteArray(), "", ""))
        assertTrue(result.isFailure)
        assertEquals("alice", unauthorized.single().name)
        // Nothing is stored for a refused upload.
        assertNull(content("/Shared/x.txt"))
    }
}
