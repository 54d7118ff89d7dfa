/*
 * Gives access to the search screen's current SearchViewModel snapshot.
 */
package com.welsafen.mobile.search;

public interface HasSearchViewModel {
    SearchViewModel getSearchViewModel();
}
