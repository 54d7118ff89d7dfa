/*
 * Dagger members injector for SearchMarkForOfflineHelper. It holds a Provider for
 * DownloadHelperSelector. On injectMembers it takes one value from the provider and writes it into
 * the helper's downloadHelperProvider field. create is a static factory, and the static inject
 * method lets the field be set without an injector.
 */
package com.welsafen.mobile.search;

import com.welsafen.mobile.offline.DownloadHelperSelector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchMarkForOfflineHelperInjector implements MembersInjector<SearchMarkForOfflineHelper> {
    private final Provider<DownloadHelperSelector> downloadHelperProvider;

    public SearchMarkForOfflineHelperInjector(Provider<DownloadHelperSelector> downloadHelperSelectorProvider) {
        this.downloadHelperProvider = downloadHelperSelectorProvider;
    }

    public static MembersInjector<SearchMarkForOfflineHelper> create(Provider<DownloadHelperSelector> provider) {
        return new SearchMarkForOfflineHelperInjector(provider);
    }

    /**
     * Writes the field directly, so that field cannot be private to SearchMarkForOfflineHelper.
     */
    public static void injectDownloadHelperProvider(SearchMarkForOfflineHelper searchMarkForOfflineHelper, DownloadHelperSelector downloadHelperSelector) {
        searchMarkForOfflineHelper.downloadHelperProvider = downloadHelperSelector;
    }

    @Override
    public void injectMembers(SearchMarkForOfflineHelper searchMarkForOfflineHelper) {
        // get() is called on every injection, so whether helpers share one selector depends on the
        // provider's scope.
        injectDownloadHelperProvider(searchMarkForOfflineHelper, this.downloadHelperProvider.get());
    }
}
