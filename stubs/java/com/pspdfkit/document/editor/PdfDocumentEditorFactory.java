// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.document.editor;

import android.content.Context;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.TreeSet;

// An editor over the document's file (pdfbox-android); it makes no page changes of its own, so
// there is nothing to undo.
public final class PdfDocumentEditorFactory {
    private PdfDocumentEditorFactory() {
    }

    public static PdfDocumentEditor createForDocument(PdfDocument document) {
        return new PdfDocumentEditor() {
            @Override
            public int getPageCount() {
                return document.getPageCount();
            }

            @Override
            public boolean canUndo() {
                return false;
            }

            @Override
            public Completable saveDocument(Context context, DocumentSaveOptions options) {
                return Completable.fromAction(() -> {
                    if (!"file".equals(document.getUri().getScheme())) throw new IOException("Cannot write " + document.getUri());
                    File target = new File(document.getUri().getPath());
                    File temp = new File(target.getPath() + ".saving");
                    try (OutputStream out = new FileOutputStream(temp)) {
                        write(context, out, null);
                    }
                    if (!temp.renameTo(target)) throw new IOException("Cannot replace " + target);
                }).subscribeOn(Schedulers.io());
            }

            @Override
            public Completable saveDocument(Context context, OutputStream outputStream, DocumentSaveOptions options) {
                return Completable.fromAction(() -> write(context, outputStream, null)).subscribeOn(Schedulers.io());
            }

            @Override
            public Completable exportPages(Context context, OutputStream outputStream, Set<Integer> pageIndexes, DocumentSaveOptions options) {
                return Completable.fromAction(() -> write(context, outputStream, pageIndexes)).subscribeOn(Schedulers.io());
            }

            private void write(Context context, OutputStream out, Set<Integer> pages) throws IOException {
                PDFBoxResourceLoader.init(context.getApplicationContext());
                try (InputStream in = context.getContentResolver().openInputStream(document.getUri()); PDDocument source = PDDocument.load(in)) {
                    if (pages == null) {
                        source.save(out);
                        return;
                    }
                    try (PDDocument export = new PDDocument()) {
                        for (int i : new TreeSet<>(pages)) export.importPage(source.getPage(i));
                        export.save(out);
                    }
                }
            }
        };
    }
}
