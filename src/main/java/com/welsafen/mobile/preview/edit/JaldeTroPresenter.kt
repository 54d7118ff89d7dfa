/*
 * Presenter for editing a previewed PDF: it saves changes back to the cloud file, saves them under
 * a new name, exports chosen pages, and keeps a backup copy. Each save entry point picks the
 * document editor when editing mode is on and otherwise the plain document, then wraps it as a
 * BackupDocument. Saving writes the PDF on the cached scheduler, then on main queues the file for
 * sync and finishes the view. saveCopy instead feeds saveSubject, whose init-time chain stores a
 * backup record keyed by the cloud id. After clean clears the disposables, that chain is gone and
 * later saveCopy calls store nothing.
 */
package com.welsafen.mobile.preview.edit

import android.content.Context
import com.welsafen.analytics.events.PdfViewerEvents
import com.welsafen.backup.pdf.BackupDocument
import com.welsafen.backup.pdf.WelsafenPdfDocument
import com.welsafen.backup.pdf.WelsafenPdfDocumentEditor
import com.welsafen.backup.pdf.PdfBackupData
import com.welsafen.backup.pdf.PdfToBackup
import com.welsafen.backup.pdf.savePdf
import com.welsafen.commons.models.jaldanex.FileSyncType
import com.welsafen.mobile.documentscanner.list.utils.FileNameGenerator
import com.welsafen.mobile.documentscanner.list.utils.PdfFileNameGenerator
import com.welsafen.mobile.filesync.utils.addTo
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.editor.PdfDocumentEditor
import app.jaldetro.state.DraftStore
import app.jaldetro.state.EditData
import app.jaldetro.state.EditRecord
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber
import app.upload.CustomHeaders
import app.upload.FileSyncUploader
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

