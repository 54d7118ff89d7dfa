/*
 * Extension functions that decide whether a FileRow supports collaboration and through which
 * integration. They draw on two sources. One is the row's lockCollaboration string, decoded from
 * Base64 JSON into a Collaboration, which falls back to NO_COLLABORATION_DATA on any error. The
 * other is the app-wide definitions JSON from WelsafenAppObj, parsed again on every call.
 * Definitions are matched by app id check and file extension, and the results feed integration
 * lists, enablement checks and size limits.
 */
@file:JvmName("CollaborationKt")

package com.welsafen.collaboration

import android.util.Base64
import app.collaboration.Collaboration
import collaboration.CollaborationApp
import app.collaboration.NO_COLLABORATION_DATA
import app.collaboration.CollaborationDefinition
import app.collaboration.CollaborationDefinitions
import collaboration.CollaborationIntegration
import app.collaboration.isAvailable
import com.welsafen.commons.file.getFileExtension
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.model.FileRow
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import timber.log.Timber

/**
 * One shared Gson instance, built on first use, parses both the lock data and the definitions.
 */
private val GSON: Gson by lazy { GsonBuilder().serializeNulls().create() }

fun FileRow.collaborationApplication(): CollaborationApp = provideCollaboration().provideApplication()

fun FileRow.collaborationIntegration(): CollaborationIntegration = provideCollaboration().provideIntegration()

fun FileRow.collaborationIntegrationFromDefinition(): CollaborationIntegration? {
    // The list is sorted by descending ordinal, so this picks the highest-ordinal known
    // integration, or null when none is known.
    return collaborationIntegrationsFromDefinition().firstOrNull { it != CollaborationIntegration.UNKNOWN }
}

fun FileRow.collaborationIntegrationWhenLocked(): CollaborationIntegration? {
    val app = collaborationApplication()
    val collaboration = collaborationIntegration()
    return when {
        // UNKNOWN and GDOCS apps never count as lockable collaboration, whatever integration is
        // decoded.
        arrayOf(CollaborationApp.UNKNOWN, CollaborationApp.GDOCS).contains(app) -> null
        collaboration == CollaborationIntegration.UNKNOWN -> null
        // An MSWOPI lock with one of the edit integrations also yields null; any other combination
        // returns the decoded integration.
        app == CollaborationApp.MSWOPI && arrayOf(
                CollaborationIntegration.UNKNOWN,
                CollaborationIntegration.MS_WORD_EDIT,
                CollaborationIntegration.MS_EXCEL_EDIT,
                CollaborationIntegration.MS_POWER_POINT_EDIT
        ).contains(collaboration) -> null
        else -> collaboration
    }
}

fun FileRow.collaborationIntegrationsFromDefinition(): List<CollaborationIntegration> {
    return provideCollaborationDefinitions()
            .filter {
                // A definition is kept only when all three checks hold, including availability on
                // mobile.
                CollaborationApp.Util.isApplicationFromMicrosoft(it.appId) &&
                        containsFileExtension(it.extensions) &&
                        isAvailable(it.availableOnMobile)
            }
            .map {
                it.integration()
            }
            .sortedByDescending { it.ordinal }
}

private fun FileRow.containsFileExtension(fileExtensions: Set<String>?): Boolean =
        fileExtensions?.any { it.equals(extension(), ignoreCase = true) } ?: false

// The lock collaboration data is Base64-encoded JSON.
private fun decodeCollaboration(inputString: String?): Collaboration {
    return try {
        val bytesData = Base64.decode(inputString?.toByteArray(), Base64.DEFAULT)
        val decodedString = String(bytesData)
        // The !! turns a null parse result into an exception, which the catch below converts to
        // NO_COLLABORATION_DATA along with Base64 and JSON errors.
        GSON.fromJson(decodedString, Collaboration::class.java)!!
    } catch (e: Throwable) {
        Timber.e(e, "Collaboration decoding error")
        NO_COLLABORATION_DATA
    }
}

private fun FileRow.extension(): String = name.getFileExtension()

fun FileRow.isCollaborationEnabled(): Boolean =
        provideCollaborationDefinitions().any {
            CollaborationApp.Util.isApplicationFromMicrosoft(it.appId) && containsFileExtension(it.extensions)
        }

fun FileRow.isCollaborationEnabledWhenLocked(): Boolean {
    return collaborationIntegrationWhenLocked() != null
}

/**
 * The isNew and isOld checks each re-parse the definitions, so isOnlyOldCollaboration parses them
 * twice.
 */
fun FileRow.isNewCollaboration(): Boolean =
        CollaborationApp.Util.containsNewIntegrationFromMicrosoft(collaborationIntegrationsFromDefinition())

fun FileRow.isOldCollaboration(): Boolean =
        CollaborationApp.Util.containsOldIntegrationFromMicrosoft(collaborationIntegrationsFromDefinition())

fun FileRow.isOnlyOldCollaboration(): Boolean =
        isOldCollaboration() && !isNewCollaboration()

fun FileRow.isSizeLimitReached(appId: String): Boolean {
    val limitationSizeInKB = limitationSizeInKB(appId)
    // A limit of 0 means no limit. A 2048 KB limit with a 2048 KB file counts as reached.
    return limitationSizeInKB > 0 && sizeInKB() >= limitationSizeInKB
}

fun FileRow.limitationSizeInKB(appId: String): Long {
    // Matches on the definition's id. A missing definition or limitation gives 0.
    return provideCollaborationDefinitions().firstOrNull { it.id == appId }?.limitations?.size ?: 0
}

fun FileRow.limitationSizeInMB(appId: String): Long {
    // Integer division truncates, so 1536 KB reports as 1 MB.
    return limitationSizeInKB(appId) / 1024
}

fun FileRow.provideCollaboration(): Collaboration = decodeCollaboration(lockCollaboration)

fun provideCollaborationDefinitions(): List<CollaborationDefinition> {
    // A null parse result gives an empty list, so every definition-based check then returns false
    // or null.
    return GSON.fromJson(WelsafenAppObj.provideAppsDefinition(), CollaborationDefinitions::class.java)?.values ?: listOf()
}

/**
 * Truncates, so a 1023-byte file counts as 0 KB.
 */
fun FileRow.sizeInKB(): Long = size / 1024
