/*
 * Builds the dependency graph that injects the document scanner list fragment. Callers get a
 * builder, must supply both a DocumentScannerModule and an AppComponent, and build returns an
 * injector whose inject method sets the fragment's presenter from the module.
 */
package com.welsafen.mobile.documentscanner.list;

import app.di2.AppComponent;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerDocumentScannerComponent {
    private DaggerDocumentScannerComponent() {
    }

    public static DaggerDocumentScannerComponent.DocumentScannerComponentBuilder builder() {
        return new DaggerDocumentScannerComponent.DocumentScannerComponentBuilder();
    }

    public static final class DocumentScannerComponentBuilder {
        private DocumentScannerModule documentScannerModule;
        private AppComponent applicationComponent;

        public DaggerDocumentScannerComponent.DocumentScannerComponentBuilder documentScannerModule(DocumentScannerModule documentScannerModule) {
            // A null module throws immediately here rather than at build time.
            this.documentScannerModule = (DocumentScannerModule) Preconditions.checkNotNull(documentScannerModule);
            return this;
        }

        public DaggerDocumentScannerComponent.DocumentScannerComponentBuilder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = (AppComponent) Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public DocumentScannerInjector build() {
            // Each requirement throws IllegalStateException if its setter was never called, so
            // both setters must run before build.
            Preconditions.checkBuilderRequirement(this.documentScannerModule, DocumentScannerModule.class);
            Preconditions.checkBuilderRequirement(this.applicationComponent, AppComponent.class);
            return new DaggerDocumentScannerComponent.DocumentScannerComponentImpl(this.documentScannerModule, this.applicationComponent);
        }

        private DocumentScannerComponentBuilder() {
        }
    }

    /**
     * Holds the module for its lifetime and serves inject calls.
     */
    public static final class DocumentScannerComponentImpl implements DocumentScannerInjector {
        private final DocumentScannerModule documentScannerModule;
        private final DaggerDocumentScannerComponent.DocumentScannerComponentImpl documentScannerComponentImpl = this;

        private DocumentScannerComponentImpl(DocumentScannerModule documentScannerModule, AppComponent applicationComponent) {
            this.documentScannerModule = documentScannerModule;
        }

        private DocumentScannerFragment injectDocumentScannerFragment(DocumentScannerFragment instance) {
            // Every injection asks the module for a presenter through the factory, with no caching
            // in this component.
            DocumentScannerFragmentMembersInjector.injectPresenter(instance, DocumentScannerPresenterFactory.provideDocumentScannerPresenter(this.documentScannerModule));
            return instance;
        }

        @Override
        public void inject(DocumentScannerFragment fragment) {
            this.injectDocumentScannerFragment(fragment);
        }
    }
}
