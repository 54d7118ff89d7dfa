/*
 * Lets an OkHttp disk cache store entries encrypted with the current session user's key while
 * keeping its journal files plain. Only sink and source consult the user's encryptLocalFiles
 * setting and wrap streams in cipher streams; existence, size, rename, delete and appending go
 * straight to the system file system.
 */
package com.welsafen.mobile.picasso

import cryptoconfig.CipherConfig
import com.welsafen.mobile.common.model.SessionUserProvider
import com.welsafen.mobile.encryption.EncryptUtil
import com.welsafen.mobile.encryption.UserKeyProvider
import com.welsafen.user.UserSessionStore
import crypto.CipherStreamFactory
import okhttp3.internal.io.FileSystem
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class EncryptedFileSystem(
    private val userSettingsProvider: SessionUserProvider,
    private val journalFile: String
) : FileSystem, KoinComponent {
    private val userManager: UserSessionStore by inject()

    private val delegate = FileSystem.SYSTEM

    /**
     * Rebuilt on every call from whichever user is current, so the key follows the session at the
     * moment a stream is opened; a null user yields empty name and domain.
     */
    private fun getCrypto(): CipherStreamFactory {
        val user = userManager.current()
        return CipherStreamFactory(
            UserKeyProvider(
                provideName(user),
                provideDomain(user)
            ),
            CipherConfig()
        )
    }

    @Throws(IOException::class)
    private fun getCryptoSink(sink: Sink): Sink = getCrypto().getCipherOutputStream(
        sink.buffer().outputStream(),
        EncryptUtil.getCryptoEntity()
    )!!.sink()

    @Throws(IOException::class)
    private fun getCryptoSource(source: Source): Source = getCrypto().getCipherInputStream(
        source.buffer().inputStream(),
        EncryptUtil.getCryptoEntity()
    )!!.source()

    // The journal and its backup/temp copies are always kept unencrypted
    private fun isJournal(file: File) =
        (file.name == (journalFile) ||
                file.name == (String.format("%s.bkp", journalFile)) ||
                file.name == (String.format("%s.tmp", journalFile)))

    /**
     * Appends are never encrypted, whatever the setting.
     */
    override fun appendingSink(file: File): Sink {
        return FileSystem.SYSTEM.appendingSink(file)
    }

    override fun delete(file: File) {
        delegate.delete(file)
    }

    override fun deleteContents(directory: File) {
        delegate.deleteContents(directory)
    }

    override fun exists(file: File): Boolean {
        return delegate.exists(file)
    }

    override fun rename(from: File, to: File) {
        delegate.rename(from, to)
    }

    override fun sink(file: File): Sink {
        // With journalFile "journal", only "journal", "journal.bkp" and "journal.tmp" bypass
        // encryption.
        return if (userSettingsProvider.provide().encryptLocalFiles && !isJournal(file)) {
            try {
                getCryptoSink(file.sink())
            } catch (e: FileNotFoundException) {
                // A missing parent directory is created and the open retried once; a second
                // failure propagates.
                file.parentFile?.mkdirs()
                getCryptoSink(file.sink())
            }
        } else {
            FileSystem.SYSTEM.sink(file)
        }
    }

    override fun size(file: File): Long {
        return delegate.size(file)
    }

    override fun source(file: File): Source {
        // The setting is read per call, so a file reads back correctly only if it was written
        // under the same setting.
        return if (userSettingsProvider.provide().encryptLocalFiles && !isJournal(file)) {
            getCryptoSource(file.source())
        } else {
            FileSystem.SYSTEM.source(file)
        }
    }
}
