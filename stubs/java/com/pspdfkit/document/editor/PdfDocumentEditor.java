// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.document.editor;

import android.content.Context;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.processor.NewPage;
import io.reactivex.rxjava3.core.Completable;
import java.io.OutputStream;
import java.util.Set;

public interface PdfDocumentEditor {
    int getPageCount();

    boolean canUndo();

    /** Page operations, applied to the pages written by the next save or export. */
    void rotatePages(Set<Integer> pageIndexes, int degrees);

    void removePages(Set<Integer> pageIndexes);

    void duplicatePages(Set<Integer> pageIndexes);

    void addPage(int pageIndex, NewPage page);

    /** Writes the edited document over its own file. */
    Completable saveDocument(Context context, DocumentSaveOptions options);

    Completable saveDocument(Context context, OutputStream outputStream, DocumentSaveOptions options);

    Completable exportPages(Context context, OutputStream outputStream, Set<Integer> pageIndexes, DocumentSaveOptions options);
}
