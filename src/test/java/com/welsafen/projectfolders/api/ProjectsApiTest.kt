/*
 * Tests ProjectsApi as a client of the server started by StandInServer. Before each test the
 * server is reset and a token is fetched over HTTPS through the authenticate and token endpoints.
 * ClientInfoHolder is then set up so every ProjectsApi call carries that token to the domain's
 * host. One test marks an existing folder as a project and follows it through lookup, rename and
 * deletion. The other creates a project together with a new folder under /Shared. Every call
 * returns a Result, which is either unwrapped with getOrThrow or checked with isFailure.
 */
package com.welsafen.projectfolders.api

import android.app.Application
import app.core.ClientInfoHolder
import app.model.address.CreateProjectRequest
import app.model.address.ProjectDataModel
import app.model.address.ProjectStatus
import com.welsafen.core.http.ClientInfo
import com.welsafen.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL
import java.util.Base64
import javax.net.ssl.HttpsURLConnection

/**
 * Create a project or mark a folder as one, then edit or delete it: ProjectsApi
 * against the stand-in server, logged in as alice on acme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProjectsApiTest {

    /**
     * Project data used by both tests; only its name is checked.
     */
    private val data = ProjectDataModel("Bridge", "P-1", "City", null, ProjectStatus.IN_PROGRESS, null, null, null)

    @Before
    fun login() {
        StandInServer.start().reset()
        val token = token(authCode())
        // The token is fetched before init because the token lambda passed to ClientInfo returns
        // that value.
        ClientInfoHolder.init(ClientInfo({ "acme.welsafen.com" }, { token }, { "test" }, { "test" }, { null }, { "test" }, { false }))
    }

    /**
     * Reads the folder id from the server's store directly, not through the API.
     */
    private fun folderId(path: String) = StandInServer.start().store().domain("acme").find(path).id

    @Test
    fun markedFolderIsAProjectUntilDeleted() = runBlocking {
        val api = ProjectsApi()
        val folderId = folderId("/Shared/Projects")
        // Validation must succeed before marking. After marking, the same call must fail, as the
        // assertion below shows.
        api.validateCanMarkAsProject(folderId, "/Shared/Projects").getOrThrow()
        val created = api.createProject(CreateProjectRequest.markExistingFolder(folderId, data)).getOrThrow()

        // The lookup by root folder id must return the id that createProject reported.
        val project = api.getProjectByRootFolderId(folderId).getOrThrow()
        assertEquals(created.projectId, project.id)
        assertEquals("Bridge", project.name)
        assertTrue(api.validateCanMarkAsProject(folderId, "/Shared/Projects").isFailure)

        // copyProjectData changes only the name, and the rename is read back through getProject.
        api.updateProject(project.id, project.copyProjectData(name = "Bridge 2")).getOrThrow()
        assertEquals("Bridge 2", api.getProject(project.id).getOrThrow().name)

        api.deleteProject(project.id).getOrThrow()
        // After deletion the folder no longer maps to a project, so the lookup returns a failure.
        assertTrue(api.getProjectByRootFolderId(folderId).isFailure)
    }

    @Test
    fun newProjectGetsItsOwnFolder() = runBlocking {
        val api = ProjectsApi()
        val sharedId = folderId("/Shared")
        // createNewFolder takes the /Shared id as parent and the name Tower, so the server must
        // create /Shared/Tower. The returned folder id then resolves to the new project.
        val created = api.createProject(CreateProjectRequest.createNewFolder(sharedId, null, "Tower", data)).getOrThrow()

        assertNotNull(StandInServer.start().store().domain("acme").find("/Shared/Tower"))
        assertEquals("Tower", created.folderName)
        assertEquals(created.projectId, api.getProjectByRootFolderId(created.projectFolderId).getOrThrow().id)
    }

    /**
     * Posts a device id form with a Basic Authorization header. It cuts the auth_code value out of
     * the JSON text by string search, taking everything up to the next quote.
     */
    private fun authCode(): String = post(
        "/oauth/1.0/authenticate", "device_id=test",
        "Basic " + Base64.getEncoder().encodeToString("alice:alice-pass".toByteArray())
    ).substringAfter("\"auth_code\":\"").substringBefore('"')

    /**
     * Exchanges the code for a token without an Authorization header, cutting access_token out the
     * same way.
     */
    private fun token(code: String): String =
        post("/oauth/1.0/token", "auth_code=$code", null).substringAfter("\"access_token\":\"").substringBefore('"')

    private fun post(path: String, form: String, authorization: String?): String {
        // The host is the one ClientInfo reports, so the token comes from the same server that
        // ProjectsApi calls.
        val connection = URL("https://acme.welsafen.com$path").openConnection() as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The header is set only for a non-null authorization; the token request passes null.
        authorization?.let { connection.setRequestProperty("Authorization", it) }
        connection.outputStream.use { it.write(form.toByteArray()) }
        // Reading inputStream sends the request and returns the whole body. An error status makes
        // HttpURLConnection throw an IOException here.
        return connection.inputStream.bufferedReader().readText()
    }
}
