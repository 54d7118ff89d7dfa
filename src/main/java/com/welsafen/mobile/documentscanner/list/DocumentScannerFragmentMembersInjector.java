/*
 * Injects the list presenter into the document scanner fragment by writing its presenter field,
 * either from a held Provider or from a value passed to the static helper.
 */
package com.welsafen.mobile.documentscanner.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DocumentScannerFragmentMembersInjector implements MembersInjector<DocumentScannerFragment> {
    private final Provider<DocumentScannerListPresenter> presenterProvider;

    public DocumentScannerFragmentMembersInjector(Provider<DocumentScannerListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DocumentScannerFragment> create(Provider<DocumentScannerListPresenter> presenterProvider) {
        return new DocumentScannerFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DocumentScannerFragment instance) {
        // Calls the provider on each injection, so whether instances are shared depends on the
        // provider.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(DocumentScannerFragment instance, DocumentScannerListPresenter presenter) {
        // Direct field write, so the fragment's presenter field must stay visible to this package.
        instance.presenter = presenter;
    }
}
