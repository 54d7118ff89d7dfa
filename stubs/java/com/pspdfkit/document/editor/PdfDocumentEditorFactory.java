// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.document.editor;

import android.content.Context;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.processor.NewPage;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

// An editor over the document's file (pdfbox-android). Page operations change a list of pages
// (source page index or new blank page, plus rotation) that save and export write out.
public final class PdfDocumentEditorFactory {
    private PdfDocumentEditorFactory() {
    }

    public static PdfDocumentEditor createForDocument(PdfDocument document) {
        return new PdfDocumentEditor() {
            // {source page index or -1, rotation}; a new page keeps its NewPage in newPages.
            private final List<int[]> pages = new ArrayList<>();
            private final List<NewPage> newPages = new ArrayList<>();
            private boolean changed;

            {
                for (int i = 0; i < document.getPageCount(); i++) {
                    pages.add(new int[] {i, 0});
                    newPages.add(null);
                }
            }

            @Override
            public int getPageCount() {
                return pages.size();
            }

            // canUndo here only reports whether any page operation has run; no undo history is
            // kept, unlike the library's editor, which can undo its changes.
            @Override
            public boolean canUndo() {
                return changed;
            }

            @Override
            public void rotatePages(Set<Integer> pageIndexes, int degrees) {
                for (int i : pageIndexes) pages.get(i)[1] = (pages.get(i)[1] + degrees) % 360;
                changed |= !pageIndexes.isEmpty();
            }

            @Override
            public void removePages(Set<Integer> pageIndexes) {
                for (int i : new TreeSet<>(pageIndexes).descendingSet()) {
                    pages.remove(i);
                    newPages.remove(i);
                }
                changed |= !pageIndexes.isEmpty();
            }

            @Override
            public void duplicatePages(Set<Integer> pageIndexes) {
                for (int i : new TreeSet<>(pageIndexes).descendingSet()) {
                    pages.add(i + 1, pages.get(i).clone());
                    newPages.add(i + 1, newPages.get(i));
                }
                changed |= !pageIndexes.isEmpty();
            }

            @Override
            public void addPage(int pageIndex, NewPage page) {
                pages.add(pageIndex, new int[] {-1, 0});
                newPages.add(pageIndex, page);
                changed = true;
            }

            // Every save and export here ignores options and passes no password or incremental
            // flag to write, while the library applies the DocumentSaveOptions it is given.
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
                    if (pages == null && !changed) {
                        source.save(out);
                        return;
                    }
                    try (PDDocument export = new PDDocument()) {
                        for (int i = 0; i < this.pages.size(); i++) {
                            if (pages != null && !pages.contains(i)) continue;
                            int[] p = this.pages.get(i);
                            NewPage blank = newPages.get(i);
                            PDPage page = blank != null ? new PDPage(new PDRectangle(blank.getWidth(), blank.getHeight())) : export.importPage(source.getPage(p[0]));
                            if (blank != null) export.addPage(page);
                            page.setRotation((page.getRotation() + p[1]) % 360);
                        }
                        export.save(out);
                    }
                }
            }
        };
    }
}