class JaldeTroPresenter(
    override val model: EditFileSource,
    override val view: EditView,
    private val context: Context,
    private val backupService: DraftStore<EditData, EditRecord<EditData>>,
    private val cached: Scheduler,
    private val main: Scheduler,
    private val syncService: FileSyncUploader = FileSyncUploader(context),
    private val disposables: CompositeDisposable = CompositeDisposable()
) : EditPresenter {

    /**
     * Not read or written by the code in this class.
     */
    override var onImportPageCount: Int? = null
    /**
     * Set to true only after editor changes are saved in saveDocumentEditorChanges.
     */
    override var isDocumentModified = false
    /**
     * When false, the save methods ignore any editor and use the plain document.
     */
    override var inDocumentEditingMode: Boolean = false

    private val nameGenerator: FileNameGenerator by lazy { PdfFileNameGenerator(context) }
    /**
     * A PublishSubject drops items with no subscriber, so the chain must be subscribed in init
     * before any saveCopy call.
     */
    private val saveSubject: Subject<BackupDocument<*>> = PublishSubject.create()

    /**
     * Errors inside each backup are swallowed by BackupSaveFunction, so one failed backup does not
     * end this subscription.
     */
    init {
        // Stores the latest document state as a backup for the current cloud file
        saveSubject.throttleLatest(0, TimeUnit.SECONDS)
            .map { PdfToBackup(model.provideCloudId(), PdfBackupData(it)) as EditRecord<EditData> }
            .flatMap(BackupSaveFunction(this))
            .subscribe()
            .addTo(disposables)
    }

    override fun setup() {
        view.setup()
    }

    /**
     * removeCopy runs before disposables.clear, so the stored backup is removed and pending saves
     * and the backup chain are then disposed.
     */
    override fun clean() {
        view.clean()
        removeCopy()
        disposables.clear()
    }

    /**
     * The editor is used only if it is non-null and editing mode is on. If it is not used, the
     * plain document is saved. If both are null, nothing is saved.
     */
    override fun save() {
        PdfViewerEvents.saveSubmit().log()
        view.providePdfDocumentEditor()?.takeIf { inDocumentEditingMode }?.let(::save)
            ?: view.providePdfDocument()?.let(::save)
    }

    override fun saveCopy() {
        view.providePdfDocumentEditor()?.takeIf { inDocumentEditingMode }?.let(::saveCopy)
            ?: view.providePdfDocument()?.let(::saveCopy)
    }

    override fun saveAs(name: String) {
        PdfViewerEvents.saveAsSubmit().log()
        view.providePdfDocumentEditor()?.takeIf { inDocumentEditingMode }?.let { saveAs(it, name) }
            ?: view.providePdfDocument()?.let { saveAs(it, name) }
    }

    override fun removeCopy() {
        backupService.remove(model.provideCloudId())
    }

    /**
     * blockingAwait holds the calling thread until the editor save completes, so the thumbnail
     * refresh and the modified flag follow a finished save.
     */
    override fun saveDocumentEditorChanges(saveChanges: Boolean) {
        view.providePdfDocumentEditor()?.takeIf { inDocumentEditingMode && saveChanges }?.let { docEditor ->
            docEditor.saveDocument(context, null).blockingAwait()
            view.provideThumbnailGridView()?.onDocumentSaved()
            isDocumentModified = true
        }
    }

    /**
     * The temp file is removed only when the JVM exits.
     */
    override fun exportPages(selectedPages: Set<Int>) {
        val resultFile = File.createTempFile("exported", ".pdf")
        resultFile.deleteOnExit()
        val outputStream = FileOutputStream(resultFile)
        // When there is no editor, the elvis branch closes the stream. Otherwise doFinally closes
        // it after success or error.
        view.providePdfDocumentEditor()?.exportPages(context, outputStream, selectedPages, null)
            ?.doFinally { outputStream.close() }
            ?.subscribeOn(cached)
            ?.observeOn(main)
            ?.subscribe({ uploadExportedFile(resultFile) }, ExportErrorHandler)
            ?: outputStream.close()
    }

    private fun uploadExportedFile(resultFile: File) {
        // The upload name comes from the generator, not from the selected pages.
        view.uploadFile(nameGenerator.generate(), resultFile.absolutePath)
    }

    /**
     * These overloads wrap the library types in adapters so that all paths reach the
     * BackupDocument overloads below.
     */
    private fun saveCopy(pdfDocument: PdfDocument) = saveCopy(WelsafenPdfDocument(pdfDocument))

    private fun save(pdfDocument: PdfDocument) = save(WelsafenPdfDocument(pdfDocument))

    private fun saveAs(pdfDocument: PdfDocument, fileName: String) =
        saveAs(WelsafenPdfDocument(pdfDocument), fileName)

    private fun saveCopy(pdfDocumentEditor: PdfDocumentEditor) =
        saveCopy(WelsafenPdfDocumentEditor(pdfDocumentEditor))

    private fun save(pdfDocumentEditor: PdfDocumentEditor) =
        save(WelsafenPdfDocumentEditor(pdfDocumentEditor))

    private fun saveAs(pdfDocumentEditor: PdfDocumentEditor, fileName: String) =
        saveAs(WelsafenPdfDocumentEditor(pdfDocumentEditor), fileName)

    private fun saveCopy(backupDocument: BackupDocument<*>) {
        saveSubject.onNext(backupDocument)
    }

    /**
     * Overwrites the existing file's paths and syncs it as CHANGED.
     */
    private fun save(backupDocument: BackupDocument<*>) {
        save(
            backupDocument,
            model.provideFileToSavePath(context),
            model.providePath(),
            FileSyncType.CHANGED
        )
    }

    /**
     * Builds fresh local and cloud paths from the name and syncs as UPLOAD.
     */
    private fun saveAs(backupDocument: BackupDocument<*>, fileName: String) {
        save(
            backupDocument,
            model.buildNewFileToSavePath(context, fileName),
            model.buildNewCloudPath(fileName),
            FileSyncType.UPLOAD
        )
    }

    /**
     * On failure the error is only logged, so the view stays open and nothing is queued.
     */
    private fun save(backupDocument: BackupDocument<*>, localFilePath: String, cloudFullPath: String, syncType: FileSyncType) {
        backupDocument.savePdf(context, localFilePath)
            .subscribeOn(cached)
            .observeOn(main)
            .subscribe({ queueFileForSync(localFilePath, cloudFullPath, syncType) }, SaveErrorHandler)
            .addTo(disposables)
    }

    private fun queueFileForSync(localFilePath: String, cloudFullPath: String, fileSyncType: FileSyncType) {
        syncService.addJaldaNex(
            localFilePath,
            cloudFullPath,
            fileSyncType,
            CustomHeaders("X-Welsafen-File-Upload-Tag=pdf_preview_edit")
        )
        Timber.d("Document added to sync")
        // The view is finished only after the file has been queued for sync.
        view.finishEdition()
    }

    private object ExportErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable, "Document save error")
        }
    }

    private object SaveErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable, "Document save error")
        }
    }

    /**
     * fromCallable has no subscribeOn, so the backup store runs on whichever thread calls onNext
     * in saveCopy.
     */
    private class BackupSaveFunction(private val presenter: JaldeTroPresenter) :
        Function<EditRecord<EditData>, ObservableSource<out Unit>> {
        override fun apply(backup: EditRecord<EditData>): ObservableSource<out Unit> {
            // An error is logged and replaced by an empty source, so flatMap never receives it.
            return Observable.fromCallable { saveBackup(presenter, backup) }
                .doOnError { Timber.e(it, "Backup save error") }
                .onErrorResumeNext { Observable.empty<Unit>() }
        }

        companion object {
            private fun saveBackup(presenter: JaldeTroPresenter, backup: EditRecord<EditData>) {
                presenter.backupService.save(backup)
            }
        }
    }
}
