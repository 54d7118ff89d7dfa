/*
 * Supplies the list presenter from DocumentScannerModule, either through a Factory instance or the
 * static provide method that the component calls directly.
 */
package com.welsafen.mobile.documentscanner.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DocumentScannerPresenterFactory implements Factory<DocumentScannerListPresenter> {
    private final DocumentScannerModule module;

    public DocumentScannerPresenterFactory(DocumentScannerModule module) {
        this.module = module;
    }

    @Override
    public DocumentScannerListPresenter get() {
        // Calls the module on every get, with no caching here.
        return provideDocumentScannerPresenter(module);
    }

    public static DocumentScannerPresenterFactory create(DocumentScannerModule module) {
        return new DocumentScannerPresenterFactory(module);
    }

    public static DocumentScannerListPresenter provideDocumentScannerPresenter(DocumentScannerModule instance) {
        // Throws NullPointerException if the module's provide method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentScannerPresenter());
    }
}
